/*
 * Gives typed access to a TextView label, two ImageButtons (minus and plus) and a TextView
 * out_of_stock_text inside the atc_quantity layout, whose root must be a FrameLayout. inflate
 * builds the tree and passes it to bind. bind checks label, minus, out_of_stock_text and plus in
 * that order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AtcQuantityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton minus;

  @NonNull
  public final TextView outOfStockText;

  @NonNull
  public final ImageButton plus;

  private AtcQuantityBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull ImageButton minus, @NonNull TextView outOfStockText, @NonNull ImageButton plus) {
    this.rootView = rootView;
    this.label = label;
    this.minus = minus;
    this.outOfStockText = outOfStockText;
    this.plus = plus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.atc_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcQuantityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minus;
      // Declared as ImageButton, so a view with this ID of another class makes the assignment
      // throw ClassCastException rather than yield null.
      ImageButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.out_of_stock_text;
      TextView outOfStockText = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockText == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // The four children are passed by position. label and outOfStockText share the TextView
      // type, as do minus and plus with ImageButton, so their order here must match the
      // constructor.
      return new AtcQuantityBinding((FrameLayout) rootView, label, minus, outOfStockText, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
