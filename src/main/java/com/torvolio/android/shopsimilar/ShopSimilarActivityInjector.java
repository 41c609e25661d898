/*
 * Stores the controller injector on a ShopSimilarBaseActivity by direct field assignment, filling
 * the public field that getDispatchingControllerInjector later checks.
 */
package com.torvolio.android.shopsimilar;

import com.bluelinelabs.conductor.Controller;

import dagger.android.DispatchingAndroidInjector;

public final class ShopSimilarActivityInjector {
  public static void setDispatchingInjector(ShopSimilarBaseActivity instance,
      DispatchingAndroidInjector<Controller> dispatchingControllerInjector) {
    instance.dispatchingControllerInjector = dispatchingControllerInjector;
  }
}
