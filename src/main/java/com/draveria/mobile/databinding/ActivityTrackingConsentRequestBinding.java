/*
 * Declares the data binding type for R.layout.activity_tracking_consent_request and exposes its
 * six views as public final fields. It is abstract: every inflate and bind overload delegates to
 * ViewDataBinding, which creates the concrete subclass for the layout id and passes the views into
 * the protected constructor. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(), which is null unless a default component was set.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draveria.mobile.R;

public abstract class ActivityTrackingConsentRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button readButton;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The subclass
   * passes in the views already cast to these parameter types.
   */
  protected ActivityTrackingConsentRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, ImageView background, Button cancelButton,
      TextView descriptionText, ImageView logo, Button readButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.background = background;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.logo = logo;
    this.readButton = readButton;
  }

  @NonNull
  public static ActivityTrackingConsentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingConsentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. In either case the returned
    // object is the binding, not the view.
    return ViewDataBinding.<ActivityTrackingConsentRequestBinding>inflateInternal(inflater, R.layout.activity_tracking_consent_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackingConsentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingConsentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackingConsentRequestBinding>inflateInternal(inflater, R.layout.activity_tracking_consent_request, null, false, component);
  }

  public static ActivityTrackingConsentRequestBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackingConsentRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id and creates it
    // over view; the cast assumes that class extends this one.
    return (ActivityTrackingConsentRequestBinding)bind(component, view, R.layout.activity_tracking_consent_request);
  }
}
