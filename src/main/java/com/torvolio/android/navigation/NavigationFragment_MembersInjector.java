/*
 * Assigns a ShopNavigator and a NavigationViewModel straight into NavigationFragment's
 * package-private fields, which is why those fields are not private.
 */
package com.torvolio.android.navigation;

import com.torvolio.android.base.navigation.ShopNavigator;

public final class NavigationFragment_MembersInjector {
  public static void injectPresenter(NavigationFragment instance, ShopNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(NavigationFragment instance, NavigationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
