/*
 * Binds horizontal_category_item, a ConstraintLayout root with a category image view and a title
 * text view. The inflate overloads inflate the layout and pass its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves both views by id in declaration order and creates
 * the object only when both are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class HorizontalCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImageview;

  @NonNull
  public final TextView categoryTitleTextview;

  private HorizontalCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImageview, @NonNull TextView categoryTitleTextview) {
    this.rootView = rootView;
    this.categoryImageview = categoryImageview;
    this.categoryTitleTextview = categoryTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, which bind
    // needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.horizontal_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // If only category_title_textview is missing, the image lookup succeeds first and the
    // exception then names category_title_textview.
    missingId: {
      id = R.id.category_imageview;
      ImageView categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      id = R.id.category_title_textview;
      TextView categoryTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextview == null) {
        break missingId;
      }

      return new HorizontalCategoryItemBinding((ConstraintLayout) rootView, categoryImageview,
          categoryTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
