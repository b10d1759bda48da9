/*
 * Inflates or wraps a layout whose root is a FrameLayout and exposes its one RecyclerView. inflate
 * always ends in bind, which finds new_arrival_recyclerview by ID and throws if it is missing. A
 * returned holder therefore always has the RecyclerView.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class VerticalNewArrivalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView newArrivalRecyclerview;

  private VerticalNewArrivalItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView newArrivalRecyclerview) {
    this.rootView = rootView;
    this.newArrivalRecyclerview = newArrivalRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalNewArrivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalNewArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.vertical_new_arrival_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalNewArrivalItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves new_arrival_recyclerview in id, and the code after this block turns it into
    // the resource name shown in the exception.
    missingId: {
      id = R.id.new_arrival_recyclerview;
      RecyclerView newArrivalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalRecyclerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new VerticalNewArrivalItemBinding((FrameLayout) rootView, newArrivalRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
