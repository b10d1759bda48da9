/*
 * Wraps the category_item_seperator layout, whose root must be a FrameLayout. The layout has no
 * child views bound by ID, so the binding holds only the root.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draveria.mobile.R;

public final class CategoryItemSeperatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CategoryItemSeperatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.category_item_seperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemSeperatorBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this check is what makes a null argument
    // fail. Without it, a cast of null would succeed and the binding would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoryItemSeperatorBinding((FrameLayout) rootView);
  }
}
