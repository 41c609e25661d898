package com.torvolio.android.raffle.store.list;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that assembles a SelectableStoreItemDelegate from three providers. On every get
 * call it reads the lifecycle, listener and selectable flag afresh and constructs a new delegate.
 */
public final class SelectableStoreItemDelegateFactory implements Factory<SelectableStoreItemDelegate> {
  private Provider<LifecycleComponent> lifecycleProvider;
  private Provider<StoreItemListener> listenerProvider;
  private Provider<Boolean> selectableProvider;

  public SelectableStoreItemDelegateFactory(Provider<LifecycleComponent> lifecycleProvider,
      Provider<StoreItemListener> listenerProvider, Provider<Boolean> selectableProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.listenerProvider = listenerProvider;
    this.selectableProvider = selectableProvider;
  }

  @Override
  public SelectableStoreItemDelegate get() {
    return createInstance();
  }

  public SelectableStoreItemDelegate createInstance() {
    // The Boolean from selectableProvider is unboxed into the primitive parameter, so a provider
    // returning null throws NullPointerException here.
    return newInstance(lifecycleProvider.get(), listenerProvider.get(), selectableProvider.get());
  }

  public static SelectableStoreItemDelegate newInstance(LifecycleComponent lifecycle,
      StoreItemListener listener, boolean selectable) {
    return new SelectableStoreItemDelegate(lifecycle, listener, selectable);
  }
}
