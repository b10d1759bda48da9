/*
 * Declares the data-binding contract for the contact_consent_cell_header layout: one TextView and
 * one bindable String. The static inflate and bind methods create or attach the view tree through
 * ViewDataBinding and return the concrete binding as this abstract type. The setter is abstract,
 * so a concrete subclass decides how a new value is stored and sent to the view.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

public abstract class ContactConsentCellHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Protected so the concrete subclass can write it directly in its setter; the getter below only
   * reads it back.
   */
  @Bindable
  protected String mDescriptionText;

  protected ContactConsentCellHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  /**
   * Abstract, so assigning the field here alone would not update the view; callers must go through
   * this setter.
   */
  public abstract void setDescriptionText(@Nullable String descriptionText);

  @Nullable
  public String getDescriptionText() {
    return mDescriptionText;
  }

  /**
   * Uses DataBindingUtil's default component, so callers without a component can use this
   * overload.
   */
  @NonNull
  public static ContactConsentCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactConsentCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance for it, cast to this
    // type.
    return ViewDataBinding.<ContactConsentCellHeaderBinding>inflateInternal(inflater, R.layout.contact_consent_cell_header, root, attachToRoot, component);
  }

  @NonNull
  public static ContactConsentCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactConsentCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ContactConsentCellHeaderBinding>inflateInternal(inflater, R.layout.contact_consent_cell_header, null, false, component);
  }

  @NonNull
  public static ContactConsentCellHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContactConsentCellHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding; the cast assumes the view holds this layout,
    // and the Object-typed component is passed on unchanged.
    return (ContactConsentCellHeaderBinding)bind(component, view, R.layout.contact_consent_cell_header);
  }
}
