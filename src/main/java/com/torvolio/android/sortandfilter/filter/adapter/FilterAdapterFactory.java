package com.torvolio.android.sortandfilter.filter.adapter;

import dagger.a.e_2;

public final class FilterAdapterFactory implements e_2 {
  private javax.a.a_2<FilterListAdapter> listAdapterProvider;

  @Override
  public Object get() {
    return createFilterAdapter();
  }

  /**
   * Each call builds a new FilterAdapter around whatever list adapter the provider returns.
   */
  public FilterAdapter createFilterAdapter() {
    return newInstance(listAdapterProvider.get());
  }

  public static FilterAdapter newInstance(FilterListAdapter listAdapter) {
    return new FilterAdapter(listAdapter);
  }
}
