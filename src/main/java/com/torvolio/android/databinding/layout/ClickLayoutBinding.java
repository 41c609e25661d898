/*
 * Binds the inherited click listener onto a single LinearLayout root through the binding
 * component's ClickBinder. The constructor maps the root, requires a component and calls
 * invalidateAll. executeBindings then takes and clears the dirty bits under the lock, and rebinds
 * the listener when either bit is set.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;

public class ClickLayoutBinding extends ClickBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

    @NonNull
    private final LinearLayout container;
    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * overwrites it with 0x2, the full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public ClickLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ClickLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Construction fails when no DataBindingComponent was supplied, since executeBindings
        // dereferences mBindingComponent to get the ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // init views

        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags inside the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;

        // 0x3 covers bit 0x1 and the full-refresh bit 0x2, so the first pass after invalidateAll
        // always rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getClickBinder()
                .bindClick(this.container, clickListener);
        }
    }

}
