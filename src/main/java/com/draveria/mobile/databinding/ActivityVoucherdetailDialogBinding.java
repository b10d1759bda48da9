/*
 * Binds the voucher detail dialog layout to its five child views. bind looks them up by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Both inflate
 * overloads go through bind, so an instance always holds all five.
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

public final class ActivityVoucherdetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView while confirmBtn is a Button, so code using this field gets only TextView
   * members.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView conditionTextview;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  private ActivityVoucherdetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView conditionTextview,
      @NonNull Button confirmBtn, @NonNull ScrollView scroller, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.conditionTextview = conditionTextview;
    this.confirmBtn = confirmBtn;
    this.scroller = scroller;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherdetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherdetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back; attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucherdetail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherdetailDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each lookup first writes its id, so a break carries the missing view's id out to the throw
    // below.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.condition_textview;
      TextView conditionTextview = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextview == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all five views were found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityVoucherdetailDialogBinding((ConstraintLayout) rootView, cancelBtn,
          conditionTextview, confirmBtn, scroller, title);
    }
    // If confirm_btn is missing, the scan stops there with id set to R.id.confirm_btn, and the
    // message ends with id/confirm_btn; scroller and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
