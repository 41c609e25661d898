/*
 * Dagger factory that produces a new horizontal LinearLayoutManager on each get() call, built from
 * the context of the dialog factory its provider supplies. get resolves the provider every time
 * and delegates to ProductDetailProviders. The static proxy builds one directly from an instance.
 */
package com.prolificinteractive.user.product.detail.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<AttributeDialogFragmentFactory> provider;

  public LayoutManagerFactory(Provider<AttributeDialogFragmentFactory> provider) {
    this.provider = provider;
  }

  @Override
  public LinearLayoutManager get() {
    return proxyProvideLayoutManager(provider.get());
  }

  public static LayoutManagerFactory create(Provider<AttributeDialogFragmentFactory> provider) {
    return new LayoutManagerFactory(provider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(AttributeDialogFragmentFactory instance) {
    // checkNotNull makes a null result fail here instead of later, inside the list setup.
    return Preconditions.checkNotNull(ProductDetailProviders.provideLayoutManager(instance));
  }
}
