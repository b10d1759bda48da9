/*
 * Wraps a dialog layout with a ConstraintLayout root and exposes its two buttons, card container,
 * icon, preview text, CVV label, CVV input field and a guideline. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * all eight children in a fixed order and either returns a binding holding every reference or
 * throws for the first one it cannot find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * A view binding class for the layout {@code cvv_form_dialog}.
 */
public final class CvvFormDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardPreviewText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final EditText cvvTextField;

  /**
   * The guideline is looked up like the other views, so the layout must give it this id even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  private CvvFormDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ConstraintLayout cardContainer,
      @NonNull ImageView cardIcon, @NonNull TextView cardPreviewText,
      @NonNull Button confirmButton, @NonNull TextView cvvLabel, @NonNull EditText cvvTextField,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardContainer = cardContainer;
    this.cardIcon = cardIcon;
    this.cardPreviewText = cardPreviewText;
    this.confirmButton = confirmButton;
    this.cvvLabel = cvvLabel;
    this.cvvTextField = cvvTextField;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvvFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding with no parent. The caller must attach getRoot() itself, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvvFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A caller asking to attach gets an explicit addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cvv_form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvvFormDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: cancel_button first, guideline last. Each one overwrites id
    // before its lookup, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_container;
      // The card container is itself a ConstraintLayout nested in the root. Only the container is
      // exposed, not its children beyond those found here.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_preview_text;
      TextView cardPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cvv_label;
      TextView cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.cvv_text_field;
      EditText cvvTextField = ViewBindings.findChildViewById(rootView, id);
      if (cvvTextField == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new CvvFormDialogBinding((ConstraintLayout) rootView, cancelButton, cardContainer,
          cardIcon, cardPreviewText, confirmButton, cvvLabel, cvvTextField, guideline);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
