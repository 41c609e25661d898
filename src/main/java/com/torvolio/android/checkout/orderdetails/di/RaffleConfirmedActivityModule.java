package com.torvolio.android.checkout.orderdetails.di;

import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity_;

import dagger.android.b_2;

public abstract class RaffleConfirmedActivityModule {

    /**
     * Subcomponent and builder that inject RaffleEcomNonLrWinConfirmedActivity_.
     */
    public interface Subcomponent extends b_2<RaffleEcomNonLrWinConfirmedActivity_> {

        interface Builder extends b_2.b_3<RaffleEcomNonLrWinConfirmedActivity_> {
        }
    }

}
