/*
 * Dagger factory that builds a ProductItemDelegate in two steps. The constructor takes the click
 * listener and lifecycle component from their providers, then the UserDataStore is written into
 * the field through ProductItemDelegate_MembersInjector. Each get() makes a new instance and reads
 * each provider once.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;

public final class ProductItemDelegate_Factory implements dagger.internal.Factory<ProductItemDelegate> {
  private final javax.inject.Provider<ItemClickListener2<TorvolioShortProduct>> itemClickProvider;

  private final javax.inject.Provider<LifecycleComponent> lifecycleProvider;

  private final javax.inject.Provider<UserDataStore> apiProvider;

  public ProductItemDelegate_Factory(
      javax.inject.Provider<ItemClickListener2<TorvolioShortProduct>> itemClickProvider,
      javax.inject.Provider<LifecycleComponent> lifecycleProvider,
      javax.inject.Provider<UserDataStore> apiProvider) {
    this.itemClickProvider = itemClickProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductItemDelegate get() {
    ProductItemDelegate instance =
        newInstance(itemClickProvider.get(), lifecycleProvider.get());
    // Field injection must follow construction, because it writes into the finished instance.
    ProductItemDelegate_MembersInjector.injectApiService(instance, apiProvider.get());
    return instance;
  }

  /**
   * Static entry point used for wiring; it only stores the providers and reads none of them.
   */
  public static ProductItemDelegate_Factory create(
      javax.inject.Provider<ItemClickListener2<TorvolioShortProduct>> itemClickProvider,
      javax.inject.Provider<LifecycleComponent> lifecycleProvider,
      javax.inject.Provider<UserDataStore> apiProvider) {
    return new ProductItemDelegate_Factory(itemClickProvider, lifecycleProvider, apiProvider);
  }

  /**
   * Builds the delegate without the UserDataStore, so a caller of this method must set apiService
   * itself.
   */
  public static ProductItemDelegate newInstance(
      ItemClickListener2<TorvolioShortProduct> itemClickListener,
      LifecycleComponent lifecycleComponent) {
    return new ProductItemDelegate(itemClickListener, lifecycleComponent);
  }
}
