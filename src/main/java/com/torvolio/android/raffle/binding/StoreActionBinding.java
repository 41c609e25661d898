/*
 * Abstract binding for the item_store_action layout, holding a nullable store and click listener
 * that a subclass binds through the abstract setters. Only the four-argument inflate is offered,
 * so callers must pass the component explicitly.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.R;

public abstract class StoreActionBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected TorvolioStore store;
    @Nullable
    protected View.OnClickListener clickListener;

    protected StoreActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Deprecated
    public static StoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_store_action with an explicit binding component; the cast requires that
        // layout's binding to extend this class.
        return (StoreActionBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_store_action, root, attachToRoot, component);
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setStore(@Nullable TorvolioStore store);
}
