/*
 * Declares the bindable state of a clickable layout, a visibility flag and a click listener. Both
 * live in protected fields that subclasses write in their setters and read when rebinding.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {

    protected boolean mVisible;

    protected View.OnClickListener mClickListener;

    protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(boolean visible);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
