/*
 * Shows a registered store's name and one address line, using a two-bit dirty mask: bit 0x1 comes
 * from setStore and bit 0x2 from invalidateAll. The constructor maps the three tagged views,
 * clears their tags and triggers the first full pass. executeBindings then rewrites both texts
 * whenever either bit is set.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.raffle.BR;

/**
 * A store the user registered for: its name and its street and city.
 */
public class SelectedStoreItemBinding extends RegisteredStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TextView nameView;
    private final TextView addressView;

    public SelectedStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name view and the address view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectedStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public void setStore(@Nullable TorvolioRaffleRegisteredStore store) {
        // The flag is ORed under the same lock that executeBindings takes, so a store set during a
        // pass is bound in the next one.
        this.store = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same store reference.
        TorvolioRaffleRegisteredStore store = this.store;
        if ((dirtyFlags & 0x3L) != 0) {
            TorvolioStoreAddress address = store != null ? store.getAddress() : null;
            this.nameView.setText(store != null ? store.getName() : null);
            // The address line is address1 and city joined by a comma and space, so A and C give
            // "A, C"; with no store or no address the text is cleared.
            this.addressView.setText(address != null ? address.getAddress1() + ", " + address.getCity() : null);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x2, because field initializers run
     * before the constructor body.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
