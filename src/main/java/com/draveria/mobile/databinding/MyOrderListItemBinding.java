/*
 * Holds direct references to the nine child views of the my_order_list_item layout (one plain
 * View, one ImageView and seven TextViews) under a LinearLayout root. Every inflate path ends in
 * bind, which finds each child by id in declaration order and builds the instance only when all
 * nine are present. A missing child aborts binding with a NullPointerException naming that view's
 * resource, so a constructed binding never holds a null view.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class MyOrderListItemBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot; the other fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View colorStatus;

  @NonNull
  public final ImageView imageOrders;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView textOrdersNumber;

  @NonNull
  public final TextView textStatusOrders;

  @NonNull
  public final TextView textTransactionDate;

  @NonNull
  public final TextView textviewNumberOrders;

  @NonNull
  public final TextView textviewTotalPrice;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private MyOrderListItemBinding(@NonNull LinearLayout rootView, @NonNull View colorStatus,
      @NonNull ImageView imageOrders, @NonNull TextView itemCountText,
      @NonNull TextView paymentMethodText, @NonNull TextView textOrdersNumber,
      @NonNull TextView textStatusOrders, @NonNull TextView textTransactionDate,
      @NonNull TextView textviewNumberOrders, @NonNull TextView textviewTotalPrice) {
    this.rootView = rootView;
    this.colorStatus = colorStatus;
    this.imageOrders = imageOrders;
    this.itemCountText = itemCountText;
    this.paymentMethodText = paymentMethodText;
    this.textOrdersNumber = textOrdersNumber;
    this.textStatusOrders = textStatusOrders;
    this.textTransactionDate = textTransactionDate;
    this.textviewNumberOrders = textviewNumberOrders;
    this.textviewTotalPrice = textviewTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_order_list_item, parent, false);
    // Added manually because inflate passed attachToRoot false; a null parent with attachToParent
    // true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id naming that view. For example, with color_status
    // and image_orders present but item_count_text missing, two lookups pass and the third leaves
    // id at R.id.item_count_text.
    missingId: {
      id = R.id.color_status;
      View colorStatus = ViewBindings.findChildViewById(rootView, id);
      if (colorStatus == null) {
        break missingId;
      }

      id = R.id.image_orders;
      ImageView imageOrders = ViewBindings.findChildViewById(rootView, id);
      if (imageOrders == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.text_orders_number;
      TextView textOrdersNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrdersNumber == null) {
        break missingId;
      }

      id = R.id.text_status_orders;
      TextView textStatusOrders = ViewBindings.findChildViewById(rootView, id);
      if (textStatusOrders == null) {
        break missingId;
      }

      id = R.id.text_transaction_date;
      TextView textTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionDate == null) {
        break missingId;
      }

      id = R.id.textview_number_orders;
      TextView textviewNumberOrders = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberOrders == null) {
        break missingId;
      }

      id = R.id.textview_total_price;
      TextView textviewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalPrice == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches the lookup order above; the root cast
      // requires a LinearLayout root.
      return new MyOrderListItemBinding((LinearLayout) rootView, colorStatus, imageOrders,
          itemCountText, paymentMethodText, textOrdersNumber, textStatusOrders, textTransactionDate,
          textviewNumberOrders, textviewTotalPrice);
    }
    // Only reached through break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
