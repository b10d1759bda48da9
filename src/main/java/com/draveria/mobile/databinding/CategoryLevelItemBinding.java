/*
 * Gives typed access to a CardView (category_icon_lavel), an ImageView
 * (category_level_right_arrow) and a TextView (category_title_level) inside the
 * category_level_item layout, whose root must be a ConstraintLayout. inflate creates the tree and
 * passes it to bind. bind checks the three IDs in that order and throws a NullPointerException
 * naming the first missing one, so a returned binding has all three views.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CategoryLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the layout view with this ID must be a CardView or a subclass; a
   * different class makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView categoryIconLavel;

  @NonNull
  public final ImageView categoryLevelRightArrow;

  @NonNull
  public final TextView categoryTitleLevel;

  private CategoryLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView categoryIconLavel, @NonNull ImageView categoryLevelRightArrow,
      @NonNull TextView categoryTitleLevel) {
    this.rootView = rootView;
    this.categoryIconLavel = categoryIconLavel;
    this.categoryLevelRightArrow = categoryLevelRightArrow;
    this.categoryTitleLevel = categoryTitleLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root is returned. parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.category_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLevelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_icon_lavel;
      CardView categoryIconLavel = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconLavel == null) {
        break missingId;
      }

      id = R.id.category_level_right_arrow;
      ImageView categoryLevelRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryLevelRightArrow == null) {
        break missingId;
      }

      id = R.id.category_title_level;
      TextView categoryTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLevel == null) {
        break missingId;
      }

      return new CategoryLevelItemBinding((ConstraintLayout) rootView, categoryIconLavel,
          categoryLevelRightArrow, categoryTitleLevel);
    }
    // Only reached by a break, when id holds the ID that failed: for example,
    // R.id.category_title_level when the first two views were found. getResourceName expands it to
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
