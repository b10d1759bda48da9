/*
 * Binds the store_location_item layout: a ConstraintLayout root with a location icon, a telephone
 * icon and three TextViews. inflate builds the tree and ends in bind, which looks the five
 * children up by id in declaration order. When all are present it returns a binding whose public
 * fields are non-null; otherwise it throws on the first one missing.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class StoreLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icStoreLocation;

  @NonNull
  public final ImageView icTelephone;

  @NonNull
  public final TextView nameStoreLocation;

  @NonNull
  public final TextView nameStoreLocation2;

  @NonNull
  public final TextView numberStoreLocation;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private StoreLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icStoreLocation, @NonNull ImageView icTelephone,
      @NonNull TextView nameStoreLocation, @NonNull TextView nameStoreLocation2,
      @NonNull TextView numberStoreLocation) {
    this.rootView = rootView;
    this.icStoreLocation = icStoreLocation;
    this.icTelephone = icTelephone;
    this.nameStoreLocation = nameStoreLocation;
    this.nameStoreLocation2 = nameStoreLocation2;
    this.numberStoreLocation = numberStoreLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, while false keeps inflate returning the item root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.store_location_item, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocationItemBinding bind(@NonNull View rootView) {
    // A missing child view records its id and jumps to the error below.
    int id;
    // The first null lookup sets id and leaves the block. Views later in the order are not
    // checked, so only one missing id is ever reported.
    missingId: {
      ImageView icStoreLocation = ViewBindings.findChildViewById(rootView, R.id.ic_store_location);
      if (icStoreLocation == null) {
        id = R.id.ic_store_location;
        break missingId;
      }
      ImageView icTelephone = ViewBindings.findChildViewById(rootView, R.id.ic_telephone);
      if (icTelephone == null) {
        id = R.id.ic_telephone;
        break missingId;
      }
      TextView nameStoreLocation = ViewBindings.findChildViewById(rootView, R.id.name_store_location);
      if (nameStoreLocation == null) {
        id = R.id.name_store_location;
        break missingId;
      }
      // name_store_location2 is a separate id from name_store_location, and both must exist in the
      // layout for binding to succeed.
      TextView nameStoreLocation2 = ViewBindings.findChildViewById(rootView, R.id.name_store_location2);
      if (nameStoreLocation2 == null) {
        id = R.id.name_store_location2;
        break missingId;
      }
      TextView numberStoreLocation = ViewBindings.findChildViewById(rootView, R.id.number_store_location);
      if (numberStoreLocation == null) {
        id = R.id.number_store_location;
        break missingId;
      }
      // Reached only when all five lookups found a view; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new StoreLocationItemBinding((ConstraintLayout) rootView, icStoreLocation, icTelephone,
          nameStoreLocation, nameStoreLocation2, numberStoreLocation);
    }
    // Turns the recorded int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
