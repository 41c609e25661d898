package com.torvolio.android.navigation.sms.storesearch.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Creates a new StoreAdapter on each provide() call.
 */
public final class StoreAdapterFactory implements e_2 {
  private a_2<LifecycleComponent> lifecycleProvider;

  private a_2<StoreItemListener> listenerProvider;

  private a_2<Boolean> selectableProvider;

  @Override
  public Object get() {
    return provide();
  }

  public StoreAdapter provide() {
    // Unboxes the selectable flag, so its provider must not return null.
    return newInstance(lifecycleProvider.get(), listenerProvider.get(), selectableProvider.get().booleanValue());
  }

  public static StoreAdapter newInstance(LifecycleComponent lifecycleComponent, StoreItemListener listener, boolean selectable) {
    return new StoreAdapter(lifecycleComponent, listener, selectable);
  }
}
