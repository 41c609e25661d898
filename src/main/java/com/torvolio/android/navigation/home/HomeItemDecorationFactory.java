package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.z;

/**
 * Needs only the module, not the fragment. Each provide() returns a new decoration from
 * provideItemDecoration.
 */
public final class HomeItemDecorationFactory implements dagger.a.e_2 {
  private final HomeModule module;

  public HomeItemDecorationFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public z provide() {
    return provide(module);
  }

  public static HomeItemDecorationFactory create(HomeModule module) {
    return new HomeItemDecorationFactory(module);
  }

  public static z provide(HomeModule instance) {
    return dagger.a.h.b(instance.provideItemDecoration());
  }
}
