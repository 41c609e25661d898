package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.listener.PlayerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PlayerListener that ProductListModule.navigationListener derives from a
 * CvvValidationFragment.
 */
public final class NavigationListenerFactory implements Factory<PlayerListener> {
  private final Provider<CvvValidationFragment> sourceProvider;

  public NavigationListenerFactory(Provider<CvvValidationFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PlayerListener get() {
    // The fragment is fetched anew on every call and never cached here.
    return provideNavigationListener(sourceProvider.get());
  }

  public static NavigationListenerFactory create(Provider<CvvValidationFragment> sourceProvider) {
    return new NavigationListenerFactory(sourceProvider);
  }

  public static PlayerListener provideNavigationListener(CvvValidationFragment source) {
    return Preconditions.b(ProductListModule.navigationListener(source));
  }
}
