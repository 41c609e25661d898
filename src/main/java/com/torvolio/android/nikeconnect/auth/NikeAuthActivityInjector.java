/*
 * Assigns the activity's configuration and view model fields directly, so they can be set without
 * going through AndroidInjection.
 */
package com.torvolio.android.nikeconnect.auth;

public final class NikeAuthActivityInjector {
  public static void injectConfiguration(NikeAuthActivity nikeAuthActivity,
      NikeAuthConfiguration configuration) {
    nikeAuthActivity.nikeAuthConfiguration = configuration;
  }

  public static void injectViewModel(NikeAuthActivity nikeAuthActivity,
      NikeAuthViewModel viewModel) {
    nikeAuthActivity.viewModel = viewModel;
  }
}
