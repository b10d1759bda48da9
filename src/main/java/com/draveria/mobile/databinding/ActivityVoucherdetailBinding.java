/*
 * Binds the voucher detail screen layout: an included top bar and loading view as nested bindings,
 * two CardViews named redeemMode and useMode, buttons, text views and an image. inflate creates
 * the view tree and hands its root to bind. bind finds the fourteen required children in a fixed
 * order, wraps the two includes, and throws a NullPointerException naming the first missing id.
 * The object holds only final references, so it keeps pointing at the views found when bind ran.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityVoucherdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout bottomContrainerUseMode;

  @NonNull
  public final TextView detailTextview;

  @NonNull
  public final TextView expireTextview;

  /**
   * Top bar binding built from the view with id include.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Loading binding built from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView pointTextview;

  @NonNull
  public final Button redeemBtn;

  /**
   * Both mode cards are held at the same time; nothing in this class chooses which one is visible.
   */
  @NonNull
  public final CardView redeemMode;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final CardView useMode;

  @NonNull
  public final Button useVoucherBtn;

  @NonNull
  public final ImageView voucherImageview;

  /**
   * Private, so bind is the only path to an instance, and each argument has been checked non-null
   * before this runs.
   */
  private ActivityVoucherdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContrainerUseMode, @NonNull TextView detailTextview,
      @NonNull TextView expireTextview, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull TextView pointTextview, @NonNull Button redeemBtn,
      @NonNull CardView redeemMode, @NonNull TextView reminderText, @NonNull TextView textView5,
      @NonNull TextView titleTextview, @NonNull CardView useMode, @NonNull Button useVoucherBtn,
      @NonNull ImageView voucherImageview) {
    this.rootView = rootView;
    this.bottomContrainerUseMode = bottomContrainerUseMode;
    this.detailTextview = detailTextview;
    this.expireTextview = expireTextview;
    this.include = include;
    this.loading = loading;
    this.pointTextview = pointTextview;
    this.redeemBtn = redeemBtn;
    this.redeemMode = redeemMode;
    this.reminderText = reminderText;
    this.textView5 = textView5;
    this.titleTextview = titleTextview;
    this.useMode = useMode;
    this.useVoucherBtn = useVoucherBtn;
    this.voucherImageview = voucherImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_voucherdetail, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the id of the
    // view that was not found.
    missingId: {
      id = R.id.bottom_contrainer_use_mode;
      ConstraintLayout bottomContrainerUseMode = ViewBindings.findChildViewById(rootView, id);
      if (bottomContrainerUseMode == null) {
        break missingId;
      }

      id = R.id.detail_textview;
      TextView detailTextview = ViewBindings.findChildViewById(rootView, id);
      if (detailTextview == null) {
        break missingId;
      }

      id = R.id.expire_textview;
      TextView expireTextview = ViewBindings.findChildViewById(rootView, id);
      if (expireTextview == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only the include's root id is used here; it is wrapped
      // in TopBarBinding just after the null check.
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

      id = R.id.point_textview;
      TextView pointTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointTextview == null) {
        break missingId;
      }

      id = R.id.redeem_btn;
      Button redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.redeem_mode;
      CardView redeemMode = ViewBindings.findChildViewById(rootView, id);
      if (redeemMode == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.use_mode;
      CardView useMode = ViewBindings.findChildViewById(rootView, id);
      if (useMode == null) {
        break missingId;
      }

      id = R.id.use_voucher_btn;
      Button useVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (useVoucherBtn == null) {
        break missingId;
      }

      id = R.id.voucher_imageview;
      ImageView voucherImageview = ViewBindings.findChildViewById(rootView, id);
      if (voucherImageview == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityVoucherdetailBinding((ConstraintLayout) rootView, bottomContrainerUseMode,
          detailTextview, expireTextview, binding_include, binding_loading, pointTextview,
          redeemBtn, redeemMode, reminderText, textView5, titleTextview, useMode, useVoucherBtn,
          voucherImageview);
    }
    // Example: if both textView5 and use_mode were missing, the scan stops at textView5, which is
    // checked first, so only the name ending in id/textView5 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
