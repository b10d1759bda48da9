/*
 * Wraps a layout with a FrameLayout root and a single LinearLayout child with id search. bind is
 * used both on its own and by an enclosing binding that includes this layout. inflate builds the
 * layout unattached, optionally adds it to a parent, and then binds it.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

/**
 * A view binding class for the layout {@code fake_search_view}.
 */
public final class FakeSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout search;

  private FakeSearchViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fake_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one child to find, the labeled block either returns right away or falls through
    // with id set to R.id.search.
    missingId: {
      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Callers that bind an included view must pass a view whose root is a FrameLayout, or this
      // cast throws.
      return new FakeSearchViewBinding((FrameLayout) rootView, search);
    }
    // Reports the missing child by resource name. Here that can only be the search view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
