/*
 * Wraps a barcode dialog layout with a ConstraintLayout root and exposes twelve of its views as
 * typed public fields. Both inflate overloads inflate the tree and pass it to bind. bind looks up
 * all twelve children by ID in a fixed order and builds the holder only if every one is found.
 * Otherwise it throws, naming the first ID that was not found. The holder keeps no state beyond
 * these view references.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class VoucherBarcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline from ConstraintLayout, bound like the other views.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView detailtime;

  @NonNull
  public final ImageView memberBarcode;

  @NonNull
  public final TextView memberBarcodeText;

  /**
   * The member barcode image and its text are bound separately from this FrameLayout.
   */
  @NonNull
  public final FrameLayout memberContrainer;

  @NonNull
  public final TextView timeleftHintTextview;

  @NonNull
  public final TextView timeleftTextview;

  @NonNull
  public final ImageView voucherBarcode;

  @NonNull
  public final TextView voucherBarcodeText;

  /**
   * Holds the voucher barcode; voucherBarcode and voucherBarcodeText are separate fields, so code
   * can update the image and the text without searching inside this container.
   */
  @NonNull
  public final FrameLayout voucherContrainer;

  @NonNull
  public final TextView voucherTitle;

  private VoucherBarcodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull ImageView closeButton, @NonNull TextView detailtime,
      @NonNull ImageView memberBarcode, @NonNull TextView memberBarcodeText,
      @NonNull FrameLayout memberContrainer, @NonNull TextView timeleftHintTextview,
      @NonNull TextView timeleftTextview, @NonNull ImageView voucherBarcode,
      @NonNull TextView voucherBarcodeText, @NonNull FrameLayout voucherContrainer,
      @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.closeButton = closeButton;
    this.detailtime = detailtime;
    this.memberBarcode = memberBarcode;
    this.memberBarcodeText = memberBarcodeText;
    this.memberContrainer = memberContrainer;
    this.timeleftHintTextview = timeleftHintTextview;
    this.timeleftTextview = timeleftTextview;
    this.voucherBarcode = voucherBarcode;
    this.voucherBarcodeText = voucherBarcodeText;
    this.voucherContrainer = voucherContrainer;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the explicit addView below adds the root. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.voucher_barcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherBarcodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from center_line to voucher_title. id holds the ID in progress, so if several
    // views are absent only the first is reported. If close_button and voucher_title were both
    // missing, the message would name close_button.
    missingId: {
      // findChildViewById searches the root's children, not the root itself, so none of these
      // twelve IDs can match the root view.
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailtime;
      TextView detailtime = ViewBindings.findChildViewById(rootView, id);
      if (detailtime == null) {
        break missingId;
      }

      id = R.id.member_barcode;
      ImageView memberBarcode = ViewBindings.findChildViewById(rootView, id);
      if (memberBarcode == null) {
        break missingId;
      }

      id = R.id.member_barcode_text;
      TextView memberBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (memberBarcodeText == null) {
        break missingId;
      }

      id = R.id.member_contrainer;
      FrameLayout memberContrainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContrainer == null) {
        break missingId;
      }

      id = R.id.timeleft_hint_textview;
      TextView timeleftHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeleftHintTextview == null) {
        break missingId;
      }

      id = R.id.timeleft_textview;
      TextView timeleftTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeleftTextview == null) {
        break missingId;
      }

      id = R.id.voucher_barcode;
      ImageView voucherBarcode = ViewBindings.findChildViewById(rootView, id);
      if (voucherBarcode == null) {
        break missingId;
      }

      id = R.id.voucher_barcode_text;
      TextView voucherBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (voucherBarcodeText == null) {
        break missingId;
      }

      id = R.id.voucher_contrainer;
      FrameLayout voucherContrainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContrainer == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above. Reordering
      // either one would put views into the wrong fields when two neighbours share a type, such as
      // the TextViews timeleftHintTextview and timeleftTextview.
      return new VoucherBarcodeDialogBinding((ConstraintLayout) rootView, centerLine, closeButton,
          detailtime, memberBarcode, memberBarcodeText, memberContrainer, timeleftHintTextview,
          timeleftTextview, voucherBarcode, voucherBarcodeText, voucherContrainer, voucherTitle);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
