/*
 * Dagger factory that resolves the dialog factory from its provider on each get() and returns it
 * as the size OptionSelectListener through ProductDetailProviders. Preconditions.checkNotNull
 * fails straight away if the provider method returns null. It has no static create method, so it
 * is built through its constructor.
 */
package com.prolificinteractive.user.product.detail.di;

import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SizeSelectionListenerFactory implements Factory<OptionSelectListener> {
  private Provider<AttributeDialogFragmentFactory> provider;

  public SizeSelectionListenerFactory(Provider<AttributeDialogFragmentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public OptionSelectListener get() {
    return proxyProvideSizeSelectionListener(provider.get());
  }

  public static OptionSelectListener proxyProvideSizeSelectionListener(AttributeDialogFragmentFactory instance) {
    return Preconditions.checkNotNull(ProductDetailProviders.provideSizeSelectionListener(instance));
  }
}
