/*
 * Holds typed references to the six child views of the checkout_product_preview_cell layout, whose
 * root is a FrameLayout rather than the ConstraintLayout used by the other plain bindings here.
 * inflate builds the tree detached, optionally adds it to a parent, and hands the root to bind.
 * bind finds each child in order and either returns the finished holder or throws, naming the
 * missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CheckoutProductPreviewCellBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; passing a view with another root
   * type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  /**
   * The layout shows a unit price and a separate total price; this binding only exposes the views
   * and sets no text.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  private CheckoutProductPreviewCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView optionText, @NonNull ImageView productImage, @NonNull TextView productTitle,
      @NonNull ConstraintLayout shippingAddressItemContainer, @NonNull TextView totalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProductPreviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so that bind receives it and not the parent; it is
   * added afterwards only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CheckoutProductPreviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_product_preview_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if option_text and product_image are found but product_title is missing, the third
   * check breaks out with id equal to R.id.product_title, and the exception message carries that
   * name.
   */
  @NonNull
  public static CheckoutProductPreviewCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups return a view; the root cast to FrameLayout is the last
      // check.
      return new CheckoutProductPreviewCellBinding((FrameLayout) rootView, optionText, productImage,
          productTitle, shippingAddressItemContainer, totalPrice, unitPrice);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
