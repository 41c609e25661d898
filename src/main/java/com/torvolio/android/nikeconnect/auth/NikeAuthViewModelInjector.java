/*
 * Sets the view model's api and userManager fields directly; the factory uses these helpers after
 * constructing a new instance.
 */
package com.torvolio.android.nikeconnect.auth;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;

public final class NikeAuthViewModelInjector {
  public static void injectApi(NikeAuthViewModel nikeAuthViewModel, TorvolioApi api) {
    nikeAuthViewModel.api = api;
  }

  public static void injectUserManager(NikeAuthViewModel nikeAuthViewModel,
      UserDataStore userManager) {
    nikeAuthViewModel.userManager = userManager;
  }
}
