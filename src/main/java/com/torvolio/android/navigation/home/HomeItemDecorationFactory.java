/*
 * Dagger factory for a SnapHelper that depends only on HomeModule; each provide call returns a new
 * PagerSnapHelper from provideItemDecoration.
 */
package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.SnapHelper;

public final class HomeItemDecorationFactory implements dagger.internal.Factory {
  private final HomeModule module;

  public HomeItemDecorationFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SnapHelper provide() {
    return provide(module);
  }

  public static HomeItemDecorationFactory create(HomeModule module) {
    return new HomeItemDecorationFactory(module);
  }

  public static SnapHelper provide(HomeModule instance) {
    // Throws a NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideItemDecoration());
  }
}
