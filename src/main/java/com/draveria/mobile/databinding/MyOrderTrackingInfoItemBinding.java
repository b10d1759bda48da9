/*
 * Binds the ten TextViews of the my_order_tracking_info_item layout, all under a LinearLayout
 * root, into final fields. The two inflate overloads create the layout and both end in bind, which
 * resolves the ten ids one after another and constructs the binding only if every one is found.
 * The first absent view stops the process with a NullPointerException carrying its resource name.
 * As a result, a returned binding has no null fields and a partly built one is never handed out.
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

public final class MyOrderTrackingInfoItemBinding implements ViewBinding {
  /**
   * Root of the layout, given back by getRoot; set from bind's argument after casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once by the constructor; callers can change the views'
   * content but cannot swap the views.
   */
  @NonNull
  public final TextView myOrdersDate;

  @NonNull
  public final TextView myOrdersNumber;

  @NonNull
  public final TextView myOrdersShippingBy;

  @NonNull
  public final TextView myOrdersTrackingNumber;

  @NonNull
  public final TextView textDateMyOrders;

  @NonNull
  public final TextView textMyOrdersAddress;

  @NonNull
  public final TextView textMyOrdersShippingBy;

  @NonNull
  public final TextView textMyOrdersTrackingNumber;

  @NonNull
  public final TextView textNumberMyOrders;

  @NonNull
  public final TextView textShippingAddressName;

  /**
   * Private, so instances come only through bind, which has already null-checked all ten views.
   */
  private MyOrderTrackingInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myOrdersDate, @NonNull TextView myOrdersNumber,
      @NonNull TextView myOrdersShippingBy, @NonNull TextView myOrdersTrackingNumber,
      @NonNull TextView textDateMyOrders, @NonNull TextView textMyOrdersAddress,
      @NonNull TextView textMyOrdersShippingBy, @NonNull TextView textMyOrdersTrackingNumber,
      @NonNull TextView textNumberMyOrders, @NonNull TextView textShippingAddressName) {
    this.rootView = rootView;
    this.myOrdersDate = myOrdersDate;
    this.myOrdersNumber = myOrdersNumber;
    this.myOrdersShippingBy = myOrdersShippingBy;
    this.myOrdersTrackingNumber = myOrdersTrackingNumber;
    this.textDateMyOrders = textDateMyOrders;
    this.textMyOrdersAddress = textMyOrdersAddress;
    this.textMyOrdersShippingBy = textMyOrdersShippingBy;
    this.textMyOrdersTrackingNumber = textMyOrdersTrackingNumber;
    this.textNumberMyOrders = textNumberMyOrders;
    this.textShippingAddressName = textShippingAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderTrackingInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderTrackingInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching lets the parent's layout params apply
    // while leaving the add to the explicit step below, which throws if parent is null.
    View root = inflater.inflate(R.layout.my_order_tracking_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderTrackingInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The labeled block is exited by break at the first missing view. For instance, if
    // my_orders_date and my_orders_number resolve but my_orders_shipping_by does not, id stays at
    // R.id.my_orders_shipping_by and the code after the block reports it.
    missingId: {
      id = R.id.my_orders_date;
      TextView myOrdersDate = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersDate == null) {
        break missingId;
      }

      id = R.id.my_orders_number;
      TextView myOrdersNumber = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersNumber == null) {
        break missingId;
      }

      id = R.id.my_orders_shipping_by;
      TextView myOrdersShippingBy = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersShippingBy == null) {
        break missingId;
      }

      id = R.id.my_orders_tracking_number;
      TextView myOrdersTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersTrackingNumber == null) {
        break missingId;
      }

      id = R.id.text_date_my_orders;
      TextView textDateMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (textDateMyOrders == null) {
        break missingId;
      }

      id = R.id.text_my_orders_address;
      TextView textMyOrdersAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMyOrdersAddress == null) {
        break missingId;
      }

      id = R.id.text_my_orders_shipping_by;
      TextView textMyOrdersShippingBy = ViewBindings.findChildViewById(rootView, id);
      if (textMyOrdersShippingBy == null) {
        break missingId;
      }

      id = R.id.text_my_orders_tracking_number;
      TextView textMyOrdersTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMyOrdersTrackingNumber == null) {
        break missingId;
      }

      id = R.id.text_number_my_orders;
      TextView textNumberMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (textNumberMyOrders == null) {
        break missingId;
      }

      id = R.id.text_shipping_address_name;
      TextView textShippingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAddressName == null) {
        break missingId;
      }

      // Argument order mirrors the lookup order; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new MyOrderTrackingInfoItemBinding((LinearLayout) rootView, myOrdersDate,
          myOrdersNumber, myOrdersShippingBy, myOrdersTrackingNumber, textDateMyOrders,
          textMyOrdersAddress, textMyOrdersShippingBy, textMyOrdersTrackingNumber,
          textNumberMyOrders, textShippingAddressName);
    }
    // Only reached by a break; converting the id to its resource name makes the message point at
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
