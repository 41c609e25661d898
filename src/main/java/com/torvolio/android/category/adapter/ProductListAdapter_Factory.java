/*
 * Dagger factory for ProductListAdapter. On each get() it takes one ProductDelegate, one
 * ProductItemDelegate and one LoadingDelegate from their providers. It passes them to the
 * package-private constructor in that order, which is also the order the adapter registers them.
 */
package com.torvolio.android.category.adapter;

public final class ProductListAdapter_Factory implements dagger.internal.Factory<ProductListAdapter> {
  private final javax.inject.Provider<ProductDelegate> presenterProvider;

  private final javax.inject.Provider<ProductItemDelegate> delegateProvider;

  private final javax.inject.Provider<LoadingDelegate> viewHolderProvider;

  public ProductListAdapter_Factory(
      javax.inject.Provider<ProductDelegate> presenterProvider,
      javax.inject.Provider<ProductItemDelegate> delegateProvider,
      javax.inject.Provider<LoadingDelegate> viewHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.delegateProvider = delegateProvider;
    this.viewHolderProvider = viewHolderProvider;
  }

  @Override
  public ProductListAdapter get() {
    // Each call builds a new adapter; whether the delegates are shared between adapters depends on
    // how the providers are scoped.
    return newInstance(
        presenterProvider.get(), delegateProvider.get(), viewHolderProvider.get());
  }

  public static ProductListAdapter_Factory create(
      javax.inject.Provider<ProductDelegate> presenterProvider,
      javax.inject.Provider<ProductItemDelegate> delegateProvider,
      javax.inject.Provider<LoadingDelegate> viewHolderProvider) {
    return new ProductListAdapter_Factory(presenterProvider, delegateProvider, viewHolderProvider);
  }

  /**
   * Lives in the adapter's package so it can reach the package-private constructor.
   */
  public static ProductListAdapter newInstance(
      ProductDelegate hbTabLayoutDelegate,
      ProductItemDelegate hbProductItemDelegate,
      LoadingDelegate loadingDelegate) {
    return new ProductListAdapter(hbTabLayoutDelegate, hbProductItemDelegate, loadingDelegate);
  }
}
