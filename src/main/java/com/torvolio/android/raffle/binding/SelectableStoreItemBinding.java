/*
 * Binds one store row by hand, with a single dirty flag instead of a bit per value. Every setter
 * stores its value, marks the row dirty and asks for a rebind, and executeBindings then rewrites
 * all views from the stored values. Views are found by id in the constructor, and values can only
 * be set through the typed setters, not by variable id.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.R;

/**
 * One store row of the store picker: name and address, and a check box shown when the row can be
 * selected.
 */
public class SelectableStoreItemBinding extends ViewDataBinding {
    public final TextView storeName;
    public final TextView storeAddress;
    public final CheckBox storeCheck;

    private TorvolioStore store;
    private boolean visible;
    private boolean active;
    private View.OnClickListener clickListener;
    // Set by each setter, cleared by the pass that binds it, as a generated binding's dirty flags.
    private boolean dirty = true;

    /**
     * dirty starts true, so hasPendingBindings reports work before any setter runs, even though
     * the constructor itself requests no rebind.
     */
    public SelectableStoreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.storeName = root.findViewById(R.id.selectable_store_name);
        this.storeAddress = root.findViewById(R.id.selectable_store_address);
        this.storeCheck = root.findViewById(R.id.selectable_store_check);
    }

    public static SelectableStoreItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent component) {
        return new SelectableStoreItemBinding(component,
                inflater.inflate(R.layout.item_selectable_store, root, attachToRoot));
    }

    public void setStore(TorvolioStore store) {
        this.store = store;
        dirty = true;
        requestRebind();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        dirty = true;
        requestRebind();
    }

    public void setActive(boolean active) {
        this.active = active;
        dirty = true;
        requestRebind();
    }

    /**
     * Returns the last value set, which is also the value the check box was last bound to.
     */
    public boolean getActive() {
        return active;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, then every view is rewritten whatever changed; a null store
        // blanks both texts.
        dirty = false;
        storeName.setText(store == null ? null : store.getName());
        storeAddress.setText(store == null ? null : store.prettyAddressFormat());
        // Uses GONE rather than INVISIBLE, so a hidden check box takes no space in the row.
        storeCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        storeCheck.setChecked(active);
        // The listener goes on the whole row, not on the check box.
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that no variable id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
