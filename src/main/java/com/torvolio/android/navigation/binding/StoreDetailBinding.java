/*
 * Declares the binding for a store finder row: nine direct view references, plus the store and
 * quantity values, whose setters are left to a subclass. Callers inflate through the static
 * methods, which resolve item_store_finder_store through the data binding library and cast the
 * result to this type. They then call setStore and setQuantity.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.navigation.R;

/**
 * Base for R.layout.item_store_finder_store exposing nine views and two variables, store and quantity, whose
 * setters subclasses implement.
 */
public abstract class StoreDetailBinding extends ViewDataBinding {
    protected TorvolioStore mStore;
    /**
     * A boxed Integer, so it can hold null, unlike the int count in ProductSummaryBinding.
     */
    protected Integer mQuantity;
    public final TextView storeName;
        public final AppCompatButton directionsButton;
        public final AppCompatButton callButton;
        public final TextView addressText;
        public final TextView hoursText;
        public final TextView distanceText;
        public final TextView phoneText;
        public final TextView statusText;
        public final RelativeLayout rootLayout;
    /**
     * Each view is stored as passed, so a subclass must supply its views in this parameter order.
     */
    protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView storeName
        , AppCompatButton directionsButton
        , AppCompatButton callButton
        , TextView addressText
        , TextView hoursText
        , TextView distanceText
        , TextView phoneText
        , TextView statusText
        , RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.storeName = storeName;
        this.directionsButton =  directionsButton;
        this.callButton =  callButton;
        this.addressText =  addressText;
        this.hoursText =  hoursText;
        this.distanceText =  distanceText;
        this.phoneText =  phoneText;
        this.statusText =  statusText;
        this.rootLayout =  rootLayout;
    }


    public abstract void setStore(TorvolioStore store);
    public abstract void setQuantity(Integer quantity);

    /**
     * The cast throws ClassCastException unless the layout resolves to a subclass of this type.
     */
    @Deprecated
    public static StoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StoreDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_finder_store, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses whatever component is registered as the default with DataBindingUtil.
     */
    public static StoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
