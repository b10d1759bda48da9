/*
 * Collects the top bar and loading includes, the search field and the result list of an inflated
 * activity_search_product layout into final fields. inflate() adds the root to a parent only when
 * asked and then hands it to bind(). bind() checks the ids in the order include, loading,
 * searchBox, search_recyclerview and throws for the first one missing.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_search_product: the search field and the result list.
 */
public final class ActivitySearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  /**
   * This is the framework android.widget.SearchView, not an AndroidX one, so its listener and
   * query calls are the platform's.
   */
  @NonNull
  public final SearchView searchBox;

  /**
   * Looked up by the snake-case search_recyclerview id, while the search field uses the camel-case
   * searchBox id. Both spellings must match the layout's ids exactly.
   */
  @NonNull
  public final RecyclerView searchRecyclerview;

  private ActivitySearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull SearchView searchBox, @NonNull RecyclerView searchRecyclerview) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.searchBox = searchBox;
    this.searchRecyclerview = searchRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root goes to TopBarBinding.bind, and the constructor stores that binding
      // object, not the raw view.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.searchBox;
      SearchView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivitySearchProductBinding((ConstraintLayout) rootView, binding_include,
          binding_loading, searchBox, searchRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first id that failed, e.g. the
    // searchBox id when the field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
