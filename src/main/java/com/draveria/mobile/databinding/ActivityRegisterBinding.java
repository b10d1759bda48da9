/*
 * Wraps the activity_register layout in a typed holder of 22 child references under a root
 * ConstraintLayout: nine LinearLayouts, six EditTexts, a Spinner, a ScrollView, two TextViews, a
 * Button and nested bindings for two sub-layouts. inflate turns the layout resource into a view
 * tree and passes the root to bind, which resolves every child by id in one fixed sequence and
 * only then calls the private constructor. The result is all or nothing: either every field is
 * filled, or bind throws and names the first child it could not find. A layout change that drops
 * one of these ids makes bind fail at runtime.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acc;

  @NonNull
  public final LinearLayout bgRegisterBtn;

  @NonNull
  public final EditText editTextConfirmPass;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFirstname;

  @NonNull
  public final EditText editTextLastname;

  @NonNull
  public final EditText editTextPass;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LinearLayout field0;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final LinearLayout field3;

  @NonNull
  public final LinearLayout field4;

  @NonNull
  public final LinearLayout field5;

  @NonNull
  public final LinearLayout field7;

  @NonNull
  public final Spinner genderSpiner;

  /**
   * Holds the TopBarBinding over the included view rather than the view itself.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBirthdate;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button viewButton;

  /**
   * Takes the root plus 22 children, with the parameters in the same order as the fields and as
   * the arguments of the call at the end of bind.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout acc,
      @NonNull LinearLayout bgRegisterBtn, @NonNull EditText editTextConfirmPass,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFirstname,
      @NonNull EditText editTextLastname, @NonNull EditText editTextPass,
      @NonNull EditText editTextPhone, @NonNull LinearLayout field0, @NonNull LinearLayout field1,
      @NonNull LinearLayout field2, @NonNull LinearLayout field3, @NonNull LinearLayout field4,
      @NonNull LinearLayout field5, @NonNull LinearLayout field7, @NonNull Spinner genderSpiner,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull ScrollView scrollView, @NonNull TextView textBirthdate, @NonNull TextView title,
      @NonNull Button viewButton) {
    // The fields are final and assigned only here, so a holder never changes which views it points
    // to.
    this.rootView = rootView;
    this.acc = acc;
    this.bgRegisterBtn = bgRegisterBtn;
    this.editTextConfirmPass = editTextConfirmPass;
    this.editTextEmail = editTextEmail;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
    this.editTextPass = editTextPass;
    this.editTextPhone = editTextPhone;
    this.field0 = field0;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field7 = field7;
    this.genderSpiner = genderSpiner;
    this.include = include;
    this.loading = loading;
    this.scrollView = scrollView;
    this.textBirthdate = textBirthdate;
    this.title = title;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was handed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which gives a detached root with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call, which runs only for a true flag and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, and breaking out of this labelled block carries that
    // value to the error message below.
    missingId: {
      id = R.id.acc;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing under it has the id.
      LinearLayout acc = ViewBindings.findChildViewById(rootView, id);
      if (acc == null) {
        break missingId;
      }

      id = R.id.bg_register_btn;
      LinearLayout bgRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_confirm_pass;
      EditText editTextConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPass == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_firstname;
      EditText editTextFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstname == null) {
        break missingId;
      }

      id = R.id.edit_text_lastname;
      EditText editTextLastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastname == null) {
        break missingId;
      }

      id = R.id.edit_text_pass;
      EditText editTextPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.field0;
      LinearLayout field0 = ViewBindings.findChildViewById(rootView, id);
      if (field0 == null) {
        break missingId;
      }

      id = R.id.field1;
      LinearLayout field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      LinearLayout field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      // If field3 is absent, the twelve lookups from acc through field3 run and the break comes on
      // the twelfth, so the message names field3 even if field4 is also gone.
      id = R.id.field3;
      LinearLayout field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field4;
      LinearLayout field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.field5;
      LinearLayout field5 = ViewBindings.findChildViewById(rootView, id);
      if (field5 == null) {
        break missingId;
      }

      id = R.id.field7;
      LinearLayout field7 = ViewBindings.findChildViewById(rootView, id);
      if (field7 == null) {
        break missingId;
      }

      id = R.id.genderSpiner;
      Spinner genderSpiner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpiner == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the remaining five lookups.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // The search covers the whole subtree of rootView, so a view nested inside another bound
      // container is found the same way.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // text_birthdate is bound as a TextView, so if the layout holds an incompatible widget type
      // under that id, the assignment fails with ClassCastException.
      id = R.id.text_birthdate;
      TextView textBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (textBirthdate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all 22 children were
      // found.
      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout, so any other root type
      // throws ClassCastException here, after all 22 lookups have succeeded.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, acc, bgRegisterBtn,
          editTextConfirmPass, editTextEmail, editTextFirstname, editTextLastname, editTextPass,
          editTextPhone, field0, field1, field2, field3, field4, field5, field7, genderSpiner,
          binding_include, binding_loading, scrollView, textBirthdate, title, viewButton);
    }
    // getResourceName turns the int id into a readable name such as
    // "com.draveria.mobile:id/edit_text_email", so a layout mismatch is reported by name rather than
    // as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
