/*
 * Declares the inputs of a product item layout, a nullable store item model plus enabled, visible,
 * frame and collapsed flags, as abstract setters over protected fields. A concrete binding fills
 * these fields and reads them when it rebinds its views.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class ProductItemBinding extends ViewDataBinding {

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable StoreViewModel item);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setShowFrame(boolean showFrame);

    public abstract void setCollapsed(boolean collapsed);

    protected boolean showFrame;

    @Nullable
    protected StoreViewModel item;

    protected boolean visible;

    protected boolean collapsed;

    protected boolean enabled;
}
