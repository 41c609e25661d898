package com.torvolio.android.di.controller;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;

/**
 * Implemented by the activities that host Conductor controllers; FragmentInjector asks the host
 * for the injector of a controller.
 */
public interface HasControllerInjector {

    AndroidInjector<Controller> controllerInjector();
}
