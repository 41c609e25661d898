/*
 * Declares a binding that holds one FrameLayout, passed to the constructor and exposed as a final
 * field, with no bindable values or inflate methods.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WishListFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected WishListFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

}
