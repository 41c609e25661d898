/*
 * Binds a nullable visibility flag onto the second of two linear layouts that the constructor maps
 * from the view tree. setVisible stores the flag, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x8 for a full pass. When either bit is set, executeBindings snapshots and
 * clears the bits, then applies the unboxed flag to the second layout.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class VisibilityIndexLayoutBinding extends VisibilityIndexBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8. The field is
     * read and written only under this object's lock.
     */
    private long dirtyFlags = -1L;

    public VisibilityIndexLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VisibilityIndexLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setVisible call during binding raises 0x1
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int visibilityBindingAdapterVisibility = 0;

        // 0x9 covers visible changes and full passes. Example: setVisible(null) sets 0x1,
        // safeUnbox turns null into false, and the second layout gets the visibility that
        // toVisibility maps false to.
        if ((dirtyFlags & 0x9L) != 0) {
            visibilityBindingAdapterVisibility = ViewBindingAdapter.toVisibility(safeUnbox(visible));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.secondLayout.setVisibility(visibilityBindingAdapterVisibility);
        }
    }
}
