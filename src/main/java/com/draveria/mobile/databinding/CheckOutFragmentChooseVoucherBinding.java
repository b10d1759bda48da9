/*
 * Binds the check_out_fragment_choose_voucher layout: a list, an OK button and its container, plus
 * two included sub-layouts that get their own binding objects. inflate creates the tree and passes
 * it to bind, which finds children in a fixed order. Each included view becomes a nested binding
 * right after its null check. A missing child ends the search and throws with that child's
 * resource name; otherwise the finished object holds every piece.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class CheckOutFragmentChooseVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chooseVoucherRecyclerview;

  /**
   * Holds a nested binding built by TopBarBinding.bind over the view with id include, not that raw
   * view.
   */
  @NonNull
  public final TopBarBinding include;

  /**
   * Likewise a nested binding, built by LoadingBinding.bind over the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout okBtnContainer;

  @NonNull
  public final Button okButton;

  private CheckOutFragmentChooseVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chooseVoucherRecyclerview, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull LinearLayout okBtnContainer,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.chooseVoucherRecyclerview = chooseVoucherRecyclerview;
    this.include = include;
    this.loading = loading;
    this.okBtnContainer = okBtnContainer;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutFragmentChooseVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutFragmentChooseVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view; attachToParent then decides, and it needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.check_out_fragment_choose_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutFragmentChooseVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = R.id.choose_voucher_recyclerview;
      RecyclerView chooseVoucherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chooseVoucherRecyclerview == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View, since only the nested binding needs a specific type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so TopBarBinding.bind never receives null; whatever it
      // throws passes out of this method uncaught.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern: loading is checked for null before LoadingBinding.bind sees it.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.ok_btn_container;
      LinearLayout okBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (okBtnContainer == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The nested bindings are stored here, not the raw include and loading views found above.
      return new CheckOutFragmentChooseVoucherBinding((ConstraintLayout) rootView,
          chooseVoucherRecyclerview, binding_include, binding_loading, okBtnContainer, okButton);
    }
    // If include is present but loading is absent, id was last set to R.id.loading, so the message
    // names loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
