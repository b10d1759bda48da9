/*
 * Declares the data-binding type for the loading layout, which exposes its circular progress bar.
 * Unlike the ViewBinding classes beside it, this class is abstract and extends ViewDataBinding.
 * Every inflate and bind overload resolves a binding component, using the default from
 * DataBindingUtil when none is passed, and lets ViewDataBinding create the instance for
 * R.layout.loading.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingCircular;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingCircular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingCircular = loadingCircular;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through to inflateInternal, so unlike the ViewBinding
    // classes there is no separate addView step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, null, false, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.loading being a LoadingBinding; the bind
    // called here is the static ViewDataBinding method that takes the component first.
    return (LoadingBinding)bind(component, view, R.layout.loading);
  }
}
