/*
 * Creates WinsItemDelegate instances for injection. get draws the click listener and the Picasso
 * instance from their providers and passes them to newInstance, which calls the package-private
 * constructor. Nothing is cached, so each get returns a new delegate.
 */
package com.torvolio.android.mylaunches.ui.adapter;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinsItemDelegateFactory implements Factory<WinsItemDelegate> {
  private final Provider<ItemClickListener2<ShortMyLaunchProduct>> itemClickListenerProvider;

  private final Provider<Picasso> picassoProvider;

  public WinsItemDelegateFactory(Provider<ItemClickListener2<ShortMyLaunchProduct>> itemClickListenerProvider,
      Provider<Picasso> picassoProvider) {
    this.itemClickListenerProvider = itemClickListenerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public WinsItemDelegate get() {
    return newInstance(itemClickListenerProvider.get(), picassoProvider.get());
  }

  /**
   * create only wraps the providers; no delegate is built until get is called.
   */
  public static WinsItemDelegateFactory create(
      Provider<ItemClickListener2<ShortMyLaunchProduct>> itemClickListenerProvider,
      Provider<Picasso> picassoProvider) {
    return new WinsItemDelegateFactory(itemClickListenerProvider, picassoProvider);
  }

  public static WinsItemDelegate newInstance(ItemClickListener2<ShortMyLaunchProduct> itemClickListener,
      Picasso picasso) {
    return new WinsItemDelegate(itemClickListener, picasso);
  }
}
