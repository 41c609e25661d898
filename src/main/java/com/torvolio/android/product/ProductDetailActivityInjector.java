/*
 * Assigns the activity's package-private androidInjector field from outside, so the dispatching
 * injector is supplied after the activity is constructed.
 */
package com.torvolio.android.product;

import dagger.android.DispatchingAndroidInjector;

import com.bluelinelabs.conductor.Controller;

public final class ProductDetailActivityInjector {
  public static void setAndroidInjector(ProductDetailActivity instance,
      DispatchingAndroidInjector<Controller> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
