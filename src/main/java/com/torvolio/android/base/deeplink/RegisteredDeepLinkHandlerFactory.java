/*
 * Builds registered handlers in two steps. Each get call creates a handler from the navigator
 * provider, then assigns the session store from its provider through RegisteredDeepLinkInjector.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisteredDeepLinkHandlerFactory implements Factory<RegisteredDeepLinkHandler> {
    private final Provider<ShopNavigator> navigatorProvider;

    private final Provider<UserDataStore> sessionManagerProvider;

    public RegisteredDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider, Provider<UserDataStore> sessionManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public RegisteredDeepLinkHandler get() {
        RegisteredDeepLinkHandler instance = newInstance(navigatorProvider.get());
        // handle reads sessionManager, so a handler made with newInstance alone has it null until
        // this injection runs. This step must stay after construction and before the handler is
        // used.
        RegisteredDeepLinkInjector.injectSessionManager(instance, sessionManagerProvider.get());
        return instance;
    }

    public static RegisteredDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider, Provider<UserDataStore> sessionManagerProvider) {
        return new RegisteredDeepLinkHandlerFactory(navigatorProvider, sessionManagerProvider);
    }

    public static RegisteredDeepLinkHandler newInstance(ShopNavigator navigator) {
        return new RegisteredDeepLinkHandler(navigator);
    }
}
