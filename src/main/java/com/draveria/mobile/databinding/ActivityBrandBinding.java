/*
 * Binds the brand list screen: a ConstraintLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and three included layouts kept as TopBarBinding, LoadingBinding and
 * FakeSearchViewBinding. inflate hands the inflated root to bind, which walks the five ids in
 * declaration order and wraps each included view in its binding immediately. It either returns a
 * fully populated binding or throws for the first id not found.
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

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandRecyclerview;

  @NonNull
  public final SwipeRefreshLayout brandRefresh;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * A nested binding built from the view with id searchBox; it is the last thing resolved in bind.
   */
  @NonNull
  public final FakeSearchViewBinding searchBox;

  private ActivityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brandRecyclerview, @NonNull SwipeRefreshLayout brandRefresh,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull FakeSearchViewBinding searchBox) {
    this.rootView = rootView;
    this.brandRecyclerview = brandRecyclerview;
    this.brandRefresh = brandRefresh;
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
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot supply container layout params and nothing is attached;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id constant is referenced with its mixed case, brand_Recyclerview, and the lookup
      // succeeds only if a view with exactly that id is present.
      id = R.id.brand_Recyclerview;
      RecyclerView brandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerview == null) {
        break missingId;
      }

      id = R.id.brand_refresh;
      SwipeRefreshLayout brandRefresh = ViewBindings.findChildViewById(rootView, id);
      if (brandRefresh == null) {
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
      // searchBox is the fifth and final lookup, so reaching it means the other four views,
      // including two included layouts, were found and wrapped.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      FakeSearchViewBinding binding_searchBox = FakeSearchViewBinding.bind(searchBox);

      // Only reached when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityBrandBinding((ConstraintLayout) rootView, brandRecyclerview, brandRefresh,
          binding_include, binding_loading, binding_searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
