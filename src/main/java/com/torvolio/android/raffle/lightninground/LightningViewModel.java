/*
 * Exposes the current user's id and phone by asking the wrapped CartViewModel on each call, so
 * nothing is cached here; the activity skips navigation when either value comes back null.
 */
package com.torvolio.android.raffle.lightninground;

import androidx.lifecycle.ViewModel;

import com.torvolio.android.base.repository.CartViewModel;

public final class LightningViewModel extends ViewModel {

    private final CartViewModel userInteractor;

    public LightningViewModel(CartViewModel userInteractor) {
        super();

        this.userInteractor = userInteractor;
    }

    public final String getUserId() {
        return userInteractor.getUserId();
    }

    public final String getUserPhone() {
        return userInteractor.getUserPhone();
    }
}
