/*
 * Binds a title and a boolean onto an app bar and its toolbar. Neither this class nor its parent
 * declares a setter for mTitle or mChecked; executeBindings reads them as they stand.
 * invalidateAll sets bit 0x4, which both masks include, so the pass that follows writes the app
 * bar visibility and the toolbar title.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.google.android.material.appbar.AppBarLayout appBar;
    private final androidx.appcompat.widget.Toolbar toolbar;
    // dirty flag
    private  long mDirtyFlags = -1;
    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: index 0 is the app bar and index 1 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        java.lang.String title = mTitle;
        // Stays false unless a visibility bit is set, and in that case the app bar is not written
        // anyway.
        boolean notConnected = false;
        // Mask 0x5 is bit 0x1 plus the invalidate bit 0x4; mask 0x6 below is bit 0x2 plus 0x4.
        long visibilityDirtyFlags = 0x5L & dirtyFlags;

        if (visibilityDirtyFlags != 0) {
            // The app bar is visible only when checked is false: checked true gives notConnected
            // false.
            notConnected = !checked;
        }
        long titleDirtyFlags = dirtyFlags & 0x6L;
        if (visibilityDirtyFlags != 0) {
            this.appBar.setVisibility(ViewBindingAdapter.toVisibility(notConnected));
        }
        if (titleDirtyFlags != 0) {
            // The title is written only under mask 0x6, independently of the visibility update.
            this.toolbar.setTitle(title);
        }
    }

}
