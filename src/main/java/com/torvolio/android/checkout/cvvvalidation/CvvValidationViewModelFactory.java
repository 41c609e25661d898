/*
 * Dagger factory for CvvValidationViewModel that holds one Provider per constructor argument.
 * get() and createInstance() take a value from each provider and pass them, in constructor order,
 * to newInstance, which calls the constructor. create() and newInstance() are static entry points
 * for callers that have providers or plain values. Every get() builds a new ViewModel.
 */
package com.torvolio.android.checkout.cvvvalidation;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CvvValidationViewModelFactory
    implements Factory<CvvValidationViewModel>
{

    private final Provider<CheckoutViewModel> interactorProvider;
    private final Provider<UserDataStore> userManagerProvider;
    private final Provider<String> basketIdProvider;
    private final Provider<TorvolioApi> apiProvider;

    @Override
    public CvvValidationViewModel get() {
        return createInstance();
    }

    public CvvValidationViewModelFactory(Provider<CheckoutViewModel> interactorProvider, Provider<UserDataStore> userManagerProvider, Provider<String> basketIdProvider, Provider<TorvolioApi> apiProvider) {
        this.interactorProvider = interactorProvider;
        this.userManagerProvider = userManagerProvider;
        this.basketIdProvider = basketIdProvider;
        this.apiProvider = apiProvider;
    }

    public CvvValidationViewModel createInstance() {
        // The providers are queried in argument order on every call, so their bindings decide
        // whether the checkout model, user store, basket id and API are shared or new.
        return newInstance(interactorProvider.get(), userManagerProvider.get(), basketIdProvider.get(), apiProvider.get());
    }

    public static CvvValidationViewModelFactory create(Provider<CheckoutViewModel> interactorProvider, Provider<UserDataStore> userManagerProvider, Provider<String> basketIdProvider, Provider<TorvolioApi> apiProvider) {
        return new CvvValidationViewModelFactory(interactorProvider, userManagerProvider, basketIdProvider, apiProvider);
    }

    public static CvvValidationViewModel newInstance(CheckoutViewModel interactor, UserDataStore userManager, String basketId, TorvolioApi api) {
        return new CvvValidationViewModel(interactor, userManager, basketId, api);
    }

}
