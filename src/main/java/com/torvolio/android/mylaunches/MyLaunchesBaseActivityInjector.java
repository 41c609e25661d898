/*
 * Sets the controller injector field of MyLaunchesBaseActivity on an instance it is given.
 */
package com.torvolio.android.mylaunches;

import dagger.android.DispatchingAndroidInjector;

public final class MyLaunchesBaseActivityInjector {
    public static void setInjector(MyLaunchesBaseActivity instance,
                                   DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> injector) {
        instance.androidInjector = injector;
    }
}
