/*
 * Binds one promotion row of the order history to typed fields. inflate builds the
 * order_history_promotion_item tree and hands the root to bind. bind looks up the arrow, bullet,
 * discount text, SKU list and title in that order and stores them with the FrameLayout root. The
 * first missing child ends the lookups with an exception that names its id, so callers never
 * receive a binding with an absent view.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class OrderHistoryPromotionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView promotionBullet;

  @NonNull
  public final TextView promotionDiscountTextview;

  /**
   * bind stores the list view as found and sets neither an adapter nor a layout manager on it, so
   * whoever uses the binding must supply both.
   */
  @NonNull
  public final RecyclerView promotionSkuRecyclerview;

  @NonNull
  public final TextView promotionTitleTextview;

  /**
   * Only bind reaches this constructor, and it passes every argument non-null.
   */
  private OrderHistoryPromotionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView promotionBullet,
      @NonNull TextView promotionDiscountTextview,
      @NonNull RecyclerView promotionSkuRecyclerview,
      @NonNull TextView promotionTitleTextview) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.promotionBullet = promotionBullet;
    this.promotionDiscountTextview = promotionDiscountTextview;
    this.promotionSkuRecyclerview = promotionSkuRecyclerview;
    this.promotionTitleTextview = promotionTitleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent contributes only layout params. A true
    // attachToParent then adds the view explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_history_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryPromotionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    // Each step writes id before it searches, so after a break id names the view that was missing.
    // If only promotion_sku_recyclerview is absent, the first three lookups succeed, the break
    // happens at the fourth, and the title is never looked up.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.promotion_bullet;
      ImageView promotionBullet = ViewBindings.findChildViewById(rootView, id);
      if (promotionBullet == null) {
        break missingId;
      }

      id = R.id.promotion_discount_textview;
      TextView promotionDiscountTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountTextview == null) {
        break missingId;
      }

      id = R.id.promotion_sku_recyclerview;
      RecyclerView promotionSkuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (promotionSkuRecyclerview == null) {
        break missingId;
      }

      id = R.id.promotion_title_textview;
      TextView promotionTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleTextview == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new OrderHistoryPromotionItemBinding((FrameLayout) rootView, arrowIcon,
          promotionBullet, promotionDiscountTextview, promotionSkuRecyclerview,
          promotionTitleTextview);
    }
    // Reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
