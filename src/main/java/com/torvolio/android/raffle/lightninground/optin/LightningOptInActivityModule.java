/*
 * Declares the Dagger injector subcomponent and its factory for LightningOptInActivity_, so that
 * activity can receive its dependencies through AndroidInjector.
 */
package com.torvolio.android.raffle.lightninground.optin;

import com.torvolio.android.raffle.lightninground.LightningOptInActivity_;

import dagger.android.AndroidInjector;

public abstract class LightningOptInActivityModule {

    public interface Subcomponent extends AndroidInjector<LightningOptInActivity_> {
        interface Factory extends AndroidInjector.Factory<LightningOptInActivity_> {

        }

    }
}
