/*
 * Binds five nullable values (allow, showDetail, fullDescriptionEnabled, permissionName, require)
 * onto the views of an inflated layout. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of the flags and
 * clears them. It then turns each Boolean into a checked state or a VISIBLE/GONE visibility and
 * writes only the views whose bit, or the invalidate-all bit 0x20, is set. The constructor
 * collects seven views, clears their tags and calls invalidateAll, so the first pass writes every
 * view.
 */
package com.draveria.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draveria.mobile.R;

public class ContactConsentCellPermissionBindingImpl extends ContactConsentCellPermissionBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id that has no binding expression to its slot in the bindings array, so
        // mapBindings still records the view at index 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_description, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final TextView boundView2;

    public ContactConsentCellPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 hold the views that have expressions, and index 6 holds
        // full_description from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactConsentCellPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. The casts fail with ClassCastException if the layout's view types
        // differ from these.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (ScrollView) bindings[5]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[3]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are captured, so the layout's binding tags are not left
        // on the views.
        this.boundView0.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.openDetailButton.setTag(null);
        this.scrollView.setTag(null);
        this.switchBtn.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Makes sure the views are filled on the first pass even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28,
                // 0x30), so the next pass rewrites all five views.
                mDirtyFlags = 0x20L;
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
        if (1 == variableId) {
            setAllow((Boolean) variable);
        }
        else if (7 == variableId) {
            setShowDetail((Boolean) variable);
        }
        else if (4 == variableId) {
            setFullDescriptionEnabled((Boolean) variable);
        }
        else if (5 == variableId) {
            setPermissionName((String) variable);
        }
        else if (6 == variableId) {
            setRequire((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllow(@Nullable Boolean Allow) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new value. The other four setters follow the same pattern, each with its own bit and
        // property id.
        this.mAllow = Allow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowDetail(@Nullable Boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFullDescriptionEnabled(@Nullable Boolean FullDescriptionEnabled) {
        this.mFullDescriptionEnabled = FullDescriptionEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPermissionName(@Nullable String PermissionName) {
        this.mPermissionName = PermissionName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRequire(@Nullable Boolean Require) {
        this.mRequire = Require;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during this pass
        // therefore marks a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean allow = mAllow;
        Boolean showDetail = mShowDetail;
        Boolean fullDescriptionEnabled = mFullDescriptionEnabled;
        String permissionName = mPermissionName;
        Boolean require = mRequire;
        boolean safeUnboxAllow = false;
        int showDetailVisibility = 0;
        int fullDescriptionEnabledVisibility = 0;
        int requireVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null allow leaves the switch
            // unchecked.
            safeUnboxAllow = ViewDataBinding.safeUnbox(allow);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            boolean safeUnboxShowDetail = ViewDataBinding.safeUnbox(showDetail);
                if((dirtyFlags & 0x22L) != 0) {
                    if(safeUnboxShowDetail) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // Example: setShowDetail(true) gives flags 0x2; 0x2 & 0x22 is nonzero, so the scroll
            // view becomes VISIBLE. A null or false value gives GONE.
            showDetailVisibility = ((safeUnboxShowDetail) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean safeUnboxFullDescriptionEnabled = ViewDataBinding.safeUnbox(fullDescriptionEnabled);
                if((dirtyFlags & 0x24L) != 0) {
                    if(safeUnboxFullDescriptionEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // A null fullDescriptionEnabled hides the detail button (GONE).
            fullDescriptionEnabledVisibility = ((safeUnboxFullDescriptionEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean safeUnboxRequire = ViewDataBinding.safeUnbox(require);
                if((dirtyFlags & 0x30L) != 0) {
                    if(safeUnboxRequire) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // A null require hides boundView2.
            requireVisibility = ((safeUnboxRequire) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view is written only when its source bit or 0x20 is set. For example, flags 0x2
        // leave the switch, title, button and boundView2 untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.boundView2.setVisibility(requireVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.openDetailButton.setVisibility(fullDescriptionEnabledVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.scrollView.setVisibility(showDetailVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchBtn, safeUnboxAllow);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null permissionName is passed straight to the title's text adapter.
            TextViewBindingAdapter.setText(this.title, permissionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allow
        flag 1 (0x2L): showDetail
        flag 2 (0x4L): fullDescriptionEnabled
        flag 3 (0x8L): permissionName
        flag 4 (0x10L): require
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): require false
        flag 7 (0x80L): require true
        flag 8 (0x100L): fullDescriptionEnabled false
        flag 9 (0x200L): fullDescriptionEnabled true
        flag 10 (0x400L): showDetail false
        flag 11 (0x800L): showDetail true
    flag mapping end*/
}
