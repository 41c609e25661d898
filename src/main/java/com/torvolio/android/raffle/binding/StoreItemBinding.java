/*
 * Declares the item_store binding. It keeps one public view, titleView, and four variables (store,
 * active, clickListener, visible) that subclasses assign through the abstract setters. getActive
 * reads the active flag back, and a deprecated inflate creates the binding from item_store.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.R;

public abstract class StoreItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    protected TorvolioStore store;
    protected boolean active;
    @Nullable
    protected View.OnClickListener clickListener;
    protected boolean visible;

    protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public boolean getActive() {
        return active;
    }
    @Deprecated
    public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With no type argument, inflateInternal's result is typed as ViewDataBinding, so the
        // explicit cast gives the declared return type.
        return (StoreItemBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.item_store, root, attachToRoot, component);
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setStore(@Nullable TorvolioStore store);
    public abstract void setActive(boolean active);
    public abstract void setVisible(boolean visible);
}
