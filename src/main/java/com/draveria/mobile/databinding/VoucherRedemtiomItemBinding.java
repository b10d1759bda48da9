/*
 * Binds a voucher list item layout with a ConstraintLayout root and exposes nine views, one of
 * which is the root itself. Both inflate overloads inflate the layout and hand it to bind. bind
 * finds eight children by ID in a fixed order, then takes voucherItem from the root rather than by
 * lookup. A missing child stops bind with a NullPointerException naming the first absent ID, so no
 * partial holder is returned.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class VoucherRedemtiomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field holds a LinearLayout, as the lookup in bind casts it.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final TextView expireTextview;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final TextView promotionTextview;

  @NonNull
  public final ImageView usedIcon;

  @NonNull
  public final TextView usedText;

  @NonNull
  public final Button viewButton;

  /**
   * Set from the root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout voucherItem;

  private VoucherRedemtiomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayout4, @NonNull TextView descriptionTextview,
      @NonNull TextView expireTextview, @NonNull ImageView imageDetail,
      @NonNull TextView promotionTextview, @NonNull ImageView usedIcon, @NonNull TextView usedText,
      @NonNull Button viewButton, @NonNull ConstraintLayout voucherItem) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.descriptionTextview = descriptionTextview;
    this.expireTextview = expireTextview;
    this.imageDetail = imageDetail;
    this.promotionTextview = promotionTextview;
    this.usedIcon = usedIcon;
    this.usedText = usedText;
    this.viewButton = viewButton;
    this.voucherItem = voucherItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherRedemtiomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherRedemtiomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.voucher_redemtiom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherRedemtiomItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception names the first absent view. If used_icon
    // is missing, the message names used_icon even when view_button is missing too.
    missingId: {
      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.expire_textview;
      TextView expireTextview = ViewBindings.findChildViewById(rootView, id);
      if (expireTextview == null) {
        break missingId;
      }

      // Same ID name as the grid item layout's image; each layout has its own view under it.
      id = R.id.imageDetail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.promotion_textview;
      TextView promotionTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextview == null) {
        break missingId;
      }

      id = R.id.used_icon;
      ImageView usedIcon = ViewBindings.findChildViewById(rootView, id);
      if (usedIcon == null) {
        break missingId;
      }

      // usedIcon and usedText are bound separately, so code can show or hide each one on its own.
      id = R.id.used_text;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken directly.
      // Changing voucherItem's view, or the root's type, would change this line, the constructor
      // argument and the getRoot type together.
      ConstraintLayout voucherItem = (ConstraintLayout) rootView;

      return new VoucherRedemtiomItemBinding((ConstraintLayout) rootView, constraintLayout4,
          descriptionTextview, expireTextview, imageDetail, promotionTextview, usedIcon, usedText,
          viewButton, voucherItem);
    }
    // Reached only through a break, with id holding one of the eight looked-up IDs, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
