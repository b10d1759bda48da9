/*
 * Wraps the footer layout, a LinearLayout holding a Button and a TextView, in typed references.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each required
 * child and either builds the binding or throws, naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AccountFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button footerLogout;

  @NonNull
  public final TextView footerVersionText;

  private AccountFooterItemBinding(@NonNull LinearLayout rootView, @NonNull Button footerLogout,
      @NonNull TextView footerVersionText) {
    this.rootView = rootView;
    this.footerLogout = footerLogout;
    this.footerVersionText = footerVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root while still
    // using parent for layout params. The root is added by hand only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the view just tried, so the
    // error names the first missing view in lookup order. For example, when only
    // footer_version_text is absent, that is the id reported.
    missingId: {
      id = R.id.footer_logout;
      Button footerLogout = ViewBindings.findChildViewById(rootView, id);
      if (footerLogout == null) {
        break missingId;
      }

      id = R.id.footer_version_text;
      TextView footerVersionText = ViewBindings.findChildViewById(rootView, id);
      if (footerVersionText == null) {
        break missingId;
      }

      return new AccountFooterItemBinding((LinearLayout) rootView, footerLogout,
          footerVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
