/*
 * Holds typed references to the views of the check_out_tax_address_item layout, so callers do not
 * need repeated findViewById calls. Either inflate creates the layout and passes its root to bind,
 * or bind is called on a view that already holds this layout. bind finds all fifteen children,
 * casts the root to ConstraintLayout and builds the holder. Every field is final and set once by
 * the private constructor, so a binding stays tied to one view tree.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CheckOutTaxAddressItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowRightEmpty;

  @NonNull
  public final ImageView billingIcon;

  @NonNull
  public final CheckBox checkBoxTax;

  @NonNull
  public final ConstraintLayout detailTaxContainer;

  @NonNull
  public final EditText editTextTaxId;

  @NonNull
  public final EditText editTextTaxName;

  @NonNull
  public final TextView fullAddressTextview;

  @NonNull
  public final TextView headerTaxAdderss;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView nameTextview;

  /**
   * A CardView here, while the voucher and product preview layouts use the same ID for a
   * ConstraintLayout; each binding takes the view type from its own layout, and a view of another
   * class would fail with ClassCastException in bind.
   */
  @NonNull
  public final CardView shippingAddressItemContainer;

  @NonNull
  public final ConstraintLayout taxAddressNotSelected;

  @NonNull
  public final TextView taxIdLabel;

  @NonNull
  public final TextView taxNameLabel;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument is null.
   */
  private CheckOutTaxAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView arrowRightEmpty,
      @NonNull ImageView billingIcon, @NonNull CheckBox checkBoxTax,
      @NonNull ConstraintLayout detailTaxContainer, @NonNull EditText editTextTaxId,
      @NonNull EditText editTextTaxName, @NonNull TextView fullAddressTextview,
      @NonNull TextView headerTaxAdderss, @NonNull ImageView locationIcon,
      @NonNull TextView nameTextview, @NonNull CardView shippingAddressItemContainer,
      @NonNull ConstraintLayout taxAddressNotSelected, @NonNull TextView taxIdLabel,
      @NonNull TextView taxNameLabel) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.arrowRightEmpty = arrowRightEmpty;
    this.billingIcon = billingIcon;
    this.checkBoxTax = checkBoxTax;
    this.detailTaxContainer = detailTaxContainer;
    this.editTextTaxId = editTextTaxId;
    this.editTextTaxName = editTextTaxName;
    this.fullAddressTextview = fullAddressTextview;
    this.headerTaxAdderss = headerTaxAdderss;
    this.locationIcon = locationIcon;
    this.nameTextview = nameTextview;
    this.shippingAddressItemContainer = shippingAddressItemContainer;
    this.taxAddressNotSelected = taxAddressNotSelected;
    this.taxIdLabel = taxIdLabel;
    this.taxNameLabel = taxNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static CheckOutTaxAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is the layout's
   * own root and not the parent. The parent is still passed so that its layout params apply to the
   * root.
   */
  @NonNull
  public static CheckOutTaxAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_out_tax_address_item, parent, false);
    // Attaching after inflation keeps root pointing at the layout root; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before the null check, so after a break id still names the
   * view that failed. Example: if arrow_right is found but arrow_right_empty is not, id is left at
   * R.id.arrow_right_empty and the message ends with that resource name.
   */
  @NonNull
  public static CheckOutTaxAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break in this labelled block jumps past the return to the shared throw below, so all
    // fifteen checks use one error path.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrow_right_empty;
      ImageView arrowRightEmpty = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightEmpty == null) {
        break missingId;
      }

      id = R.id.billing_icon;
      ImageView billingIcon = ViewBindings.findChildViewById(rootView, id);
      if (billingIcon == null) {
        break missingId;
      }

      id = R.id.check_box_tax;
      CheckBox checkBoxTax = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTax == null) {
        break missingId;
      }

      id = R.id.detail_tax_container;
      ConstraintLayout detailTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailTaxContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_tax_id;
      EditText editTextTaxId = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaxId == null) {
        break missingId;
      }

      id = R.id.edit_text_tax_name;
      EditText editTextTaxName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaxName == null) {
        break missingId;
      }

      id = R.id.full_address_textview;
      TextView fullAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTextview == null) {
        break missingId;
      }

      id = R.id.header_tax_adderss;
      TextView headerTaxAdderss = ViewBindings.findChildViewById(rootView, id);
      if (headerTaxAdderss == null) {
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
      CardView shippingAddressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressItemContainer == null) {
        break missingId;
      }

      id = R.id.tax_address_not_selected;
      ConstraintLayout taxAddressNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (taxAddressNotSelected == null) {
        break missingId;
      }

      id = R.id.tax_id_label;
      TextView taxIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLabel == null) {
        break missingId;
      }

      id = R.id.tax_name_label;
      TextView taxNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxNameLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CheckOutTaxAddressItemBinding((ConstraintLayout) rootView, arrowRight,
          arrowRightEmpty, billingIcon, checkBoxTax, detailTaxContainer, editTextTaxId,
          editTextTaxName, fullAddressTextview, headerTaxAdderss, locationIcon, nameTextview,
          shippingAddressItemContainer, taxAddressNotSelected, taxIdLabel, taxNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout change that drops or renames one of these
    // views shows up here and not later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
