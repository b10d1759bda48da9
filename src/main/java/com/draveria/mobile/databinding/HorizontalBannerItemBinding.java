/*
 * Binds horizontal_banner_item, a ConstraintLayout root holding a single banner image view.
 * inflate loads the layout detached, optionally adds it to a parent, and calls bind. bind finds
 * banner_imageview below the root and throws with its resource name if it is absent.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class HorizontalBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageview;

  private HorizontalBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImageview) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBannerItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // With one required view the block has a single exit, so the id in the message is always
    // banner_imageview.
    missingId: {
      id = R.id.banner_imageview;
      ImageView bannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageview == null) {
        break missingId;
      }

      return new HorizontalBannerItemBinding((ConstraintLayout) rootView, bannerImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
