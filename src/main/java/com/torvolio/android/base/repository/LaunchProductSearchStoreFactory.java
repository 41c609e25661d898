/*
 * Dagger factory that supplies a Store of LaunchProductSearch values keyed by String. Construction
 * is handed to Stores.createSearchStore, which gets a TorvolioApi and a MemoryPolicy from the two
 * injected providers. get and provideStore both end in the static newInstance, which a component
 * can also call directly.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchProductSearchStoreFactory implements Factory<Store<LaunchProductSearch, String>> {
   private final Provider<TorvolioApi> apiProvider;
   /**
    * Supplies the MemoryPolicy handed to the store, not a store itself.
    */
   private final Provider<MemoryPolicy> storeProvider;

   public Store<LaunchProductSearch, String> get() {
      return this.provideStore();
   }

   public LaunchProductSearchStoreFactory(Provider<TorvolioApi> apiProvider, Provider<MemoryPolicy> storeProvider) {
      this.apiProvider = apiProvider;
      this.storeProvider = storeProvider;
   }

   public Store<LaunchProductSearch, String> provideStore() {
      // Both providers are asked again on every call, and createSearchStore runs anew each time.
      return newInstance(this.apiProvider.get(), this.storeProvider.get());
   }

   public static LaunchProductSearchStoreFactory create(Provider<TorvolioApi> apiProvider, Provider<MemoryPolicy> storeProvider) {
      return new LaunchProductSearchStoreFactory(apiProvider, storeProvider);
   }

   public static Store<LaunchProductSearch, String> newInstance(TorvolioApi api, MemoryPolicy store) {
      // checkNotNullFromProvides throws if createSearchStore returns null, so no caller receives a
      // null store.
      return Preconditions.checkNotNullFromProvides(Stores.createSearchStore(api, store));
   }
}
