package com.prolificinteractive.user.di.providers;

import com.prolificinteractive.user.attributes.InjectedAttributeDialog;
import com.prolificinteractive.user.attributes.OptionSelectListener;

import dagger.a.h;

/**
 * Exposes the dialog itself as the OptionSelectListener binding.
 */
public final class SelectionListenerFactory implements dagger.a.e_2 {
	private javax.a.a_2<InjectedAttributeDialog> provider;

	@Override
	public OptionSelectListener get() {
		// Returns the same dialog instance each time it is resolved.
		return proxyProvideSelectionListener(provider.get());
	}

	public static OptionSelectListener proxyProvideSelectionListener(InjectedAttributeDialog instance) {
		return h.b(AttributeDialogProviders.provideSelectionListener(instance));
	}
}
