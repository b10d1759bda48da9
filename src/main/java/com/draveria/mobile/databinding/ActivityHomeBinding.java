/*
 * Binds the activity_home layout to a RecyclerView and a SwipeRefreshLayout, plus three includes
 * held as nested bindings for the top bar, the loading view and the search box. inflate builds the
 * tree and passes the root to bind, which resolves the five ids in order. Each included view is
 * wrapped by its own bind method as soon as it is found, and the first absent id causes a
 * NullPointerException naming it. getRoot returns the ConstraintLayout root.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeRefresh;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Holds a FakeSearchViewBinding built from the view with id searchBox, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final FakeSearchViewBinding searchBox;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRecyclerview, @NonNull SwipeRefreshLayout homeRefresh,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull FakeSearchViewBinding searchBox) {
    this.rootView = rootView;
    this.homeRecyclerview = homeRecyclerview;
    this.homeRefresh = homeRefresh;
    this.include = include;
    this.loading = loading;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // For example, if searchBox is absent, the two views and two nested bindings before it are
    // created and then dropped, and the message names searchBox.
    missingId: {
      // The id keeps its mixed case, home_Recyclerview, and must match the layout exactly.
      id = R.id.home_Recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_refresh;
      SwipeRefreshLayout homeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRefresh == null) {
        break missingId;
      }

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

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // Wrapped immediately so the nested binding is ready before the constructor call below.
      FakeSearchViewBinding binding_searchBox = FakeSearchViewBinding.bind(searchBox);

      // Only reached once all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityHomeBinding((ConstraintLayout) rootView, homeRecyclerview, homeRefresh,
          binding_include, binding_loading, binding_searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
