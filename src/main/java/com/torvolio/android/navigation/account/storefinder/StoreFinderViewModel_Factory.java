/*
 * Builds StoreFinderViewModel for Dagger from three providers. get delegates to createInstance,
 * which pulls a value from each provider and passes them to the constructor, so each call yields a
 * new view model. create wraps the providers in a factory, and newInstance builds a view model
 * from ready values.
 */
package com.torvolio.android.navigation.account.storefinder;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderViewModel_Factory
    implements Factory
{

    private final Provider<TorvolioApi> apiProvider;
    private final Provider<UserDataStore> userManagerProvider;
    private final Provider<CartViewModel> userInteractorProvider;

    @Override
    public Object get()
    {
        return createInstance();
    }

    public StoreFinderViewModel_Factory(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<CartViewModel> userInteractorProvider)
    {
        this.apiProvider = apiProvider;
        this.userManagerProvider = userManagerProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public StoreFinderViewModel createInstance()
    {
        // Providers are read in constructor order (api, user store, interactor), and each is asked
        // again on every creation rather than cached here.
        return newInstance(apiProvider.get(), userManagerProvider.get(), userInteractorProvider.get());
    }

    public static StoreFinderViewModel_Factory create(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<CartViewModel> userInteractorProvider)
    {
        return new StoreFinderViewModel_Factory(apiProvider, userManagerProvider, userInteractorProvider);
    }

    public static StoreFinderViewModel newInstance(TorvolioApi api, UserDataStore userManager, CartViewModel userInteractor)
    {
        return new StoreFinderViewModel(api, userManager, userInteractor);
    }
}
