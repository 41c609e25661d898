/*
 * Static member-injection helper that writes the controller DispatchingAndroidInjector directly
 * into a WishListBaseActivity's public field.
 */
package com.torvolio.android.wishlist;

import dagger.android.DispatchingAndroidInjector;

public final class WishListBaseActivityInjector {
    public static final void injectDispatchingInjector(WishListBaseActivity activity, DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> dispatchingAndroidInjector) {
        activity.dispatchingControllerInjector = dispatchingAndroidInjector;
    }
}
