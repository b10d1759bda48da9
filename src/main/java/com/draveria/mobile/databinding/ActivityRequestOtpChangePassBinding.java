/*
 * Finds the account text, the confirm button and the top bar and loading includes in an inflated
 * activity_request_otp_change_pass layout, and keeps them as final fields for the screen.
 * Inflating goes through bind(), which checks the four ids in that order, wraps each include in
 * its own binding, and throws naming the first id it cannot find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_request_otp_change_pass: the account an OTP is sent to and
 * the confirm button.
 */
public final class ActivityRequestOtpChangePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountIdTextview;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  private ActivityRequestOtpChangePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountIdTextview, @NonNull Button confirmBtn,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.accountIdTextview = accountIdTextview;
    this.confirmBtn = confirmBtn;
    this.include = include;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestOtpChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOtpChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the explicit addView below does. That requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_otp_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestOtpChangePassBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.account_id_textview;
      TextView accountIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountIdTextview == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The wrapping comes after the null check, so TopBarBinding.bind never receives a null view
      // from here.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // All four lookups succeeded by this point. rootView must itself be a ConstraintLayout or
      // the cast throws.
      return new ActivityRequestOtpChangePassBinding((ConstraintLayout) rootView, accountIdTextview,
          confirmBtn, binding_include, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Views found earlier are dropped when a later one is missing. If confirm_btn is absent, the
    // account text has already been found, yet no binding is returned and the message names
    // confirm_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
