/*
 * Binds the account screen layout, whose ConstraintLayout root holds a RecyclerView, an ImageView,
 * several TextViews, two FrameLayouts and an included layout wrapped as a LoadingBinding. inflate
 * delegates to bind, which checks eight ids in field order. The included view is turned into its
 * own binding as soon as it is found, so the loading field holds a nested binding rather than a
 * View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Unlike the other fields, this holds the binding that LoadingBinding.bind builds from the view
   * found under the loading id, not that view itself.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout redBg;

  @NonNull
  public final FrameLayout redeemBtn;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView typeCustomer;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRecyclerView, @NonNull ImageView imageProfile,
      @NonNull LoadingBinding loading, @NonNull TextView name, @NonNull FrameLayout redBg,
      @NonNull FrameLayout redeemBtn, @NonNull TextView textPoint,
      @NonNull TextView typeCustomer) {
    this.rootView = rootView;
    this.accountRecyclerView = accountRecyclerView;
    this.imageProfile = imageProfile;
    this.loading = loading;
    this.name = name;
    this.redBg = redBg;
    this.redeemBtn = redeemBtn;
    this.textPoint = textPoint;
    this.typeCustomer = typeCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.account_recycler_view;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is looked up as a plain View so its presence can be checked; its typed
      // binding comes from LoadingBinding.bind in the next step.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Any exception from LoadingBinding.bind propagates directly and does not pass through this
      // method's missing-id message. It also comes ahead of the checks for name and the later
      // views.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.red_bg;
      FrameLayout redBg = ViewBindings.findChildViewById(rootView, id);
      if (redBg == null) {
        break missingId;
      }

      id = R.id.redeem_btn;
      FrameLayout redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.text_point;
      TextView textPoint = ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.type_customer;
      TextView typeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (typeCustomer == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, accountRecyclerView,
          imageProfile, binding_loading, name, redBg, redeemBtn, textPoint, typeCustomer);
    }
    // Reached only through a break, with id naming the first absent view among the eight checked;
    // a successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
