package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Each get() resolves the fragment and builds a new decoration from its item-spacing dimension.
 */
public final class SpacingDecorationFactory implements e_2<SpacingDecoration> {
  private final a_2<OlapicFragment> fragmentProvider;

  public SpacingDecorationFactory(a_2<OlapicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SpacingDecoration get() {
    return provideSpacingDecoration(fragmentProvider.get());
  }

  public static SpacingDecorationFactory create(a_2<OlapicFragment> fragmentProvider) {
    return new SpacingDecorationFactory(fragmentProvider);
  }

  public static SpacingDecoration provideSpacingDecoration(OlapicFragment fragment) {
    return h.b(OlapicModule.provideSpacingDecoration(fragment));
  }
}
