/*
 * Wraps a screen layout with a ConstraintLayout root that holds two RecyclerViews, a level bar, a
 * list container, a pull-to-refresh layout and a hamburger button. It also holds three included
 * layouts, each wrapped in its own binding class. bind finds the plain views first, then finds
 * each include's root by id and hands it to that layout's own bind. A missing view anywhere,
 * including inside an include, ends in a NullPointerException naming the missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * A view binding class for the layout {@code fragment_category}.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateLevelRecycleview;

  @NonNull
  public final LinearLayout categoryLevelBar;

  @NonNull
  public final FrameLayout categoryListContainer;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  @NonNull
  public final SwipeRefreshLayout categoryRefresh;

  @NonNull
  public final ImageButton hamburgerBtn;

  /**
   * Nested binding for an included layout. Its own views are reached through this object, not as
   * direct fields of this class.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final FakeSearchViewBinding searchBox;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateLevelRecycleview, @NonNull LinearLayout categoryLevelBar,
      @NonNull FrameLayout categoryListContainer, @NonNull RecyclerView categoryRecyclerview,
      @NonNull SwipeRefreshLayout categoryRefresh, @NonNull ImageButton hamburgerBtn,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull FakeSearchViewBinding searchBox) {
    this.rootView = rootView;
    this.cateLevelRecycleview = cateLevelRecycleview;
    this.categoryLevelBar = categoryLevelBar;
    this.categoryListContainer = categoryListContainer;
    this.categoryRecyclerview = categoryRecyclerview;
    this.categoryRefresh = categoryRefresh;
    this.hamburgerBtn = hamburgerBtn;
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
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding. The caller is responsible for placing getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The six plain views are checked before the three includes, so a layout missing both kinds
    // reports the plain view first.
    missingId: {
      id = R.id.cate_level_recycleview;
      RecyclerView cateLevelRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (cateLevelRecycleview == null) {
        break missingId;
      }

      id = R.id.category_level_bar;
      LinearLayout categoryLevelBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryLevelBar == null) {
        break missingId;
      }

      id = R.id.category_list_container;
      FrameLayout categoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryListContainer == null) {
        break missingId;
      }

      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.category_refresh;
      SwipeRefreshLayout categoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefresh == null) {
        break missingId;
      }

      id = R.id.hamburger_btn;
      ImageButton hamburgerBtn = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerBtn == null) {
        break missingId;
      }

      id = R.id.include;
      // An include is found as a generic View by the id it has in this layout. Its type is checked
      // only when the nested bind casts it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, TopBarBinding.bind throws from
      // inside this call. The message then names that inner id, not R.id.include.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the top bar. The loading include must have the root type and children that
      // LoadingBinding.bind expects.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // FakeSearchViewBinding.bind needs this view to be a FrameLayout with a search child, or it
      // throws.
      FakeSearchViewBinding binding_searchBox = FakeSearchViewBinding.bind(searchBox);

      // The nested bindings, not the raw include roots, are stored, so callers reach include views
      // through include, loading and searchBox.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, cateLevelRecycleview,
          categoryLevelBar, categoryListContainer, categoryRecyclerview, categoryRefresh,
          hamburgerBtn, binding_include, binding_loading, binding_searchBox);
    }
    // Reached only for a plain view or include root missing directly from this layout. Failures
    // inside nested binds have already thrown their own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
