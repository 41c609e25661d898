/*
 * Field-injection helpers: each static method assigns one dependency straight into a
 * NavigationActivity field, so those fields must be package-private and this class must share
 * their package. The fields are read from onCreate onward, and the generated subclass calls
 * setupDependencies, which runs AndroidInjection.inject, before super.onCreate.
 */
package com.torvolio.android.navigation;

import android.content.SharedPreferences;

import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.android.DispatchingAndroidInjector;

public final class NavigationActivityInjector {
  public static void injectAndroidInjector(
      NavigationActivity target,
      DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector) {
    // This dispatcher is what controllerInjector() hands to Conductor controllers.
    target.androidInjector = androidInjector;
  }

  /**
   * Both BooleanPreference values are later read through a() in showOnboarding and
   * setupPreferences.
   */
  public static void injectMainNavigator(NavigationActivity target,
      com.prolificinteractive.prefs.BooleanPreference mainNavigator) {
    target.mainNavigator = mainNavigator;
  }

  public static void injectSecondaryNavigator(NavigationActivity target,
                                       com.prolificinteractive.prefs.BooleanPreference secondaryNavigator) {
    target.secondaryNavigator = secondaryNavigator;
  }

  public static void injectSharedPreferences(NavigationActivity target,
      SharedPreferences sharedPreferences) {
    target.sharedPreferences = sharedPreferences;
  }

  public static void injectSessionHelper(NavigationActivity target, ShopNavigator sessionHelper) {
    target.sessionHelper = sessionHelper;
  }

  public static void injectDeepLinkHandler(NavigationActivity target,
      DeepLinkDispatcher deepLinkHandler) {
    target.deepLinkHandler = deepLinkHandler;
  }

  public static void injectAppState(NavigationActivity target, CartViewModel appState) {
    target.appState = appState;
  }

  public static void injectRatingManager(NavigationActivity target,
      SessionManager ratingManager) {
    target.ratingManager = ratingManager;
  }

  public static void injectConfigService(NavigationActivity target, UserDataStore configService) {
    target.configService = configService;
  }
}
