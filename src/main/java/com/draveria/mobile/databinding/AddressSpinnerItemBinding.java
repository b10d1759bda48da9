/*
 * Binds a spinner item layout whose root is a FrameLayout holding one TextView with id label. With
 * only one child, bind skips the labeled-block scan and checks the single lookup directly.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class AddressSpinnerItemBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  private AddressSpinnerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned and bound; addView attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSpinnerItemBinding bind(@NonNull View rootView) {
    // Searches only below the root, so label must be a child of the FrameLayout, not the root
    // itself.
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new AddressSpinnerItemBinding((FrameLayout) rootView, label);
  }
}
