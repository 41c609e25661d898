package com.torvolio.android.checkout.methods;

import com.torvolio.android.api.TorvolioApi;

/**
 * Dagger-style factory that builds a new ShippingMethodsViewModel on each get call, reading the
 * API, product id and address id from their providers at that moment rather than at construction.
 */
public final class ShippingMethodsViewModelFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<TorvolioApi> apiProvider;
    private final javax.inject.Provider<String> productIdProvider;
    private final javax.inject.Provider<String> addressIdProvider;

    public ShippingMethodsViewModelFactory(javax.inject.Provider<TorvolioApi> apiProvider, javax.inject.Provider<String> productIdProvider, javax.inject.Provider<String> addressIdProvider) {
        this.apiProvider = apiProvider;
        this.productIdProvider = productIdProvider;
        this.addressIdProvider = addressIdProvider;
    }

    public ShippingMethodsViewModel createViewModel() {
        return newInstance(apiProvider.get(), productIdProvider.get(), addressIdProvider.get());
    }

    public static ShippingMethodsViewModelFactory create(javax.inject.Provider<TorvolioApi> apiProvider, javax.inject.Provider<String> productIdProvider, javax.inject.Provider<String> addressIdProvider) {
        return new ShippingMethodsViewModelFactory(apiProvider, productIdProvider, addressIdProvider);
    }

    /**
     * Lets callers that hold concrete values skip the providers; it must live in this package
     * because the view model constructor is package-private.
     */
    public static ShippingMethodsViewModel newInstance(TorvolioApi checkoutApi, String productId, String addressId) {
        return new ShippingMethodsViewModel(checkoutApi, productId, addressId);
    }

    @Override
    public Object get() {
        // Returns Object as the raw Factory interface requires, so callers cast the result to
        // ShippingMethodsViewModel.
        return this.createViewModel();
    }

}
