/*
 * Binds one promotion row on the product-detail screen. inflate builds the
 * product_detail_promotion_item tree, and bind looks up the arrow, product image, description,
 * divider line and title in that order. The results are stored with the ConstraintLayout root, so
 * callers fill the row through these fields. bind throws at the first id it cannot find, so no
 * returned binding holds a missing view.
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

public final class ProductDetailPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView promotionDescriptionTextview;

  /**
   * Typed as plain View, so any widget with the promotion_item_line id satisfies the lookup.
   * Callers get only View methods on it without casting.
   */
  @NonNull
  public final View promotionItemLine;

  @NonNull
  public final TextView promotionTitleTextview;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ProductDetailPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView productImage,
      @NonNull TextView promotionDescriptionTextview, @NonNull View promotionItemLine,
      @NonNull TextView promotionTitleTextview) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.productImage = productImage;
    this.promotionDescriptionTextview = promotionDescriptionTextview;
    this.promotionItemLine = promotionItemLine;
    this.promotionTitleTextview = promotionTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only on request, so a true attachToParent with a
    // null parent cannot be used.
    View root = inflater.inflate(R.layout.product_detail_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPromotionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    // Each step assigns id before searching, so the throw reports whichever step failed first. If
    // product_image is missing, the break comes on the second step and the description, line and
    // title are never looked up.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.promotion_description_textview;
      TextView promotionDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.promotion_item_line;
      // Unlike the other lookups, this one accepts a view of any type, so a change of widget type
      // for the line in the layout would not fail here.
      View promotionItemLine = ViewBindings.findChildViewById(rootView, id);
      if (promotionItemLine == null) {
        break missingId;
      }

      id = R.id.promotion_title_textview;
      TextView promotionTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ProductDetailPromotionItemBinding((ConstraintLayout) rootView, arrowIcon,
          productImage, promotionDescriptionTextview, promotionItemLine, promotionTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
