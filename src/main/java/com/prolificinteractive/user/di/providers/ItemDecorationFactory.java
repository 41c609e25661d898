/*
 * Dagger factory that, on each get(), takes the fragment from its provider and builds a
 * SpacingDecoration through AttributeDialogProviders.provideItemDecoration.
 */
package com.prolificinteractive.user.di.providers;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.attributes.InjectedAttributeDialog;

import dagger.internal.Preconditions;

public final class ItemDecorationFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<InjectedAttributeDialog> provider;

	public ItemDecorationFactory(javax.inject.Provider<InjectedAttributeDialog> provider) {
		this.provider = provider;
	}

	@Override
	public SpacingDecoration get() {
		return proxyProvideItemDecoration(provider.get());
	}

	public static ItemDecorationFactory create(javax.inject.Provider<InjectedAttributeDialog> provider) {
		return new ItemDecorationFactory(provider);
	}

	/**
	 * checkNotNull throws a NullPointerException if the provider method returns null, so callers
	 * never receive a null decoration.
	 */
	public static SpacingDecoration proxyProvideItemDecoration(InjectedAttributeDialog instance) {
		return Preconditions.checkNotNull(AttributeDialogProviders.provideItemDecoration(instance));
	}
}
