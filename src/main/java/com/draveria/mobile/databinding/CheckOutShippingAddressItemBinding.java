/*
 * Binds the check_out_shipping_address_item layout to typed fields for its root, two images, three
 * text views and two inner containers. inflate creates the view tree from the layout and always
 * finishes in bind. bind's seven ordered lookups either all succeed and fill the private
 * constructor, or stop at the first absent child and throw with its resource name. Field names
 * follow the layout ids as written, so headerShippingAdderss maps to header_shipping_adderss.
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

public final class CheckOutShippingAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView fullAddressTextview;

  @NonNull
  public final TextView headerShippingAdderss;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView nameTextview;

  /**
   * A second inner container, separate from shippingAddressItemContainer; bind requires both to be
   * present.
   */
  @NonNull
  public final ConstraintLayout pleaseSelectedShippingAddress;

  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  /**
   * Only bind calls this, after every child argument has been checked for null.
   */
  private CheckOutShippingAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView fullAddressTextview,
      @NonNull TextView headerShippingAdderss, @NonNull ImageView locationIcon,
      @NonNull TextView nameTextview, @NonNull ConstraintLayout pleaseSelectedShippingAddress,
      @NonNull ConstraintLayout shippingAddressItemContainer) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.fullAddressTextview = fullAddressTextview;
    this.headerShippingAdderss = headerShippingAdderss;
    this.locationIcon = locationIcon;
    this.nameTextview = nameTextview;
    this.pleaseSelectedShippingAddress = pleaseSelectedShippingAddress;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; adding happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.check_out_shipping_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutShippingAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = R.id.arrow_right;
      // If this view has a class other than ImageView, the assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.full_address_textview;
      TextView fullAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTextview == null) {
        break missingId;
      }

      id = R.id.header_shipping_adderss;
      TextView headerShippingAdderss = ViewBindings.findChildViewById(rootView, id);
      if (headerShippingAdderss == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.please_selected_shipping_address;
      ConstraintLayout pleaseSelectedShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelectedShippingAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      // The root cast comes last, so it fails only after all child checks pass, when the top view
      // is not a ConstraintLayout.
      return new CheckOutShippingAddressItemBinding((ConstraintLayout) rootView, arrowRight,
          fullAddressTextview, headerShippingAdderss, locationIcon, nameTextview,
          pleaseSelectedShippingAddress, shippingAddressItemContainer);
    }
    // With arrow_right missing, the first check breaks and the message names arrow_right; none of
    // the later six lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
