/*
 * Binds a notification list item layout. inflate builds the notification_item tree, and bind
 * collects the date, description, thumbnail and title views by id together with the root. The root
 * is exposed twice, through getRoot and through notiItemContainer, and both refer to the same
 * ConstraintLayout object. Lookups run in a fixed order, and the first one that finds nothing
 * stops bind with an exception naming that id.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView descriptionTextview;

  /**
   * This is the root view itself, not a child, so it always equals the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout notiItemContainer;

  @NonNull
  public final ImageView thumbImageview;

  @NonNull
  public final TextView titleTextview;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextview, @NonNull TextView descriptionTextview,
      @NonNull ConstraintLayout notiItemContainer, @NonNull ImageView thumbImageview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.descriptionTextview = descriptionTextview;
    this.notiItemContainer = notiItemContainer;
    this.thumbImageview = thumbImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. The view is attached by addView
    // only if attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    // For example, if date_textview and description_textview are found but thumb_imageview is not,
    // id still holds R.id.thumb_imageview when the block is left. The message then names
    // thumb_imageview, and title_textview is never searched.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      // The container id belongs to the root itself, and findChildViewById searches only beneath
      // the root. The root is therefore reused by cast instead of being looked up, and it must be
      // a ConstraintLayout.
      ConstraintLayout notiItemContainer = (ConstraintLayout) rootView;

      id = R.id.thumb_imageview;
      ImageView thumbImageview = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, dateTextview,
          descriptionTextview, notiItemContainer, thumbImageview, titleTextview);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
