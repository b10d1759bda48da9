/*
 * Binds the update-shipping-address layout to typed fields. Both inflate overloads build the view
 * tree and end in bind. bind looks up each of the fifteen required children by id, wraps the two
 * included layouts in their own bindings, and passes everything to the private constructor.
 * Because every path goes through bind, a layout that lacks any required view fails when the
 * binding is created, with a NullPointerException naming that view, instead of leaving a null
 * field. getRoot returns the layout's top view, which must be a ConstraintLayout.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityUpdateShippingAddressBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot; it is the view
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  /**
   * Nested binding for the included top bar, built from the view found under id include, so
   * callers reach the top bar through this object rather than through a raw View.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Nested binding for the included loading layout, built the same way as include from the view
   * with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final Button removeAddressBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner subDistrictSpinner;

  @NonNull
  public final Switch switchDefaultAddress;

  @NonNull
  public final Switch switchTaxAddress;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final Spinner zipcodeSpinner;

  private ActivityUpdateShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner countrySpinner, @NonNull Spinner districtSpinner,
      @NonNull EditText editTextAddress, @NonNull EditText editTextMobile,
      @NonNull EditText editTextName, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull Spinner provinceSpinner,
      @NonNull Button removeAddressBtn, @NonNull ScrollView scrollView,
      @NonNull Spinner subDistrictSpinner, @NonNull Switch switchDefaultAddress,
      @NonNull Switch switchTaxAddress, @NonNull Button updateButton,
      @NonNull Spinner zipcodeSpinner) {
    // The constructor is private, so bind is its only caller, and bind calls it only after every
    // lookup has succeeded; every stored field is therefore non-null.
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.districtSpinner = districtSpinner;
    this.editTextAddress = editTextAddress;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.include = include;
    this.loading = loading;
    this.provinceSpinner = provinceSpinner;
    this.removeAddressBtn = removeAddressBtn;
    this.scrollView = scrollView;
    this.subDistrictSpinner = subDistrictSpinner;
    this.switchDefaultAddress = switchDefaultAddress;
    this.switchTaxAddress = switchTaxAddress;
    this.updateButton = updateButton;
    this.zipcodeSpinner = zipcodeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. LayoutInflater returns the parent, not the layout
    // root, when attach is true, and bind needs the layout root. Passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_update_shipping_address, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateShippingAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the view that was missing. Lookups run in this fixed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.country_spinner;
      // findChildViewById searches the views below rootView, not rootView itself, so a required id
      // cannot sit on the root.
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.district_spinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_address;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_mobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include root is wrapped only after it was found; the wrapped binding, not the raw
      // view, is what the include field holds.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.province_spinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      id = R.id.remove_address_btn;
      Button removeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAddressBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_district_spinner;
      Spinner subDistrictSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subDistrictSpinner == null) {
        break missingId;
      }

      id = R.id.switch_default_address;
      Switch switchDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultAddress == null) {
        break missingId;
      }

      id = R.id.switch_tax_address;
      Switch switchTaxAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchTaxAddress == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.zipcode_spinner;
      Spinner zipcodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeSpinner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityUpdateShippingAddressBinding((ConstraintLayout) rootView, countrySpinner,
          districtSpinner, editTextAddress, editTextMobile, editTextName, binding_include,
          binding_loading, provinceSpinner, removeAddressBtn, scrollView, subDistrictSpinner,
          switchDefaultAddress, switchTaxAddress, updateButton, zipcodeSpinner);
    }
    // Example: if edit_text_mobile is absent, id was last set to R.id.edit_text_mobile.
    // getResourceName returns its full name, ending in id/edit_text_mobile, and the message
    // reports that view even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
