/*
 * Binds the product review list screen: a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and two included layouts wrapped as TopBarBinding and LoadingBinding. inflate
 * defers to bind, which resolves the four ids in order and converts each included view to its
 * nested binding right after finding it. It throws naming the first id that is absent.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityAllReviewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allReviewProductRecyclerview;

  /**
   * Holds the TopBarBinding made from the view with id include, not the view itself.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private ActivityAllReviewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allReviewProductRecyclerview, @NonNull TopBarBinding include,
      @NonNull LoadingBinding loading, @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.allReviewProductRecyclerview = allReviewProductRecyclerview;
    this.include = include;
    this.loading = loading;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllReviewProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.all_review_product_recyclerview;
      RecyclerView allReviewProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allReviewProductRecyclerview == null) {
        break missingId;
      }

      // The included top bar is first found as an untyped View so its presence can be checked
      // before TopBarBinding.bind wraps it.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before loading and refresher are looked up, so an exception thrown by
      // TopBarBinding.bind surfaces ahead of any later missing id.
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // The refresher is checked last; if it alone is missing, id is left at R.id.refresher and
      // the message below names it.
      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      return new ActivityAllReviewProductBinding((ConstraintLayout) rootView,
          allReviewProductRecyclerview, binding_include, binding_loading, refresher);
    }
    // Converts the int id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
