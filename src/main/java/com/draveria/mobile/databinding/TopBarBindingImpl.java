/*
 * Binds a top bar layout of ten views and pushes one String, the title, into appTitle. The
 * constructor maps the views into an Object array, hands nine of them to the superclass and keeps
 * the root itself. Callers set the title through setTitleText or setVariable, which record a dirty
 * bit and request a rebind. executeBindings later reads and clears the bits and applies the title.
 * Every read and write of mDirtyFlags goes through synchronized(this).
 */
package com.draveria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draveria.mobile.R;

public class TopBarBindingImpl extends TopBarBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 9 of the ten-slot bindings array are filled by view ID through this map; slots 0
     * and 1, the root and appTitle, are not listed, and the constructor reads them straight from
     * the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.nav_menu, 3);
        sViewsWithIds.put(R.id.cart_icon_container, 4);
        sViewsWithIds.put(R.id.cart_badge, 5);
        sViewsWithIds.put(R.id.cart_number_text, 6);
        sViewsWithIds.put(R.id.noti_icon_container, 7);
        sViewsWithIds.put(R.id.noti_badge, 8);
        sViewsWithIds.put(R.id.noti_number_text, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one entry for each slot 0 to 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and onFieldChange below returns false for
        // every change. Views go in the superclass's parameter order, not slot order: slot 5
        // (cart_badge) comes before slot 4, and slot 8 before slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on appTitle and the root once both have been taken from the array.
        this.appTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, replacing the all-ones starting value of
        // mDirtyFlags and asking for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 (0x2) is set here; executeBindings pushes the title only for flag 0, so
            // a title a screen set on appTitle stays until setTitleText is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the lone 0x2 left by invalidateAll, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 8 is handled, the same id setTitleText reports through
            // notifyPropertyChanged. A value that is not a String throws ClassCastException on the
            // cast. Any other id returns false and changes nothing.
            if (8 == variableId) {
                setTitleText((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        // The field is written before the bit is set. For example, with 0x2 pending this call
        // makes the flags 0x3, and the next executeBindings sets the text.
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so a setTitleText that arrives after this
        // point sets its bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        // Flag 0 (title set) pushes the text. A null title is passed on to setText unchanged.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): null
    flag mapping end*/
}
