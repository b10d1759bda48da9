/*
 * Gives typed access to the four views of R.layout.activity_thankyou_activiyu: a button, an image
 * and two text views. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves every view by id and returns a binding over the root cast to ConstraintLayout, or it
 * throws for the first missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Instances exist only through bind, since the constructor is private; all five references, the
 * root included, are final and non-null.
 */
public final class ActivityThankyouActiviyuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueShoppingButton;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView thankyouText;

  /**
   * Stores the resolved views without checking them, because bind has already rejected any null.
   */
  private ActivityThankyouActiviyuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueShoppingButton, @NonNull ImageView imageIcon,
      @NonNull TextView resultText, @NonNull TextView thankyouText) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.imageIcon = imageIcon;
    this.resultText = resultText;
    this.thankyouText = thankyouText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankyouActiviyuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankyouActiviyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thankyou_activiyu, parent, false);
    // attachToParent true requires a non-null parent. Inflation used attachToRoot false so that
    // the returned view is the layout root, which bind needs, rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in this order: continue_shopping_button, image_icon, result_text,
   * thankyou_text. The first absent one ends the search, and the exception names it, for example
   * "com.draveria.mobile:id/result_text".
   */
  @NonNull
  public static ActivityThankyouActiviyuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_shopping_button;
      Button continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.thankyou_text;
      TextView thankyouText = ViewBindings.findChildViewById(rootView, id);
      if (thankyouText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityThankyouActiviyuBinding((ConstraintLayout) rootView,
          continueShoppingButton, imageIcon, resultText, thankyouText);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
