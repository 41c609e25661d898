/*
 * Supplies the host Activity to the injection graph. Each get call asks a
 * RegisteredLaunchesFragment provider for the fragment and passes it to
 * ActivityModule.provideActivity.
 */
package com.torvolio.android.mylaunches.di.activity;

import android.app.Activity;

import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityFactory implements Factory<Activity> {
  private Provider<RegisteredLaunchesFragment> componentProvider;

  public ActivityFactory(Provider<RegisteredLaunchesFragment> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(componentProvider.get());
  }

  public static Activity provideActivity(RegisteredLaunchesFragment component) {
    // Dagger's null check throws here when the fragment is not attached, because getActivity then
    // returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideActivity(component));
  }
}
