/*
 * Declares the data-binding base for the consent reader layout, exposing a bindable Spanned
 * consent message. The setter is abstract and left to a concrete subclass, while the getter reads
 * the shared mConsentMessage field. The inflate and bind overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one.
 */
package com.draveria.mobile.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

public abstract class ActivityConsentReaderBinding extends ViewDataBinding {
  /**
   * Starts null, so getConsentMessage returns null until something assigns it.
   */
  @Bindable
  protected Spanned mConsentMessage;

  protected ActivityConsentReaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConsentMessage(@Nullable Spanned consentMessage);

  @Nullable
  public Spanned getConsentMessage() {
    return mConsentMessage;
  }

  @NonNull
  public static ActivityConsentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsentReaderBinding>inflateInternal(inflater, R.layout.activity_consent_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsentReaderBinding>inflateInternal(inflater, R.layout.activity_consent_reader, null, false, component);
  }

  @NonNull
  public static ActivityConsentReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsentReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind resolves to ViewDataBinding's static bind, not this class's
    // overloads, and its result is cast to this type.
    return (ActivityConsentReaderBinding)bind(component, view, R.layout.activity_consent_reader);
  }
}
