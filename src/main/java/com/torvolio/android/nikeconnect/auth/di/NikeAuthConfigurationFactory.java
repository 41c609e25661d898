/*
 * Dagger factory that asks the module for a NikeAuthConfiguration built from the current activity
 * on each get(). A null result from the module is rejected by checkNotNullFromProvides instead of
 * being injected.
 */
package com.torvolio.android.nikeconnect.auth.di;

import com.torvolio.android.nikeconnect.auth.NikeAuthActivity_;
import com.torvolio.android.nikeconnect.auth.NikeAuthConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NikeAuthConfigurationFactory
    implements dagger.internal.Factory {
  private NikeAuthConfigurationModule module;
  private javax.inject.Provider<NikeAuthActivity_> activityProvider;

  public NikeAuthConfigurationFactory(NikeAuthConfigurationModule module, javax.inject.Provider<NikeAuthActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public NikeAuthConfiguration createConfiguration() {
    return provideConfiguration(module, activityProvider.get());
  }

  /**
   * Static form of the same provision, usable without a factory instance.
   */
  public static NikeAuthConfiguration provideConfiguration(
      NikeAuthConfigurationModule module,
      NikeAuthActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(module.provideConfiguration(activity));
  }

  @Override
  public Object get() {
    return createConfiguration();
  }
}
