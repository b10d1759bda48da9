/*
 * Gives typed access to the views of the fragment_review_product layout. inflate builds the tree
 * from that layout and passes its root to bind. bind then looks up all 27 required children by id,
 * one after another in a fixed order. The two included sections are wrapped in TopBarBinding and
 * LoadingBinding objects instead of being stored as raw views. If every lookup succeeds, the
 * private constructor stores each result in a final field. The first lookup that returns null
 * sends control to a NullPointerException naming that id, so a half-filled binding is never
 * produced.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class FragmentReviewProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout, narrower
   * than the View that ViewBinding asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four product image views are separate fields with separate ids, not an array. Code that
   * handles them as a group must list all four by hand and keep them matched with addPhoto1 to
   * addPhoto4.
   */
  @NonNull
  public final ImageView addImgProduct1;

  @NonNull
  public final ImageView addImgProduct2;

  @NonNull
  public final ImageView addImgProduct3;

  @NonNull
  public final ImageView addImgProduct4;

  @NonNull
  public final TextView addPhoto1;

  @NonNull
  public final TextView addPhoto2;

  @NonNull
  public final TextView addPhoto3;

  @NonNull
  public final TextView addPhoto4;

  @NonNull
  public final Button buttonReviewProduct;

  @NonNull
  public final ConstraintLayout constraintStar;

  @NonNull
  public final EditText editTextReviewProduct;

  @NonNull
  public final ImageView imgReviewProduct;

  /**
   * A nested binding, not a view. bind finds the included root under id include and passes it to
   * TopBarBinding.bind, so the top bar's views are reached through this object.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelTitleProduct;

  @NonNull
  public final TextView labelTotal;

  /**
   * Typed as plain View, and bind applies no cast for this id, so any view class placed under
   * line_bottom_star in the layout is accepted.
   */
  @NonNull
  public final View lineBottomStar;

  @NonNull
  public final View lineTopStar;

  /**
   * A nested LoadingBinding, built from the included root found under id loading, in the same way
   * as include.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView priceReviewProduct;

  @NonNull
  public final ScrollView scrollViewReview;

  /**
   * The five star views are independent fields. A rating shown across them has to be applied to
   * each one separately, since nothing here ties them together.
   */
  @NonNull
  public final ImageView starButton1;

  @NonNull
  public final ImageView starButton2;

  @NonNull
  public final ImageView starButton3;

  @NonNull
  public final ImageView starButton4;

  @NonNull
  public final ImageView starButton5;

  @NonNull
  public final TextView totalReviewProduct;

  /**
   * Private, so bind is the only source of instances. The 28 parameters must stay in the same
   * order as the arguments in bind's constructor call; adding a view means changing the field,
   * this signature and that call together.
   */
  private FragmentReviewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImgProduct1, @NonNull ImageView addImgProduct2,
      @NonNull ImageView addImgProduct3, @NonNull ImageView addImgProduct4,
      @NonNull TextView addPhoto1, @NonNull TextView addPhoto2, @NonNull TextView addPhoto3,
      @NonNull TextView addPhoto4, @NonNull Button buttonReviewProduct,
      @NonNull ConstraintLayout constraintStar, @NonNull EditText editTextReviewProduct,
      @NonNull ImageView imgReviewProduct, @NonNull TopBarBinding include,
      @NonNull TextView labelPrice, @NonNull TextView labelTitleProduct,
      @NonNull TextView labelTotal, @NonNull View lineBottomStar, @NonNull View lineTopStar,
      @NonNull LoadingBinding loading, @NonNull TextView priceReviewProduct,
      @NonNull ScrollView scrollViewReview, @NonNull ImageView starButton1,
      @NonNull ImageView starButton2, @NonNull ImageView starButton3,
      @NonNull ImageView starButton4, @NonNull ImageView starButton5,
      @NonNull TextView totalReviewProduct) {
    this.rootView = rootView;
    this.addImgProduct1 = addImgProduct1;
    this.addImgProduct2 = addImgProduct2;
    this.addImgProduct3 = addImgProduct3;
    this.addImgProduct4 = addImgProduct4;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.buttonReviewProduct = buttonReviewProduct;
    this.constraintStar = constraintStar;
    this.editTextReviewProduct = editTextReviewProduct;
    this.imgReviewProduct = imgReviewProduct;
    this.include = include;
    this.labelPrice = labelPrice;
    this.labelTitleProduct = labelTitleProduct;
    this.labelTotal = labelTotal;
    this.lineBottomStar = lineBottomStar;
    this.lineTopStar = lineTopStar;
    this.loading = loading;
    this.priceReviewProduct = priceReviewProduct;
    this.scrollViewReview = scrollViewReview;
    this.starButton1 = starButton1;
    this.starButton2 = starButton2;
    this.starButton3 = starButton3;
    this.starButton4 = starButton4;
    this.starButton5 = starButton5;
    this.totalReviewProduct = totalReviewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses the parent for layout params. The view
    // is added below when asked, and bind gets the layout root either way.
    View root = inflater.inflate(R.layout.fragment_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewProductBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the listed order and stop at the first null. Because id is set before each
    // one, the exception after the block reports exactly the view that failed; later ids in the
    // list are never checked once one is missing.
    missingId: {
      id = R.id.add_img_product_1;
      ImageView addImgProduct1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImgProduct1 == null) {
        break missingId;
      }

      id = R.id.add_img_product_2;
      ImageView addImgProduct2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImgProduct2 == null) {
        break missingId;
      }

      id = R.id.add_img_product_3;
      ImageView addImgProduct3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImgProduct3 == null) {
        break missingId;
      }

      id = R.id.add_img_product_4;
      ImageView addImgProduct4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImgProduct4 == null) {
        break missingId;
      }

      id = R.id.add_photo_1;
      TextView addPhoto1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto1 == null) {
        break missingId;
      }

      id = R.id.add_photo_2;
      TextView addPhoto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto2 == null) {
        break missingId;
      }

      id = R.id.add_photo_3;
      TextView addPhoto3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto3 == null) {
        break missingId;
      }

      id = R.id.add_photo_4;
      TextView addPhoto4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto4 == null) {
        break missingId;
      }

      id = R.id.button_review_product;
      Button buttonReviewProduct = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewProduct == null) {
        break missingId;
      }

      id = R.id.constraint_star;
      // This cast requires the view under constraint_star to be a ConstraintLayout; a different
      // view class there throws ClassCastException instead of the missing-view error.
      ConstraintLayout constraintStar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintStar == null) {
        break missingId;
      }

      id = R.id.edit_text_review_product;
      EditText editTextReviewProduct = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewProduct == null) {
        break missingId;
      }

      id = R.id.img_review_product;
      ImageView imgReviewProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReviewProduct == null) {
        break missingId;
      }

      id = R.id.include;
      // The included root is fetched as a plain View because it is only handed on to
      // TopBarBinding.bind, not stored itself.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from TopBarBinding.bind propagates from this point, before label_price and
      // the other later ids are looked up.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.label_price;
      TextView labelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_title_product;
      TextView labelTitleProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTitleProduct == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.line_bottom_star;
      // No cast is applied here, so only the absence of the view can fail this step.
      View lineBottomStar = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomStar == null) {
        break missingId;
      }

      id = R.id.line_top_star;
      View lineTopStar = ViewBindings.findChildViewById(rootView, id);
      if (lineTopStar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // As with include, the included loading root is converted to its own binding before the
      // lookups continue.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.price_review_product;
      TextView priceReviewProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceReviewProduct == null) {
        break missingId;
      }

      id = R.id.scrollView_review;
      ScrollView scrollViewReview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewReview == null) {
        break missingId;
      }

      id = R.id.star_button_1;
      ImageView starButton1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starButton1 == null) {
        break missingId;
      }

      id = R.id.star_button_2;
      ImageView starButton2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starButton2 == null) {
        break missingId;
      }

      id = R.id.star_button_3;
      ImageView starButton3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starButton3 == null) {
        break missingId;
      }

      id = R.id.star_button_4;
      ImageView starButton4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starButton4 == null) {
        break missingId;
      }

      id = R.id.star_button_5;
      ImageView starButton5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starButton5 == null) {
        break missingId;
      }

      id = R.id.total_review_product;
      TextView totalReviewProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalReviewProduct == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; it is reached
      // only after all 27 child lookups have succeeded.
      return new FragmentReviewProductBinding((ConstraintLayout) rootView, addImgProduct1,
          addImgProduct2, addImgProduct3, addImgProduct4, addPhoto1, addPhoto2, addPhoto3, addPhoto4,
          buttonReviewProduct, constraintStar, editTextReviewProduct, imgReviewProduct,
          binding_include, labelPrice, labelTitleProduct, labelTotal, lineBottomStar, lineTopStar,
          binding_loading, priceReviewProduct, scrollViewReview, starButton1, starButton2,
          starButton3, starButton4, starButton5, totalReviewProduct);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
