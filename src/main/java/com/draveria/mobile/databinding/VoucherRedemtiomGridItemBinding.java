/*
 * Binds a grid item layout whose root is a CardView and exposes an image, three TextViews and an
 * inner ConstraintLayout. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks the five children up by ID in order and builds the holder only when all are found.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class VoucherRedemtiomGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final TextView pointTextview;

  @NonNull
  public final TextView promotionTextview;

  @NonNull
  public final TextView remainingTextview;

  /**
   * Unlike the root, this ConstraintLayout is a child found by ID, so it is a different object
   * from getRoot().
   */
  @NonNull
  public final ConstraintLayout voucherItem;

  private VoucherRedemtiomGridItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDetail, @NonNull TextView pointTextview,
      @NonNull TextView promotionTextview, @NonNull TextView remainingTextview,
      @NonNull ConstraintLayout voucherItem) {
    this.rootView = rootView;
    this.imageDetail = imageDetail;
    this.pointTextview = pointTextview;
    this.promotionTextview = promotionTextview;
    this.remainingTextview = remainingTextview;
    this.voucherItem = voucherItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherRedemtiomGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherRedemtiomGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens in addView below and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.voucher_redemtiom_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherRedemtiomGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageDetail, point_textview, promotion_textview, remaining_textview,
    // voucher_item; the first one not found stops the search and its ID is left in id.
    missingId: {
      id = R.id.imageDetail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      // pointTextview, promotionTextview and remainingTextview share a type, so only their IDs
      // keep them from being swapped.
      id = R.id.point_textview;
      TextView pointTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointTextview == null) {
        break missingId;
      }

      id = R.id.promotion_textview;
      TextView promotionTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextview == null) {
        break missingId;
      }

      id = R.id.remaining_textview;
      TextView remainingTextview = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextview == null) {
        break missingId;
      }

      id = R.id.voucher_item;
      ConstraintLayout voucherItem = ViewBindings.findChildViewById(rootView, id);
      if (voucherItem == null) {
        break missingId;
      }

      // The root is cast to CardView, so another root type throws ClassCastException here.
      return new VoucherRedemtiomGridItemBinding((CardView) rootView, imageDetail, pointTextview,
          promotionTextview, remainingTextview, voucherItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
