/*
 * Dagger factory that supplies the fragment from its provider as a ButtonSelectListener on each
 * get().
 */
package com.prolificinteractive.user.di.providers;

import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.InjectedAttributeDialog;

import dagger.internal.Preconditions;

public final class SelectionCallbackFactory implements dagger.internal.Factory {
	private javax.inject.Provider<InjectedAttributeDialog> provider;

	public SelectionCallbackFactory(javax.inject.Provider<InjectedAttributeDialog> provider) {
		this.provider = provider;
	}

	@Override
	public ButtonSelectListener get() {
		return proxyProvideSelectionCallback(provider.get());
	}

	/**
	 * The result is the fragment itself, and checkNotNull throws a NullPointerException if it is
	 * null.
	 */
	public static ButtonSelectListener proxyProvideSelectionCallback(InjectedAttributeDialog instance) {
		return Preconditions.checkNotNull(AttributeDialogProviders.provideSelectionCallback(instance));
	}
}
