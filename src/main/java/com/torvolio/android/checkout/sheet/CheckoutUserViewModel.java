/*
 * View model that exposes the user's name and email by passing each call through to the injected
 * CartViewModel, keeping no state of its own.
 */
package com.torvolio.android.checkout.sheet;

import androidx.lifecycle.ViewModel;

import com.torvolio.android.base.repository.CartViewModel;

public final class CheckoutUserViewModel extends ViewModel {
    private final CartViewModel userInteractor;

    public CheckoutUserViewModel(CartViewModel userInteractor) {
        this.userInteractor = userInteractor;
    }

    public final String getUserName() {
        return userInteractor.getUserName();
    }

    public final String getUserEmail() {
        return userInteractor.getUserEmail();
    }
}
