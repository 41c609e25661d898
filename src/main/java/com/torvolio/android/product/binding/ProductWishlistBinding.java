/*
 * Base type for the wishlist control binding. It keeps the icon and label view references and four
 * protected state slots: a click listener and three flags. Each slot has an abstract setter, which
 * the implementation uses to mark its dirty bit and schedule a rebind.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductWishlistBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected boolean isChecked;
    protected boolean isLiked;
    protected boolean isActive;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    protected ProductWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setOnClickListener(View.OnClickListener clickListener);
    public abstract void setChecked(boolean isChecked);
    public abstract void setLiked(boolean isLiked);
    public abstract void setActive(boolean isActive);
}
