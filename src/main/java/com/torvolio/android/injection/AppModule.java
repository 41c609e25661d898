/*
 * Provider methods that derive app-wide objects from the base application: the Application itself,
 * its Resources, and the kill-switch and auth-failure listeners. It also supplies a new RouterImpl
 * as the ShopNavigator.
 */
package com.torvolio.android.injection;

import android.app.Application;
import android.content.res.Resources;

import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.RouterImpl;
import com.torvolio.android.api.KillSwitchListener;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.base.navigation.ShopNavigator;

public class AppModule {

    static Application provideApplication(TorvolioBaseApplication application) {
        return application;
    }

    KillSwitchListener provideKillSwitchListener(TorvolioBaseApplication application) {
        // The cast succeeds only if the application implements KillSwitchListener. Otherwise it
        // throws ClassCastException.
        return (KillSwitchListener) application;
    }

    static Resources provideResources(Application application) {
        return application.getResources();
    }

    static ShopNavigator provideShopNavigator() {
        return new RouterImpl();
    }

    TokenRefreshInterceptor.AuthFailureListener provideAuthFailureListener(TorvolioBaseApplication application) {
        // Same cast rule, this time for AuthFailureListener.
        return (TokenRefreshInterceptor.AuthFailureListener) application;
    }
}
