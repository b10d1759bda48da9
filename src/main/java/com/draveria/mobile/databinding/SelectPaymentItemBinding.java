/*
 * Binds the payment option row, select_payment_item: a FrameLayout root holding an icon and a
 * title text. inflate builds the tree and bind resolves both views, so an instance exists only
 * when both ids are present.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class SelectPaymentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView textTitleSelectPayment;

  /**
   * Private; only bind constructs it, after both lookups succeeded.
   */
  private SelectPaymentItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView paymentIcon,
      @NonNull TextView textTitleSelectPayment) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
    this.textTitleSelectPayment = textTitleSelectPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent adds the root through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // payment_icon is checked before text_title_select_payment, so if both are absent the message
    // names only payment_icon.
    missingId: {
      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.text_title_select_payment;
      TextView textTitleSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSelectPayment == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, and getRoot returns that type; another root type
      // throws ClassCastException.
      return new SelectPaymentItemBinding((FrameLayout) rootView, paymentIcon,
          textTitleSelectPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
