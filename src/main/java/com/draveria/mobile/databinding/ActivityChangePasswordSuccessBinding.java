/*
 * Binds the password-change confirmation screen, a ConstraintLayout root with an ImageView, a
 * Button, a TextView and an included layout wrapped as TopBarBinding. Both inflate overloads
 * delegate to bind, which checks four ids in order and throws for the first missing one. As a
 * result, a returned binding has every field set.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TopBarBinding include;

  /**
   * Plain Button reference; no listener is attached here, so the owning screen has to set one
   * after binding.
   */
  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView passBeenChange;

  private ActivityChangePasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TopBarBinding include, @NonNull Button okBtn,
      @NonNull TextView passBeenChange) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.include = include;
    this.okBtn = okBtn;
    this.passBeenChange = passBeenChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imageView is checked first, so if it and pass_been_change are both missing, the error
      // names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped immediately after it is found, before ok_btn and
      // pass_been_change are checked.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pass_been_change;
      TextView passBeenChange = ViewBindings.findChildViewById(rootView, id);
      if (passBeenChange == null) {
        break missingId;
      }

      return new ActivityChangePasswordSuccessBinding((ConstraintLayout) rootView, imageView,
          binding_include, okBtn, passBeenChange);
    }
    // id here is whichever lookup triggered the break; getResourceName converts it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
