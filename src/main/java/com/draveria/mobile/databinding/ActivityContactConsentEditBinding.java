/*
 * Holds the three views that R.layout.activity_contact_consent_edit requires. inflate inflates the
 * layout without attaching it, adds it to the parent only on request, then hands the root to bind.
 * bind looks up each id in turn, stopping at the first one missing, and reports that view's
 * resource name in a NullPointerException. The holder's fields are final and set once, by the
 * private constructor.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * Holds the views of R.layout.activity_contact_consent_edit: the consent list, its save button and
 * a plain progress bar.
 */
public final class ActivityContactConsentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button saveButton;

  private ActivityContactConsentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull ProgressBar loading, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.listView = listView;
    this.loading = loading;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactConsentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactConsentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned root is the layout itself, which
    // bind needs; it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_contact_consent_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactConsentEditBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ActivityContactConsentEditBinding((ConstraintLayout) rootView, listView, loading,
          saveButton);
    }
    // getResourceName gives the full resource name for the missing id, which is quoted in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
