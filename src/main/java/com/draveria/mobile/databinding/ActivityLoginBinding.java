/*
 * Holds typed references to the views of the activity_login layout, whose root is a ScrollView.
 * Both inflate methods build the view tree from that layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and passes them all to the private constructor.
 * The child with id loading is wrapped by LoadingBinding.bind instead of being stored as a plain
 * view. After construction the object only holds final references and changes no view.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fbButton;

  @NonNull
  public final ConstraintLayout frameLogin;

  @NonNull
  public final Button lineButton;

  /**
   * Wraps the child with id loading, so that layout's own views are reached through this object
   * rather than through a View field.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textForgot;

  @NonNull
  public final TextView textOr;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button fbButton,
      @NonNull ConstraintLayout frameLogin, @NonNull Button lineButton,
      @NonNull LoadingBinding loading, @NonNull Button loginButton, @NonNull ImageView logo,
      @NonNull EditText password, @NonNull EditText phone, @NonNull Button signUpButton,
      @NonNull TextView skipButton, @NonNull TextView textForgot, @NonNull TextView textOr) {
    this.rootView = rootView;
    this.fbButton = fbButton;
    this.frameLogin = frameLogin;
    this.lineButton = lineButton;
    this.loading = loading;
    this.loginButton = loginButton;
    this.logo = logo;
    this.password = password;
    this.phone = phone;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.textForgot = textForgot;
    this.textOr = textOr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached; the
    // caller adds it itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, while a given parent still supplies the root's layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fb_button;
      // findChildViewById searches below rootView and returns null when no view has this id, which
      // sends control to the error path.
      Button fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.frame_login;
      ConstraintLayout frameLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLogin == null) {
        break missingId;
      }

      id = R.id.line_button;
      Button lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the next step wraps it in its own binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Bound as soon as it is found; if a later view turns out to be missing, this binding is
      // dropped along with everything else.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_forgot;
      TextView textForgot = ViewBindings.findChildViewById(rootView, id);
      if (textForgot == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, or it throws ClassCastException. The
      // arguments must follow the constructor's parameter order.
      return new ActivityLoginBinding((ScrollView) rootView, fbButton, frameLogin, lineButton,
          binding_loading, loginButton, logo, password, phone, signUpButton, skipButton,
          textForgot, textOr);
    }
    // getResourceName gives the full name, e.g. "com.draveria.mobile:id/fb_button", which ends up in
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both password and
    // phone are absent, the message names password because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
