/*
 * Wraps the star-rating row layout so its views can be used without repeated lookups. inflate
 * builds the tree from product_detail_star_rate_item and passes its root to bind. bind finds the
 * star image and four text views under that root and stores them in public final fields. bind can
 * also be called on its own, on a tree that already exists, provided the root is a
 * ConstraintLayout containing every expected id.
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

public final class ProductDetailStarRateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStarRating;

  @NonNull
  public final TextView numberRatingReview;

  @NonNull
  public final TextView productRateLabel;

  @NonNull
  public final TextView seeAllBtnReview;

  @NonNull
  public final TextView totalReviewUser;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view; none of the fields can be null.
   */
  private ProductDetailStarRateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStarRating, @NonNull TextView numberRatingReview,
      @NonNull TextView productRateLabel, @NonNull TextView seeAllBtnReview,
      @NonNull TextView totalReviewUser) {
    this.rootView = rootView;
    this.imgStarRating = imgStarRating;
    this.numberRatingReview = numberRatingReview;
    this.productRateLabel = productRateLabel;
    this.seeAllBtnReview = seeAllBtnReview;
    this.totalReviewUser = totalReviewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailStarRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailStarRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // params, and attaching is done below by addView. A true flag needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.product_detail_star_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailStarRateItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if img_star_rating is found but number_rating_review is not, the lookups stop there
    // and the message carries number_rating_review.
    missingId: {
      id = R.id.img_star_rating;
      ImageView imgStarRating = ViewBindings.findChildViewById(rootView, id);
      if (imgStarRating == null) {
        break missingId;
      }

      id = R.id.number_rating_review;
      TextView numberRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (numberRatingReview == null) {
        break missingId;
      }

      id = R.id.product_rate_label;
      TextView productRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (productRateLabel == null) {
        break missingId;
      }

      id = R.id.see_all_btn_review;
      TextView seeAllBtnReview = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBtnReview == null) {
        break missingId;
      }

      id = R.id.total_review_user;
      TextView totalReviewUser = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProductDetailStarRateItemBinding((ConstraintLayout) rootView, imgStarRating,
          numberRatingReview, productRateLabel, seeAllBtnReview, totalReviewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
