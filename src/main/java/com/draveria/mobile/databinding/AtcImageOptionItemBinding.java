/*
 * Gives typed access to two ImageViews, image and selected_frame, inside the atc_image_option_item
 * layout, which has a FrameLayout root. bind looks them up in order, image first, and builds the
 * binding only when both exist; inflate produces the tree and delegates to bind.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AtcImageOptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectedFrame;

  private AtcImageOptionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView selectedFrame) {
    this.rootView = rootView;
    this.image = image;
    this.selectedFrame = selectedFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcImageOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcImageOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.atc_image_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcImageOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both views are absent the
      // error names only image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reusing id means the error path after the block reports the last ID tried, which is the
      // one that was not found.
      id = R.id.selected_frame;
      ImageView selectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      return new AtcImageOptionItemBinding((FrameLayout) rootView, image, selectedFrame);
    }
    // getResourceName returns the full package:type/entry name, giving, for example, a message
    // ending in id/selected_frame when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
