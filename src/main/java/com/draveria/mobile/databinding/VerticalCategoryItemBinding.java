/*
 * Inflates or wraps a layout with a ConstraintLayout root and exposes its one RecyclerView. Both
 * inflate overloads end in bind, the single place the holder is built. bind finds the RecyclerView
 * by ID and throws NullPointerException naming the ID if it is absent.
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

public final class VerticalCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  private VerticalCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecyclerview) {
    this.rootView = rootView;
    this.categoryRecyclerview = categoryRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout params from that parent;
    // attaching then happens only through addView, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.vertical_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means category_recyclerview is absent, and the resource
    // name of that ID goes into the message.
    missingId: {
      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      // The root is cast without a check, so another root type throws ClassCastException.
      return new VerticalCategoryItemBinding((ConstraintLayout) rootView, categoryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
