/*
 * Binds activity_mycard: a ConstraintLayout root with twelve required children, two of which are
 * included layouts wrapped in TopBarBinding and LoadingBinding. inflate builds the tree and hands
 * its root to bind. bind checks the ids in the same order as the fields are declared and stops at
 * the first missing one. Only when all twelve are found does it pass them, with the root, to the
 * private constructor.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityMycardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  /**
   * Typed as ConstraintLayout, so the view with id barcode_btn must be a ConstraintLayout or the
   * lookup's cast fails.
   */
  @NonNull
  public final ConstraintLayout barcodeBtn;

  @NonNull
  public final ImageView cardProfile;

  /**
   * A FrameLayout, not a card widget type; the view with id cardView must match it for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView codenum;

  /**
   * Holds the binding of the included layout with id include, not the included view itself.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView point;

  @NonNull
  public final Button redeemtionButton;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView typeCustomer;

  /**
   * Private; the parameter order here must match both the field list and the call in bind.
   */
  private ActivityMycardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcode,
      @NonNull ConstraintLayout barcodeBtn, @NonNull ImageView cardProfile,
      @NonNull FrameLayout cardView, @NonNull TextView codenum, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull TextView name, @NonNull TextView point,
      @NonNull Button redeemtionButton, @NonNull TextView textPoint,
      @NonNull TextView typeCustomer) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeBtn = barcodeBtn;
    this.cardProfile = cardProfile;
    this.cardView = cardView;
    this.codenum = codenum;
    this.include = include;
    this.loading = loading;
    this.name = name;
    this.point = point;
    this.redeemtionButton = redeemtionButton;
    this.textPoint = textPoint;
    this.typeCustomer = typeCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, whose layout params come from parent when one
    // is given; a true attachToParent needs that parent non-null.
    View root = inflater.inflate(R.layout.activity_mycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_btn;
      ConstraintLayout barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      ImageView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.codenum;
      TextView codenum = ViewBindings.findChildViewById(rootView, id);
      if (codenum == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because it is wrapped in TopBarBinding right after.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Both include bindings exist before the remaining five lookups run; if one of those fails,
      // the bindings are discarded.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.redeemtion_button;
      Button redeemtionButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemtionButton == null) {
        break missingId;
      }

      id = R.id.text_point;
      TextView textPoint = ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.type_customer;
      TextView typeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (typeCustomer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new ActivityMycardBinding((ConstraintLayout) rootView, barcode, barcodeBtn, cardProfile,
          cardView, codenum, binding_include, binding_loading, name, point, redeemtionButton,
          textPoint, typeCustomer);
    }
    // For example, a missing redeemtion_button gives "Missing required view with ID:
    // com.draveria.mobile:id/redeemtion_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, so restoring it may expose the next missing view on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
