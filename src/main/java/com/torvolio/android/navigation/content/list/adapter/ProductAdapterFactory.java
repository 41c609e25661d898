/*
 * Dagger factory that assembles the product list adapter from four delegate providers. get() takes
 * one instance from each and passes them to ReleasesFragmentModule.provideUpcomingAdapter in the
 * order follow, image, video, loading. The null check makes a null result throw.
 */
package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.list.ImageProductAdapter;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.content.list.ProductFollowAdapter;
import com.torvolio.android.navigation.content.list.ReleaseVideoAdapter;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ProductAdapter built by ReleasesFragmentModule from the follow, image and video item
 * adapters plus the delegate registry.
 */
public final class ProductAdapterFactory implements Factory<ProductAdapter> {
  /**
   * Supplies the follow-row adapter, which is passed first.
   */
  private final Provider<ProductFollowAdapter> listProvider;

  private final Provider<ImageProductAdapter> imageProvider;

  /**
   * Supplies the video-row adapter, which is passed third.
   */
  private final Provider<ReleaseVideoAdapter> itemProvider;

  /**
   * Supplies the LoadingItemDelegate, which is passed last.
   */
  private final Provider<LoadingItemDelegate> listenerProvider;

  public ProductAdapterFactory(Provider<ProductFollowAdapter> listProvider,
      Provider<ImageProductAdapter> imageProvider,
      Provider<ReleaseVideoAdapter> itemProvider,
      Provider<LoadingItemDelegate> listenerProvider) {
    this.listProvider = listProvider;
    this.imageProvider = imageProvider;
    this.itemProvider = itemProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ProductAdapter get() {
    // Each call asks every provider for an instance, so each new adapter gets whatever each
    // binding yields.
    return provideAdapter(listProvider.get(), imageProvider.get(), itemProvider.get(), listenerProvider.get());
  }

  public static ProductAdapterFactory create(Provider<ProductFollowAdapter> listProvider,
      Provider<ImageProductAdapter> imageProvider,
      Provider<ReleaseVideoAdapter> itemProvider,
      Provider<LoadingItemDelegate> listenerProvider) {
    return new ProductAdapterFactory(listProvider, imageProvider, itemProvider, listenerProvider);
  }

  public static ProductAdapter provideAdapter(ProductFollowAdapter list, ImageProductAdapter image, ReleaseVideoAdapter item, LoadingItemDelegate listener) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideUpcomingAdapter(list, image, item, listener));
  }
}
