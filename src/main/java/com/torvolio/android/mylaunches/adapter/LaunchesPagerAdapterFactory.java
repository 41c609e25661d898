/*
 * Dagger-style factory for LaunchesPagerAdapter. It reads the tabs fragment from its provider on
 * each get and passes it to newInstance, which builds a fresh adapter with two new page
 * controllers; create wraps a provider in a new factory.
 */
package com.torvolio.android.mylaunches.adapter;

import com.torvolio.android.mylaunches.MyLaunchesTabsFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchesPagerAdapterFactory 
    implements Factory<LaunchesPagerAdapter> {
  private final Provider<MyLaunchesTabsFragment> fragmentManagerProvider;

  public LaunchesPagerAdapterFactory(Provider<MyLaunchesTabsFragment> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public LaunchesPagerAdapter get() {  
    return newPagerAdapter();
  }

  public LaunchesPagerAdapter newPagerAdapter() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static LaunchesPagerAdapterFactory create(Provider<MyLaunchesTabsFragment> fragmentManagerProvider) {
    return new LaunchesPagerAdapterFactory(fragmentManagerProvider);
  }

  /**
   * Static path that skips the provider when the tabs fragment is already in hand.
   */
  public static LaunchesPagerAdapter newInstance(MyLaunchesTabsFragment fragmentManager) {
    return new LaunchesPagerAdapter(fragmentManager);
  }
}
