package com.torvolio.android;

import dagger.android.DispatchingAndroidInjector;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.base.navigation.ShopNavigator;

import okhttp3.OkHttpClient;

public final class TorvolioAppMembersInjector {

    /**
     * Each method writes one field of TorvolioApp directly, so those fields must stay visible from
     * this package. injectRouter stores the ShopNavigator in killSwitchManager, and
     * injectAppComponent stores it in appInitializer.
     */
    public static void injectAndroidInjector(
            final TorvolioApp instance,
            final DispatchingAndroidInjector<Object> androidInjector) {

        instance.androidInjector = androidInjector;
    }

    public static void injectAppComponent(
            final TorvolioApp instance,
            final SdkInitializer appComponent) {

        instance.appInitializer = appComponent;
    }

    public static void injectRouter(
            final TorvolioApp instance,
            final ShopNavigator router) {

        instance.killSwitchManager = router;
    }

    public static void injectHttpClient(
            final TorvolioApp instance,
            final OkHttpClient httpClient) {

        instance.httpClient = httpClient;
    }
}
