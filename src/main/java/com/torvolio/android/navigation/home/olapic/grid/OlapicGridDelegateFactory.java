/*
 * Creates OlapicGridDelegate instances from three providers: the tap listener, the Picasso loader
 * and the Android resources. Each is fetched on every get() call and passed straight to the
 * delegate's package-private constructor.
 */
package com.torvolio.android.navigation.home.olapic.grid;

import android.content.res.Resources;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlapicGridDelegateFactory implements Factory<OlapicGridDelegate> {
  private Provider<ItemTapListener<OlapicMedia>> itemTapListenerProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Resources> resourcesProvider;

  public OlapicGridDelegateFactory(
      Provider<ItemTapListener<OlapicMedia>> itemTapListenerProvider,
      Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider) {
    this.itemTapListenerProvider = itemTapListenerProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OlapicGridDelegate get() {
    return newOlapicGalleryDelegate(itemTapListenerProvider.get(), picassoProvider.get(), resourcesProvider.get());
  }

  /**
   * Static path for generated code that already holds the three dependencies; the argument order
   * matches the constructor: listener, Picasso, resources.
   */
  public static OlapicGridDelegate newOlapicGalleryDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, Picasso picasso, Resources resources) {
    return new OlapicGridDelegate(itemTapListener, picasso, resources);
  }
}
