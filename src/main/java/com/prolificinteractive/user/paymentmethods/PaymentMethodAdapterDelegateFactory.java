/*
 * A Dagger factory that builds a new PaymentMethodAdapterDelegate on every get, asking each of its
 * three providers for a fresh value every time. The static newInstance builds one from values
 * given directly.
 */
package com.prolificinteractive.user.paymentmethods;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodAdapterDelegateFactory implements Factory<PaymentMethodAdapterDelegate> {
	private Provider<PaymentMethodClickListener> clickListenerProvider;

	private Provider<PaymentMethodActionListener> actionListenerProvider;

	private Provider<LifecycleComponent> lifecycleProvider;

	public PaymentMethodAdapterDelegateFactory(Provider<PaymentMethodClickListener> clickListenerProvider,
			Provider<PaymentMethodActionListener> actionListenerProvider,
			Provider<LifecycleComponent> lifecycleProvider) {
		this.clickListenerProvider = clickListenerProvider;
		this.actionListenerProvider = actionListenerProvider;
		this.lifecycleProvider = lifecycleProvider;
	}

	@Override
	public PaymentMethodAdapterDelegate get() {
		return createDelegate();
	}

	public PaymentMethodAdapterDelegate createDelegate() {
		// Each delegate holds its own selection, so delegates from separate get calls never share
		// which method is selected.
		return newInstance(
				clickListenerProvider.get(), actionListenerProvider.get(), lifecycleProvider.get());
	}

	public static PaymentMethodAdapterDelegate newInstance(
			PaymentMethodClickListener clickListener, PaymentMethodActionListener actionListener, LifecycleComponent lifecycle) {
		// The delegate accepts null listeners, and a null clickListener or actionListener turns
		// that feature off rather than failing here.
		return new PaymentMethodAdapterDelegate(clickListener, actionListener, lifecycle);
	}
}
