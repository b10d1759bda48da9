/*
 * Binds the voucher use-now dialog layout to typed fields: three buttons, two text views, a scroll
 * view and an inner ConstraintLayout. Both inflate overloads lead into bind, which resolves all
 * seven children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. The private constructor then stores them unchanged, and getRoot returns the
 * ConstraintLayout root.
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

public final class ActivityVoucherUsenowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView conditionTextview;

  @NonNull
  public final Button keepBtn;

  /**
   * An inner ConstraintLayout found by id below the root, separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContrainer;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button usenowBtn;

  private ActivityVoucherUsenowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView conditionTextview, @NonNull Button keepBtn,
      @NonNull ConstraintLayout mainContrainer, @NonNull ScrollView scroller, @NonNull TextView title,
      @NonNull Button usenowBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.conditionTextview = conditionTextview;
    this.keepBtn = keepBtn;
    this.mainContrainer = mainContrainer;
    this.scroller = scroller;
    this.title = title;
    this.usenowBtn = usenowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherUsenowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherUsenowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; when attachment is asked for,
    // addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_usenow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherUsenowDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.condition_textview;
      TextView conditionTextview = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextview == null) {
        break missingId;
      }

      id = R.id.keep_btn;
      Button keepBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepBtn == null) {
        break missingId;
      }

      id = R.id.main_contrainer;
      ConstraintLayout mainContrainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContrainer == null) {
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

      id = R.id.usenow_btn;
      Button usenowBtn = ViewBindings.findChildViewById(rootView, id);
      if (usenowBtn == null) {
        break missingId;
      }

      // Only reached once all seven lookups found a view; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ActivityVoucherUsenowDialogBinding((ConstraintLayout) rootView, cancelBtn,
          conditionTextview, keepBtn, mainContrainer, scroller, title, usenowBtn);
    }
    // For a missing usenow_btn, the last one checked, id holds R.id.usenow_btn and the message
    // ends with id/usenow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
