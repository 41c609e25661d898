/*
 * Dagger factory that gets a ReleasesFragment from its provider on each get() call and maps it to
 * a LifecycleComponent through ReleasesFragmentModule.provideLifecycle.
 */
package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LifecycleComponent that ReleasesFragmentModule derives from a ReleasesFragment.
 */
public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  private final Provider<ReleasesFragment> sourceProvider;

  public LifecycleComponentFactory(Provider<ReleasesFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LifecycleComponent get() {
    // Asks the provider for the fragment on every call; nothing is cached here.
    return provideLifecycleComponent(sourceProvider.get());
  }

  public static LifecycleComponentFactory create(Provider<ReleasesFragment> sourceProvider) {
    return new LifecycleComponentFactory(sourceProvider);
  }

  public static LifecycleComponent provideLifecycleComponent(ReleasesFragment source) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideLifecycle(source));
  }
}
