package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * The listener returned is the fragment the provider yields, not a separate object.
 */
public final class ItemTapListenerFactory implements e_2<ItemTapListener<OlapicMedia>> {
  private a_2<OlapicFragment> fragmentProvider;

  @Override
  public ItemTapListener<OlapicMedia> get() {
    return provideItemTapListener(fragmentProvider.get());
  }

  public static ItemTapListener<OlapicMedia> provideItemTapListener(OlapicFragment fragment) {
    return h.b(OlapicModule.provideItemTapListener(fragment));
  }
}
