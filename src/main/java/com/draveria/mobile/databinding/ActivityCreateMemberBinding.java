/*
 * Holds the views of the create-member layout, including two included layouts. Their own bindings
 * are built by TopBarBinding.bind and LoadingBinding.bind from the included root views. inflate
 * and bind work as in the other view bindings: children are looked up by id in order, and the
 * first missing one ends the search. The private constructor then stores all seven views, with the
 * two includes stored as their sub-bindings rather than as plain views.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_create_member: the phone and mail pages and the social
 * sign-up buttons.
 */
public final class ActivityCreateMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fbButton;

  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final Button lineButton;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout socialLoginBox;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCreateMemberBinding(@NonNull ConstraintLayout rootView, @NonNull Button fbButton,
      @NonNull TopBarBinding include, @NonNull Button lineButton, @NonNull LoadingBinding loading,
      @NonNull TextView mainTitle, @NonNull LinearLayout socialLoginBox,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fbButton = fbButton;
    this.include = include;
    this.lineButton = lineButton;
    this.loading = loading;
    this.mainTitle = mainTitle;
    this.socialLoginBox = socialLoginBox;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMemberBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after the block names the first missing view.
    missingId: {
      id = R.id.fb_button;
      Button fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a plain View and then bound as a TopBarBinding before the
      // remaining ids are checked, so that sub-binding is built even when a later view is missing.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.line_button;
      Button lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.loading;
      // Here the loading id names an included layout bound by LoadingBinding, unlike the
      // ProgressBar with the same id name in the consent edit layout.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.social_login_box;
      LinearLayout socialLoginBox = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginBox == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The sub-bindings, not the raw include views, are what the holder stores.
      return new ActivityCreateMemberBinding((ConstraintLayout) rootView, fbButton, binding_include,
          lineButton, binding_loading, mainTitle, socialLoginBox, viewpager);
    }
    // The message names the missing view by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
