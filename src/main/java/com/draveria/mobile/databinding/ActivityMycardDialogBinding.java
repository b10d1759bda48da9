/*
 * Binds activity_mycard_dialog, whose root is a FrameLayout, with two ImageViews, three TextViews
 * and no included layouts. inflate builds the tree and calls bind. bind finds barcode_larg,
 * close_button, code_text_larg, member_level and name in that order. It constructs the object only
 * if all five exist and otherwise throws naming the first missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityMycardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcodeLarg;

  /**
   * Typed as ImageView, so the view with id close_button must be an ImageView or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView codeTextLarg;

  @NonNull
  public final TextView memberLevel;

  @NonNull
  public final TextView name;

  private ActivityMycardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barcodeLarg, @NonNull ImageView closeButton,
      @NonNull TextView codeTextLarg, @NonNull TextView memberLevel, @NonNull TextView name) {
    this.rootView = rootView;
    this.barcodeLarg = barcodeLarg;
    this.closeButton = closeButton;
    this.codeTextLarg = codeTextLarg;
    this.memberLevel = memberLevel;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a parent's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_mycard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycardDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barcode_larg;
      ImageView barcodeLarg = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLarg == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_text_larg;
      TextView codeTextLarg = ViewBindings.findChildViewById(rootView, id);
      if (codeTextLarg == null) {
        break missingId;
      }

      id = R.id.member_level;
      TextView memberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberLevel == null) {
        break missingId;
      }

      // The id name is also used in activity_mycard, but each lookup searches only below its own
      // rootView, so the two layouts' name views are not mixed up.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a ConstraintLayout root, as in the other layouts, would
      // throw ClassCastException here.
      return new ActivityMycardDialogBinding((FrameLayout) rootView, barcodeLarg, closeButton,
          codeTextLarg, memberLevel, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing member_level means barcode_larg, close_button and code_text_larg were
    // found, and the message names member_level.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
