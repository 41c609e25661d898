/*
 * Dagger-style factory for SelectableStoreAdapter. get() calls provide(), which reads the
 * lifecycle, listener and selectable providers on every call and builds a new adapter. The
 * selectable value is unboxed with booleanValue, so its provider must supply a non-null Boolean.
 * The static newInstance gives access to the package-private constructor.
 */
package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectableStoreAdapterFactory implements Factory {
  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<StoreItemListener> listenerProvider;

  private Provider<Boolean> selectableProvider;

  public SelectableStoreAdapterFactory(Provider<LifecycleComponent> lifecycleProvider, Provider<StoreItemListener> listenerProvider, Provider<Boolean> selectableProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.listenerProvider = listenerProvider;
    this.selectableProvider = selectableProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SelectableStoreAdapter provide() {
    return newInstance(lifecycleProvider.get(), listenerProvider.get(), selectableProvider.get().booleanValue());
  }

  public static SelectableStoreAdapter newInstance(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
    return new SelectableStoreAdapter(lifecycleComponent, listener, selectable);
  }
}
