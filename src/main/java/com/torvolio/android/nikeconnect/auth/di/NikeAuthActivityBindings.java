/*
 * The AndroidInjector subcomponent for NikeAuthActivity_ installs NikeAuthConfigurationModule, so
 * the activity being injected becomes available for building its configuration.
 */
package com.torvolio.android.nikeconnect.auth.di;

import com.torvolio.android.nikeconnect.auth.NikeAuthActivity_;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the Nike auth activity.
 */
@Module
public abstract class NikeAuthActivityBindings {

  @Subcomponent(modules = NikeAuthConfigurationModule.class)
  public interface Factory extends AndroidInjector<NikeAuthActivity_> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NikeAuthActivity_> { }
  }
}
