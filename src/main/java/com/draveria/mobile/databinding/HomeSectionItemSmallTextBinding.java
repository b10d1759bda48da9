/*
 * Binds home_section_item_small_text, which uses the same two ids as home_section_item,
 * header_title_textview and see_all_btn, under a ConstraintLayout root. inflate loads this layout
 * and passes its root to bind. bind resolves both ids and constructs the instance only if both are
 * present; otherwise it throws naming the missing id.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class HomeSectionItemSmallTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleTextview;

  @NonNull
  public final Button seeAllBtn;

  private HomeSectionItemSmallTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleTextview, @NonNull Button seeAllBtn) {
    this.rootView = rootView;
    this.headerTitleTextview = headerTitleTextview;
    this.seeAllBtn = seeAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionItemSmallTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionItemSmallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from HomeSectionItemBinding. Because the ids match, code
    // that sets up headerTitleTextview and seeAllBtn can be written the same way for both
    // bindings.
    View root = inflater.inflate(R.layout.home_section_item_small_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionItemSmallTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.header_title_textview;
      TextView headerTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextview == null) {
        break missingId;
      }

      id = R.id.see_all_btn;
      Button seeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBtn == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, because it is cast before being
      // stored as rootView.
      return new HomeSectionItemSmallTextBinding((ConstraintLayout) rootView, headerTitleTextview,
          seeAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
