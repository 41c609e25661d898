/*
 * Declares the Dagger Android injector, and its factory, for RaffleEcomNonLrWinConfirmedActivity_.
 */
package com.torvolio.android.checkout.orderdetails.di;

import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity_;

import dagger.android.AndroidInjector;

public abstract class RaffleConfirmedActivityModule {

    public interface Subcomponent extends AndroidInjector<RaffleEcomNonLrWinConfirmedActivity_> {

        interface Builder extends AndroidInjector.Factory<RaffleEcomNonLrWinConfirmedActivity_> {
        }
    }

}
