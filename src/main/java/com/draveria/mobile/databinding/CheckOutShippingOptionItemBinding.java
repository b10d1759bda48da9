/*
 * Binds the check_out_shipping_option_item layout, exposing its root, an inner container, a
 * provider image and three text views as typed fields. inflate builds the tree and delegates to
 * bind. bind finds the five children in a fixed order and builds the object once all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CheckOutShippingOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerShippingOption;

  @NonNull
  public final TextView providerNameTextview;

  /**
   * Inner container found under the id shipping_address_item_container, the same id name the
   * payment and shipping address items use; it is not the root view.
   */
  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  @NonNull
  public final ImageView shippingProviderThumb;

  @NonNull
  public final TextView shippingRate;

  /**
   * Private, so only bind supplies these views, each already null-checked.
   */
  private CheckOutShippingOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerShippingOption, @NonNull TextView providerNameTextview,
      @NonNull ConstraintLayout shippingAddressItemContainer,
      @NonNull ImageView shippingProviderThumb, @NonNull TextView shippingRate) {
    this.rootView = rootView;
    this.headerShippingOption = headerShippingOption;
    this.providerNameTextview = providerNameTextview;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
    this.shippingProviderThumb = shippingProviderThumb;
    this.shippingRate = shippingRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutShippingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent: no parent layout params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutShippingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added at most once, below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.check_out_shipping_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutShippingOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // Order decides the error: header_shipping_option is checked first, so if it and
      // shipping_rate are both absent, only header_shipping_option is reported.
      id = R.id.header_shipping_option;
      TextView headerShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (headerShippingOption == null) {
        break missingId;
      }

      id = R.id.provider_name_textview;
      TextView providerNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextview == null) {
        break missingId;
      }

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.shipping_provider_thumb;
      ImageView shippingProviderThumb = ViewBindings.findChildViewById(rootView, id);
      if (shippingProviderThumb == null) {
        break missingId;
      }

      id = R.id.shipping_rate;
      TextView shippingRate = ViewBindings.findChildViewById(rootView, id);
      if (shippingRate == null) {
        break missingId;
      }

      // All five found; the root is cast here, so a top view other than ConstraintLayout throws
      // ClassCastException.
      return new CheckOutShippingOptionItemBinding((ConstraintLayout) rootView,
          headerShippingOption, providerNameTextview, shippingAddressItemContainer,
          shippingProviderThumb, shippingRate);
    }
    // id is the value set just before the failed check, turned into a package:type/name resource
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
