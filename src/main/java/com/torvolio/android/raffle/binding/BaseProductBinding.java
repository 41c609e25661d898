/*
 * Abstract data-binding base holding a launch product and a nullable availability flag;
 * PickUpTimeBinding reads both in executeBindings to fill its pick-up text and its visibility.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class BaseProductBinding extends ViewDataBinding {

    protected LaunchProduct product;

    protected Boolean available;

    protected BaseProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
