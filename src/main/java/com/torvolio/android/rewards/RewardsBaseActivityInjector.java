/*
 * Assigns the controller injector to a RewardsBaseActivity's package-private field, with no null
 * check, overwriting any earlier value.
 */
package com.torvolio.android.rewards;

import dagger.android.DispatchingAndroidInjector;

public final class RewardsBaseActivityInjector {
	
	public static void setAndroidInjector(RewardsBaseActivity instance, DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector) {
		instance.androidInjector = androidInjector;
	}
}
