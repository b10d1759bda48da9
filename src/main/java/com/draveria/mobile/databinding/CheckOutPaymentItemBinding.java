/*
 * Binds the check_out_payment_item layout, giving typed access to its root and seven children: two
 * images, four text views and an inner container. Only inflate and bind create instances; inflate
 * makes the tree and delegates to bind. bind performs seven lookups in the order the constructor
 * takes them and stops at the first that comes back null. That stop throws a NullPointerException
 * carrying the resource name of the absent view, so a layout that drops or renames any one of
 * these ids fails when bound, not later when a field is used.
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

public final class CheckOutPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView changeTextview;

  @NonNull
  public final ImageView creditCardIcon;

  @NonNull
  public final TextView headerShippingOption;

  @NonNull
  public final TextView maskedCardNumberTextview;

  @NonNull
  public final TextView paymentNotSelectedText;

  /**
   * A ConstraintLayout found below the root, separate from rootView, under the id
   * shipping_address_item_container, the same id name the shipping address and shipping option
   * items use.
   */
  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  private CheckOutPaymentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView changeTextview, @NonNull ImageView creditCardIcon,
      @NonNull TextView headerShippingOption, @NonNull TextView maskedCardNumberTextview,
      @NonNull TextView paymentNotSelectedText,
      @NonNull ConstraintLayout shippingAddressItemContainer) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.changeTextview = changeTextview;
    this.creditCardIcon = creditCardIcon;
    this.headerShippingOption = headerShippingOption;
    this.maskedCardNumberTextview = maskedCardNumberTextview;
    this.paymentNotSelectedText = paymentNotSelectedText;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means attachToParent alone controls adding, and a true value
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.check_out_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutPaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = R.id.arrow_right;
      // A child of the wrong class under this id throws ClassCastException at this assignment
      // rather than the missing-view error.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.change_textview;
      TextView changeTextview = ViewBindings.findChildViewById(rootView, id);
      if (changeTextview == null) {
        break missingId;
      }

      id = R.id.credit_card_icon;
      ImageView creditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.header_shipping_option;
      TextView headerShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (headerShippingOption == null) {
        break missingId;
      }

      id = R.id.masked_card_number_textview;
      TextView maskedCardNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardNumberTextview == null) {
        break missingId;
      }

      id = R.id.payment_not_selected_text;
      TextView paymentNotSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (paymentNotSelectedText == null) {
        break missingId;
      }

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new CheckOutPaymentItemBinding((ConstraintLayout) rootView, arrowRight,
          changeTextview, creditCardIcon, headerShippingOption, maskedCardNumberTextview,
          paymentNotSelectedText, shippingAddressItemContainer);
    }
    // Example: if every view through masked_card_number_textview exists but
    // payment_not_selected_text does not, id holds that id here and
    // shipping_address_item_container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
