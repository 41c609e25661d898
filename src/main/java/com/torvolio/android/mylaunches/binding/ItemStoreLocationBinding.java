/*
 * Maps the store row views into public fields so other code can fill them directly; the layout
 * declares no binding variables. The constructor maps four slots, clears the root's tag, registers
 * the binding on the root and marks it dirty. The first executeBindings pass only clears that
 * mark.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.mylaunches.R;

/**
 * Binds the re-raffle store row: the root is found by its tag, the radio button and the two texts
 * by id in slots 1 to 3. It has no variables; StoreListAdapter fills the views.
 */
public class ItemStoreLocationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index of the bindings array, so a changed id or slot means
        // updating this table and the casts below together.
        sViewsWithIds.put(R.id.store_location_selected, 1);
        sViewsWithIds.put(R.id.store_location_name, 2);
        sViewsWithIds.put(R.id.store_location_address, 3);
    }

    public final LinearLayout container;
    public final RadioButton selected;
    public final TextView name;
    public final TextView address;
    private long mDirtyFlags = -1L;

    public ItemStoreLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root container, found by its tag, and indexes 1 to 3 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStoreLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Only the root is cleared, because the other three views were located by id rather than
        // by a binding tag.
        this.container.setTag(null);
        this.selected = (RadioButton) bindings[1];
        this.name = (TextView) bindings[2];
        this.address = (TextView) bindings[3];
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until the next pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so clearing the flags is all a pass does;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
