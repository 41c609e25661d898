/*
 * Dagger factory that creates a new view model, with no dependencies, on every get() call.
 * createFactory returns a single shared factory, created lazily through the nested holder class.
 */
package com.prolificinteractive.user.product.attributes;

import dagger.internal.Factory;

public final class ProductAttributesViewModelFactory implements Factory<ProductAttributesViewModel> {
  @Override
  public ProductAttributesViewModel get() {
    return provideInstance();
  }

  public static ProductAttributesViewModel provideInstance() {
    return new ProductAttributesViewModel();
  }

  public static ProductAttributesViewModelFactory createFactory() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ProductAttributesViewModelFactory INSTANCE = new ProductAttributesViewModelFactory();
  }
}
