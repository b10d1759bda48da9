/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes its page indicator and
 * ViewPager as typed fields. Both inflate overloads end in bind, which looks up the two children
 * by ID in a fixed order before building the holder. A root of another type or a missing child
 * makes bind throw, so it never returns a holder with absent views.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.draveria.mobile.R;
import com.rd.PageIndicatorView;

public final class VerticalBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView bannerIndicatorView;

  @NonNull
  public final ViewPager bannerPagerView;

  private VerticalBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView bannerIndicatorView, @NonNull ViewPager bannerPagerView) {
    this.rootView = rootView;
    this.bannerIndicatorView = bannerIndicatorView;
    this.bannerPagerView = bannerPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView below. A null
    // parent with attachToParent true throws on parent.addView.
    View root = inflater.inflate(R.layout.vertical_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being searched, so a break leaves the first missing one for the message; if
    // banner_pager_view is absent, the error names that ID.
    missingId: {
      id = R.id.banner_indicator_view;
      PageIndicatorView bannerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorView == null) {
        break missingId;
      }

      id = R.id.banner_pager_view;
      ViewPager bannerPagerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VerticalBannerItemBinding((ConstraintLayout) rootView, bannerIndicatorView,
          bannerPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
