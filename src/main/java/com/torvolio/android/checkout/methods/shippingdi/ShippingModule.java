/*
 * Supplies the shipping list's lifecycle component, layout manager, divider decoration and item
 * click listener, all taken from the fragment. The click listener is the fragment itself.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.methods.ShippingMethodsFragment;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

public class ShippingModule {
    private final ShippingMethodsFragment fragment;
    private final ShippingMethodsActivityBase presenter;

    public ShippingModule(ShippingMethodsActivityBase activity, ShippingMethodsFragment fragment) {
        this.fragment = fragment;
        this.presenter = activity;
    }

    LifecycleComponent provideLifecycleComponent() {
        // A new wrapper around the fragment's lifecycle is made on every call.
        return new LifecycleComponent(fragment.getLifecycle());
    }

    LinearLayoutManager provideLayoutManager() {
        // requireContext throws IllegalStateException when the fragment is not attached, so these
        // must be requested while it is attached.
        return new LinearLayoutManager(fragment.requireContext());
    }

    DividerDecoration provideDecoration() {
        return new DividerDecoration(fragment.requireContext());
    }

    ItemClickListener2<PCFShippingOption> provideOptionsListener() {
        return fragment;
    }
}
