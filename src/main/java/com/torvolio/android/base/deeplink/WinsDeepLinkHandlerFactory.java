/*
 * Builds wins handlers in two steps. Each get call constructs a handler from the navigator
 * provider, then sets its session store from the second provider through WinsDeepLinkInjector.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WinsDeepLinkHandlerFactory implements Factory<WinsDeepLinkHandler> {
    private final Provider<ShopNavigator> navigatorProvider;

    private final Provider<UserDataStore> sessionManagerProvider;

    public WinsDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider, Provider<UserDataStore> sessionManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public WinsDeepLinkHandler get() {
        WinsDeepLinkHandler instance = newInstance(navigatorProvider.get());
        // handle dereferences sessionManager, so a handler from newInstance alone keeps it null
        // until this call. The injection must follow construction and come before any handle call.
        WinsDeepLinkInjector.injectSessionManager(instance, sessionManagerProvider.get());
        return instance;
    }

    public static WinsDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider, Provider<UserDataStore> sessionManagerProvider) {
        return new WinsDeepLinkHandlerFactory(navigatorProvider, sessionManagerProvider);
    }

    public static WinsDeepLinkHandler newInstance(ShopNavigator navigator) {
        return new WinsDeepLinkHandler(navigator);
    }
}
