/*
 * Dagger-style factory for StoreAdapter. Each provide() reads the lifecycle, listener and
 * selectable providers again and builds a new adapter, with the Boolean unboxed through
 * booleanValue, so that provider must not return null. The static newInstance reaches the
 * package-private constructor.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreAdapterFactory implements Factory {
  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<StoreItemListener> listenerProvider;

  private Provider<Boolean> selectableProvider;

  public StoreAdapterFactory(Provider<LifecycleComponent> lifecycleProvider, Provider<StoreItemListener> listenerProvider, Provider<Boolean> selectableProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.listenerProvider = listenerProvider;
    this.selectableProvider = selectableProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StoreAdapter provide() {
    return newInstance(lifecycleProvider.get(), listenerProvider.get(), selectableProvider.get().booleanValue());
  }

  public static StoreAdapter newInstance(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
    return new StoreAdapter(lifecycleComponent, listener, selectable);
  }
}
