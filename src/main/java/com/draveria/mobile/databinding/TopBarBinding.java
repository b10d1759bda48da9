/*
 * Declares the binding type for the top_bar layout on top of ViewDataBinding. It exposes nine
 * views, among them the title, back button, nav menu, and cart and notification badges with their
 * number texts, plus a bindable title string. The inflate and bind overloads go through
 * DataBindingUtil and ViewDataBinding's static helpers, which choose the instance. The
 * non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take an explicit component.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods. A concrete subclass
 * provides setTitleText.
 */
public abstract class TopBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout cartBadge;

  @NonNull
  public final FrameLayout cartIconContainer;

  @NonNull
  public final TextView cartNumberText;

  @NonNull
  public final LinearLayout navMenu;

  @NonNull
  public final FrameLayout notiBadge;

  @NonNull
  public final FrameLayout notiIconContainer;

  @NonNull
  public final TextView notiNumberText;

  @Bindable
  protected String mTitleText;

  protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTitle, Button backButton, FrameLayout cartBadge, FrameLayout cartIconContainer,
      TextView cartNumberText, LinearLayout navMenu, FrameLayout notiBadge,
      FrameLayout notiIconContainer, TextView notiNumberText) {
    // The binding component, root view and local field count go unchanged to ViewDataBinding; only
    // the nine view fields are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.backButton = backButton;
    this.cartBadge = cartBadge;
    this.cartIconContainer = cartIconContainer;
    this.cartNumberText = cartNumberText;
    this.navMenu = navMenu;
    this.notiBadge = notiBadge;
    this.notiIconContainer = notiIconContainer;
    this.notiNumberText = notiNumberText;
  }

  /**
   * Abstract, so the work of storing the title and refreshing the bound views is left to a
   * concrete subclass.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.top_bar with attachToRoot passed straight to the inflater,
    // then returns the binding cast to TopBarBinding.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the top bar is created detached.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, null, false, component);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View view) {
    // Supplies the default binding component, then binds an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view and the top_bar layout id and returns
    // a ViewDataBinding, which is why the cast is needed.
    return (TopBarBinding)bind(component, view, R.layout.top_bar);
  }
}
