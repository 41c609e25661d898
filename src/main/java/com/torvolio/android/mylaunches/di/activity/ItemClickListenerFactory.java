/*
 * Supplies the row click listener for launch items. It takes the fragment from its provider and
 * returns it through ActivityModule, so the listener and the fragment are the same object.
 */
package com.torvolio.android.mylaunches.di.activity;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemClickListenerFactory implements Factory<ItemClickListener2<ShortMyLaunchProduct>> {
  private final Provider<RegisteredLaunchesFragment> componentProvider;

  public ItemClickListenerFactory(Provider<RegisteredLaunchesFragment> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ItemClickListener2<ShortMyLaunchProduct> get() {
    // The fragment is fetched from the provider on every call; this class does not keep it.
    return provideItemClickListener(componentProvider.get());
  }

  public static ItemClickListenerFactory create(Provider<RegisteredLaunchesFragment> componentProvider) {
    return new ItemClickListenerFactory(componentProvider);
  }

  public static ItemClickListener2<ShortMyLaunchProduct> provideItemClickListener(RegisteredLaunchesFragment component) {
    // Dagger's null check turns a null fragment into an immediate failure, instead of a listener
    // that breaks later.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideItemClickListener(component));
  }
}
