/*
 * Concrete binding for a layout with one LinearLayout root and no bound expressions. Its only
 * state is a dirty flag: construction marks everything dirty and requests a rebind, and
 * executeBindings just clears the flag because there is nothing to write to the views.
 */
package com.torvolio.android.reviews.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBindingImpl extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only 1 (invalidate all) is ever set, and 0 means clean.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    /**
     * No observable variables are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
