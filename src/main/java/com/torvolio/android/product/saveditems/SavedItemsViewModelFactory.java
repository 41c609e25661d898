package com.torvolio.android.product.saveditems;

import com.torvolio.android.base.repository.CartViewModel;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Builds a new SavedItemsViewModel on every get, using the CartViewModel from the provider;
 * nothing is cached, so every call yields a separate instance.
 */
public final class SavedItemsViewModelFactory implements e_2 {
    private final a_2<CartViewModel> interactorProvider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public SavedItemsViewModelFactory(a_2<CartViewModel> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public SavedItemsViewModel createViewModel() {
        return newInstance(this.interactorProvider.get());
    }

    public static SavedItemsViewModelFactory create(a_2<CartViewModel> interactorProvider) {
        return new SavedItemsViewModelFactory(interactorProvider);
    }

    public static SavedItemsViewModel newInstance(CartViewModel interactor) {
        return new SavedItemsViewModel(interactor);
    }
}
