/*
 * Binds a tabbed layout that has no variables or expressions. It only maps its views into
 * TabbedContentBinding's public fields, so executeBindings has nothing to write and just clears
 * the pending bit.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.mylaunches.R;

public class TabbedViewPagerBinding extends TabbedContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, view pager and tab layout are found by id at slots 1 to 3; slot 0 holds the
     * mapped LinearLayout container.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    private long mDirtyFlags = -1L;

    public TabbedViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabbedViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no local fields, since nothing is observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (WrapContentHeightViewPager) bindings[2]
                , (TabLayout) bindings[3]
                , (TextView) bindings[1]
        );
        // Only the container is mapped rather than found by id, so it is the only tag cleared
        // here.
        this.container.setTag(null);
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets bit 0x1 set by invalidateAll, so hasPendingBindings turns false after the first
        // pass; no view is changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
