/*
 * Gives typed access to the RecyclerView with ID optionList inside the atc_dialog layout, whose
 * root must be a FrameLayout. The inflate overloads build the tree and pass it to bind, which
 * resolves the list and refuses to return a binding without it.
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

public final class AtcDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView optionList;

  private AtcDialogBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView optionList) {
    this.rootView = rootView;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root, not the parent. The
    // later addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.atc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, even when the
      // list was found.
      return new AtcDialogBinding((FrameLayout) rootView, optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
