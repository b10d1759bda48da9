/*
 * Holds typed references to the views of the confirm_dialog layout: a title, a description inside
 * a ScrollView, and two actions. inflate builds the view tree detached and then passes the root to
 * bind. bind finds the five children in order and casts the root to ConstraintLayout, or throws
 * naming the first missing ID.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView even though confirmBtn is a Button, so any code that handles the cancel
   * action works through TextView methods.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView descriptionTextviewDialog;

  /**
   * Exposed as its own field so callers can reach the ScrollView that the layout places around the
   * dialog text.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView titleTextviewDialog;

  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull Button confirmBtn, @NonNull TextView descriptionTextviewDialog,
      @NonNull ScrollView scroller, @NonNull TextView titleTextviewDialog) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.descriptionTextviewDialog = descriptionTextviewDialog;
    this.scroller = scroller;
    this.titleTextviewDialog = titleTextviewDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that root is the dialog layout itself; it is
   * added to parent afterwards only on request, which then needs a non-null parent.
   */
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cancel_btn is found but confirm_btn is not, the second check breaks out with id
   * set to R.id.confirm_btn, and the exception names that ID.
   */
  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.description_textview_dialog;
      TextView descriptionTextviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextviewDialog == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title_textview_dialog;
      TextView titleTextviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleTextviewDialog == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          descriptionTextviewDialog, scroller, titleTextviewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
