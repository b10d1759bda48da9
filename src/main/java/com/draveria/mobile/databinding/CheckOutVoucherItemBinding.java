/*
 * Holds typed references to the seven child views of the check_out_voucher_item layout under a
 * ConstraintLayout root. inflate creates the view tree without attaching it and then passes the
 * root to bind, unless the caller asks for attachment. bind looks up every child in a fixed order
 * and throws, naming the first ID it cannot find.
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

public final class CheckOutVoucherItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView headerVoucher;

  /**
   * Unlike the tax address binding, where this ID is a CardView, here it is typed
   * ConstraintLayout; the field type follows this layout only.
   */
  @NonNull
  public final ConstraintLayout shippingAddressItemContainer;

  @NonNull
  public final ImageView voucherIcon;

  @NonNull
  public final TextView voucherInvalidText;

  @NonNull
  public final TextView voucherNotSelectedText;

  @NonNull
  public final TextView voucherSelectedTextview;

  /**
   * Called only from bind, after every one of the seven lookups has returned a view.
   */
  private CheckOutVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView headerVoucher,
      @NonNull ConstraintLayout shippingAddressItemContainer, @NonNull ImageView voucherIcon,
      @NonNull TextView voucherInvalidText, @NonNull TextView voucherNotSelectedText,
      @NonNull TextView voucherSelectedTextview) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.headerVoucher = headerVoucher;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
    this.voucherIcon = voucherIcon;
    this.voucherInvalidText = voucherInvalidText;
    this.voucherNotSelectedText = voucherNotSelectedText;
    this.voucherSelectedTextview = voucherSelectedTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets the layout's root, then adds it to parent
   * on request; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static CheckOutVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_out_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with arrow_right and header_voucher present but shipping_address_item_container
   * absent, the third check breaks out with id set to R.id.shipping_address_item_container, and
   * the exception names that ID.
   */
  @NonNull
  public static CheckOutVoucherItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the return and falls through to the throw, which reports the
    // ID most recently stored in id.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.header_voucher;
      TextView headerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (headerVoucher == null) {
        break missingId;
      }

      id = R.id.shipping_address_item_container;
      ConstraintLayout shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.voucher_icon;
      ImageView voucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherIcon == null) {
        break missingId;
      }

      id = R.id.voucher_invalid_text;
      TextView voucherInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (voucherInvalidText == null) {
        break missingId;
      }

      id = R.id.voucher_not_selected_text;
      TextView voucherNotSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (voucherNotSelectedText == null) {
        break missingId;
      }

      id = R.id.voucher_selected_textview;
      TextView voucherSelectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectedTextview == null) {
        break missingId;
      }

      // Runs only when all seven views are found; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new CheckOutVoucherItemBinding((ConstraintLayout) rootView, arrowRight, headerVoucher,
          shippingAddressItemContainer, voucherIcon, voucherInvalidText, voucherNotSelectedText,
          voucherSelectedTextview);
    }
    // Converts the numeric ID to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
