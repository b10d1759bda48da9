/*
 * Holds the close button and the reward image of an inflated activity_reward_dialog layout. The
 * layout has no top bar or loading include, so bind() checks just these two ids, in that order,
 * before it builds the binding or throws for the absent one.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_reward_dialog: the reward picture and its close button.
 */
public final class ActivityRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeRewardBtn;

  @NonNull
  public final ImageView rewardImage;

  private ActivityRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeRewardBtn, @NonNull ImageView rewardImage) {
    this.rootView = rootView;
    this.closeRewardBtn = closeRewardBtn;
    this.rewardImage = rewardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so a null parent is
   * allowed only with false.
   */
  @NonNull
  public static ActivityRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null. The code after the block turns that
    // id into a message and throws.
    missingId: {
      id = R.id.close_reward_btn;
      Button closeRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeRewardBtn == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      // Requires the root of activity_reward_dialog to be a ConstraintLayout; any other root type
      // fails the cast.
      return new ActivityRewardDialogBinding((ConstraintLayout) rootView, closeRewardBtn,
          rewardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
