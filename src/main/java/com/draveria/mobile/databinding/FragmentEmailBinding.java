/*
 * Wraps a form layout with a ConstraintLayout root that holds two icons, a checkbox, an email
 * input, two text links, a sign-up button and an included loading layout. inflate builds the tree
 * unattached, optionally adds it to a parent, and calls bind. bind looks up each child in field
 * order, binds the loading include through LoadingBinding, and throws naming the first id it
 * cannot find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * A view binding class for the layout {@code fragment_email}.
 */
public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookIcon1;

  @NonNull
  public final ImageView bookIcon2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextMail;

  /**
   * Included layout held as its own binding, so its views are reached through this object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView termBtn;

  private FragmentEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookIcon1, @NonNull ImageView bookIcon2, @NonNull CheckBox checkBox,
      @NonNull EditText editTextMail, @NonNull LoadingBinding loading,
      @NonNull TextView policyBtn, @NonNull Button signUpButton, @NonNull TextView termBtn) {
    this.rootView = rootView;
    this.bookIcon1 = bookIcon1;
    this.bookIcon2 = bookIcon2;
    this.checkBox = checkBox;
    this.editTextMail = editTextMail;
    this.loading = loading;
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
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each overwrites id first. The include check sits between the
    // email field and the policy link, so the order of failure reports follows that sequence.
    missingId: {
      id = R.id.book_icon1;
      ImageView bookIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon1 == null) {
        break missingId;
      }

      id = R.id.book_icon2;
      ImageView bookIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon2 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_text_mail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include root is fetched as a plain View. Its expected type and children are checked
      // only inside LoadingBinding.bind, which throws with its own missing id if they are absent.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.policy_btn;
      TextView policyBtn = ViewBindings.findChildViewById(rootView, id);
      if (policyBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.term_btn;
      TextView termBtn = ViewBindings.findChildViewById(rootView, id);
      if (termBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentEmailBinding((ConstraintLayout) rootView, bookIcon1, bookIcon2, checkBox,
          editTextMail, binding_loading, policyBtn, signUpButton, termBtn);
    }
    // Names the first missing view found directly in this layout in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
