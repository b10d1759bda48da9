/*
 * Wraps the activity_edit_profile layout in an object with twenty public final fields: eighteen
 * typed views and two nested bindings for the included top bar and loading views. Callers either
 * use inflate, which builds the tree and hands its root to bind, or call bind directly on a tree
 * that already exists. bind finds each id under the root in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when every id is found does it
 * call the private constructor. The object keeps no state beyond these references, and getRoot
 * returns the root as a ConstraintLayout.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgRegisterBtn;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final ImageView changeProfilePic;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText edittextFirstname;

  @NonNull
  public final EditText edittextLastname;

  @NonNull
  public final LinearLayout emailContrainer;

  @NonNull
  public final LinearLayout field0;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final LinearLayout field3;

  @NonNull
  public final Spinner genderSpiner;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Holds a TopBarBinding built in bind from the view with id include, so that layout's children
   * are reached through this object rather than as fields here.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Nested LoadingBinding built in bind from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout phoneContrainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText textPhoneNumber;

  @NonNull
  public final TextView textlBirthday;

  /**
   * Only stores its arguments; bind has already checked each lookup for null, so no checks are
   * repeated here.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgRegisterBtn, @NonNull CardView cardProfile,
      @NonNull ImageView changeProfilePic, @NonNull EditText editTextEmail,
      @NonNull EditText edittextFirstname, @NonNull EditText edittextLastname,
      @NonNull LinearLayout emailContrainer, @NonNull LinearLayout field0,
      @NonNull LinearLayout field1, @NonNull LinearLayout field2, @NonNull LinearLayout field3,
      @NonNull Spinner genderSpiner, @NonNull ImageView imageProfile, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull LinearLayout phoneContrainer,
      @NonNull ScrollView scrollView, @NonNull Button submitButton,
      @NonNull EditText textPhoneNumber, @NonNull TextView textlBirthday) {
    this.rootView = rootView;
    this.bgRegisterBtn = bgRegisterBtn;
    this.cardProfile = cardProfile;
    this.changeProfilePic = changeProfilePic;
    this.editTextEmail = editTextEmail;
    this.edittextFirstname = edittextFirstname;
    this.edittextLastname = edittextLastname;
    this.emailContrainer = emailContrainer;
    this.field0 = field0;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.genderSpiner = genderSpiner;
    this.imageProfile = imageProfile;
    this.include = include;
    this.loading = loading;
    this.phoneContrainer = phoneContrainer;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.textPhoneNumber = textPhoneNumber;
    this.textlBirthday = textlBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive the root's
    // layout parameters from it, and attaching is then done by hand; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, but the root must be a ConstraintLayout or
   * the final cast throws ClassCastException even when every id is found.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // Example: if field2 is absent, bgRegisterBtn through field1 are found, id still holds
    // R.id.field2 when the block is left, and the exception names field2.
    missingId: {
      id = R.id.bg_register_btn;
      LinearLayout bgRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgRegisterBtn == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.change_profile_pic;
      ImageView changeProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (changeProfilePic == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_firstname;
      EditText edittextFirstname = ViewBindings.findChildViewById(rootView, id);
      if (edittextFirstname == null) {
        break missingId;
      }

      id = R.id.edittext_lastname;
      EditText edittextLastname = ViewBindings.findChildViewById(rootView, id);
      if (edittextLastname == null) {
        break missingId;
      }

      id = R.id.email_contrainer;
      LinearLayout emailContrainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContrainer == null) {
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

      id = R.id.field3;
      LinearLayout field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.gender_spiner;
      Spinner genderSpiner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpiner == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is handed to TopBarBinding.bind, which builds the
      // nested binding stored in include.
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

      id = R.id.phone_contrainer;
      LinearLayout phoneContrainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContrainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      EditText textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textlBirthday;
      TextView textlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textlBirthday == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed, so every argument passed here is non-null.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, bgRegisterBtn, cardProfile,
          changeProfilePic, editTextEmail, edittextFirstname, edittextLastname, emailContrainer,
          field0, field1, field2, field3, genderSpiner, imageProfile, binding_include,
          binding_loading, phoneContrainer, scrollView, submitButton, textPhoneNumber,
          textlBirthday);
    }
    // The block label and this local share the name missingId, which Java allows because labels
    // and variables are kept apart; getResourceName turns the numeric id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch clause and can rely on the @NonNull fields
    // once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
