/*
 * Binds the activity_help_center layout, holding the top-bar include as a nested TopBarBinding
 * plus an ImageView, two TextViews and two Buttons. The static inflate methods create the tree and
 * hand its root to bind, and bind can also be called on an existing tree. bind resolves the six
 * ids starting with include and fails with a NullPointerException naming the first id it cannot
 * find. Only after that does it build the instance through the private constructor, and getRoot
 * returns the root as a ConstraintLayout.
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

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final ImageView logoHelpCenter;

  @NonNull
  public final TextView textAddressHelpCenter;

  @NonNull
  public final TextView textCompany;

  /**
   * Declared as Button, and the lookup in bind is typed the same way, so a view of another type
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final Button textEmailHelpCenter;

  @NonNull
  public final Button textPhoneHelpCenter;

  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull ImageView logoHelpCenter,
      @NonNull TextView textAddressHelpCenter, @NonNull TextView textCompany,
      @NonNull Button textEmailHelpCenter, @NonNull Button textPhoneHelpCenter) {
    this.rootView = rootView;
    this.include = include;
    this.logoHelpCenter = logoHelpCenter;
    this.textAddressHelpCenter = textAddressHelpCenter;
    this.textCompany = textCompany;
    this.textEmailHelpCenter = textEmailHelpCenter;
    this.textPhoneHelpCenter = textPhoneHelpCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is set, the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // include is looked up first in this layout, so a missing top bar is reported before any other
    // absent view.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens immediately, so the nested binding exists before the remaining lookups
      // run.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.logo_help_center;
      ImageView logoHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (logoHelpCenter == null) {
        break missingId;
      }

      id = R.id.text_address_help_center;
      TextView textAddressHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (textAddressHelpCenter == null) {
        break missingId;
      }

      id = R.id.text_company;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_email_help_center;
      Button textEmailHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (textEmailHelpCenter == null) {
        break missingId;
      }

      id = R.id.text_phone_help_center;
      Button textPhoneHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneHelpCenter == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to ConstraintLayout is the last point
      // where bind can fail.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, binding_include,
          logoHelpCenter, textAddressHelpCenter, textCompany, textEmailHelpCenter,
          textPhoneHelpCenter);
    }
    // getResourceName converts the numeric id left by the failing step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
