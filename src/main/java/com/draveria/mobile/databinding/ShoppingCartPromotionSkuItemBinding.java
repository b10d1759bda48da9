/*
 * Binds the shopping_cart_promotion_sku_item layout, a LinearLayout root holding one ImageView.
 * inflate creates the tree and calls bind, which either finds that image by id and returns the
 * binding or throws naming the missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ShoppingCartPromotionSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cartSkuImg;

  /**
   * Only bind calls this, after confirming the image exists, so cartSkuImg is never null.
   */
  private ShoppingCartPromotionSkuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cartSkuImg) {
    this.rootView = rootView;
    this.cartSkuImg = cartSkuImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartPromotionSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartPromotionSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root rather than the parent because attachToRoot is false. The
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_cart_promotion_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartPromotionSkuItemBinding bind(@NonNull View rootView) {
    // A missing child view records its id and jumps to the error below.
    int id;
    // With a single lookup, the break path can only report cart_sku_img.
    missingId: {
      ImageView cartSkuImg = ViewBindings.findChildViewById(rootView, R.id.cart_sku_img);
      if (cartSkuImg == null) {
        id = R.id.cart_sku_img;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ShoppingCartPromotionSkuItemBinding((LinearLayout) rootView, cartSkuImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
