/*
 * Wraps the shopping_cart_header_promotion_item layout. Both inflate overloads build its view tree
 * and end in bind, which finds the one header title TextView and builds an instance holding it and
 * the ConstraintLayout root. Callers reach the title through the public field and the whole layout
 * through getRoot.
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

import com.draveria.mobile.R;

public final class ShoppingCartHeaderPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleTextview;

  private ShoppingCartHeaderPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleTextview) {
    this.rootView = rootView;
    this.headerTitleTextview = headerTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartHeaderPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartHeaderPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params still apply to the root. attachToRoot stays false so inflate
    // returns the new root rather than the parent, and attaching is done by hand; that step needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_cart_header_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartHeaderPromotionItemBinding bind(@NonNull View rootView) {
    // A missing child view records its id and jumps to the error below.
    int id;
    missingId: {
      TextView headerTitleTextview = ViewBindings.findChildViewById(rootView, R.id.header_title_textview);
      if (headerTitleTextview == null) {
        id = R.id.header_title_textview;
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ShoppingCartHeaderPromotionItemBinding((ConstraintLayout) rootView,
          headerTitleTextview);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
