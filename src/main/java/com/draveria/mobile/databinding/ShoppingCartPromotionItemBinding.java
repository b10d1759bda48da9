/*
 * Binds the shopping_cart_promotion_item layout, whose ConstraintLayout root holds an arrow icon,
 * a bullet image, title and discount texts, and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind finds the five children by id in a fixed order, then either builds the binding
 * or throws naming the first absent id. The RecyclerView is only exposed, not set up. Callers
 * still have to give it a layout manager and an adapter before it shows any rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ShoppingCartPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView promotionBullet;

  @NonNull
  public final TextView promotionDiscountTextview;

  @NonNull
  public final RecyclerView promotionSkuRecyclerview;

  @NonNull
  public final TextView promotionTitleTextview;

  /**
   * Private, so bind is the only way to get an instance. By the time it runs, every argument has
   * already been checked.
   */
  private ShoppingCartPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView promotionBullet,
      @NonNull TextView promotionDiscountTextview,
      @NonNull RecyclerView promotionSkuRecyclerview, @NonNull TextView promotionTitleTextview) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.promotionBullet = promotionBullet;
    this.promotionDiscountTextview = promotionDiscountTextview;
    this.promotionSkuRecyclerview = promotionSkuRecyclerview;
    this.promotionTitleTextview = promotionTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment; the root ends up
    // detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false, inflate returns the
    // promotion row itself, and attachment follows below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.shopping_cart_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartPromotionItemBinding bind(@NonNull View rootView) {
    // A missing child view records its id and jumps to the error below.
    int id;
    // Leaving this block early is the only way to reach the throw below. A full pass returns from
    // inside it.
    missingId: {
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
      if (arrowIcon == null) {
        id = R.id.arrow_icon;
        break missingId;
      }
      ImageView promotionBullet = ViewBindings.findChildViewById(rootView, R.id.promotion_bullet);
      if (promotionBullet == null) {
        id = R.id.promotion_bullet;
        break missingId;
      }
      TextView promotionDiscountTextview = ViewBindings.findChildViewById(rootView, R.id.promotion_discount_textview);
      if (promotionDiscountTextview == null) {
        id = R.id.promotion_discount_textview;
        break missingId;
      }
      // The lookup's result is cast to RecyclerView at this assignment. A view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      RecyclerView promotionSkuRecyclerview = ViewBindings.findChildViewById(rootView, R.id.promotion_sku_recyclerview);
      if (promotionSkuRecyclerview == null) {
        id = R.id.promotion_sku_recyclerview;
        break missingId;
      }
      TextView promotionTitleTextview = ViewBindings.findChildViewById(rootView, R.id.promotion_title_textview);
      if (promotionTitleTextview == null) {
        id = R.id.promotion_title_textview;
        break missingId;
      }
      // Reached only when all five views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ShoppingCartPromotionItemBinding((ConstraintLayout) rootView, arrowIcon,
          promotionBullet, promotionDiscountTextview, promotionSkuRecyclerview,
          promotionTitleTextview);
    }
    // id is always assigned on the break path, so the name lookup receives the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
