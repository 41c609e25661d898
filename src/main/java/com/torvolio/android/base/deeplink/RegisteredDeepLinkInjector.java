/*
 * Assigns the session store to an already built registered handler's package-private field,
 * replacing any earlier value.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.api.session.UserDataStore;

public final class RegisteredDeepLinkInjector {
  public static void injectSessionManager(RegisteredDeepLinkHandler instance, UserDataStore sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
