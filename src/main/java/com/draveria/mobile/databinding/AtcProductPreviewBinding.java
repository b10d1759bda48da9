/*
 * Gives typed access to eleven child views of the atc_product_preview layout, which sit under a
 * ConstraintLayout root: two ImageViews, seven TextViews, a ConstraintLayout and a LinearLayout.
 * inflate builds the tree and hands it to bind. bind looks each ID up in a fixed order and throws
 * as soon as one is absent, so a returned binding never holds a null field. The ID names keep
 * their spellings as they stand, such as beforePticeContainer and add_to_card_star_rate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AtcProductPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToCardStarRate;

  @NonNull
  public final TextView beforePrice;

  /**
   * Typed as ConstraintLayout, so the layout view with this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout beforePticeContainer;

  @NonNull
  public final TextView numberRating;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final TextView reviewTotalAddToCart;

  @NonNull
  public final TextView stockText;

  /**
   * Takes the root plus the eleven children in the same order as the fields. bind passes them by
   * position, so reordering parameters of the same type, such as the seven TextViews, would swap
   * views without any error.
   */
  private AtcProductPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToCardStarRate, @NonNull TextView beforePrice,
      @NonNull ConstraintLayout beforePticeContainer, @NonNull TextView numberRating,
      @NonNull TextView priceText, @NonNull ImageView productImage,
      @NonNull TextView productNameLabel, @NonNull LinearLayout promotionContainer,
      @NonNull TextView promotionText, @NonNull TextView reviewTotalAddToCart,
      @NonNull TextView stockText) {
    this.rootView = rootView;
    this.addToCardStarRate = addToCardStarRate;
    this.beforePrice = beforePrice;
    this.beforePticeContainer = beforePticeContainer;
    this.numberRating = numberRating;
    this.priceText = priceText;
    this.productImage = productImage;
    this.productNameLabel = productNameLabel;
    this.promotionContainer = promotionContainer;
    this.promotionText = promotionText;
    this.reviewTotalAddToCart = reviewTotalAddToCart;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent. A non-null
    // parent only supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.atc_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcProductPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id holding the ID that failed. The
    // checks run in the order written, so with both beforePrice and stock_text missing the message
    // names beforePrice.
    missingId: {
      id = R.id.add_to_card_star_rate;
      ImageView addToCardStarRate = ViewBindings.findChildViewById(rootView, id);
      if (addToCardStarRate == null) {
        break missingId;
      }

      id = R.id.beforePrice;
      TextView beforePrice = ViewBindings.findChildViewById(rootView, id);
      if (beforePrice == null) {
        break missingId;
      }

      id = R.id.beforePticeContainer;
      // The search covers all descendants of the root, so a view nested inside another bound view,
      // at any depth, is still found.
      ConstraintLayout beforePticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforePticeContainer == null) {
        break missingId;
      }

      id = R.id.number_rating;
      TextView numberRating = ViewBindings.findChildViewById(rootView, id);
      if (numberRating == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productNameLabel;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.promotion_container;
      LinearLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotion_text;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.review_total_add_to_cart;
      TextView reviewTotalAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (reviewTotalAddToCart == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AtcProductPreviewBinding((ConstraintLayout) rootView, addToCardStarRate,
          beforePrice, beforePticeContainer, numberRating, priceText, productImage,
          productNameLabel, promotionContainer, promotionText, reviewTotalAddToCart, stockText);
    }
    // Only reached through a break. getResourceName turns the failing int into a package:id/name
    // string, for example one ending in id/stock_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
