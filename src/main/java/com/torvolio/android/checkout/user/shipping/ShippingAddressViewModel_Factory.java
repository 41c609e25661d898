/*
 * Builds ShippingAddressViewModel from six providers. Each get or createViewModel call pulls a
 * fresh value from every provider and passes them in constructor order. Because the view model's
 * constructor starts an address load, every call begins a new request. create is a static
 * alternative to the constructor. newShippingAddressViewModel is public, so code outside this
 * package can reach the package-private view model constructor through it.
 */
package com.torvolio.android.checkout.user.shipping;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

/**
 * Implements Factory without a type argument, so get returns Object and callers have to cast.
 */
public final class ShippingAddressViewModel_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<TorvolioApi> apiProvider;
    /**
     * The customer id and shipment id share the type Provider<String>. Swapping them would compile
     * but pass the shipment id as the customer id.
     */
    private final javax.inject.Provider<String> customerIdProvider;
    private final javax.inject.Provider<String> shipmentIdProvider;
    private final javax.inject.Provider<UserDataStore> cartApiProvider;
    private final javax.inject.Provider<CheckoutViewModel> checkoutManagerProvider;
    private final javax.inject.Provider<AddressViewModel> preferencesProvider;

    public ShippingAddressViewModel_Factory(
            javax.inject.Provider<TorvolioApi> apiProvider,
            javax.inject.Provider<String> customerIdProvider,
            javax.inject.Provider<String> shipmentIdProvider,
            javax.inject.Provider<UserDataStore> cartApiProvider,
            javax.inject.Provider<CheckoutViewModel> checkoutManagerProvider,
            javax.inject.Provider<AddressViewModel> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.customerIdProvider = customerIdProvider;
        this.shipmentIdProvider = shipmentIdProvider;
        this.cartApiProvider = cartApiProvider;
        this.checkoutManagerProvider = checkoutManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Each call creates a new instance, and there is no caching here.
        return createViewModel();
    }

    public ShippingAddressViewModel createViewModel() {
        // The argument order must match the view model constructor: api, customerId, shipmentId,
        // cartApi, checkoutManager, preferences.
        return newShippingAddressViewModel(
                apiProvider.get(),
                customerIdProvider.get(),
                shipmentIdProvider.get(),
                cartApiProvider.get(),
                checkoutManagerProvider.get(),
                preferencesProvider.get());
    }

    public static ShippingAddressViewModel_Factory create(
            javax.inject.Provider<TorvolioApi> apiProvider,
            javax.inject.Provider<String> customerIdProvider,
            javax.inject.Provider<String> shipmentIdProvider,
            javax.inject.Provider<UserDataStore> cartApiProvider,
            javax.inject.Provider<CheckoutViewModel> checkoutManagerProvider,
            javax.inject.Provider<AddressViewModel> preferencesProvider) {
        return new ShippingAddressViewModel_Factory(apiProvider, customerIdProvider, shipmentIdProvider, cartApiProvider, checkoutManagerProvider, preferencesProvider);
    }

    /**
     * Constructs directly from values, without providers.
     */
    public static ShippingAddressViewModel newShippingAddressViewModel(
            TorvolioApi api,
            String customerId,
            String shipmentId,
            UserDataStore cartApi,
            CheckoutViewModel checkoutManager,
            AddressViewModel preferences) {
        return new ShippingAddressViewModel(api, customerId, shipmentId, cartApi, checkoutManager, preferences);
    }
}
