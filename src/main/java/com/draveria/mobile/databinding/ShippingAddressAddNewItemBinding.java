/*
 * Binds the add-new-address card, shipping_address_add_new_item: a CardView root with an add icon,
 * a right arrow and a ConstraintLayout container. inflate builds the tree and hands it to bind.
 * bind resolves the three ids in a fixed order before creating the object.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ShippingAddressAddNewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ConstraintLayout addNewAddressItemContainer;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ShippingAddressAddNewItemBinding(@NonNull CardView rootView, @NonNull ImageView addIcon,
      @NonNull ConstraintLayout addNewAddressItemContainer, @NonNull ImageView arrowRight) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addNewAddressItemContainer = addNewAddressItemContainer;
    this.arrowRight = arrowRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAddressAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingAddressAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is a separate addView call, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_address_add_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressAddNewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id tracks the current lookup; a missing add_new_address_item_container stops the search
    // before arrow_right and is the name reported.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_new_address_item_container;
      ConstraintLayout addNewAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new ShippingAddressAddNewItemBinding((CardView) rootView, addIcon,
          addNewAddressItemContainer, arrowRight);
    }
    // Converts the failed numeric id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
