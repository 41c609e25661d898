/*
 * Supplies the tap listener for Olapic media by taking the fragment from its provider and passing
 * it to OlapicModule, which hands back the fragment itself. The result is checked, so a null from
 * the module fails at once instead of reaching a delegate.
 */
package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemTapListenerFactory implements Factory<ItemTapListener<OlapicMedia>> {
  private Provider<OlapicFragment> fragmentProvider;

  public ItemTapListenerFactory(Provider<OlapicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ItemTapListener<OlapicMedia> get() {
    return provideItemTapListener(fragmentProvider.get());
  }

  public static ItemTapListener<OlapicMedia> provideItemTapListener(OlapicFragment fragment) {
    return Preconditions.checkNotNullFromProvides(OlapicModule.provideItemTapListener(fragment));
  }
}
