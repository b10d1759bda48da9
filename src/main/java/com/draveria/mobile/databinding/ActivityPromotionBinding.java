/*
 * Wraps the activity_promotion layout in a typed holder: a root ConstraintLayout, a LinearLayout,
 * a RecyclerView, a SwipeRefreshLayout and nested bindings for two sub-layouts. inflate creates
 * the tree from the layout resource and hands it to bind, which finds five children by id and
 * builds the object through the private constructor. An instance exists only with every reference
 * filled in, and any lookup that returns null ends bind with an exception.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so callers can keep these
   * references for the holder's whole life.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView promotionRecyclerview;

  @NonNull
  public final SwipeRefreshLayout promotionRefresh;

  private ActivityPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull RecyclerView promotionRecyclerview,
      @NonNull SwipeRefreshLayout promotionRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.include = include;
    this.loading = loading;
    this.promotionRecyclerview = promotionRecyclerview;
    this.promotionRefresh = promotionRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    // The inflater was told not to attach, so this addView is what places root in parent; with
    // attachToParent true, a null parent cannot work here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup, and id still holds that
    // child's identifier for the message after the block.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // Fourth of five lookups: emptyView, include and loading must already have been found for
      // this one to run.
      id = R.id.promotion_Recyclerview;
      RecyclerView promotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerview == null) {
        break missingId;
      }

      id = R.id.promotion_refresh;
      SwipeRefreshLayout promotionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (promotionRefresh == null) {
        break missingId;
      }

      return new ActivityPromotionBinding((ConstraintLayout) rootView, emptyView, binding_include,
          binding_loading, promotionRecyclerview, promotionRefresh);
    }
    // The message carries the resource name of the first missing id, e.g.
    // "com.draveria.mobile:id/promotion_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
