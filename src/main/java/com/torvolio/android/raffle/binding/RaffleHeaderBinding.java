/*
 * Declares the binding contract for a raffle header: an image drawable, a title and a subtitle,
 * each held as protected state and set through an abstract setter that a subclass implements.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RaffleHeaderBinding extends ViewDataBinding  {

    @Nullable
    protected Drawable mImage;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;

    protected RaffleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setImage(@Nullable Drawable drawable);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

}
