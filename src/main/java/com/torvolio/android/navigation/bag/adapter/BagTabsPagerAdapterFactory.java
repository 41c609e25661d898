/*
 * Dagger Factory that builds a new BagTabsPagerAdapter on each get call, using the BagTabsFragment
 * from its provider. newPagerAdapter builds one straight from a given fragment.
 */
package com.torvolio.android.navigation.bag.adapter;

import com.torvolio.android.navigation.bag.BagTabsFragment;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagTabsPagerAdapterFactory implements Factory<BagTabsPagerAdapter> {
  private final Provider<BagTabsFragment> pagerAdapterProvider;

  public BagTabsPagerAdapterFactory(Provider<BagTabsFragment> pagerAdapterProvider) {
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public BagTabsPagerAdapter get() {
    return newPagerAdapter(pagerAdapterProvider.get());
  }

  public static BagTabsPagerAdapterFactory create(Provider<BagTabsFragment> pagerAdapterProvider) {
    return new BagTabsPagerAdapterFactory(pagerAdapterProvider);
  }

  // Each call creates a separate adapter with its own new pair of page controllers.
  public static BagTabsPagerAdapter newPagerAdapter(BagTabsFragment bagTabs) {
    return new BagTabsPagerAdapter(bagTabs);
  }
}
