/*
 * Holds direct references to the views of the my_order_line_status_item layout: seven ImageViews
 * and three TextViews under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. If all are found, bind passes them to the private
 * constructor; otherwise it throws, naming the first id it could not find. Once built, every field
 * is final and non-null, so callers can use the views without lookups or null checks.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class MyOrderLineStatusItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusCompletedActive;

  @NonNull
  public final ImageView statusCompletedNonActive;

  @NonNull
  public final ImageView statusReadyToShipActive;

  @NonNull
  public final ImageView statusReadyToShipNonActive;

  @NonNull
  public final ImageView statusReceicedActive;

  @NonNull
  public final ImageView statusReceicedNonActive;

  @NonNull
  public final ImageView statusToPayActive;

  @NonNull
  public final TextView textStatusReadyToShip;

  @NonNull
  public final TextView textStatusReceived;

  @NonNull
  public final TextView textStatusToPlay;

  /**
   * Private, so instances come only from bind, which has found every argument before calling it.
   */
  private MyOrderLineStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusCompletedActive, @NonNull ImageView statusCompletedNonActive,
      @NonNull ImageView statusReadyToShipActive, @NonNull ImageView statusReadyToShipNonActive,
      @NonNull ImageView statusReceicedActive, @NonNull ImageView statusReceicedNonActive,
      @NonNull ImageView statusToPayActive, @NonNull TextView textStatusReadyToShip,
      @NonNull TextView textStatusReceived, @NonNull TextView textStatusToPlay) {
    this.rootView = rootView;
    this.statusCompletedActive = statusCompletedActive;
    this.statusCompletedNonActive = statusCompletedNonActive;
    this.statusReadyToShipActive = statusReadyToShipActive;
    this.statusReadyToShipNonActive = statusReadyToShipNonActive;
    this.statusReceicedActive = statusReceicedActive;
    this.statusReceicedNonActive = statusReceicedNonActive;
    this.statusToPayActive = statusToPayActive;
    this.textStatusReadyToShip = textStatusReadyToShip;
    this.textStatusReceived = textStatusReceived;
    this.textStatusToPlay = textStatusToPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderLineStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderLineStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // the add happens explicitly below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_order_line_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderLineStatusItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // skipping the return. For example, if status_ready_to_ship_active is absent, the first two
    // lookups succeed, id is left at R.id.status_ready_to_ship_active, and the exception names
    // that resource.
    missingId: {
      id = R.id.status_completed_active;
      // findChildViewById searches the children of rootView, so rootView itself is never matched.
      ImageView statusCompletedActive = ViewBindings.findChildViewById(rootView, id);
      if (statusCompletedActive == null) {
        break missingId;
      }

      id = R.id.status_completed_non_active;
      ImageView statusCompletedNonActive = ViewBindings.findChildViewById(rootView, id);
      if (statusCompletedNonActive == null) {
        break missingId;
      }

      id = R.id.status_ready_to_ship_active;
      ImageView statusReadyToShipActive = ViewBindings.findChildViewById(rootView, id);
      if (statusReadyToShipActive == null) {
        break missingId;
      }

      id = R.id.status_ready_to_ship_non_active;
      ImageView statusReadyToShipNonActive = ViewBindings.findChildViewById(rootView, id);
      if (statusReadyToShipNonActive == null) {
        break missingId;
      }

      id = R.id.status_receiced_active;
      ImageView statusReceicedActive = ViewBindings.findChildViewById(rootView, id);
      if (statusReceicedActive == null) {
        break missingId;
      }

      id = R.id.status_receiced_non_active;
      ImageView statusReceicedNonActive = ViewBindings.findChildViewById(rootView, id);
      if (statusReceicedNonActive == null) {
        break missingId;
      }

      id = R.id.status_to_pay_active;
      ImageView statusToPayActive = ViewBindings.findChildViewById(rootView, id);
      if (statusToPayActive == null) {
        break missingId;
      }

      id = R.id.text_status_ready_to_ship;
      TextView textStatusReadyToShip = ViewBindings.findChildViewById(rootView, id);
      if (textStatusReadyToShip == null) {
        break missingId;
      }

      id = R.id.text_status_received;
      TextView textStatusReceived = ViewBindings.findChildViewById(rootView, id);
      if (textStatusReceived == null) {
        break missingId;
      }

      id = R.id.text_status_to_play;
      TextView textStatusToPlay = ViewBindings.findChildViewById(rootView, id);
      if (textStatusToPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new MyOrderLineStatusItemBinding((LinearLayout) rootView, statusCompletedActive,
          statusCompletedNonActive, statusReadyToShipActive, statusReadyToShipNonActive,
          statusReceicedActive, statusReceicedNonActive, statusToPayActive, textStatusReadyToShip,
          textStatusReceived, textStatusToPlay);
    }
    // Reached only by a break; the id is turned into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
