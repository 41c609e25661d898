/*
 * Dagger factory that gets a ReleasesFragment from its provider and maps it to a PlayerListener
 * each time get() is called.
 */
package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.listener.PlayerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PlayerListener that ReleasesFragmentModule.provideScrollState derives from a
 * ReleasesFragment.
 */
public final class NavigationListenerFactory implements Factory<PlayerListener> {
  private final Provider<ReleasesFragment> sourceProvider;

  public NavigationListenerFactory(Provider<ReleasesFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PlayerListener get() {
    // Nothing is cached: every call fetches the fragment and calls the module again.
    return provideNavigationListener(sourceProvider.get());
  }

  public static NavigationListenerFactory create(Provider<ReleasesFragment> sourceProvider) {
    return new NavigationListenerFactory(sourceProvider);
  }

  public static PlayerListener provideNavigationListener(ReleasesFragment source) {
    // The null check throws if provideScrollState returns null, so callers never receive a null
    // PlayerListener from here.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideScrollState(source));
  }
}
