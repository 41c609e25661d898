/*
 * Abstract data-binding base declaring two bindable variables, an availability flag and a
 * LaunchProduct, which concrete bindings such as RaffleDisclaimerBinding store and render.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class LaunchProductBinding extends ViewDataBinding {
    // fields
    protected boolean available;
    protected LaunchProduct launchProduct;

    /**
     * No view references are kept here, so each subclass locates and holds its own views.
     */
    protected LaunchProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAvailable(boolean available);

    public abstract void setLaunchProduct(LaunchProduct launchProduct);
}
