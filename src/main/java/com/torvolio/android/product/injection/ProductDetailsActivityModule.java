/*
 * Registers a Dagger subcomponent that injects members into ProductDetailsActivity_. A parent
 * component that includes this module builds it through the nested factory, which binds the
 * activity instance passed to its create call.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.details.ProductDetailsActivity_;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.class)
public abstract class ProductDetailsActivityModule {

  @Subcomponent
  public interface ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity_> {

    @Subcomponent.Factory
    interface ProductDetailsActivitySubcomponentFactory extends AndroidInjector.Factory<ProductDetailsActivity_> {

    }

  }
}
