/*
 * Binds the voucher pager page to typed fields. inflate builds the pager_voucher tree, and bind
 * finds the included loading view, the voucher list and its swipe-refresh wrapper by id. The
 * loading view is wrapped in a LoadingBinding so its inner views can be reached through the nested
 * object. bind throws at the first id it cannot find, naming that id, so a returned binding has
 * every field set.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class PagerVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included loading layout, rather than a bare view.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView voucherRecyclerview;

  @NonNull
  public final SwipeRefreshLayout voucherRefresh;

  private PagerVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingBinding loading,
      @NonNull RecyclerView voucherRecyclerview, @NonNull SwipeRefreshLayout voucherRefresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.voucherRecyclerview = voucherRecyclerview;
    this.voucherRefresh = voucherRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only provides layout params. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.pager_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerVoucherBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported. If loading is present but voucher_refresh
      // is missing, the break happens on the third step and the message names voucher_refresh.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is turned into its own binding before the other lookups. An exception
      // thrown there propagates out of this method unchanged.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.voucher_recyclerview;
      RecyclerView voucherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecyclerview == null) {
        break missingId;
      }

      id = R.id.voucher_refresh;
      SwipeRefreshLayout voucherRefresh = ViewBindings.findChildViewById(rootView, id);
      if (voucherRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PagerVoucherBinding((ConstraintLayout) rootView, binding_loading,
          voucherRecyclerview, voucherRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
