/*
 * Declares the Dagger Android subcomponent that members-injects RaffleEntryConfirmationActivity_,
 * together with the factory interface used to create it for each activity instance.
 */
package com.torvolio.android.raffle.registration.confirmation.di;

import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import dagger.android.AndroidInjector;

public abstract class ActivityModule {

	public interface ActivitySubcomponent extends AndroidInjector<RaffleEntryConfirmationActivity_> {
		interface ActivitySubcomponentFactory extends AndroidInjector.Factory<RaffleEntryConfirmationActivity_> {
		}
	}
}
