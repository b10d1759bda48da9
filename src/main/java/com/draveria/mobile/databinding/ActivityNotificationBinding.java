/*
 * Binds the activity_notification layout. It gives callers the RecyclerView, its
 * SwipeRefreshLayout, an ImageView and two nested bindings as final fields. The inflate overloads
 * inflate the layout and call bind. bind checks each id in order, then calls the private
 * constructor, or throws naming the first id it could not find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TopBarBinding made from the view with id include. It is a binding, not a View.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView noNoti;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  @NonNull
  public final SwipeRefreshLayout notificationRefresh;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull LoadingBinding loading, @NonNull ImageView noNoti,
      @NonNull RecyclerView notificationRecyclerview,
      @NonNull SwipeRefreshLayout notificationRefresh) {
    this.rootView = rootView;
    this.include = include;
    this.loading = loading;
    this.noNoti = noNoti;
    this.notificationRecyclerview = notificationRecyclerview;
    this.notificationRefresh = notificationRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced for addView
   * otherwise. Inflation itself never attaches, so the returned root is always the layout's own
   * top view.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // The order below fixes which id the exception reports. If both no_noti and
    // notification_refresh are absent, the message names no_noti, because it is checked first.
    missingId: {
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

      id = R.id.no_noti;
      ImageView noNoti = ViewBindings.findChildViewById(rootView, id);
      if (noNoti == null) {
        break missingId;
      }

      id = R.id.notification_Recyclerview;
      RecyclerView notificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.notification_refresh;
      SwipeRefreshLayout notificationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationRefresh == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_include,
          binding_loading, noNoti, notificationRecyclerview, notificationRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
