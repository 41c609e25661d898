/*
 * Builds a FilterAdapter on each get call from a fresh FilterListAdapter taken from the injected
 * provider. newInstance lets a caller that already holds a delegate build the adapter directly.
 */
package com.torvolio.android.sortandfilter.filter.adapter;

import dagger.internal.Factory;

public final class FilterAdapterFactory implements Factory {
  private javax.inject.Provider<FilterListAdapter> listAdapterProvider;

  public FilterAdapterFactory(javax.inject.Provider<FilterListAdapter> listAdapterProvider) {
    this.listAdapterProvider = listAdapterProvider;
  }

  @Override
  public Object get() {
    return createFilterAdapter();
  }

  public FilterAdapter createFilterAdapter() {
    return newInstance(listAdapterProvider.get());
  }

  public static FilterAdapter newInstance(FilterListAdapter listAdapter) {
    return new FilterAdapter(listAdapter);
  }
}
