/*
 * Binds the toast_added_to_cart layout, whose FrameLayout root is its only bound view. inflate
 * builds the tree and calls bind, which checks the root for null and wraps it without looking up
 * any children.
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

public final class ToastAddedToCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToastAddedToCartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.toast_added_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAddedToCartBinding bind(@NonNull View rootView) {
    // With no children to look up, the root is the only thing bind checks. A null root fails here
    // with the message rootView rather than inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ToastAddedToCartBinding((FrameLayout) rootView);
  }
}
