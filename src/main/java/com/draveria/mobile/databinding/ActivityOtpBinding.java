/*
 * Binds the activity_otp layout. Its views become final typed fields, including four separate code
 * EditTexts, their LinearLayout container, a verify Button, text views and two nested bindings.
 * Either inflate overload inflates the layout and passes the root to bind. bind null-checks every
 * required id in a fixed order, builds the nested bindings from the include and loading views, and
 * calls the private constructor. A missing id makes bind throw NullPointerException naming that
 * id, so no instance exists with a missing view.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountText;

  /**
   * codenum1 to codenum4 are four independent EditText fields looked up by their own ids. The
   * class keeps no array or ordering between them beyond the field names.
   */
  @NonNull
  public final EditText codenum1;

  @NonNull
  public final EditText codenum2;

  @NonNull
  public final EditText codenum3;

  @NonNull
  public final EditText codenum4;

  @NonNull
  public final LinearLayout codenumContrainer;

  /**
   * A TopBarBinding built from the view with id include, not the raw view.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView otpTitleText;

  @NonNull
  public final ImageView otpimage;

  @NonNull
  public final TextView refTextview;

  @NonNull
  public final TextView resendBtn;

  @NonNull
  public final TextView textotp1;

  @NonNull
  public final Button verifyButton;

  /**
   * Private, so every instance comes from bind after its null checks. The fields are final and
   * never change.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountText,
      @NonNull EditText codenum1, @NonNull EditText codenum2, @NonNull EditText codenum3,
      @NonNull EditText codenum4, @NonNull LinearLayout codenumContrainer,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull TextView otpTitleText, @NonNull ImageView otpimage, @NonNull TextView refTextview,
      @NonNull TextView resendBtn, @NonNull TextView textotp1, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.codenum1 = codenum1;
    this.codenum2 = codenum2;
    this.codenum3 = codenum3;
    this.codenum4 = codenum4;
    this.codenumContrainer = codenumContrainer;
    this.include = include;
    this.loading = loading;
    this.otpTitleText = otpTitleText;
    this.otpimage = otpimage;
    this.refTextview = refTextview;
    this.resendBtn = resendBtn;
    this.textotp1 = textotp1;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. bind
    // needs that root to search and to cast to ConstraintLayout. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing every id below. id is reassigned before each
   * lookup, so on an early exit it holds the first id that was not found.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // The code fields are checked in the order 1 to 4. If codenum3 and codenum4 are both
      // missing, the message names codenum3.
      id = R.id.codenum1;
      EditText codenum1 = ViewBindings.findChildViewById(rootView, id);
      if (codenum1 == null) {
        break missingId;
      }

      id = R.id.codenum2;
      EditText codenum2 = ViewBindings.findChildViewById(rootView, id);
      if (codenum2 == null) {
        break missingId;
      }

      id = R.id.codenum3;
      EditText codenum3 = ViewBindings.findChildViewById(rootView, id);
      if (codenum3 == null) {
        break missingId;
      }

      id = R.id.codenum4;
      EditText codenum4 = ViewBindings.findChildViewById(rootView, id);
      if (codenum4 == null) {
        break missingId;
      }

      id = R.id.codenum_contrainer;
      LinearLayout codenumContrainer = ViewBindings.findChildViewById(rootView, id);
      if (codenumContrainer == null) {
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
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.otp_title_text;
      TextView otpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (otpTitleText == null) {
        break missingId;
      }

      id = R.id.otpimage;
      ImageView otpimage = ViewBindings.findChildViewById(rootView, id);
      if (otpimage == null) {
        break missingId;
      }

      id = R.id.ref_textview;
      TextView refTextview = ViewBindings.findChildViewById(rootView, id);
      if (refTextview == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      TextView resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.textotp1;
      TextView textotp1 = ViewBindings.findChildViewById(rootView, id);
      if (textotp1 == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityOtpBinding((ConstraintLayout) rootView, accountText, codenum1, codenum2,
          codenum3, codenum4, codenumContrainer, binding_include, binding_loading, otpTitleText,
          otpimage, refTextview, resendBtn, textotp1, verifyButton);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
