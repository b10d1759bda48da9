/*
 * Binds one review entry on the product-detail screen. inflate builds the
 * product_detail_review_item tree and passes it to bind, which looks up the date, the review-image
 * list, the reviewer's image, the name, the review text and the star image in that fixed order.
 * The six views are stored with the ConstraintLayout root for callers to fill. The first id that
 * is not found stops bind with an exception naming it, so a returned binding has every field set.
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

public final class ProductDetailReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateUserReview;

  /**
   * Only the list view is bound here, with no adapter or layout manager set by bind, so callers
   * must supply both.
   */
  @NonNull
  public final RecyclerView imgReviewRecyclerview;

  @NonNull
  public final ImageView imgUserReview;

  @NonNull
  public final TextView nameUserReview;

  @NonNull
  public final TextView reviewTextReview;

  @NonNull
  public final ImageView starRateReview;

  /**
   * Private and called only by bind, after all six lookups have succeeded.
   */
  private ProductDetailReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateUserReview, @NonNull RecyclerView imgReviewRecyclerview,
      @NonNull ImageView imgUserReview, @NonNull TextView nameUserReview,
      @NonNull TextView reviewTextReview, @NonNull ImageView starRateReview) {
    this.rootView = rootView;
    this.dateUserReview = dateUserReview;
    this.imgReviewRecyclerview = imgReviewRecyclerview;
    this.imgUserReview = imgUserReview;
    this.nameUserReview = nameUserReview;
    this.reviewTextReview = reviewTextReview;
    this.starRateReview = starRateReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view joins the parent through
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailReviewItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    // Lookups stop at the first miss. If only star_rate_review is absent, five lookups succeed,
    // the sixth breaks out, and the message names star_rate_review.
    missingId: {
      id = R.id.date_user_review;
      TextView dateUserReview = ViewBindings.findChildViewById(rootView, id);
      if (dateUserReview == null) {
        break missingId;
      }

      id = R.id.img_review_recyclerview;
      RecyclerView imgReviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_user_review;
      ImageView imgUserReview = ViewBindings.findChildViewById(rootView, id);
      if (imgUserReview == null) {
        break missingId;
      }

      id = R.id.name_user_review;
      TextView nameUserReview = ViewBindings.findChildViewById(rootView, id);
      if (nameUserReview == null) {
        break missingId;
      }

      id = R.id.review_text_review;
      TextView reviewTextReview = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextReview == null) {
        break missingId;
      }

      id = R.id.star_rate_review;
      ImageView starRateReview = ViewBindings.findChildViewById(rootView, id);
      if (starRateReview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductDetailReviewItemBinding((ConstraintLayout) rootView, dateUserReview,
          imgReviewRecyclerview, imgUserReview, nameUserReview, reviewTextReview,
          starRateReview);
    }
    // Reached only after a break, with id holding the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
