/*
 * Assigns the Controller dispatching injector straight into the package-private field of a
 * CategoryBaseActivity, so it can be set without a setter.
 */
package com.torvolio.android.category;

import com.bluelinelabs.conductor.Controller;

import dagger.android.DispatchingAndroidInjector;

public final class CategoryActivityInjector
{
    public static void setAndroidInjector(CategoryBaseActivity instance, DispatchingAndroidInjector<Controller> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
