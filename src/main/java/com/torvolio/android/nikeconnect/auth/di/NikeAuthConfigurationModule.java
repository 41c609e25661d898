/*
 * Supplies NikeAuthConfiguration by passing the injected activity as a Context to the companion's
 * create method.
 */
package com.torvolio.android.nikeconnect.auth.di;

import android.content.Context;

import com.torvolio.android.nikeconnect.auth.NikeAuthActivity_;
import com.torvolio.android.nikeconnect.auth.NikeAuthConfiguration;

import dagger.Module;
import dagger.Provides;

@Module
public final class NikeAuthConfigurationModule {
  @Provides
  public final NikeAuthConfiguration provideConfiguration(NikeAuthActivity_ activity) {
    return NikeAuthConfiguration.Companion.create((Context)activity);
  }
}
