/*
 * Dagger factory that supplies the re-raffle store click listener. get() pulls the activity from
 * the injected provider and passes it to the static provideStore, which delegates to
 * ReRaffleStoreProvider.
 */
package com.torvolio.android.mylaunches.reraffle.di;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReRaffleStoreFactory implements Factory<ItemClickListener2<TorvolioRaffleRegisteredStore>> {

  private final javax.inject.Provider<ReRaffleActivity_> provider;

  public ReRaffleStoreFactory(javax.inject.Provider<ReRaffleActivity_> provider) {
    this.provider = provider;
  }

  @Override
  public ItemClickListener2<TorvolioRaffleRegisteredStore> get() {
    return provideStore();
  }

  public ItemClickListener2<TorvolioRaffleRegisteredStore> provideStore() {
    return provideStore(provider.get());
  }

  public static ItemClickListener2<TorvolioRaffleRegisteredStore> provideStore(
      ReRaffleActivity_ activity) {
    // checkNotNullFromProvides throws if the provider method returns null, so consumers never
    // receive a null listener from this factory.
    return Preconditions.checkNotNullFromProvides(ReRaffleStoreProvider.INSTANCE.provideStore(activity));
  }
}
