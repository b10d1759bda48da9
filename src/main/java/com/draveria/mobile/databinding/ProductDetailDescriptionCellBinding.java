/*
 * Binds the product-detail description cell, a LinearLayout root holding one text view. inflate
 * builds the product_detail_description_cell tree and passes the root to bind. bind finds the
 * description text by id and keeps it with the root, or throws naming that id if it is absent.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ProductDetailDescriptionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productDescriptionText;

  /**
   * Called only from bind, after the single lookup has succeeded.
   */
  private ProductDetailDescriptionCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productDescriptionText) {
    this.rootView = rootView;
    this.productDescriptionText = productDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailDescriptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailDescriptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent, if any, only shapes the layout params, and addView
    // attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_description_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailDescriptionCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    // With one required child, the block has a single exit path: a missing productDescriptionText
    // id, which the throw below names.
    missingId: {
      id = R.id.productDescriptionText;
      TextView productDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductDetailDescriptionCellBinding((LinearLayout) rootView,
          productDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
