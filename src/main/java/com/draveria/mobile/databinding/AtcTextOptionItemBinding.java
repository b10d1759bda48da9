/*
 * Gives typed access to an ImageView (image_background) and a TextView (label) inside the
 * atc_text_option_item layout, whose root must be a ConstraintLayout. inflate creates the tree and
 * delegates to bind. bind resolves both IDs, image_background first, and throws a
 * NullPointerException naming the first one missing.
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

public final class AtcTextOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView label;

  private AtcTextOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBackground, @NonNull TextView label) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcTextOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcTextOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root even when parent is given, and parent then only
    // shapes layout params. Attaching happens below through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.atc_text_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcTextOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // Reached only if image_background was found. If label is then missing, id still holds
      // R.id.label when the block is left, so the message names label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AtcTextOptionItemBinding((ConstraintLayout) rootView, imageBackground, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
