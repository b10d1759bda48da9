/*
 * Binds the check_out_choose_voucher_item layout, exposing its root plus a container, a checkbox,
 * an image and two text views as typed fields. Instances come only from inflate or bind; inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up the five
 * children in a fixed order and builds the object only if all five are found. The first absent
 * child stops the lookups and raises a NullPointerException naming that child's resource.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CheckOutChooseVoucherItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind supplies the same view it searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chooseVoucherItemContainer;

  @NonNull
  public final CheckBox voucherCheckbox;

  @NonNull
  public final TextView voucherNotSelectedText;

  @NonNull
  public final ImageView voucherThumb;

  @NonNull
  public final TextView voucherTitleTextview;

  private CheckOutChooseVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseVoucherItemContainer, @NonNull CheckBox voucherCheckbox,
      @NonNull TextView voucherNotSelectedText, @NonNull ImageView voucherThumb,
      @NonNull TextView voucherTitleTextview) {
    this.rootView = rootView;
    this.chooseVoucherItemContainer = chooseVoucherItemContainer;
    this.voucherCheckbox = voucherCheckbox;
    this.voucherNotSelectedText = voucherNotSelectedText;
    this.voucherThumb = voucherThumb;
    this.voucherTitleTextview = voucherTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutChooseVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutChooseVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; when attachToParent is true the view is added
    // below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_out_choose_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutChooseVoucherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // Unlike the category item, this container is searched for below the root rather than taken
      // from the root itself.
      id = R.id.choose_voucher_item_container;
      // The generic result is cast to the declared type here, so a view of another class under
      // this id throws ClassCastException.
      ConstraintLayout chooseVoucherItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseVoucherItemContainer == null) {
        break missingId;
      }

      id = R.id.voucher_checkbox;
      CheckBox voucherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (voucherCheckbox == null) {
        break missingId;
      }

      id = R.id.voucher_not_selected_text;
      TextView voucherNotSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (voucherNotSelectedText == null) {
        break missingId;
      }

      id = R.id.voucher_thumb;
      ImageView voucherThumb = ViewBindings.findChildViewById(rootView, id);
      if (voucherThumb == null) {
        break missingId;
      }

      id = R.id.voucher_title_textview;
      TextView voucherTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleTextview == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast fails with ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new CheckOutChooseVoucherItemBinding((ConstraintLayout) rootView,
          chooseVoucherItemContainer, voucherCheckbox, voucherNotSelectedText, voucherThumb,
          voucherTitleTextview);
    }
    // id holds whichever lookup failed; if only voucher_thumb is absent, the checks for the
    // container, checkbox and not-selected text pass and the message names voucher_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
