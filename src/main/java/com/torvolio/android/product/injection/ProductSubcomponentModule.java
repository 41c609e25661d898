/*
 * Registers a Dagger subcomponent that injects AddedToBagFragmentInjected. Including this module
 * in a parent component lets that parent build the subcomponent through the nested factory, which
 * binds the fragment instance it receives.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.b.AddedToBagFragmentInjected;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductSubcomponentModule.ProductSubcomponent.class)
public abstract class ProductSubcomponentModule {

  @Subcomponent
  public interface ProductSubcomponent
      extends AndroidInjector<AddedToBagFragmentInjected> {
    @Subcomponent.Factory
    interface ProductSubcomponentFactory
        extends AndroidInjector.Factory<AddedToBagFragmentInjected> {}
  }
}
