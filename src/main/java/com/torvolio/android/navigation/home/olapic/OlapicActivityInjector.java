/*
 * Member injector that hands the Controller injector to an OlapicBaseActivity by writing its
 * package-private field directly.
 */
package com.torvolio.android.navigation.home.olapic;

import dagger.android.DispatchingAndroidInjector;

public final class OlapicActivityInjector {

    public static void injectAndroidInjector(OlapicBaseActivity instance, DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector) {
        instance.androidInjector = androidInjector;
    }

}
