/*
 * Wraps the activity_push_notification_reader layout, whose root is a FrameLayout, around two
 * ImageViews found by id. inflate builds the tree and passes it to bind, the only caller of the
 * private constructor, and bind yields a holder only when both images are present.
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

public final class ActivityPushNotificationReaderBinding implements ViewBinding {
  /**
   * Private, and reached by callers through getRoot, which types it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pixelImage;

  private ActivityPushNotificationReaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView pixelImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pixelImage = pixelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, and addView below does the attaching, so it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_notification_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationReaderBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up before pixelImage, so if both are absent the error names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pixelImage;
      ImageView pixelImage = ViewBindings.findChildViewById(rootView, id);
      if (pixelImage == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new ActivityPushNotificationReaderBinding((FrameLayout) rootView, imageView,
          pixelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
