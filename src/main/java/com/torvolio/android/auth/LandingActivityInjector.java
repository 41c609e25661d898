/*
 * Static setters that assign LandingActivity's package-private tracker, accountSyncManager and
 * picasso fields from outside the class, one field per method, with no checks and no required
 * order.
 */
package com.torvolio.android.auth;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.squareup.picasso.Picasso;

public final class LandingActivityInjector
{
    public static void setTracker(final LandingActivity landingActivity, final com.prolificinteractive.prefs.BooleanPreference tracker) {
        landingActivity.tracker = tracker;
    }
    
    public static void setAccountSyncManager(final LandingActivity landingActivity, final ShopNavigator accountSyncManager) {
        landingActivity.accountSyncManager = accountSyncManager;
    }
    
    public static void setPicasso(final LandingActivity landingActivity, final Picasso picasso) {
        landingActivity.picasso = picasso;
    }
}
