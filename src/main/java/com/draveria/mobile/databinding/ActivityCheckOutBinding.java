/*
 * Binds the checkout screen: a ConstraintLayout root with a RecyclerView, discount and price
 * containers, total and discount TextViews, a payment Button, a voucher FrameLayout and two
 * included layouts wrapped as TopBarBinding and LoadingBinding. bind is the single path used by
 * both inflate overloads. It resolves eleven ids in alphabetical field order, wraps each included
 * view as soon as it is found, and throws naming the first absent id. All fields are final, so
 * screen code reads and updates the views through these fixed references.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityCheckOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final TextView discountDetail;

  @NonNull
  public final TextView discountDetailLabel;

  @NonNull
  public final TextView hintTotolTextview;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button paymentBtn;

  /**
   * priceContainer is a nested ConstraintLayout distinct from rootView, even though both share the
   * type; it is not what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView totolTextview;

  @NonNull
  public final FrameLayout voucherContainer;

  /**
   * Parameter order mirrors field order and the order of lookups in bind. The constructor is
   * private, so instances come only from bind.
   */
  private ActivityCheckOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkoutRecyclerView, @NonNull LinearLayout discountContainer,
      @NonNull TextView discountDetail, @NonNull TextView discountDetailLabel,
      @NonNull TextView hintTotolTextview, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull Button paymentBtn,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView totolTextview,
      @NonNull FrameLayout voucherContainer) {
    this.rootView = rootView;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.discountContainer = discountContainer;
    this.discountDetail = discountDetail;
    this.discountDetailLabel = discountDetailLabel;
    this.hintTotolTextview = hintTotolTextview;
    this.include = include;
    this.loading = loading;
    this.paymentBtn = paymentBtn;
    this.priceContainer = priceContainer;
    this.totolTextview = totolTextview;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Eleven views are required; the first null among them, in the order below, decides which id
      // the error reports.
      id = R.id.checkout_recyclerView;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_detail;
      TextView discountDetail = ViewBindings.findChildViewById(rootView, id);
      if (discountDetail == null) {
        break missingId;
      }

      // discount_detail_label is looked up after discount_detail; if only the label is missing, id
      // holds R.id.discount_detail_label when the block is left.
      id = R.id.discount_detail_label;
      TextView discountDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailLabel == null) {
        break missingId;
      }

      id = R.id.hint_totol_textview;
      TextView hintTotolTextview = ViewBindings.findChildViewById(rootView, id);
      if (hintTotolTextview == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // TopBarBinding.bind runs before loading and the remaining views are checked, so an
      // exception it throws takes precedence over later missing ids.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern for loading: found as a plain View, checked for null, then wrapped.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.payment_btn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.price_container;
      // The generic lookup infers ConstraintLayout from the assignment. If the view with this id
      // has another type, the cast fails with ClassCastException at this assignment.
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.totol_textview;
      TextView totolTextview = ViewBindings.findChildViewById(rootView, id);
      if (totolTextview == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      FrameLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so none of the arguments is null; the root cast still
      // assumes a ConstraintLayout root.
      return new ActivityCheckOutBinding((ConstraintLayout) rootView, checkoutRecyclerView,
          discountContainer, discountDetail, discountDetailLabel, hintTotolTextview,
          binding_include, binding_loading, paymentBtn, priceContainer, totolTextview,
          voucherContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
