/*
 * Gives typed access to a row layout made of a LinearLayout root with a title TextView, an
 * ImageView and a Spinner. Callers inflate through either inflate overload, and both delegate to
 * bind. bind resolves the three children in a fixed order and returns the binding only when all
 * are present; otherwise it throws.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AccountMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountMenuItemTitle;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final Spinner langAccountSpiner;

  private AccountMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountMenuItemTitle, @NonNull ImageView imgArrow,
      @NonNull Spinner langAccountSpiner) {
    this.rootView = rootView;
    this.accountMenuItemTitle = accountMenuItemTitle;
    this.imgArrow = imgArrow;
    this.langAccountSpiner = langAccountSpiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the row's own root, so bind receives the
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.account_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title, then arrow, then spinner. If both img_arrow and langAccountSpiner are
    // missing, the exception names img_arrow, because the block is left at the second check and
    // the third never runs.
    missingId: {
      id = R.id.account_menu_item_title;
      TextView accountMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuItemTitle == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.langAccountSpiner;
      Spinner langAccountSpiner = ViewBindings.findChildViewById(rootView, id);
      if (langAccountSpiner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new AccountMenuItemBinding((LinearLayout) rootView, accountMenuItemTitle, imgArrow,
          langAccountSpiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
