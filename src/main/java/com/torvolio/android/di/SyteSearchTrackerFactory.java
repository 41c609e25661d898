package com.torvolio.android.di;

import android.app.Application;
import com.torvolio.android.analytics.SyteSearchTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the SyteSearchTracker. The ServiceModule is held as a plain instance, not a
 * Provider, so every call reuses that same module, while the Application is resolved each time.
 */
public final class SyteSearchTrackerFactory implements Factory {
  private final ServiceModule serviceModule;

  private final Provider<Application> applicationProvider;

  public SyteSearchTrackerFactory(ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    this.serviceModule = serviceModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideSyteSearchTracker();
  }

  public SyteSearchTracker provideSyteSearchTracker() {
    return provideSyteSearchTracker(serviceModule, applicationProvider.get());
  }

  public static SyteSearchTrackerFactory create(ServiceModule serviceModule,
      Provider<Application> applicationProvider) {
    return new SyteSearchTrackerFactory(serviceModule, applicationProvider);
  }

  /**
   * Delegates to provideSyteSearchTracker on the given module. A null result throws NullPointerException
   * rather than being injected.
   */
  public static SyteSearchTracker provideSyteSearchTracker(
      ServiceModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyteSearchTracker(application));
  }
}
