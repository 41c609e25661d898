package com.prolificinteractive.user.ropis.adapter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that wraps the provider's delegate in a new RopisListAdapter on each get();
 * newInstance builds one from a delegate already at hand.
 */
public final class RopisListAdapter_Factory implements Factory<RopisListAdapter> {
  private Provider<RopisItemAdapter> adapterProvider;

  public RopisListAdapter_Factory(Provider<RopisItemAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RopisListAdapter get() {
    return newInstance(adapterProvider.get());
  }

  public static RopisListAdapter newInstance(RopisItemAdapter adapter) {
    return new RopisListAdapter(adapter);
  }
}
