/*
 * Base for store-item bindings. It keeps the bound store and three click listeners in protected
 * fields for a subclass's executeBindings to read. Each setter is left abstract so the subclass
 * can mark its own dirty bit.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;

public abstract class StoreSelectBinding extends ViewDataBinding {

    protected TorvolioStore store;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;

    protected StoreSelectBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setStore(TorvolioStore store);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

    public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);
}
