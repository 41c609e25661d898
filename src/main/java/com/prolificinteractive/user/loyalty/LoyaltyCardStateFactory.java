/*
 * A Dagger factory that builds a new LoyaltyCardState on every get, taking Resources from the
 * provider each time. The static newInstance builds one directly from a given Resources object.
 */
package com.prolificinteractive.user.loyalty;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardStateFactory implements Factory<LoyaltyCardState> {
	private Provider<Resources> resourcesProvider;

	public LoyaltyCardStateFactory(Provider<Resources> resourcesProvider) {
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public LoyaltyCardState get() {
		return createLoyaltyCardState();
	}

	public LoyaltyCardState createLoyaltyCardState() {
		return newInstance(resourcesProvider.get());
	}

	public static LoyaltyCardState newInstance(Resources resources) {
		return new LoyaltyCardState(resources);
	}
}
