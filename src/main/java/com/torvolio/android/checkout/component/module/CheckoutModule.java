/*
 * Builds the checkout screen's dependencies from a single CheckoutHost. It wraps the host's
 * lifecycle, creates a RecyclerView layout manager and a divider from the host's context, and
 * returns the host itself as two listener types. The cart item listener and the offer listener are
 * returned as null.
 */
package com.torvolio.android.checkout.component.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.CheckoutHost;
import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;
import com.prolificinteractive.user.cart.adapter.CartItemListener;
import com.prolificinteractive.user.award.adapter.AwardClickListener;
import com.prolificinteractive.user.award.adapter.OfferClickListener;

public class CheckoutModule {

    /**
     * Must implement AdjustmentClickListener and AwardClickListener and expose getLifecycle and
     * getContext, since the methods below use it in those ways.
     */
    private final CheckoutHost host;

    public CheckoutModule(CheckoutHost host) {
        this.host = host;
    }

    LifecycleComponent provideLifecycleComponent() {
        // Each call wraps the host's lifecycle in a new LifecycleComponent.
        return new LifecycleComponent(host.getLifecycle());
    }

    AdjustmentClickListener provideNavigator() {
        return host;
    }

    LinearLayoutManager provideLayoutManager() {
        // Returns a new instance on each call, so two RecyclerViews never share one; RecyclerView
        // rejects a LayoutManager that is already attached elsewhere.
        return new LinearLayoutManager(host.getContext());
    }

    DividerDecoration provideLinearHelper() {
        return new DividerDecoration(host.getContext());
    }

    CartItemListener provideCartItemListener() {
        return null;
    }

    OfferClickListener provideOfferClickListener() {
        return null;
    }

    AwardClickListener provideAdapterHost() {
        return host;
    }
}
