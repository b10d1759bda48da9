/*
 * Binds the store location layout, which holds an included top bar and a RecyclerView. The inflate
 * overloads inflate R.layout.activity_store_location and defer to bind. bind resolves both
 * children by id, wraps the included view in a TopBarBinding and returns a binding over the root
 * cast to ConstraintLayout. A missing id ends in an exception that names it.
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

public final class ActivityStoreLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the top bar's widgets are reached through this
   * object's own fields.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final RecyclerView storeLocaRecyclerview;

  private ActivityStoreLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull RecyclerView storeLocaRecyclerview) {
    this.rootView = rootView;
    this.include = include;
    this.storeLocaRecyclerview = storeLocaRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_location, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added with addView
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the RecyclerView lookup, so this nested binding already exists even when the
      // RecyclerView turns out to be missing and bind throws.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.store_loca_recyclerview;
      RecyclerView storeLocaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeLocaRecyclerview == null) {
        break missingId;
      }

      return new ActivityStoreLocationBinding((ConstraintLayout) rootView, binding_include,
          storeLocaRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
