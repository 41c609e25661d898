/*
 * Dagger factory that supplies the fragment from its provider as an OptionSelectListener on each
 * get().
 */
package com.prolificinteractive.user.di.providers;

import com.prolificinteractive.user.attributes.InjectedAttributeDialog;
import com.prolificinteractive.user.attributes.OptionSelectListener;

import dagger.internal.Preconditions;

public final class SelectionListenerFactory implements dagger.internal.Factory {
	private javax.inject.Provider<InjectedAttributeDialog> provider;

	public SelectionListenerFactory(javax.inject.Provider<InjectedAttributeDialog> provider) {
		this.provider = provider;
	}

	@Override
	public OptionSelectListener get() {
		return proxyProvideSelectionListener(provider.get());
	}

	/**
	 * The result is the fragment itself, and checkNotNull throws a NullPointerException if it is
	 * null.
	 */
	public static OptionSelectListener proxyProvideSelectionListener(InjectedAttributeDialog instance) {
		return Preconditions.checkNotNull(AttributeDialogProviders.provideSelectionListener(instance));
	}
}
