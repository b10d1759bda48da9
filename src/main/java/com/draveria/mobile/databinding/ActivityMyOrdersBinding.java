/*
 * Binds activity_my_orders: a ConstraintLayout root with two included layouts, a TabLayout and a
 * ViewPager2. inflate builds the tree and calls bind. bind resolves the ids in the order include,
 * loading, tab_order_status, view_pager_my_orders, wraps the two includes in their own bindings,
 * and stops at the first missing one. After construction, callers reach the tabs and the pager
 * through the public final fields.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.draveria.mobile.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Field names follow the ids with underscores turned into camel case, so tab_order_status
   * becomes tabOrderStatus.
   */
  @NonNull
  public final TabLayout tabOrderStatus;

  @NonNull
  public final ViewPager2 viewPagerMyOrders;

  private ActivityMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull TabLayout tabOrderStatus, @NonNull ViewPager2 viewPagerMyOrders) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.tabOrderStatus = tabOrderStatus;
    this.viewPagerMyOrders = viewPagerMyOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      id = R.id.tab_order_status;
      // findChildViewById returns the view cast to the declared TabLayout type, so a view of
      // another type with this id fails here rather than returning null.
      TabLayout tabOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_pager_my_orders;
      ViewPager2 viewPagerMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMyOrders == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the arguments follow the
      // constructor's order.
      return new ActivityMyOrdersBinding((ConstraintLayout) rootView, binding_include,
          binding_loading, tabOrderStatus, viewPagerMyOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the pager is absent, the three earlier lookups pass and the message
    // names view_pager_my_orders.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
