/*
 * Binds the gallery list item layout, product_gallery_list_item, whose ConstraintLayout root holds
 * several views: a ViewPager, a page indicator, name, price, id and category texts, a promotion
 * price block and a divider view. inflate creates the tree and gives its root to bind. bind
 * resolves all eleven children by id in a fixed order and keeps them in public final fields, so
 * later code reaches them without searching. The one-argument inflate only forwards to the
 * three-argument one, which is where the attach decision is made.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.draveria.mobile.R;

public final class ProductGalleryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforePromotionTextView;

  @NonNull
  public final TextView cateLabel;

  @NonNull
  public final ViewPager gallery;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView productCateText;

  @NonNull
  public final TextView productIdText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final ConstraintLayout promotionPriceContainer;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateLine;

  /**
   * Reached only from bind after all eleven lookups succeeded, so every field refers to a real
   * view.
   */
  private ProductGalleryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforePromotionTextView, @NonNull TextView cateLabel,
      @NonNull ViewPager gallery, @NonNull TextView idLabel, @NonNull TextView pageIndicator,
      @NonNull TextView productCateText, @NonNull TextView productIdText,
      @NonNull TextView productNameText, @NonNull TextView productPriceText,
      @NonNull ConstraintLayout promotionPriceContainer, @NonNull View separateLine) {
    this.rootView = rootView;
    this.beforePromotionTextView = beforePromotionTextView;
    this.cateLabel = cateLabel;
    this.gallery = gallery;
    this.idLabel = idLabel;
    this.pageIndicator = pageIndicator;
    this.productCateText = productCateText;
    this.productIdText = productIdText;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.promotionPriceContainer = promotionPriceContainer;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGalleryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGalleryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching happens separately
    // through addView, and that call requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.product_gallery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGalleryListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Lookups run top to bottom and stop at the first null, leaving id on the failed one. Say a
    // layout lacks both cate_label and pageIndicator: only cate_label is reported, because it is
    // second in the order and the search never reaches pageIndicator.
    missingId: {
      id = R.id.before_promotion_textView;
      TextView beforePromotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (beforePromotionTextView == null) {
        break missingId;
      }

      id = R.id.cate_label;
      TextView cateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cateLabel == null) {
        break missingId;
      }

      id = R.id.gallery;
      // The generic lookup result is cast on assignment. A view with this id that is not a
      // ViewPager throws ClassCastException here, not the missing-view error.
      ViewPager gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.id_label;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.product_cate_text;
      TextView productCateText = ViewBindings.findChildViewById(rootView, id);
      if (productCateText == null) {
        break missingId;
      }

      id = R.id.product_id_text;
      TextView productIdText = ViewBindings.findChildViewById(rootView, id);
      if (productIdText == null) {
        break missingId;
      }

      id = R.id.productNameText;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.productPriceText;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.promotion_price_container;
      ConstraintLayout promotionPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceContainer == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ProductGalleryListItemBinding((ConstraintLayout) rootView, beforePromotionTextView,
          cateLabel, gallery, idLabel, pageIndicator, productCateText, productIdText,
          productNameText, productPriceText, promotionPriceContainer, separateLine);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full name, of the
    // form package:id/entry, so the message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
