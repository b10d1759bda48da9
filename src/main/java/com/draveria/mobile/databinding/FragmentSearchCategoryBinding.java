/*
 * Gives typed access to the two RecyclerViews in the fragment_search_category layout. inflate
 * builds the tree and passes its root to bind. bind fetches both lists by id and throws a
 * NullPointerException naming the first one that is absent, so a returned binding always holds
 * both lists.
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

public final class FragmentSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryChildRecyclerview;

  @NonNull
  public final RecyclerView categoryParentRecyclerview;

  private FragmentSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryChildRecyclerview,
      @NonNull RecyclerView categoryParentRecyclerview) {
    this.rootView = rootView;
    this.categoryChildRecyclerview = categoryChildRecyclerview;
    this.categoryParentRecyclerview = categoryParentRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // Attaching happens below only on request, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The child list is checked before the parent list; if both are missing, the error names
    // category_child_recyclerview, and the parent id is never looked up.
    missingId: {
      id = R.id.category_child_recyclerview;
      RecyclerView categoryChildRecyclerview =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryChildRecyclerview == null) {
        break missingId;
      }

      id = R.id.category_parent_recyclerview;
      RecyclerView categoryParentRecyclerview =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryParentRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though both lists were found.
      return new FragmentSearchCategoryBinding((ConstraintLayout) rootView,
          categoryChildRecyclerview, categoryParentRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
