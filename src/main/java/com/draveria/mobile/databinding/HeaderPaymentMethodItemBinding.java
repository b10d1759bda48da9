/*
 * Binds header_payment_method_item, a FrameLayout holding an edit button and a header text view.
 * inflate creates the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. Either way, the two children are looked up by id and must both exist.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class HeaderPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final TextView textHeaderPayment;

  private HeaderPaymentMethodItemBinding(@NonNull FrameLayout rootView, @NonNull Button editBtn,
      @NonNull TextView textHeaderPayment) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.textHeaderPayment = textHeaderPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPaymentMethodItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // edit_btn is checked before text_header_payment, so when both are absent the exception names
    // edit_btn.
    missingId: {
      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.text_header_payment;
      TextView textHeaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderPayment == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new HeaderPaymentMethodItemBinding((FrameLayout) rootView, editBtn,
          textHeaderPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
