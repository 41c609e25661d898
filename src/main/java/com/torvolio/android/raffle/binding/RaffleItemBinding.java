/*
 * Declares the bindable variables of a raffle product item layout: the product, an image URL, a
 * subtitle and a visibility flag. Setters are abstract; the concrete subclass stores into these
 * protected fields and binds them.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class RaffleItemBinding extends ViewDataBinding {
    protected LaunchProduct product;
    protected String imageUrl;
    protected String subtitle;
    protected boolean visible;

    protected RaffleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProduct(LaunchProduct Product);
    public abstract void setImageUrl(String ImageUrl);
    public abstract void setVisible(boolean Visible);
    public abstract void setSubtitle(String Subtitle);
}
