/*
 * Wraps the activity_promotiondetail layout in a typed holder: the root ConstraintLayout, three
 * TextViews, an ImageView and nested bindings for two sub-layouts. inflate turns the layout
 * resource into views and passes the root to bind, which fetches six children by id in a set order
 * and builds the object through the private constructor. No instance can exist with a null field,
 * because any failed lookup ends bind with an exception before the constructor is called.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityPromotiondetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTextview;

  @NonNull
  public final TextView expireTextview;

  /**
   * Nested binding for the included layout, used as include and then its own fields rather than as
   * a plain View.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView promotionImageview;

  @NonNull
  public final TextView titleTextview;

  private ActivityPromotiondetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTextview, @NonNull TextView expireTextview,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading,
      @NonNull ImageView promotionImageview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.detailTextview = detailTextview;
    this.expireTextview = expireTextview;
    this.include = include;
    this.loading = loading;
    this.promotionImageview = promotionImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotiondetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotiondetail, parent, false);
    // Root was inflated unattached, so this is the only place it joins parent; a true flag with a
    // null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotiondetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order detail_textview, expire_textview, include, loading,
    // promotion_imageview, title_textview, so if only title_textview is absent, five lookups and
    // both nested binds finish before the break.
    missingId: {
      id = R.id.detail_textview;
      TextView detailTextview = ViewBindings.findChildViewById(rootView, id);
      if (detailTextview == null) {
        break missingId;
      }

      id = R.id.expire_textview;
      TextView expireTextview = ViewBindings.findChildViewById(rootView, id);
      if (expireTextview == null) {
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

      id = R.id.promotion_imageview;
      ImageView promotionImageview = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order: the cast root first, then all
      // six children.
      return new ActivityPromotiondetailBinding((ConstraintLayout) rootView, detailTextview,
          expireTextview, binding_include, binding_loading, promotionImageview, titleTextview);
    }
    // Only the first missing child is reported, because no later lookup runs once a break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
