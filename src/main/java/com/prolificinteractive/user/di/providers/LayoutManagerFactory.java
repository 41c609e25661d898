/*
 * Dagger factory that, on each get(), takes the fragment from its provider and builds a horizontal
 * LinearLayoutManager through AttributeDialogProviders.
 */
package com.prolificinteractive.user.di.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.attributes.InjectedAttributeDialog;

import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<InjectedAttributeDialog> provider;

	public LayoutManagerFactory(javax.inject.Provider<InjectedAttributeDialog> provider) {
		this.provider = provider;
	}

	@Override
	public LinearLayoutManager get() {
		return proxyProvideLayoutManager(provider.get());
	}

	public static LayoutManagerFactory create(javax.inject.Provider<InjectedAttributeDialog> provider) {
		return new LayoutManagerFactory(provider);
	}

	/**
	 * Each call yields a new manager, so the two lists never share one, and checkNotNull rejects a
	 * null result.
	 */
	public static LinearLayoutManager proxyProvideLayoutManager(InjectedAttributeDialog instance) {
		return Preconditions.checkNotNull(AttributeDialogProviders.provideLayoutManager(instance));
	}
}
