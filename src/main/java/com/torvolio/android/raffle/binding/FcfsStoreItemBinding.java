/*
 * Shows a store's name and formatted address in two text views, and sets the row root's activated
 * state from the checked flag. setStore and setChecked each store their value, set one dirty bit
 * (0x1 and 0x2) and request a rebind. invalidateAll sets 0x4, which both masks in executeBindings
 * include. No observable slots are registered (count 0), so updates come only from these setters
 * or invalidateAll.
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
 * A first-come-first-served store row: the store's name and address; the row is activated while
 * the store is checked.
 */
public class FcfsStoreItemBinding extends FcfsStoreItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View rootView;
    private final TextView nameView;
    private final TextView addressView;

    public FcfsStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root at index 0, the name at 1 and the address at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FcfsStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both texts and the activated state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setStore(@Nullable TorvolioStore store) {
        // The value is written before its bit is set, so any pass that sees the bit reads the new
        // store.
        this.mStore = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a store changing in place stays unshown until setStore or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The copy and clear happen under the lock. A setter that runs during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TorvolioStore store = this.mStore;
        // 0x5 is the store bit plus the full rebind bit. A null store sets both texts to null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameView.setText(store != null ? store.getName() : null);
            this.addressView.setText(store != null ? store.prettyAddressFormat() : null);
        }
        // 0x6 is the checked bit plus 0x4. For example, setChecked(true) alone gives 0x2: the 0x5
        // test fails and the texts stay untouched, while this test passes and activates the row.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootView.setActivated(this.mChecked);
        }
    }

    /**
     * Field initializers run after super returns and before the rest of the constructor body, so
     * invalidateAll's 0x4 replaces this all-ones value.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
