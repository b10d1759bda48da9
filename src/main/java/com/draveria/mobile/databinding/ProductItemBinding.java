/*
 * Binds the product card layout, product_item, exposing its image, title, price, star-rating
 * image, favorite and add-to-cart buttons and promotion views as fields. Callers either inflate a
 * new tree, which then goes through bind, or call bind directly on a tree they already have. Both
 * paths end in the same ten id lookups. The object sets no text or listeners; it only hands the
 * views out.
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

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToCartBtn;

  @NonNull
  public final TextView beforePromotionTextView;

  @NonNull
  public final Button favoriteBtn;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView productImageview;

  @NonNull
  public final ImageView productItemStarRate;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final ConstraintLayout promotionPriceContainer;

  @NonNull
  public final TextView promotionTitleTextView;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private; bind builds an instance only after all ten lookups returned views, so no field is
   * null.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToCartBtn,
      @NonNull TextView beforePromotionTextView, @NonNull Button favoriteBtn,
      @NonNull TextView priceTextview, @NonNull ImageView productImageview,
      @NonNull ImageView productItemStarRate, @NonNull LinearLayout promotionContainer,
      @NonNull ConstraintLayout promotionPriceContainer, @NonNull TextView promotionTitleTextView,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.beforePromotionTextView = beforePromotionTextView;
    this.favoriteBtn = favoriteBtn;
    this.priceTextview = priceTextview;
    this.productImageview = productImageview;
    this.productItemStarRate = productItemStarRate;
    this.promotionContainer = promotionContainer;
    this.promotionPriceContainer = promotionPriceContainer;
    this.promotionTitleTextView = promotionTitleTextView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only contributes layout params. When
    // attachToParent is true the root is added by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Each lookup first stores its id, so a break reports the view that failed. For example, if
    // price_textview is absent, the first three lookups succeed, the fourth returns null, and the
    // exception names price_textview. product_imageview and the later ids are not searched.
    missingId: {
      id = R.id.add_to_cart_btn;
      // The lookup result is cast to Button on assignment. A view with this id of another type
      // causes ClassCastException instead of the missing-view error.
      Button addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.before_promotion_textView;
      TextView beforePromotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (beforePromotionTextView == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      Button favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.product_imageview;
      ImageView productImageview = ViewBindings.findChildViewById(rootView, id);
      if (productImageview == null) {
        break missingId;
      }

      id = R.id.product_item_star_rate;
      ImageView productItemStarRate = ViewBindings.findChildViewById(rootView, id);
      if (productItemStarRate == null) {
        break missingId;
      }

      id = R.id.promotion_container;
      LinearLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.promotion_price_container;
      ConstraintLayout promotionPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceContainer == null) {
        break missingId;
      }

      id = R.id.promotion_title_textView;
      TextView promotionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProductItemBinding((ConstraintLayout) rootView, addToCartBtn,
          beforePromotionTextView, favoriteBtn, priceTextview, productImageview,
          productItemStarRate, promotionContainer, promotionPriceContainer, promotionTitleTextView,
          titleTextview);
    }
    // Only reached after a break. The numeric id becomes its full resource name, package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
