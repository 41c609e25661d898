package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;

import javax.a.a_2;

/**
 * Supplies the launch-product search store keyed by String. Each get() reads both providers again
 * and builds a new store through Stores.createSearchStore.
 */
public final class LaunchProductSearchStoreFactory implements e_2<j<LaunchProductSearch, String>> {
   private final a_2<TorvolioApi> apiProvider;
   private final a_2<c_2> storeProvider;

   public j<LaunchProductSearch, String> get() {
      return this.provideStore();
   }

   public LaunchProductSearchStoreFactory(a_2<TorvolioApi> apiProvider, a_2<c_2> storeProvider) {
      this.apiProvider = apiProvider;
      this.storeProvider = storeProvider;
   }

   public j<LaunchProductSearch, String> provideStore() {
      return newInstance(this.apiProvider.get(), this.storeProvider.get());
   }

   public static LaunchProductSearchStoreFactory create(a_2<TorvolioApi> apiProvider, a_2<c_2> storeProvider) {
      return new LaunchProductSearchStoreFactory(apiProvider, storeProvider);
   }

   /**
    * Static path for building the store directly from an API and a c_2, without going through
    * providers.
    */
   public static j<LaunchProductSearch, String> newInstance(TorvolioApi api, c_2 store) {
      return h.b(Stores.createSearchStore(api, store));
   }
}
