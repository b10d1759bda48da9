/*
 * Binds the promotion row layout, promotion_item, whose ConstraintLayout root holds an arrow, an
 * image, title, description and expiry texts and an inner ConstraintLayout. inflate produces the
 * tree and bind collects the views into final fields. promotionItem is not found by id; it is the
 * root itself, so the binding keeps two references to the same view.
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

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final TextView expireTextview;

  @NonNull
  public final ImageView imageDetail;

  /**
   * Same object as rootView and getRoot(), so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout promotionItem;

  @NonNull
  public final TextView promotionTextview;

  private PromotionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView descriptionTextview,
      @NonNull TextView expireTextview, @NonNull ImageView imageDetail,
      @NonNull ConstraintLayout promotionItem, @NonNull TextView promotionTextview) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.constraintLayout4 = constraintLayout4;
    this.descriptionTextview = descriptionTextview;
    this.expireTextview = expireTextview;
    this.imageDetail = imageDetail;
    this.promotionItem = promotionItem;
    this.promotionTextview = promotionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Six ids are searched in order, with id updated before each. If expire_textview is missing,
    // the first three succeed and the exception names expire_textview, while imageDetail and
    // promotion_textview are never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imageDetail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so it has no null check and cannot trigger the
      // missing-view error. A root of another type throws ClassCastException here, before
      // promotion_textview is looked up.
      ConstraintLayout promotionItem = (ConstraintLayout) rootView;

      id = R.id.promotion_textview;
      TextView promotionTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextview == null) {
        break missingId;
      }

      return new PromotionItemBinding((ConstraintLayout) rootView, arrow, constraintLayout4,
          descriptionTextview, expireTextview, imageDetail, promotionItem, promotionTextview);
    }
    // Turns the failed numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
