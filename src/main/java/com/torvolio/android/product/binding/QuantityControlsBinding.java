/*
 * Declares the inputs of a quantity control layout (plus and minus click listeners, a current
 * quantity and a maximum) as abstract setters over protected fields. A concrete binding stores
 * each value in its field and reads the fields when it rebinds the views.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityControlsBinding extends ViewDataBinding {

    protected QuantityControlsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlusClickListener(@Nullable View.OnClickListener plusClickListener);

    public abstract void setMinusClickListener(@Nullable View.OnClickListener minusClickListener);

    public abstract void setQuantity(int quantity);

    public abstract void setMaxQuantity(int maxQuantity);

    @Nullable
    protected View.OnClickListener plusClickListener;

    @Nullable
    protected View.OnClickListener minusClickListener;

    protected int quantity;

    protected int maxQuantity;
}
