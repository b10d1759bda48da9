/*
 * Declares the data-binding contract for the contact_consent_cell_permission layout: five typed
 * views plus five bindable values controlling detail display, allow state, requirement, name and
 * full-description state. The static inflate and bind methods go through ViewDataBinding and
 * return this abstract type. Each value has a getter here but an abstract setter, so only a
 * concrete subclass writes and applies them.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

public abstract class ContactConsentCellPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullDescription;

  @NonNull
  public final ImageView openDetailButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView title;

  /**
   * Boxed Booleans rather than boolean, so each value may be null until its setter runs; callers
   * that unbox a getter result must handle null.
   */
  @Bindable
  protected Boolean mShowDetail;

  @Bindable
  protected Boolean mAllow;

  @Bindable
  protected Boolean mRequire;

  /**
   * Protected so the concrete subclass can store the value in its setter; the getters below just
   * return these fields.
   */
  @Bindable
  protected String mPermissionName;

  @Bindable
  protected Boolean mFullDescriptionEnabled;

  /**
   * The local field count and the view arguments come from the concrete subclass's constructor;
   * this class only keeps the view references.
   */
  protected ContactConsentCellPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fullDescription, ImageView openDetailButton,
      ScrollView scrollView, SwitchCompat switchBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullDescription = fullDescription;
    this.openDetailButton = openDetailButton;
    this.scrollView = scrollView;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  /**
   * Each setter is abstract, so writing a protected field directly skips whatever update the
   * concrete setter performs.
   */
  public abstract void setShowDetail(@Nullable Boolean showDetail);

  public abstract void setAllow(@Nullable Boolean allow);

  public abstract void setRequire(@Nullable Boolean require);

  public abstract void setPermissionName(@Nullable String permissionName);

  public abstract void setFullDescriptionEnabled(@Nullable Boolean fullDescriptionEnabled);

  /**
   * Returns the stored value, which is null if setShowDetail has not been called or was called
   * with null.
   */
  @Nullable
  public Boolean getShowDetail() {
    return mShowDetail;
  }

  @Nullable
  public Boolean getAllow() {
    return mAllow;
  }

  @Nullable
  public Boolean getRequire() {
    return mRequire;
  }

  @Nullable
  public String getPermissionName() {
    return mPermissionName;
  }

  @Nullable
  public Boolean getFullDescriptionEnabled() {
    return mFullDescriptionEnabled;
  }

  /**
   * Passes DataBindingUtil's default component and attaches to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ContactConsentCellPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactConsentCellPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding instance, cast to this type.
    return ViewDataBinding.<ContactConsentCellPermissionBinding>inflateInternal(inflater, R.layout.contact_consent_cell_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ContactConsentCellPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactConsentCellPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ContactConsentCellPermissionBinding>inflateInternal(inflater, R.layout.contact_consent_cell_permission, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static ContactConsentCellPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContactConsentCellPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from contact_consent_cell_permission, and the
    // Object-typed component is passed through unchanged.
    return (ContactConsentCellPermissionBinding)bind(component, view, R.layout.contact_consent_cell_permission);
  }
}
