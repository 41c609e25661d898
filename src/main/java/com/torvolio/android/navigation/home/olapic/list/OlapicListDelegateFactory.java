package com.torvolio.android.navigation.home.olapic.list;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.squareup.picasso.t;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds a new delegate on every get(); nothing is cached here.
 */
public final class OlapicListDelegateFactory implements e_2<OlapicListDelegate> {
  private a_2<ItemTapListener<OlapicMedia>> itemTapListenerProvider;

  private a_2<t> picassoProvider;

  @Override
  public OlapicListDelegate get() {
    return newOlapicListDelegate(itemTapListenerProvider.get(), picassoProvider.get());
  }

  /**
   * Static so the package-private constructor can be reached from this package with dependencies
   * already resolved.
   */
  public static OlapicListDelegate newOlapicListDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, t picasso) {
    return new OlapicListDelegate(itemTapListener, picasso);
  }
}
