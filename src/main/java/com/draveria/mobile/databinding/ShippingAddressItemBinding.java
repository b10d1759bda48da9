/*
 * Binds a saved shipping address card, shipping_address_item, whose CardView root holds name, full
 * address, tax address and default-address texts, an edit text, a location icon and a
 * ConstraintLayout container. inflate builds the tree and bind collects those seven views in a
 * fixed order into public final fields. Once built, callers use the fields and getRoot, and no
 * further id lookups are made.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ShippingAddressItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView defaultAddressTextview;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView fullAddressTextview;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  @NonNull
  public final TextView taxAddressTextview;

  /**
   * Private; bind calls it only after all seven lookups returned views, so every field refers to a
   * real view.
   */
  private ShippingAddressItemBinding(@NonNull CardView rootView,
      @NonNull TextView defaultAddressTextview, @NonNull TextView editBtn,
      @NonNull TextView fullAddressTextview, @NonNull ImageView locationIcon,
      @NonNull TextView nameTextview, @NonNull ConstraintLayout shippingAddressItemContainer,
      @NonNull TextView taxAddressTextview) {
    this.rootView = rootView;
    this.defaultAddressTextview = defaultAddressTextview;
    this.editBtn = editBtn;
    this.fullAddressTextview = fullAddressTextview;
    this.locationIcon = locationIcon;
    this.nameTextview = nameTextview;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
    this.taxAddressTextview = taxAddressTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the root itself. When the flag is true the root
    // is added afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shipping_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is updated before each of the seven lookups and the block is left at the first null. For
    // example, with location_icon missing, the first three succeed and the exception names
    // location_icon, leaving name_textview onward unchecked.
    missingId: {
      id = R.id.default_address_textview;
      TextView defaultAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressTextview == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.full_address_textview;
      TextView fullAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTextview == null) {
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

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.tax_address_textview;
      TextView taxAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (taxAddressTextview == null) {
        break missingId;
      }

      // The root must be a CardView, matching getRoot's return type; otherwise the cast throws
      // ClassCastException.
      return new ShippingAddressItemBinding((CardView) rootView, defaultAddressTextview, editBtn,
          fullAddressTextview, locationIcon, nameTextview, shippingAddressItemContainer,
          taxAddressTextview);
    }
    // Only reached by a break. The numeric id becomes its package:id/entry name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
