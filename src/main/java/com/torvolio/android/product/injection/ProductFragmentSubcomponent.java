/*
 * Declares a subcomponent that injects a ProductDetailFragment. It is built through an
 * AndroidInjector.Builder, and the fragment instance seeded into the builder becomes available to
 * the bindings inside it.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProductFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {

  @Subcomponent.Builder
  abstract class ProductFragmentSubcomponentBuilder extends AndroidInjector.Builder<ProductDetailFragment> {

  }

}
