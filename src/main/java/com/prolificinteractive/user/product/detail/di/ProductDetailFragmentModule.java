/*
 * Declares the Dagger Android subcomponent, and its factory, used to inject an
 * AttributeDialogFragmentFactory; the class defines no bindings of its own.
 */
package com.prolificinteractive.user.product.detail.di;

import com.prolificinteractive.user.attribute.AttributeDialogFragmentFactory;

import dagger.android.AndroidInjector;

public abstract class ProductDetailFragmentModule {

  public interface Subcomponent extends AndroidInjector<AttributeDialogFragmentFactory> {
    interface Builder extends AndroidInjector.Factory<AttributeDialogFragmentFactory> {
    }
  }
}
