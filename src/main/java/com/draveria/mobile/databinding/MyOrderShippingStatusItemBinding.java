/*
 * Gives typed, final references to the twelve child views of the my_order_shipping_status_item
 * layout: one Button, one ConstraintLayout, three ImageViews and seven TextViews, all under a
 * LinearLayout root. Both inflate overloads hand the new root to bind, which resolves each id in
 * turn and calls the private constructor only after all twelve are found. Because bind checks
 * every lookup before constructing, code holding an instance can use any field without a null
 * check; the order of the checks decides which id an error reports.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class MyOrderShippingStatusItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReviewProduct;

  /**
   * A ConstraintLayout container, bound by id the same way as the leaf views.
   */
  @NonNull
  public final ConstraintLayout frameButtonReview;

  @NonNull
  public final TextView myOrdersShippingInfo;

  @NonNull
  public final ImageView productThumb;

  @NonNull
  public final ImageView statusVerticalLineIcon;

  @NonNull
  public final ImageView statusVerticalLineIconGrey;

  @NonNull
  public final TextView textNumberOfItem;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductTitle;

  @NonNull
  public final TextView textShippingInfo;

  @NonNull
  public final TextView textShippingStatus;

  /**
   * Held as a TextView, since bind looks it up with that type.
   */
  @NonNull
  public final TextView viewButton;

  /**
   * Takes twelve view arguments plus the root, in the same order bind resolves them; only bind
   * calls it.
   */
  private MyOrderShippingStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReviewProduct, @NonNull ConstraintLayout frameButtonReview,
      @NonNull TextView myOrdersShippingInfo, @NonNull ImageView productThumb,
      @NonNull ImageView statusVerticalLineIcon, @NonNull ImageView statusVerticalLineIconGrey,
      @NonNull TextView textNumberOfItem, @NonNull TextView textPrice,
      @NonNull TextView textProductTitle, @NonNull TextView textShippingInfo,
      @NonNull TextView textShippingStatus, @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.buttonReviewProduct = buttonReviewProduct;
    this.frameButtonReview = frameButtonReview;
    this.myOrdersShippingInfo = myOrdersShippingInfo;
    this.productThumb = productThumb;
    this.statusVerticalLineIcon = statusVerticalLineIcon;
    this.statusVerticalLineIconGrey = statusVerticalLineIconGrey;
    this.textNumberOfItem = textNumberOfItem;
    this.textPrice = textPrice;
    this.textProductTitle = textProductTitle;
    this.textShippingInfo = textShippingInfo;
    this.textShippingStatus = textShippingStatus;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderShippingStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderShippingStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while false keeps the inflater from attaching;
    // addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_order_shipping_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderShippingStatusItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each step sets id before looking up, so the break leaves id on the failing view. For
    // example, if product_thumb is missing, the first three lookups pass and the message names
    // product_thumb.
    missingId: {
      id = R.id.button_review_product;
      // The found view is returned as the declared local type; findChildViewById searches only
      // rootView's children.
      Button buttonReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewProduct == null) {
        break missingId;
      }

      id = R.id.frame_button_review;
      ConstraintLayout frameButtonReview = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonReview == null) {
        break missingId;
      }

      id = R.id.my_orders_shipping_info;
      TextView myOrdersShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersShippingInfo == null) {
        break missingId;
      }

      id = R.id.product_thumb;
      ImageView productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      id = R.id.status_vertical_line_icon;
      ImageView statusVerticalLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusVerticalLineIcon == null) {
        break missingId;
      }

      id = R.id.status_vertical_line_icon_grey;
      ImageView statusVerticalLineIconGrey = ViewBindings.findChildViewById(rootView, id);
      if (statusVerticalLineIconGrey == null) {
        break missingId;
      }

      id = R.id.text_number_of_item;
      TextView textNumberOfItem = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfItem == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_product_title;
      TextView textProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductTitle == null) {
        break missingId;
      }

      id = R.id.text_shipping_info;
      TextView textShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textShippingInfo == null) {
        break missingId;
      }

      id = R.id.text_shipping_status;
      TextView textShippingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textShippingStatus == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new MyOrderShippingStatusItemBinding((LinearLayout) rootView, buttonReviewProduct,
          frameButtonReview, myOrdersShippingInfo, productThumb, statusVerticalLineIcon,
          statusVerticalLineIconGrey, textNumberOfItem, textPrice, textProductTitle,
          textShippingInfo, textShippingStatus, viewButton);
    }
    // After any break, the id's resource name builds the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
