/*
 * Dagger factory for the AddressClickListener binding; get() calls the static createPresenterView,
 * which asks CheckoutProviders for the billing fragment and throws a NullPointerException through
 * checkNotNullFromProvides if none comes back.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterViewFactory implements Factory<AddressClickListener> {
    private final CheckoutProviders provider;

    public PresenterViewFactory(CheckoutProviders provider) {
        this.provider = provider;
    }

    @Override public AddressClickListener get() {
        return providePresenterView();
    }

    /**
     * Instance form of the static path, used by get().
     */
    public AddressClickListener providePresenterView() {
        return createPresenterView(provider);
    }

    public static AddressClickListener createPresenterView(CheckoutProviders provider) {
        return Preconditions.checkNotNullFromProvides(
                provider.providePresenterView()
        );
    }
}
