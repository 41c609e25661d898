/*
 * Builds a SortOptionAdapter on each get call from two injected providers: the sort option click
 * listener and the lifecycle component passed to row bindings at inflation. Each call pulls fresh
 * values from both providers, so sharing depends on their scope. newInstance builds the adapter
 * from values the caller already holds.
 */
package com.torvolio.android.sortandfilter.sort.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFSortOption;

import dagger.internal.Factory;

public final class SortOptionAdapterFactory implements Factory {
  private javax.inject.Provider<ItemClickListener2<PCFSortOption>> clickListenerProvider;

  private javax.inject.Provider<LifecycleComponent> lifecycleProvider;

  public SortOptionAdapterFactory(
      javax.inject.Provider<ItemClickListener2<PCFSortOption>> clickListenerProvider,
      javax.inject.Provider<LifecycleComponent> lifecycleProvider) {
    this.clickListenerProvider = clickListenerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public Object get() {
    return createSortOptionAdapter();
  }

  public SortOptionAdapter createSortOptionAdapter() {
    return newInstance(clickListenerProvider.get(), lifecycleProvider.get());
  }

  public static SortOptionAdapter newInstance(
      ItemClickListener2<PCFSortOption> clickListener, LifecycleComponent lifecycle) {
    return new SortOptionAdapter(clickListener, lifecycle);
  }
}
