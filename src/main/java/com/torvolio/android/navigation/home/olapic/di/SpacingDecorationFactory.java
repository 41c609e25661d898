/*
 * Provides the SpacingDecoration for the Olapic list. get() takes the fragment from its provider
 * and calls the static provideSpacingDecoration, which delegates to OlapicModule and fails fast
 * with a NullPointerException on a null result.
 */
package com.torvolio.android.navigation.home.olapic.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SpacingDecorationFactory implements Factory<SpacingDecoration> {
  private final Provider<OlapicFragment> fragmentProvider;

  public SpacingDecorationFactory(Provider<OlapicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SpacingDecoration get() {
    return provideSpacingDecoration(fragmentProvider.get());
  }

  /**
   * Static creator for generated code; every get() on the resulting factory builds a new
   * decoration.
   */
  public static SpacingDecorationFactory create(Provider<OlapicFragment> fragmentProvider) {
    return new SpacingDecorationFactory(fragmentProvider);
  }

  public static SpacingDecoration provideSpacingDecoration(OlapicFragment fragment) {
    return Preconditions.checkNotNullFromProvides(OlapicModule.provideSpacingDecoration(fragment));
  }
}
