/*
 * Wraps a layout whose root is a LinearLayout and exposes its delete button, image and title as
 * fields. Call inflate to build the layout, or bind on a view that is already inflated. bind looks
 * up the three children by id and fails fast if any is absent. Once built, the binding only holds
 * the references.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * A view binding class for the layout {@code credit_card_item}.
 */
public final class CreditCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton creditCardDeleteButton;

  @NonNull
  public final ImageView creditCardImg;

  @NonNull
  public final TextView creditCardTitle;

  private CreditCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton creditCardDeleteButton, @NonNull ImageView creditCardImg,
      @NonNull TextView creditCardTitle) {
    this.rootView = rootView;
    this.creditCardDeleteButton = creditCardDeleteButton;
    this.creditCardImg = creditCardImg;
    this.creditCardTitle = creditCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent is used only for layout parameters.
    // Adding the root happens in a separate step.
    View root = inflater.inflate(R.layout.credit_card_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The single-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in order. The first one missing breaks out of the block with id
    // still holding its resource id, so the error below names that view.
    missingId: {
      id = R.id.credit_card_delete_button;
      ImageButton creditCardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDeleteButton == null) {
        break missingId;
      }

      id = R.id.credit_card_img;
      ImageView creditCardImg = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImg == null) {
        break missingId;
      }

      id = R.id.credit_card_title;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreditCardItemBinding((LinearLayout) rootView, creditCardDeleteButton,
          creditCardImg, creditCardTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
