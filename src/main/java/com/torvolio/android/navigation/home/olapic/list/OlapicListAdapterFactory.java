/*
 * Builds an OlapicListAdapter around a delegate supplied by its provider; each get() fetches a
 * delegate and constructs a new adapter.
 */
package com.torvolio.android.navigation.home.olapic.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlapicListAdapterFactory implements Factory<OlapicListAdapter> {
  private Provider<OlapicListDelegate> delegateProvider;

  public OlapicListAdapterFactory(Provider<OlapicListDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public OlapicListAdapter get() {
    return newOlapicListAdapter(delegateProvider.get());
  }

  /**
   * Static entry point so generated code can build the adapter with a delegate it already holds.
   */
  public static OlapicListAdapter newOlapicListAdapter(OlapicListDelegate delegate) {
    return new OlapicListAdapter(delegate);
  }
}
