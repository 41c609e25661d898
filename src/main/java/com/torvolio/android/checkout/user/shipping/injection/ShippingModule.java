/*
 * Holds the shipping activity and fragment, and builds per-screen objects from the fragment: a
 * lifecycle wrapper, a list layout manager, a divider decoration and the click listener. The
 * factories in this package call these methods, so the fragment must be attached before they run.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.checkout.user.shipping.ShippingAddressFragment;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

public class ShippingModule {
    private final ShippingAddressBaseActivity view;
    private final ShippingAddressFragment fragment;

    public ShippingModule(ShippingAddressBaseActivity view, ShippingAddressFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    LifecycleComponent provideLifecycleComponent(){
        return new LifecycleComponent(fragment.getLifecycle());
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not yet attached to a host,
     * and the same holds for the divider below.
     */
    LinearLayoutManager provideLayoutManager(){
        return new LinearLayoutManager(fragment.requireContext());
    }

    DividerDecoration provideContextHelper(){
        return new DividerDecoration(fragment.requireContext());
    }

    /**
     * Returns the fragment itself, so address clicks go straight to it, and the fragment must
     * implement AddressClickListener.
     */
    AddressClickListener provideDelegate(){
        return fragment;
    }
}
