/*
 * Dagger factory that supplies a Store of TorvolioShopView values keyed by String, built by
 * Stores.createShopViewStore from a TorvolioApi and a MemoryPolicy. get and provideStore both end
 * in the static newInstance.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopViewStoreFactory implements Factory<Store<TorvolioShopView, String>> {
   private final Provider<TorvolioApi> apiProvider;
   /**
    * Holds the provider of the store's MemoryPolicy, not of a store.
    */
   private final Provider<MemoryPolicy> storeProvider;

   public Store<TorvolioShopView, String> get() {
      return this.provideStore();
   }

   public ShopViewStoreFactory(Provider<TorvolioApi> apiProvider, Provider<MemoryPolicy> storeProvider) {
      this.apiProvider = apiProvider;
      this.storeProvider = storeProvider;
   }

   public Store<TorvolioShopView, String> provideStore() {
      // Both providers are queried on each call, so every get runs createShopViewStore again.
      return newInstance(this.apiProvider.get(), this.storeProvider.get());
   }

   public static ShopViewStoreFactory create(Provider<TorvolioApi> apiProvider, Provider<MemoryPolicy> storeProvider) {
      return new ShopViewStoreFactory(apiProvider, storeProvider);
   }

   public static Store<TorvolioShopView, String> newInstance(TorvolioApi api, MemoryPolicy store) {
      // checkNotNullFromProvides throws when createShopViewStore returns null, so the result is
      // never null.
      return Preconditions.checkNotNullFromProvides(Stores.createShopViewStore(api, store));
   }
}
