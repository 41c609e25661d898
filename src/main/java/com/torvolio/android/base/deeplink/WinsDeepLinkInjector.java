/*
 * Assigns the session store to an already built wins handler's package-private field, replacing
 * any earlier value.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.api.session.UserDataStore;

public final class WinsDeepLinkInjector {
    public static void injectSessionManager(WinsDeepLinkHandler instance, UserDataStore sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
