/*
 * Binds the my-vouchers pager page to typed fields. inflate builds the pager_myvouchers tree, and
 * bind finds the included loading view, the voucher list and the swipe-refresh wrapper by id. The
 * loading view is not stored directly: it is wrapped in its own LoadingBinding, so callers reach
 * its views through that nested object. Any id that cannot be found makes bind throw with that
 * id's resource name.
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

public final class PagerMyvouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, because the loading id marks an included
   * layout with its own fields.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView myvoucherRecyclerview;

  @NonNull
  public final SwipeRefreshLayout myvoucherRefresh;

  private PagerMyvouchersBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingBinding loading,
      @NonNull RecyclerView myvoucherRecyclerview,
      @NonNull SwipeRefreshLayout myvoucherRefresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.myvoucherRecyclerview = myvoucherRecyclerview;
    this.myvoucherRefresh = myvoucherRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerMyvouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerMyvouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. Attaching happens afterwards by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_myvouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerMyvouchersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // The included layout is found first under the loading id. Its view is then handed to
      // LoadingBinding.bind before the list and refresh lookups run.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the remaining ids are
      // checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.myvoucher_recyclerview;
      RecyclerView myvoucherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myvoucherRecyclerview == null) {
        break missingId;
      }

      id = R.id.myvoucher_refresh;
      SwipeRefreshLayout myvoucherRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myvoucherRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the nested loading binding is
      // passed in place of its raw view.
      return new PagerMyvouchersBinding((ConstraintLayout) rootView, binding_loading,
          myvoucherRecyclerview, myvoucherRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
