/*
 * Dagger factory for LinearLayoutManager. Each get call obtains a PickupFragment from the provider
 * and passes it to PickupModule.provideLayoutManager. checkNotNullFromProvides throws when the
 * module returns null; nothing is cached here.
 */
package com.torvolio.android.navigation.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<PickupFragment> getLayoutManager;

  public LayoutManagerFactory(Provider<PickupFragment> getLayoutManager) {
    this.getLayoutManager = getLayoutManager;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(getLayoutManager.get());
  }

  public static LayoutManagerFactory create(Provider<PickupFragment> getLayoutManager) {
    return new LayoutManagerFactory(getLayoutManager);
  }

  public static LinearLayoutManager provideLayoutManager(PickupFragment context) {
    return Preconditions.checkNotNullFromProvides(PickupModule.provideLayoutManager(context));
  }
}
