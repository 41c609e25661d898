/*
 * Returns a new StoreItemViewModel on every get(), through provideInstance and the static
 * newViewModelInstance; nothing is cached.
 */
package com.torvolio.android.raffle.store.ui;

public final class StoreItemViewModelFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return provideInstance();
    }

    public StoreItemViewModel provideInstance() {
        return newViewModelInstance();
    }

    public static StoreItemViewModel newViewModelInstance() {
        return new StoreItemViewModel();
    }
}
