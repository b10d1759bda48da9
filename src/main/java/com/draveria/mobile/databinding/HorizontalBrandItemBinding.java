/*
 * Binds horizontal_brand_item: a ConstraintLayout root with one brand image view. Both inflate
 * overloads end in bind, which looks up brand_imageview among the root's descendants and builds
 * the instance only if it is found, keeping brandImageview non-null.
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

public final class HorizontalBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImageview;

  private HorizontalBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandImageview) {
    this.rootView = rootView;
    this.brandImageview = brandImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching, when asked,
    // happens in the addView call after it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.horizontal_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalBrandItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.brand_imageview;
      ImageView brandImageview = ViewBindings.findChildViewById(rootView, id);
      if (brandImageview == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException even
      // though the image view was found.
      return new HorizontalBrandItemBinding((ConstraintLayout) rootView, brandImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
