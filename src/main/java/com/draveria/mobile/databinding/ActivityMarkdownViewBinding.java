/*
 * Binds the activity_markdown_view layout: a ConstraintLayout root holding an included layout and
 * one TextView. inflate builds the views and calls bind. bind resolves the include first, wraps it
 * in TopBarBinding, then finds textView and passes both to the private constructor.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityMarkdownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding include;

  /**
   * The only plain child view this binding exposes.
   */
  @NonNull
  public final TextView textView;

  private ActivityMarkdownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding include, @NonNull TextView textView) {
    this.rootView = rootView;
    this.include = include;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_markdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityMarkdownViewBinding((ConstraintLayout) rootView, binding_include,
          textView);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.draveria.mobile:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
