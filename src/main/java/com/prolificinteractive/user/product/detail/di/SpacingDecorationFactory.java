/*
 * Dagger factory that makes a new SpacingDecoration on each get() from the dialog factory's
 * resources, delegating to ProductDetailProviders and failing through checkNotNull on a null
 * result. create and the constructor are two equivalent ways to build it. The static proxy builds
 * a decoration from an instance without needing a provider.
 */
package com.prolificinteractive.user.product.detail.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpacingDecorationFactory implements Factory<SpacingDecoration> {
  private final Provider<AttributeDialogFragmentFactory> provider;

  public SpacingDecorationFactory(Provider<AttributeDialogFragmentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public SpacingDecoration get() {
    return proxyProvideSpacingDecoration(provider.get());
  }

  public static SpacingDecorationFactory create(Provider<AttributeDialogFragmentFactory> provider) {
    return new SpacingDecorationFactory(provider);
  }

  public static SpacingDecoration proxyProvideSpacingDecoration(
      AttributeDialogFragmentFactory instance) {
    return Preconditions.checkNotNull(ProductDetailProviders.provideSpacingDecoration(instance));
  }
}
