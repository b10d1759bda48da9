/*
 * Binds home_section_item: a ConstraintLayout root with a header title text view and a see-all
 * button. The inflate overloads load the layout and delegate to bind. bind searches below the root
 * for both ids and builds the object only when each is found, so the two public fields are never
 * null on an existing instance.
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

public final class HomeSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleTextview;

  @NonNull
  public final Button seeAllBtn;

  private HomeSectionItemBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that bind receives the layout's own root view rather
    // than the parent; with attachToParent true the root is then added through addView.
    View root = inflater.inflate(R.layout.home_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // With header_title_textview missing, the first check exits the block and see_all_btn is never
    // looked up.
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

      return new HomeSectionItemBinding((ConstraintLayout) rootView, headerTitleTextview, seeAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
