package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Creates a new SelectableStoreAdapter on each provide() call, built from the three providers.
 */
public final class SelectableStoreAdapterFactory implements e_2 {
  private a_2<LifecycleComponent> lifecycleProvider;

  private a_2<StoreItemListener> listenerProvider;

  private a_2<Boolean> selectableProvider;

  @Override
  public Object get() {
    return provide();
  }

  public SelectableStoreAdapter provide() {
    // The selectable provider must yield a non-null Boolean, since it is unboxed here.
    return newInstance(lifecycleProvider.get(), listenerProvider.get(), selectableProvider.get().booleanValue());
  }

  public static SelectableStoreAdapter newInstance(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
    return new SelectableStoreAdapter(lifecycleComponent, listener, selectable);
  }
}
