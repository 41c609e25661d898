/*
 * Dagger Factory that yields Resources. On each get() it fetches the Application from its Provider
 * and calls AppModule.provideResources on it. The result goes through checkNotNullFromProvides,
 * which throws if the module returns null.
 */
package com.torvolio.android.injection;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public ResourcesProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(applicationProvider.get());
  }

  public static ResourcesProvider create(Provider<Application> applicationProvider) {
    return new ResourcesProvider(applicationProvider);
  }

  public static Resources provideResources(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideResources(application));
  }
}
