/*
 * Binds the activity_favourite layout to a RecyclerView, a SwipeRefreshLayout, and nested
 * TopBarBinding and LoadingBinding objects for the included top bar and loading views. inflate
 * creates the tree and passes its root to bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one absent. Otherwise it stores the results under a
 * ConstraintLayout root that getRoot returns.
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

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favouriteRecyclerview;

  @NonNull
  public final SwipeRefreshLayout favouriteRefresh;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked non-null.
   */
  private ActivityFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favouriteRecyclerview,
      @NonNull SwipeRefreshLayout favouriteRefresh, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.favouriteRecyclerview = favouriteRecyclerview;
    this.favouriteRefresh = favouriteRefresh;
    this.include = include;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so attachToParent true with a null
   * parent throws at that call.
   */
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // For example, if favourite_refresh is absent, the recycler view is found first and id still
    // holds R.id.favourite_refresh when the block is left, so that name appears in the message.
    missingId: {
      id = R.id.favourite_recyclerview;
      RecyclerView favouriteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favouriteRecyclerview == null) {
        break missingId;
      }

      id = R.id.favourite_refresh;
      SwipeRefreshLayout favouriteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (favouriteRefresh == null) {
        break missingId;
      }

      id = R.id.include;
      // The include and loading ids resolve to plain Views, and each is wrapped by its own bind
      // method before the next lookup runs.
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

      // A root that is not a ConstraintLayout reaches this cast and throws ClassCastException even
      // when all four ids were found.
      return new ActivityFavouriteBinding((ConstraintLayout) rootView, favouriteRecyclerview,
          favouriteRefresh, binding_include, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
