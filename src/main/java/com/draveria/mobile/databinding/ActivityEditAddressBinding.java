/*
 * Looks up the address form's widgets in an inflated activity_edit_address layout and keeps them
 * as final fields, so the screen reaches each one without lookups of its own. Both inflate
 * overloads end in bind(), which also serves a view tree that already exists. bind() checks the
 * country, district, address text, top bar include, loading include, province, sub-district,
 * update button and zipcode views in that order, and wraps the two includes in their own bindings.
 * It builds the result only when all nine are present and otherwise throws on the first one it
 * cannot find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_edit_address: the member address form.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(). bind() casts the passed view to ConstraintLayout, so
   * a root of any other type fails there with a ClassCastException.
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
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final Spinner subDistrictSpinner;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final Spinner zipcodeSpinner;

  private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner countrySpinner, @NonNull Spinner districtSpinner,
      @NonNull EditText editTextAddress, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull Spinner provinceSpinner,
      @NonNull Spinner subDistrictSpinner, @NonNull Button updateButton,
      @NonNull Spinner zipcodeSpinner) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.districtSpinner = districtSpinner;
    this.editTextAddress = editTextAddress;
    this.include = include;
    this.loading = loading;
    this.provinceSpinner = provinceSpinner;
    this.subDistrictSpinner = subDistrictSpinner;
    this.updateButton = updateButton;
    this.zipcodeSpinner = zipcodeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent layout params, ready for a
    // caller to attach it.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the addView below does that. So parent must be
   * non-null whenever attachToParent is true, while a parent passed with false still gives the
   * root that parent's layout params.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out, id still names the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. The local variable missingId further down only shares the label's name, since labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.country_spinner;
      // findChildViewById searches the views below rootView but not rootView itself, so each
      // widget may sit at any depth inside the root.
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

      id = R.id.include;
      // Fetched as a plain View because the include's root is handed on to TopBarBinding.bind and
      // not stored directly.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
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

      id = R.id.sub_district_spinner;
      Spinner subDistrictSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subDistrictSpinner == null) {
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

      // Reached only when all nine lookups succeeded, which matches the @NonNull fields. The cast
      // requires the layout's root to be a ConstraintLayout.
      return new ActivityEditAddressBinding((ConstraintLayout) rootView, countrySpinner,
          districtSpinner, editTextAddress, binding_include, binding_loading, provinceSpinner,
          subDistrictSpinner, updateButton, zipcodeSpinner);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // com.draveria.mobile:id/update_button, so the message points at the id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in check order is reported: if both district and zipcode were
    // missing, the message names district_spinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
