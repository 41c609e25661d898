/*
 * Declares the Dagger Android subcomponent that injects RaffleLostConfirmationActivity_, along
 * with its factory type. The outer class only holds these nested types.
 */
package com.torvolio.android.raffle.lostconfirmation.di;

import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_;

import dagger.android.AndroidInjector;

/**
 * Injector declarations for the {@link RaffleLostConfirmationActivity_}.
 */
public abstract class LostConfirmationActivityModule {

    public interface LostConfirmationSubcomponent extends AndroidInjector<RaffleLostConfirmationActivity_> {

        interface Builder extends AndroidInjector.Factory<RaffleLostConfirmationActivity_> {
        }
    }
}
