/*
 * Holds the consentMessage value and a dirty-flag word for the reader layout. setConsentMessage
 * stores the value, sets flag 0 under the lock and asks for a rebind. executeBindings later copies
 * and clears the flags under the same lock and writes the message into the text view if either
 * flag is set. The constructor ends with invalidateAll, so the first pass sets the text even while
 * the message is still null.
 */
package com.draveria.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the consent reader. It pushes consentMessage into the message text view (slot 1)
 * whenever the message is set or all bindings are invalidated.
 */
public class ActivityConsentReaderBindingImpl extends ActivityConsentReaderBinding {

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
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityConsentReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ScrollView and slot 1 the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityConsentReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Each bound view's tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces any pending bits with 0x2, which the 0x3 mask in
            // executeBindings still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id for consentMessage; any other id returns false.
        if (2 == variableId) {
            // The value is cast, so a non-Spanned object throws ClassCastException; null passes
            // the cast.
            setConsentMessage((Spanned) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConsentMessage(@Nullable Spanned ConsentMessage) {
        this.mConsentMessage = ConsentMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is BR.consentMessage.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned consentMessage = mConsentMessage;
        // Dirty 0x1, 0x2 or 0x3 writes the text; 0 leaves the view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, consentMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consentMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
