/*
 * Binds the activity_language layout, whose root is a ScrollView rather than a ConstraintLayout,
 * to an ImageView, four ImageButtons, a LinearLayout and two TextViews. It has no included
 * layouts, so every field is a plain view. inflate creates the tree and hands the root to bind.
 * bind looks up the eight ids in order and throws a NullPointerException naming the first one
 * missing; getRoot returns the ScrollView.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot narrows ViewBinding's View return to ScrollView and bind casts
   * the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bgLogo;

  @NonNull
  public final ImageButton cnFlag;

  @NonNull
  public final ImageButton enFlag;

  @NonNull
  public final LinearLayout field0;

  @NonNull
  public final ImageButton jpFlag;

  @NonNull
  public final TextView selectLang;

  @NonNull
  public final ImageButton thFlag;

  @NonNull
  public final TextView welcome;

  /**
   * Private; only bind creates instances, and only after its null checks.
   */
  private ActivityLanguageBinding(@NonNull ScrollView rootView, @NonNull ImageView bgLogo,
      @NonNull ImageButton cnFlag, @NonNull ImageButton enFlag, @NonNull LinearLayout field0,
      @NonNull ImageButton jpFlag, @NonNull TextView selectLang, @NonNull ImageButton thFlag,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.cnFlag = cnFlag;
    this.enFlag = enFlag;
    this.field0 = field0;
    this.jpFlag = jpFlag;
    this.selectLang = selectLang;
    this.thFlag = thFlag;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is returned detached and without layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its id.
    int id;
    // Example: if both jp_flag and th_flag are absent, only jp_flag is reported, because the block
    // is left at the first failure with id set to R.id.jp_flag.
    missingId: {
      id = R.id.bg_logo;
      ImageView bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.cn_flag;
      ImageButton cnFlag = ViewBindings.findChildViewById(rootView, id);
      if (cnFlag == null) {
        break missingId;
      }

      id = R.id.en_flag;
      ImageButton enFlag = ViewBindings.findChildViewById(rootView, id);
      if (enFlag == null) {
        break missingId;
      }

      id = R.id.field0;
      LinearLayout field0 = ViewBindings.findChildViewById(rootView, id);
      if (field0 == null) {
        break missingId;
      }

      id = R.id.jp_flag;
      ImageButton jpFlag = ViewBindings.findChildViewById(rootView, id);
      if (jpFlag == null) {
        break missingId;
      }

      id = R.id.selectLang;
      TextView selectLang = ViewBindings.findChildViewById(rootView, id);
      if (selectLang == null) {
        break missingId;
      }

      id = R.id.th_flag;
      ImageButton thFlag = ViewBindings.findChildViewById(rootView, id);
      if (thFlag == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // A layout whose root is not a ScrollView fails at this cast with ClassCastException even if
      // all eight ids were found.
      return new ActivityLanguageBinding((ScrollView) rootView, bgLogo, cnFlag, enFlag, field0,
          jpFlag, selectLang, thFlag, welcome);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
