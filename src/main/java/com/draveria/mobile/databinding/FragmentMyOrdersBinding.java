/*
 * Gives typed access to the views of the fragment_my_orders layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up four required children by
 * id, wraps the included loading root in a LoadingBinding, and builds the object through the
 * private constructor. If any lookup comes back null, bind stops there and throws, so a binding is
 * never returned with a field left unset.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyOrderContainer;

  /**
   * Holds a nested binding rather than a view: bind finds the included root by id and hands it to
   * LoadingBinding.bind, so the loading section's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerMyOrderList;

  @NonNull
  public final SwipeRefreshLayout refreshMyOrderList;

  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyOrderContainer, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerMyOrderList,
      @NonNull SwipeRefreshLayout refreshMyOrderList) {
    this.rootView = rootView;
    this.emptyOrderContainer = emptyOrderContainer;
    this.loading = loading;
    this.recyclerMyOrderList = recyclerMyOrderList;
    this.refreshMyOrderList = refreshMyOrderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // the parent without adding the view. Attaching is done separately below, which means bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The id variable is assigned before each lookup, so after a break it still names the view
    // that came back null. If both loading and recycler_my_order_list are absent, the error names
    // loading because it is checked first.
    missingId: {
      id = R.id.empty_order_container;
      FrameLayout emptyOrderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_my_order_list;
      RecyclerView recyclerMyOrderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyOrderList == null) {
        break missingId;
      }

      id = R.id.refresh_my_order_list;
      SwipeRefreshLayout refreshMyOrderList =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshMyOrderList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, emptyOrderContainer,
          binding_loading, recyclerMyOrderList, refreshMyOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
