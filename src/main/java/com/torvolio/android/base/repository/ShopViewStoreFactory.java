package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;

import dagger.a.e_2;
import dagger.a.h;

import javax.a.a_2;

/**
 * Supplies the shop-view store keyed by String. Each get() reads both providers again instead of
 * holding on to a store.
 */
public final class ShopViewStoreFactory implements e_2<j<TorvolioShopView, String>> {
   private final a_2<TorvolioApi> apiProvider;
   private final a_2<c_2> storeProvider;

   public j<TorvolioShopView, String> get() {
      return this.provideStore();
   }

   public ShopViewStoreFactory(a_2<TorvolioApi> apiProvider, a_2<c_2> storeProvider) {
      this.apiProvider = apiProvider;
      this.storeProvider = storeProvider;
   }

   public j<TorvolioShopView, String> provideStore() {
      return newInstance(this.apiProvider.get(), this.storeProvider.get());
   }

   public static ShopViewStoreFactory create(a_2<TorvolioApi> apiProvider, a_2<c_2> storeProvider) {
      return new ShopViewStoreFactory(apiProvider, storeProvider);
   }

   /**
    * Static path for building the store directly from an API and a c_2, without going through
    * providers.
    */
   public static j<TorvolioShopView, String> newInstance(TorvolioApi api, c_2 store) {
      return h.b(Stores.createShopViewStore(api, store));
   }
}
