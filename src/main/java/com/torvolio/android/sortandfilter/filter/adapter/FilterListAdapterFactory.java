/*
 * Builds a FilterListAdapter on each get call from three injected providers: the filter click
 * listener, the lifecycle component used when inflating row bindings, and the Resources used for
 * subtitle strings. Every call pulls a fresh value from each provider, so whether instances are
 * shared depends on how those providers are scoped. newInstance builds the adapter from values the
 * caller already holds.
 */
package com.torvolio.android.sortandfilter.filter.adapter;

import android.content.res.Resources;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;

import dagger.internal.Factory;

public final class FilterListAdapterFactory implements Factory {
  private javax.inject.Provider<ItemClickListener2<TorvolioFilter>> clickListenerProvider;

  private javax.inject.Provider<LifecycleComponent> lifecycleProvider;

  private javax.inject.Provider<Resources> resourcesProvider;

  public FilterListAdapterFactory(
      javax.inject.Provider<ItemClickListener2<TorvolioFilter>> clickListenerProvider,
      javax.inject.Provider<LifecycleComponent> lifecycleProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.clickListenerProvider = clickListenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    return createFilterListAdapter();
  }

  public FilterListAdapter createFilterListAdapter() {
    // The providers are read in constructor order: listener, lifecycle, then resources.
    return newInstance(
        clickListenerProvider.get(), lifecycleProvider.get(), resourcesProvider.get());
  }

  public static FilterListAdapter newInstance(
      ItemClickListener2<TorvolioFilter> clickListener,
      LifecycleComponent lifecycle,
      Resources resources) {
    return new FilterListAdapter(clickListener, lifecycle, resources);
  }
}
