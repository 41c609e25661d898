/*
 * Dagger factory that resolves the dialog factory on each get() and returns it as the weight
 * ButtonSelectListener via ProductDetailProviders, failing through checkNotNull on a null result.
 * It can only be built through its constructor, since it has no static create method.
 */
package com.prolificinteractive.user.product.detail.di;

import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightSelectionListenerFactory implements Factory<ButtonSelectListener> {
  private Provider<AttributeDialogFragmentFactory> provider;

  public WeightSelectionListenerFactory(Provider<AttributeDialogFragmentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public ButtonSelectListener get() {
    return proxyProvideWeightSelectionListener(provider.get());
  }

  public static ButtonSelectListener proxyProvideWeightSelectionListener(AttributeDialogFragmentFactory instance) {
    return Preconditions.checkNotNull(ProductDetailProviders.provideWeightSelectionListener(instance));
  }
}
