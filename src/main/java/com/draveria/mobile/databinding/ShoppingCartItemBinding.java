/*
 * Binds the shopping_cart_item layout, a LinearLayout row holding a product's checkbox, image,
 * name, three option previews, price, pre-promotion price and its container, quantity buttons and
 * count, delete button and a message text. Every path through inflate ends in bind, which resolves
 * all fourteen child views by id and hands them with the root to the private constructor. The
 * constructor is reached only after every lookup succeeds, so each public field is non-null for
 * the life of the binding. If any view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ShoppingCartItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its LinearLayout type lets callers use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforePromotionTextView;

  @NonNull
  public final CheckBox cartCheckbox;

  @NonNull
  public final ImageView cartImgProduct;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView optionPreview1;

  @NonNull
  public final TextView optionPreview2;

  @NonNull
  public final TextView optionPreview3;

  @NonNull
  public final Button plusButtpn;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageButton productDeleteButton;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ConstraintLayout promotionPriceContainer;

  @NonNull
  public final TextView textNumberOfProduct;

  @NonNull
  public final TextView wrongMsgProductTextview;

  private ShoppingCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beforePromotionTextView, @NonNull CheckBox cartCheckbox,
      @NonNull ImageView cartImgProduct, @NonNull Button minusButton,
      @NonNull TextView optionPreview1, @NonNull TextView optionPreview2,
      @NonNull TextView optionPreview3, @NonNull Button plusButtpn, @NonNull TextView price,
      @NonNull ImageButton productDeleteButton, @NonNull TextView productName,
      @NonNull ConstraintLayout promotionPriceContainer, @NonNull TextView textNumberOfProduct,
      @NonNull TextView wrongMsgProductTextview) {
    this.rootView = rootView;
    this.beforePromotionTextView = beforePromotionTextView;
    this.cartCheckbox = cartCheckbox;
    this.cartImgProduct = cartImgProduct;
    this.minusButton = minusButton;
    this.optionPreview1 = optionPreview1;
    this.optionPreview2 = optionPreview2;
    this.optionPreview3 = optionPreview3;
    this.plusButtpn = plusButtpn;
    this.price = price;
    this.productDeleteButton = productDeleteButton;
    this.productName = productName;
    this.promotionPriceContainer = promotionPriceContainer;
    this.textNumberOfProduct = textNumberOfProduct;
    this.wrongMsgProductTextview = wrongMsgProductTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and without parent layout
    // params. It is the same as calling the three-argument overload with those values.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params. It also makes inflate return the row itself, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.shopping_cart_item, parent, false);
    // Attaching is done manually here. A true flag needs a non-null parent, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartItemBinding bind(@NonNull View rootView) {
    // A missing child view records its id and jumps to the error below.
    int id;
    // Lookups run in a fixed order, and the block is left at the first null. Only the earliest
    // missing id in the sequence is reported, even when several are absent. For example, if both
    // cart_checkbox and price are missing, the message names cart_checkbox.
    missingId: {
      // findChildViewById returns null when no view under rootView has the id. Each null check
      // relies on that, and a missing view is not an exception here.
      TextView beforePromotionTextView = ViewBindings.findChildViewById(rootView, R.id.before_promotion_textView);
      if (beforePromotionTextView == null) {
        id = R.id.before_promotion_textView;
        break missingId;
      }
      // Each typed local also checks the view's class. A view with this id that is not a CheckBox
      // throws ClassCastException at this assignment, before any null check.
      CheckBox cartCheckbox = ViewBindings.findChildViewById(rootView, R.id.cart_checkbox);
      if (cartCheckbox == null) {
        id = R.id.cart_checkbox;
        break missingId;
      }
      ImageView cartImgProduct = ViewBindings.findChildViewById(rootView, R.id.cart_img_product);
      if (cartImgProduct == null) {
        id = R.id.cart_img_product;
        break missingId;
      }
      Button minusButton = ViewBindings.findChildViewById(rootView, R.id.minus_button);
      if (minusButton == null) {
        id = R.id.minus_button;
        break missingId;
      }
      TextView optionPreview1 = ViewBindings.findChildViewById(rootView, R.id.option_preview_1);
      if (optionPreview1 == null) {
        id = R.id.option_preview_1;
        break missingId;
      }
      TextView optionPreview2 = ViewBindings.findChildViewById(rootView, R.id.option_preview_2);
      if (optionPreview2 == null) {
        id = R.id.option_preview_2;
        break missingId;
      }
      TextView optionPreview3 = ViewBindings.findChildViewById(rootView, R.id.option_preview_3);
      if (optionPreview3 == null) {
        id = R.id.option_preview_3;
        break missingId;
      }
      Button plusButtpn = ViewBindings.findChildViewById(rootView, R.id.plus_buttpn);
      if (plusButtpn == null) {
        id = R.id.plus_buttpn;
        break missingId;
      }
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }
      ImageButton productDeleteButton = ViewBindings.findChildViewById(rootView, R.id.product_delete_button);
      if (productDeleteButton == null) {
        id = R.id.product_delete_button;
        break missingId;
      }
      TextView productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
      if (productName == null) {
        id = R.id.product_name;
        break missingId;
      }
      ConstraintLayout promotionPriceContainer = ViewBindings.findChildViewById(rootView, R.id.promotion_price_container);
      if (promotionPriceContainer == null) {
        id = R.id.promotion_price_container;
        break missingId;
      }
      TextView textNumberOfProduct = ViewBindings.findChildViewById(rootView, R.id.text_number_of_product);
      if (textNumberOfProduct == null) {
        id = R.id.text_number_of_product;
        break missingId;
      }
      TextView wrongMsgProductTextview = ViewBindings.findChildViewById(rootView, R.id.wrong_msg_product_textview);
      if (wrongMsgProductTextview == null) {
        id = R.id.wrong_msg_product_textview;
        break missingId;
      }
      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ShoppingCartItemBinding((LinearLayout) rootView, beforePromotionTextView,
          cartCheckbox, cartImgProduct, minusButton, optionPreview1, optionPreview2, optionPreview3,
          plusButtpn, price, productDeleteButton, productName, promotionPriceContainer,
          textNumberOfProduct, wrongMsgProductTextview);
    }
    // Runs only after a break, when id holds the missing view's id; the int becomes a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null, so its @NonNull return holds on every
    // normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
