/*
 * Supplies an AttributeSelectListener. On each get(), it fetches a ProductDetailFragment from the
 * held provider and passes it to ProductFragmentModule.provideAccountObservable. The static proxy
 * needs no factory instance, and it turns a null result into a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.prolificinteractive.user.attributes.AttributeSelectListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAccountFactory implements Factory<AttributeSelectListener> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideAccountFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AttributeSelectListener get() {
    return proxyProvideAccount(fragmentProvider.get());
  }

  public static AttributeSelectListener proxyProvideAccount(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideAccountObservable(fragment));
  }
}
