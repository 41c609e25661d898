/*
 * Abstract data-binding base for a layout bound to a single FrameLayout, which the subclass
 * constructor passes in once and exposes as a final public field.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRewardsFrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected AbstractRewardsFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
