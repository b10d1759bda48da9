/*
 * Binds the confirm button, the two password fields and the top bar and loading includes of an
 * inflated activity_reset_password layout into final fields. Both inflate overloads feed the new
 * root to bind(), which can also be called on a view tree inflated elsewhere. bind() checks the
 * five ids in field order and converts the two include roots into TopBarBinding and
 * LoadingBinding. It then either builds the binding from all five or throws for the first id that
 * is absent.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_reset_password: the new password and its confirmation.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * The confirmation field. It is looked up before editTextPassword, so if both are absent the
   * error names edit_text_confirm_password.
   */
  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull EditText editTextConfirmPassword,
      @NonNull EditText editTextPassword, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextPassword = editTextPassword;
    this.include = include;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout's own root, and bind() needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_confirm_password;
      EditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.include;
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
      // Each include is wrapped right after its own check, so a missing loading view leaves an
      // already built TopBarBinding unused before the throw.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, confirmBtn,
          editTextConfirmPassword, editTextPassword, binding_include, binding_loading);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
