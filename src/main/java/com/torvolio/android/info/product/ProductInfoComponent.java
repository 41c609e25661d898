/*
 * Declares the Dagger Android injector for ProductInfoFragment together with its abstract builder.
 */
package com.torvolio.android.info.product;

import dagger.android.AndroidInjector;

public interface ProductInfoComponent extends AndroidInjector<ProductInfoFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProductInfoFragment> {}
}
