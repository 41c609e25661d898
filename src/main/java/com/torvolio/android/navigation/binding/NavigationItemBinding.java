/*
 * Holds the variables a navigation item layout binds: the listener that receives item clicks, the
 * item whose images are shown and a placeholder drawable, leaving all view updates to a concrete
 * subclass.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;

public abstract class NavigationItemBinding extends ViewDataBinding {

    /**
     * callbacks for clicks on items
     */
    protected PCFNavigationItemListener clickHandler;

    /**
     * navigation item for binding
     */
    protected PCFNavigationItem item;

    /**
     * Applied by the implementation as the item container's background.
     */
    protected Drawable placeholder;

    protected NavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
