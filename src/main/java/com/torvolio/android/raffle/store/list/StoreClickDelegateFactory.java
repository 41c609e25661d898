/*
 * Dagger factory that creates a new StoreClickDelegate on each get call. It reads the lifecycle
 * and listener from their providers at that moment rather than at construction, so each delegate
 * uses whatever instances the providers hand out then.
 */
package com.torvolio.android.raffle.store.list;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreClickDelegateFactory implements Factory<StoreClickDelegate> {
  private Provider<LifecycleComponent> lifecycleProvider;
  private Provider<StoreItemListener> listenerProvider;

  public StoreClickDelegateFactory(Provider<LifecycleComponent> lifecycleProvider,
      Provider<StoreItemListener> listenerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public StoreClickDelegate get() {
    return createInstance();
  }

  public StoreClickDelegate createInstance() {
    // Each provider is queried once per call.
    return newInstance(lifecycleProvider.get(), listenerProvider.get());
  }

  public static StoreClickDelegate newInstance(LifecycleComponent lifecycle,
      StoreItemListener listener) {
    return new StoreClickDelegate(lifecycle, listener);
  }
}
