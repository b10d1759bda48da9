/*
 * Gives typed access to the views of the fragment_phone layout. inflate builds the tree and passes
 * its root to bind. bind finds nine required children by id in a fixed order, wraps the included
 * loading root in a LoadingBinding, and creates the object through the private constructor. The
 * first null lookup ends bind with a NullPointerException naming that id, so callers either get
 * every field filled or get no binding at all.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookIcon1;

  @NonNull
  public final ImageView bookIcon2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextPhone;

  /**
   * A nested binding, not a view: its root is found by id and passed to LoadingBinding.bind, and
   * the views inside it are reached through that object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout phoneContrainer;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView termBtn;

  /**
   * Only bind calls this constructor, and only after every argument has been checked against null.
   * Adding a view means adding a field here and an argument in the same position in bind's call.
   */
  private FragmentPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookIcon1,
      @NonNull ImageView bookIcon2, @NonNull CheckBox checkBox, @NonNull EditText editTextPhone,
      @NonNull LoadingBinding loading, @NonNull LinearLayout phoneContrainer,
      @NonNull TextView policyBtn, @NonNull Button signUpButton, @NonNull TextView termBtn) {
    this.rootView = rootView;
    this.bookIcon1 = bookIcon1;
    this.bookIcon2 = bookIcon2;
    this.checkBox = checkBox;
    this.editTextPhone = editTextPhone;
    this.loading = loading;
    this.phoneContrainer = phoneContrainer;
    this.policyBtn = policyBtn;
    this.signUpButton = signUpButton;
    this.termBtn = termBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params. The view is
    // added to the parent separately only when asked, so the returned root is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      // The one-argument inflate passes null with false, so this branch, the only place parent is
      // dereferenced, is skipped on that path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first; breaking out of this block jumps to the throw below with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.book_icon1;
      ImageView bookIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookIcon1 == null) {
        break missingId;
      }

      id = R.id.book_icon2;
      ImageView bookIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookIcon2 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // LoadingBinding.bind runs before the remaining lookups, so any exception it throws
      // propagates from here before phone_contrainer and later ids are checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.phone_contrainer;
      LinearLayout phoneContrainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContrainer == null) {
        break missingId;
      }

      id = R.id.policy_btn;
      TextView policyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.term_btn;
      TextView termBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termBtn == null) {
        break missingId;
      }

      return new FragmentPhoneBinding((ConstraintLayout) rootView, bookIcon1, bookIcon2, checkBox,
          editTextPhone, binding_loading, phoneContrainer, policyBtn, signUpButton, termBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout id's name, such as id/term_btn, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
