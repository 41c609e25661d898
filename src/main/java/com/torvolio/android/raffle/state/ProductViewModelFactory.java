/*
 * Dagger factory with no dependencies; each get or createViewModel call returns a new
 * ProductViewModel.
 */
package com.torvolio.android.raffle.state;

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
