/*
 * Gives callers typed fields for the views of the activity_myprofile layout, so they need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id under that root, wraps the views with ids include and
 * loading in their own binding classes, and hands everything to the private constructor. Every
 * field is final and set once, so an instance keeps the same view references for its whole life. A
 * tree missing any required id makes bind throw rather than return a partly filled binding.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Birthdate;

  @NonNull
  public final LinearLayout addressContrainer;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView changePassBtn;

  @NonNull
  public final LinearLayout changePassContrainer;

  @NonNull
  public final ImageView changeProfilePic;

  @NonNull
  public final ConstraintLayout constraintinCard;

  @NonNull
  public final TextView editConsentBtn;

  @NonNull
  public final TextView editProfileBtn;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout field0;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Holds a TopBarBinding built from the view with id include, not the view itself. Views inside
   * it are reached through this nested binding.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Holds a LoadingBinding built in the same way from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phonenumber;

  @NonNull
  public final TextView textaddress;

  /**
   * Private, so instances come only from bind, which has already null-checked each looked-up view.
   * The constructor only stores its arguments.
   */
  private ActivityMyprofileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Birthdate,
      @NonNull LinearLayout addressContrainer, @NonNull CardView cardProfile,
      @NonNull TextView changeAddress, @NonNull TextView changePassBtn,
      @NonNull LinearLayout changePassContrainer, @NonNull ImageView changeProfilePic,
      @NonNull ConstraintLayout constraintinCard, @NonNull TextView editConsentBtn,
      @NonNull TextView editProfileBtn, @NonNull TextView email, @NonNull LinearLayout field0,
      @NonNull LinearLayout field1, @NonNull TextView gender, @NonNull ImageView imageProfile,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading, @NonNull TextView name,
      @NonNull TextView phonenumber, @NonNull TextView textaddress) {
    this.rootView = rootView;
    this.Birthdate = Birthdate;
    this.addressContrainer = addressContrainer;
    this.cardProfile = cardProfile;
    this.changeAddress = changeAddress;
    this.changePassBtn = changePassBtn;
    this.changePassContrainer = changePassContrainer;
    this.changeProfilePic = changeProfilePic;
    this.constraintinCard = constraintinCard;
    this.editConsentBtn = editConsentBtn;
    this.editProfileBtn = editProfileBtn;
    this.email = email;
    this.field0 = field0;
    this.field1 = field1;
    this.gender = gender;
    this.imageProfile = imageProfile;
    this.include = include;
    this.loading = loading;
    this.name = name;
    this.phonenumber = phonenumber;
    this.textaddress = textaddress;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root as
   * that layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to make layout params from, so the root's
   * layout_ attributes in the XML go unapplied until the root is added somewhere.
   */
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind then searches
    // and casts. With true it would return parent instead. Passing parent still lets layout params
    // be built for the root.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Ids are checked one at a time in the order below, and id
   * holds the one being checked, so the exception names the first missing view in that order. For
   * example, if both change_address and email are absent, the message names change_address.
   */
  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.Birthdate;
      // findChildViewById yields null when no view under rootView has this id. The local's
      // declared type must match the view's class, or the assignment throws ClassCastException.
      TextView Birthdate = ViewBindings.findChildViewById(rootView, id);
      if (Birthdate == null) {
        break missingId;
      }

      id = R.id.addressContrainer;
      LinearLayout addressContrainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContrainer == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.change_address;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.change_pass_btn;
      TextView changePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePassBtn == null) {
        break missingId;
      }

      id = R.id.changePassContrainer;
      LinearLayout changePassContrainer = ViewBindings.findChildViewById(rootView, id);
      if (changePassContrainer == null) {
        break missingId;
      }

      id = R.id.change_profile_pic;
      ImageView changeProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (changeProfilePic == null) {
        break missingId;
      }

      id = R.id.constraintinCard;
      ConstraintLayout constraintinCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintinCard == null) {
        break missingId;
      }

      id = R.id.edit_consent_btn;
      TextView editConsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (editConsentBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_btn;
      TextView editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and only then passed to TopBarBinding.bind. The null check
      // therefore covers the include id itself, and lookups inside it are left to that bind.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      TextView phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.textaddress;
      TextView textaddress = ViewBindings.findChildViewById(rootView, id);
      if (textaddress == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityMyprofileBinding((ConstraintLayout) rootView, Birthdate, addressContrainer,
          cardProfile, changeAddress, changePassBtn, changePassContrainer, changeProfilePic,
          constraintinCard, editConsentBtn, editProfileBtn, email, field0, field1, gender,
          imageProfile, binding_include, binding_loading, name, phonenumber, textaddress);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
