/*
 * Binds the shopping cart layout to typed, non-null view references so callers can reach its
 * widgets without doing their own id lookups. Both inflate overloads inflate
 * R.layout.activity_shopping_cart and pass the root to bind, and callers that already hold an
 * inflated view call bind directly. bind resolves every required child by id, wraps the two
 * included sub-layouts in TopBarBinding and LoadingBinding, and hands the results to the private
 * constructor. A layout that lacks any required id makes bind throw instead of returning a partly
 * filled binding, so every public field can be used without null checks.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every reference
 * is fixed at that moment; a view later removed from the hierarchy stays referenced here.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View blockClickView;

  @NonNull
  public final CheckBox checkBoxSelectAllCart;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final TextView discountDetail;

  @NonNull
  public final TextView discountDetailLabel;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView hintMyVoucher;

  @NonNull
  public final TextView hintTotal;

  /**
   * Holds a nested binding for the included top bar rather than a raw view, so the top bar's
   * widgets are reached through that binding's own fields.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Nested binding for the loading sub-layout, built in bind from the view found under
   * R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ConstraintLayout myVoucherContainer;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Button shoppingCartEditButton;

  @NonNull
  public final RecyclerView shoppingCartRecyclerview;

  @NonNull
  public final Button shoppingCartRemoveButton;

  @NonNull
  public final LinearLayout sunmaryBox;

  @NonNull
  public final ConstraintLayout toolsBox;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final FrameLayout voucherContainer;

  @NonNull
  public final TextView voucherInvalidText;

  @NonNull
  public final TextView voucherNotSelectedText;

  @NonNull
  public final TextView voucherSelectedTextview;

  /**
   * Only stores what bind resolved and performs no lookups or null checks of its own.
   */
  private ActivityShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull View blockClickView,
      @NonNull CheckBox checkBoxSelectAllCart, @NonNull Button checkoutButton,
      @NonNull LinearLayout discountContainer, @NonNull TextView discountDetail,
      @NonNull TextView discountDetailLabel, @NonNull LinearLayout emptyView,
      @NonNull TextView hintMyVoucher, @NonNull TextView hintTotal, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull ConstraintLayout myVoucherContainer,
      @NonNull SwipeRefreshLayout refresher, @NonNull Button shoppingCartEditButton,
      @NonNull RecyclerView shoppingCartRecyclerview, @NonNull Button shoppingCartRemoveButton,
      @NonNull LinearLayout sunmaryBox, @NonNull ConstraintLayout toolsBox,
      @NonNull TextView totalPriceText, @NonNull FrameLayout voucherContainer,
      @NonNull TextView voucherInvalidText, @NonNull TextView voucherNotSelectedText,
      @NonNull TextView voucherSelectedTextview) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.blockClickView = blockClickView;
    this.checkBoxSelectAllCart = checkBoxSelectAllCart;
    this.checkoutButton = checkoutButton;
    this.discountContainer = discountContainer;
    this.discountDetail = discountDetail;
    this.discountDetailLabel = discountDetailLabel;
    this.emptyView = emptyView;
    this.hintMyVoucher = hintMyVoucher;
    this.hintTotal = hintTotal;
    this.include = include;
    this.loading = loading;
    this.myVoucherContainer = myVoucherContainer;
    this.refresher = refresher;
    this.shoppingCartEditButton = shoppingCartEditButton;
    this.shoppingCartRecyclerview = shoppingCartRecyclerview;
    this.shoppingCartRemoveButton = shoppingCartRemoveButton;
    this.sunmaryBox = sunmaryBox;
    this.toolsBox = toolsBox;
    this.totalPriceText = totalPriceText;
    this.voucherContainer = voucherContainer;
    this.voucherInvalidText = voucherInvalidText;
    this.voucherNotSelectedText = voucherNotSelectedText;
    this.voucherSelectedTextview = voucherSelectedTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root. attachToParent true
   * requires that parent to be non-null, because the view is added with parent.addView.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Ids are checked in field order, from arrow_right first to voucher_selected_textview last. The
   * first absent one ends the search, so if emptyView and toolsBox were both missing, only
   * emptyView would be reported. The root must also be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit. break jumps past the block to
    // the error path, while full success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.arrow_right;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id. The result type is inferred from the variable,
      // so a view of another class under this id throws ClassCastException at this assignment.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.block_click_view;
      View blockClickView = ViewBindings.findChildViewById(rootView, id);
      if (blockClickView == null) {
        break missingId;
      }

      id = R.id.checkBox_select_all_cart;
      CheckBox checkBoxSelectAllCart = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAllCart == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_detail;
      TextView discountDetail = ViewBindings.findChildViewById(rootView, id);
      if (discountDetail == null) {
        break missingId;
      }

      id = R.id.discount_detail_label;
      TextView discountDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hint_my_voucher;
      TextView hintMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (hintMyVoucher == null) {
        break missingId;
      }

      id = R.id.hint_total;
      TextView hintTotal = ViewBindings.findChildViewById(rootView, id);
      if (hintTotal == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because this id names the include element; its concrete type is
      // whatever root the included layout has.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped at once so the constructor receives the nested binding; the top bar's own children
      // are resolved inside TopBarBinding.bind, not in this method.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same two steps as the top bar: find the include view, then let LoadingBinding bind its
      // children.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.my_voucher_container;
      ConstraintLayout myVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (myVoucherContainer == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.shopping_cart_edit_button;
      Button shoppingCartEditButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartEditButton == null) {
        break missingId;
      }

      id = R.id.shopping_cart_recyclerview;
      RecyclerView shoppingCartRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRecyclerview == null) {
        break missingId;
      }

      id = R.id.shopping_cart_remove_button;
      Button shoppingCartRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRemoveButton == null) {
        break missingId;
      }

      id = R.id.sunmaryBox;
      LinearLayout sunmaryBox = ViewBindings.findChildViewById(rootView, id);
      if (sunmaryBox == null) {
        break missingId;
      }

      id = R.id.toolsBox;
      ConstraintLayout toolsBox = ViewBindings.findChildViewById(rootView, id);
      if (toolsBox == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      FrameLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucher_invalid_text;
      TextView voucherInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (voucherInvalidText == null) {
        break missingId;
      }

      id = R.id.voucher_not_selected_text;
      TextView voucherNotSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (voucherNotSelectedText == null) {
        break missingId;
      }

      id = R.id.voucher_selected_textview;
      TextView voucherSelectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (voucherSelectedTextview == null) {
        break missingId;
      }

      // All lookups succeeded, but this cast still requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityShoppingCartBinding((ConstraintLayout) rootView, arrowRight, blockClickView,
          checkBoxSelectAllCart, checkoutButton, discountContainer, discountDetail,
          discountDetailLabel, emptyView, hintMyVoucher, hintTotal, binding_include,
          binding_loading, myVoucherContainer, refresher, shoppingCartEditButton,
          shoppingCartRecyclerview, shoppingCartRemoveButton, sunmaryBox, toolsBox,
          totalPriceText, voucherContainer, voucherInvalidText, voucherNotSelectedText,
          voucherSelectedTextview);
    }
    // Turns the id into a readable name such as "com.draveria.mobile:id/arrow_right" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with hint_total absent, id still holds R.id.hint_total at the break, and the
    // message reads "Missing required view with ID: com.draveria.mobile:id/hint_total".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
