/*
 * Dagger factory with no dependencies. Each call to get, createViewModel or newInstance builds a
 * new ProductViewModel.
 */
package com.torvolio.android.product;

import dagger.internal.Factory;

public final class ProductViewModelFactory implements Factory {
    @Override
    public Object get() {
        return createViewModel();
    }

    public ProductViewModel createViewModel() {
        return newInstance();
    }

    public static ProductViewModel newInstance() {
        return new ProductViewModel();
    }
}
