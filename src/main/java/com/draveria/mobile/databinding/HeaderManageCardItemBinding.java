/*
 * Holds the two text views of the header_manage_card_item layout together with its LinearLayout
 * root. Both inflate overloads funnel into bind, which finds the two views by id below the root
 * and constructs the object only if both exist; otherwise it throws with the resource name of the
 * missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class HeaderManageCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editHeaderPayment;

  @NonNull
  public final TextView textHeaderPayment;

  private HeaderManageCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editHeaderPayment, @NonNull TextView textHeaderPayment) {
    this.rootView = rootView;
    this.editHeaderPayment = editHeaderPayment;
    this.textHeaderPayment = textHeaderPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderManageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderManageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true; addView attaches it
    // afterwards, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_manage_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderManageCardItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.edit_header_payment;
      TextView editHeaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (editHeaderPayment == null) {
        break missingId;
      }

      id = R.id.text_header_payment;
      TextView textHeaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderPayment == null) {
        break missingId;
      }

      return new HeaderManageCardItemBinding((LinearLayout) rootView, editHeaderPayment,
          textHeaderPayment);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/edit_header_payment, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
