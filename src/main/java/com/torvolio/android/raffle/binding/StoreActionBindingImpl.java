/*
 * Binds a TorvolioStore and a click listener onto a row of two views, a root container and a name
 * TextView. Each setter sets its own dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the instance lock and updates only the views whose bits are set. The
 * 0x4 bit from invalidateAll forces both views to update.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.BR;

/**
 * One chosen store in the picker's strip of selected stores: its name; a tap on the row goes to
 * clickListener.
 */
public class StoreActionBindingImpl extends StoreActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View container;
    private final TextView nameView;

    public StoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings collects: index 0 is the container and index 1
        // is the name TextView, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StoreActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (View) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Neither setter uses 0x4, but both masks in executeBindings (0x5 and 0x6) include it,
            // so the next pass rewrites the name and the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is watched, so only the setters and invalidateAll mark views for
        // rebinding.
        return false;
    }

    @Override
    public void setStore(@Nullable TorvolioStore store) {
        this.store = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after only setStore the flags are 0x1, and 0x1 & 0x5 is nonzero, so the name is
        // set, to null for a null store. 0x1 & 0x6 is zero, so the listener stays as it was.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameView.setText(store != null ? store.getName() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
