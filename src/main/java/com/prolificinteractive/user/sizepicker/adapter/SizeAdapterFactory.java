/*
 * Factory for SizeAdapter: each get or create call builds a new adapter and assigns it the
 * listener the provider returns at that moment. The static createAdapter does not assign a
 * listener, so the adapter's listener stays null.
 */
package com.prolificinteractive.user.sizepicker.adapter;

import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

public final class SizeAdapterFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SizeSelectionListener> listenerProvider;

  public SizeAdapterFactory(javax.inject.Provider<SizeSelectionListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public SizeAdapter create() {
    SizeAdapter instance = createAdapter();
    SizeAdapterInjector.setListener(instance, listenerProvider.get());
    return instance;
  }

  public static SizeAdapter createAdapter() {
    return new SizeAdapter();
  }

}
