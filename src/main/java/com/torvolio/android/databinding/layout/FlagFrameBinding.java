/*
 * Shows or hides a FrameLayout root according to a boolean. setVisible stores the value, marks bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the bits under the lock, and
 * applies ViewBindingAdapter.toVisibility to the container. No binding-component check is made,
 * because nothing here goes through mBindingComponent.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class FlagFrameBinding extends FlagBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

    @NonNull
    private final FrameLayout container;
    /**
     * All ones until the constructor's invalidateAll sets just 0x2, so the binding reads as
     * pending from the start.
     */
    private long dirtyFlags = -1L;

    public FlagFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private FlagFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        // init views

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x2 alone already forces the guarded update, so earlier
            // bits add nothing.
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
    public void setVisible(boolean value) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.visible = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a setVisible call during binding leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;

        // Example: setVisible(false) after a bind leaves flags at 0x1; 0x1 & 0x3 is nonzero, so
        // the container's visibility is recomputed from false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
    }

}
