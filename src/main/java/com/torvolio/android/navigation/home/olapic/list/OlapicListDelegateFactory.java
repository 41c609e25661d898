/*
 * Creates OlapicListDelegate instances. Each get() fetches the tap listener and Picasso from their
 * providers and passes them to the package-private constructor through the static
 * newOlapicListDelegate, which generated code can also call with dependencies it already holds.
 */
package com.torvolio.android.navigation.home.olapic.list;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlapicListDelegateFactory implements Factory<OlapicListDelegate> {
  private Provider<ItemTapListener<OlapicMedia>> itemTapListenerProvider;

  private Provider<Picasso> picassoProvider;

  public OlapicListDelegateFactory(
      Provider<ItemTapListener<OlapicMedia>> itemTapListenerProvider,
      Provider<Picasso> picassoProvider) {
    this.itemTapListenerProvider = itemTapListenerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public OlapicListDelegate get() {
    return newOlapicListDelegate(itemTapListenerProvider.get(), picassoProvider.get());
  }

  /**
   * Arguments reach the constructor in the same order, listener first, then Picasso.
   */
  public static OlapicListDelegate newOlapicListDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, Picasso picasso) {
    return new OlapicListDelegate(itemTapListener, picasso);
  }
}
