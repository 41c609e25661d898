/*
 * Builds a BillingViewModel from three providers: the api and the user id go to the constructor,
 * then the repository is set on the field. The constructor starts both loads, so they begin before
 * the repository is present. Each get() makes a fresh instance.
 */
package com.torvolio.android.checkout.user.billing;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BillingViewModelFactory implements Factory {

	private final Provider<TorvolioApi> apiProvider;
	private final Provider<String> userIdProvider;
	private final Provider<CheckoutViewModel> repositoryProvider;

	public BillingViewModelFactory(Provider<TorvolioApi> apiProvider,
																 Provider<String> userIdProvider,
																 Provider<CheckoutViewModel> repositoryProvider) {
		this.apiProvider = apiProvider;
		this.userIdProvider = userIdProvider;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public BillingViewModel get() {
		BillingViewModel instance = newInstance(apiProvider.get(), userIdProvider.get());
		// Has to follow construction because it writes a field of the built instance; the
		// cart-related methods need this field, but the constructor does not.
		BillingViewModelMembersInjector.injectRepository(instance, repositoryProvider.get());
		return instance;
	}

	public static BillingViewModelFactory create(Provider<TorvolioApi> apiProvider,
																							 Provider<String> userIdProvider,
																							 Provider<CheckoutViewModel> repositoryProvider) {
		return new BillingViewModelFactory(apiProvider, userIdProvider, repositoryProvider);
	}

	public static BillingViewModel newInstance(TorvolioApi api, String userId) {
		return new BillingViewModel(api, userId);
	}
}
