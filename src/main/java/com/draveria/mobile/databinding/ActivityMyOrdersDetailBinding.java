/*
 * Binds activity_my_orders_detail: a ConstraintLayout root holding two included layouts and a
 * RecyclerView. bind looks up include, loading and recycler_view_my_order in that order, and wraps
 * the two includes in TopBarBinding and LoadingBinding. It builds the object only when all three
 * are present; otherwise it throws with the first missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityMyOrdersDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewMyOrder;

  private ActivityMyOrdersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerViewMyOrder) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.recyclerViewMyOrder = recyclerViewMyOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; when attachToParent is true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_orders_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding bind(@NonNull View rootView) {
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
      // Both include bindings are built before the RecyclerView is checked, so a missing
      // recycler_view_my_order still reports that id and not an include.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_view_my_order;
      RecyclerView recyclerViewMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyOrder == null) {
        break missingId;
      }

      return new ActivityMyOrdersDetailBinding((ConstraintLayout) rootView, binding_include,
          binding_loading, recyclerViewMyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the full resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
