/*
 * Binds image_review_item, a ConstraintLayout root holding one image view. inflate creates the
 * view tree detached, adds it to a parent only when asked, then calls bind. bind finds
 * image_review_product_item below the root and constructs the instance, or throws with that id's
 * resource name if it is absent.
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

public final class ImageReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageReviewProductItem;

  private ImageReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageReviewProductItem) {
    this.rootView = rootView;
    this.imageReviewProductItem = imageReviewProductItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.image_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageReviewItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.image_review_product_item;
      ImageView imageReviewProductItem = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewProductItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout before storing, so bind must be given the layout's
      // root view, not the image view itself.
      return new ImageReviewItemBinding((ConstraintLayout) rootView, imageReviewProductItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
