package com.prolificinteractive.user.di.providers;

import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.InjectedAttributeDialog;

import dagger.a.h;

/**
 * Exposes the dialog itself as the ButtonSelectListener binding.
 */
public final class SelectionCallbackFactory implements dagger.a.e_2 {
	private javax.a.a_2<InjectedAttributeDialog> provider;

	@Override
	public ButtonSelectListener get() {
		// Returns the same dialog instance each time it is resolved.
		return proxyProvideSelectionCallback(provider.get());
	}

	public static ButtonSelectListener proxyProvideSelectionCallback(InjectedAttributeDialog instance) {
		return h.b(AttributeDialogProviders.provideSelectionCallback(instance));
	}
}
