/*
 * Binds the activity_forgot_password layout to a TextView, an EditText, a LinearLayout and a
 * Button, plus nested TopBarBinding and LoadingBinding objects for the top bar and loading
 * includes. Either inflate path ends in bind, which looks up the six ids in a fixed order. bind
 * throws a NullPointerException naming the first missing id; otherwise it builds the instance with
 * a ConstraintLayout root that getRoot returns.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextForgot;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LinearLayout field0;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button nextBtn;

  /**
   * Stores references only; the non-null guarantee comes from the checks in bind.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextForgot, @NonNull EditText editTextPhone, @NonNull LinearLayout field0,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.TextForgot = TextForgot;
    this.editTextPhone = editTextPhone;
    this.field0 = field0;
    this.include = include;
    this.loading = loading;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive the root's layout parameters from it while attach
   * stays false; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // Example: if only next_btn is missing, the five earlier lookups and both nested binds
    // complete, then id is R.id.next_btn at the break and the message names it.
    missingId: {
      id = R.id.Text_forgot;
      TextView TextForgot = ViewBindings.findChildViewById(rootView, id);
      if (TextForgot == null) {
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

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped at once, and the include field holds this TopBarBinding
      // rather than the raw View.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, TextForgot,
          editTextPhone, field0, binding_include, binding_loading, nextBtn);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
