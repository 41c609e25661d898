/*
 * Builds an OlapicGridAdapter around a delegate supplied by its provider; each get() fetches a
 * delegate and constructs a new adapter.
 */
package com.torvolio.android.navigation.home.olapic.grid;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlapicGridAdapterFactory implements Factory<OlapicGridAdapter> {
  private Provider<OlapicGridDelegate> delegateProvider;

  public OlapicGridAdapterFactory(Provider<OlapicGridDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public OlapicGridAdapter get() {
    return newOlapicGalleryAdapter(delegateProvider.get());
  }

  /**
   * Static entry point so generated code can build the adapter with a delegate it already holds.
   */
  public static OlapicGridAdapter newOlapicGalleryAdapter(OlapicGridDelegate delegate) {
    return new OlapicGridAdapter(delegate);
  }
}
