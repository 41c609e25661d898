package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.raffle.R;

/**
 * Base binding for the item_selected_store layout. The store variable is nullable and is set
 * only through setStore.
 */
public abstract class RegisteredStoreBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected TorvolioRaffleRegisteredStore store;

    protected RegisteredStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Inflates item_selected_store with an explicit binding component. The cast requires that
     * layout's binding to extend this class.
     */
    @Deprecated
    public static RegisteredStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RegisteredStoreBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_selected_store, root, attachToRoot, component);
    }
    public abstract void setStore(@Nullable TorvolioRaffleRegisteredStore store);
}
