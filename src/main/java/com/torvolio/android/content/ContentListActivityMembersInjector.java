/*
 * Writes the controller injector into a ContentListActivity's field, from which controllerInjector
 * later serves Conductor controllers.
 */
package com.torvolio.android.content;

import dagger.android.DispatchingAndroidInjector;

public final class ContentListActivityMembersInjector {
  public static void injectDispatchingControllerInjector(ContentListActivity instance,
      DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> dispatchingControllerInjector) {
    instance.dispatchingControllerInjector = dispatchingControllerInjector;
  }
}
