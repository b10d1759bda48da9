/*
 * Binds the toast_not_selected_voucher layout to a binding holding only its FrameLayout root. Both
 * inflate overloads create the tree and finish in bind, which checks the root for null and wraps
 * it. It looks up no child views, so only a null or wrongly typed root can make it fail.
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

public final class ToastNotSelectedVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToastNotSelectedVoucherBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNotSelectedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNotSelectedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the FrameLayout root because attachToRoot is false. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toast_not_selected_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNotSelectedVoucherBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a FrameLayout, or it throws ClassCastException.
    return new ToastNotSelectedVoucherBinding((FrameLayout) rootView);
  }
}
