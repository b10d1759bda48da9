/*
 * Keeps the top bar and loading includes, the address list and its swipe-to-refresh container from
 * an inflated activity_shipping_address_management layout as final fields. bind() finds each view
 * by id below the root and turns the two include roots into their own bindings. It constructs the
 * result only if all four are found; otherwise it throws with the name of the first id that is
 * absent.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_shipping_address_management: the pull-to-refresh address
 * list.
 */
public final class ActivityShippingAddressManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView shippingAddressRecyclerview;

  /**
   * findChildViewById searches every level below rootView, so the list is found even when it is
   * nested inside this refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout shippingAddressRefresh;

  private ActivityShippingAddressManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull RecyclerView shippingAddressRecyclerview,
      @NonNull SwipeRefreshLayout shippingAddressRefresh) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.shippingAddressRecyclerview = shippingAddressRecyclerview;
    this.shippingAddressRefresh = shippingAddressRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Callers that need a parent's layout params use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and not parent, and
    // bind() needs that root for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_shipping_address_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressManagementBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this block means one lookup returned null, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.include;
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

      id = R.id.shipping_address_recyclerview;
      RecyclerView shippingAddressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRecyclerview == null) {
        break missingId;
      }

      id = R.id.shipping_address_refresh;
      SwipeRefreshLayout shippingAddressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRefresh == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the @NonNull fields.
      return new ActivityShippingAddressManagementBinding((ConstraintLayout) rootView,
          binding_include, binding_loading, shippingAddressRecyclerview, shippingAddressRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in check order is named: if both include and loading are absent,
    // the message names the include id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
