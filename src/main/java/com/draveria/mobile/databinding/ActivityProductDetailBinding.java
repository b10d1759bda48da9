/*
 * Wraps the activity_product_detail layout in a typed holder: the root ConstraintLayout, a nested
 * ConstraintLayout, two Buttons, nested bindings for two sub-layouts and a RecyclerView. inflate
 * builds the view tree and passes it to bind, which resolves six children in a fixed order and is
 * the only path to the private constructor. Every lookup must succeed before the constructor runs,
 * so a holder either has all seven references or is never created.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final Button addToCartBtn;

  @NonNull
  public final Button buyNowBtn;

  /**
   * Holds a binding built from the included view by TopBarBinding.bind, so its inner views are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull Button addToCartBtn,
      @NonNull Button buyNowBtn, @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.addToCartBtn = addToCartBtn;
    this.buyNowBtn = buyNowBtn;
    this.include = include;
    this.loading = loading;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the root's
    // layout parameters; the manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_button_container, add_to_cart_btn, buy_now_btn, include,
    // loading, recyclerview, so if both buttons are gone the error names add_to_cart_btn, the
    // first one reached.
    missingId: {
      id = R.id.action_button_container;
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.add_to_cart_btn;
      Button addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_btn;
      Button buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so its work is already done even if a child
      // further down then turns out to be missing.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, so bind on any
      // other root view fails here.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, actionButtonContainer,
          addToCartBtn, buyNowBtn, binding_include, binding_loading, recyclerview);
    }
    // getResourceName gives the full name, e.g. "com.draveria.mobile:id/buy_now_btn" when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
