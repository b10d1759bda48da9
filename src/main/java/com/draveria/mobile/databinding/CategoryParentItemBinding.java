/*
 * Wraps the category_parent_item layout so callers reach its root and two child views through
 * typed fields instead of repeated lookups. Instances come only from inflate or bind, since the
 * constructor is private. Both inflate overloads end in bind, which checks each required child and
 * fails with the missing id's resource name.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CategoryParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root view itself into this field, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout categoryParentContainer;

  @NonNull
  public final ImageView categoryParentThumb;

  @NonNull
  public final TextView categoryParentTitle;

  private CategoryParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryParentContainer, @NonNull ImageView categoryParentThumb,
      @NonNull TextView categoryParentTitle) {
    this.rootView = rootView;
    this.categoryParentContainer = categoryParentContainer;
    this.categoryParentThumb = categoryParentThumb;
    this.categoryParentTitle = categoryParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; passing false keeps inflate from
    // attaching, so attaching happens at most once, below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.category_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryParentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup runs.
      ConstraintLayout categoryParentContainer = (ConstraintLayout) rootView;

      id = R.id.category_parent_thumb;
      ImageView categoryParentThumb = ViewBindings.findChildViewById(rootView, id);
      if (categoryParentThumb == null) {
        break missingId;
      }

      id = R.id.category_parent_title;
      TextView categoryParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryParentTitle == null) {
        break missingId;
      }

      return new CategoryParentItemBinding((ConstraintLayout) rootView, categoryParentContainer,
          categoryParentThumb, categoryParentTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null; for example,
    // a found thumb but a missing title yields the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
