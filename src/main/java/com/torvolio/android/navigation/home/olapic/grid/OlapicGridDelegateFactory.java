package com.torvolio.android.navigation.home.olapic.grid;

import android.content.res.Resources;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.t;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds a new delegate on every get() from three providers; Resources is used only for the photo
 * descriptions.
 */
public final class OlapicGridDelegateFactory implements e_2<OlapicGridDelegate> {
  private a_2<ItemTapListener<OlapicMedia>> itemTapListenerProvider;

  private a_2<t> picassoProvider;

  private a_2<Resources> resourcesProvider;

  @Override
  public OlapicGridDelegate get() {
    return newOlapicGalleryDelegate(itemTapListenerProvider.get(), picassoProvider.get(), resourcesProvider.get());
  }

  public static OlapicGridDelegate newOlapicGalleryDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, t picasso, Resources resources) {
    return new OlapicGridDelegate(itemTapListener, picasso, resources);
  }
}
