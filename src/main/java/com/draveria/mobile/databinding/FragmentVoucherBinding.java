/*
 * Binds the fragment_voucher layout, exposing its title texts, back button, header container,
 * point text and a ViewPager as final fields. The inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, and hand the root to bind. bind is the single place
 * that finds the six child views and constructs the object. Because the constructor is private and
 * only bind calls it, a FragmentVoucherBinding exists only when all six views were found.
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
import androidx.viewpager.widget.ViewPager;

import com.draveria.mobile.R;

public final class FragmentVoucherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView pointTextview;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager voucherPagerview;

  private FragmentVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull Button backButton, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView pointTextview, @NonNull TextView titleText,
      @NonNull ViewPager voucherPagerview) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.backButton = backButton;
    this.headerContainer = headerContainer;
    this.pointTextview = pointTextview;
    this.titleText = titleText;
    this.voucherPagerview = voucherPagerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root using the parent's
    // layout parameters without adding it; the addView call that follows does the attaching.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    // Six lookups run in the order the fields are declared and the first missing id wins, so an
    // absent app_title is reported even if voucher_pagerview is also absent.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.point_textview;
      TextView pointTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointTextview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.voucher_pagerview;
      ViewPager voucherPagerview = ViewBindings.findChildViewById(rootView, id);
      if (voucherPagerview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; binding any other
      // view throws ClassCastException here, after all six lookups have succeeded.
      return new FragmentVoucherBinding((ConstraintLayout) rootView, appTitle, backButton,
          headerContainer, pointTextview, titleText, voucherPagerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
