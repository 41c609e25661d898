/*
 * Dagger factory that supplies the KillSwitchListener by delegating to AppModule. get() resolves
 * the application on every call and hands it, with the module, to the public static helper, which
 * checks the module's result for null.
 */
package com.torvolio.android.injection;

import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.api.KillSwitchListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds an AppModule instance because provideKillSwitchListener is an instance method, not static.
 */
public final class KillSwitchListenerProvider implements Factory<KillSwitchListener> {
  private final AppModule module;

  private final Provider<TorvolioBaseApplication> applicationProvider;

  public KillSwitchListenerProvider(AppModule module,
      Provider<TorvolioBaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KillSwitchListener get() {
    // No caching happens here, so repeated get() calls return whatever AppModule produces on each
    // call.
    return provideKillSwitchListener(module, applicationProvider.get());
  }

  public static KillSwitchListenerProvider create(AppModule module,
      Provider<TorvolioBaseApplication> applicationProvider) {
    // Same as the constructor; nothing is resolved until get() is called.
    return new KillSwitchListenerProvider(module, applicationProvider);
  }

  public static KillSwitchListener provideKillSwitchListener(AppModule instance,
      TorvolioBaseApplication application) {
    // A null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideKillSwitchListener(application));
  }
}
