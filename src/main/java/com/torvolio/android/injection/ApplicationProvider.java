/*
 * Dagger Factory that yields the Application. On each get() it takes the base application from its
 * Provider and passes it through AppModule.provideApplication. The static provideApplication wraps
 * the result in Preconditions.checkNotNullFromProvides, so a null from the module method throws
 * NullPointerException instead of being injected.
 */
package com.torvolio.android.injection;

import android.app.Application;

import com.torvolio.android.TorvolioBaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider implements Factory<Application> {
  private final Provider<TorvolioBaseApplication> applicationProvider;

  public ApplicationProvider(Provider<TorvolioBaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(applicationProvider.get());
  }

  public static ApplicationProvider create(
      Provider<TorvolioBaseApplication> applicationProvider) {
    return new ApplicationProvider(applicationProvider);
  }

  public static Application provideApplication(TorvolioBaseApplication application) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplication(application));
  }
}
