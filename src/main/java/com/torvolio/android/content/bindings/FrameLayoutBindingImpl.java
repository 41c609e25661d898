/*
 * Binding for a layout whose only view is the root frame. It holds no variables, so a rebind just
 * clears its single dirty bit.
 */
package com.torvolio.android.content.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no variables; its root is the frame.
 */
public class FrameLayoutBindingImpl extends FrameLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets the single
     * full-invalidate bit.
     */
    private long dirtyFlags = -1;

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 0 of the one-slot array is the
        // root, which serves as the frame.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so binding consists only of clearing the pending bit,
        // after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
