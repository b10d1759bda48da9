/*
 * Concrete binding for the header layout: it stores descriptionText, marks it dirty and asks for a
 * rebind, then writes it into headerText in executeBindings. mDirtyFlags is a bit set guarded by
 * synchronized(this), with bit 0 for a changed descriptionText and bit 1 for a full invalidation.
 * The constructor maps the two views, clears their tags and forces a first bind through
 * invalidateAll.
 */
package com.draveria.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactConsentCellHeaderBindingImpl extends ContactConsentCellHeaderBinding {

  /**
   * Both null: the layout includes no other layouts and has no ID'd views beyond those mapped by
   * tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ContactConsentCellHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views: index 0 is the root LinearLayout and index 1 is headerText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContactConsentCellHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // Tags are cleared once the views are mapped; setRootTag then ties this binding to the root
    // view.
    this.headerText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidation bit so the first executeBindings writes descriptionText even if the
    // setter is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending descriptionText bit is replaced by the
        // full-invalidation bit; the 0x3 mask in executeBindings still covers it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // ID 3 is the only variable this class handles, routed to setDescriptionText; any other ID
    // returns false and is ignored.
    if (3 == variableId) {
      setDescriptionText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDescriptionText(@Nullable String DescriptionText) {
    this.mDescriptionText = DescriptionText;
    synchronized(this) {
      // Sets bit 0 under the lock so a concurrent executeBindings either sees the new value or
      // leaves the bit for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the local field count is zero, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags together under the lock, so a setter call that arrives afterwards
    // sets its bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String descriptionText = mDescriptionText;
    // Either bit passes the 0x3 mask; for example, after only setDescriptionText the flags are
    // 0x1, 0x1 & 0x3 is non-zero, and the text is set.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.headerText, descriptionText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): descriptionText
      flag 1 (0x2L): null
    flag mapping end*/
}
