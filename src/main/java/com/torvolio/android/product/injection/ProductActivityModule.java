/*
 * Registers a Dagger subcomponent that injects members into ProductActivity_. A parent component
 * that includes this module builds it through the nested factory, whose create call binds the
 * activity instance.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductActivity_;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductActivityModule.ProductActivitySubcomponent.class)
public abstract class ProductActivityModule {

  @Subcomponent
  public interface ProductActivitySubcomponent
      extends AndroidInjector<ProductActivity_> {
    @Subcomponent.Factory
    interface ProductActivitySubcomponentFactory
        extends AndroidInjector.Factory<ProductActivity_> {}
  }
}
