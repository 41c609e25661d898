/*
 * Dagger factory for SavedItemsViewModel: get and createViewModel take a CartViewModel from the
 * provider and pass it to newInstance, which calls the constructor. Every call builds a new view
 * model, and create is a static shortcut for the constructor.
 */
package com.torvolio.android.product.saveditems;

import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavedItemsViewModelFactory implements Factory {
    private final Provider<CartViewModel> interactorProvider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public SavedItemsViewModelFactory(Provider<CartViewModel> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public SavedItemsViewModel createViewModel() {
        return newInstance(this.interactorProvider.get());
    }

    public static SavedItemsViewModelFactory create(Provider<CartViewModel> interactorProvider) {
        return new SavedItemsViewModelFactory(interactorProvider);
    }

    public static SavedItemsViewModel newInstance(CartViewModel interactor) {
        return new SavedItemsViewModel(interactor);
    }
}
