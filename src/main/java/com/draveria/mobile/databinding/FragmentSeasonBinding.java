/*
 * Gives typed access to the views of the fragment_season layout. inflate builds the tree and hands
 * its root to bind. bind resolves three included sections into their own binding objects and two
 * plain views, a RecyclerView and a SwipeRefreshLayout. Lookups run in a fixed order, and the
 * first absent id ends bind with a NullPointerException naming it, so no partly filled binding is
 * returned.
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

public final class FragmentSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TopBarBinding built from the included root under id include, not the root view
   * itself.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Holds the FakeSearchViewBinding built from the included root under id searchBox; its views are
   * reached through that object.
   */
  @NonNull
  public final FakeSearchViewBinding searchBox;

  @NonNull
  public final RecyclerView seasonRecyclerview;

  @NonNull
  public final SwipeRefreshLayout seasonRefresh;

  private FragmentSeasonBinding(@NonNull ConstraintLayout rootView, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull FakeSearchViewBinding searchBox,
      @NonNull RecyclerView seasonRecyclerview,
      @NonNull SwipeRefreshLayout seasonRefresh) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.searchBox = searchBox;
    this.seasonRecyclerview = seasonRecyclerview;
    this.seasonRefresh = seasonRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only supplies layout params. The view is
    // added below when requested, and bind always works on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. With include
    // missing, bind reports include and none of the nested bindings are created.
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

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // Each nested bind call runs before the next lookup, so an exception from
      // FakeSearchViewBinding.bind surfaces before season_recyclerview is checked.
      FakeSearchViewBinding binding_searchBox = FakeSearchViewBinding.bind(searchBox);

      id = R.id.season_recyclerview;
      RecyclerView seasonRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (seasonRecyclerview == null) {
        break missingId;
      }

      id = R.id.season_refresh;
      SwipeRefreshLayout seasonRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (seasonRefresh == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; it is reached only after all
      // five lookups succeed.
      return new FragmentSeasonBinding((ConstraintLayout) rootView, binding_include,
          binding_loading, binding_searchBox, seasonRecyclerview, seasonRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
