/*
 * Dagger factory for the CartItemListener from OrderConfirmationModule; it needs no dependencies
 * and applies no not-null check, so the module's null is passed on as is.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.prolificinteractive.user.cart.adapter.CartItemListener;

import dagger.internal.Factory;

public final class OrderConfirmationPresenterFactory implements Factory {
    public OrderConfirmationPresenterFactory() {}

    @Override
    public Object get() {
        return providePresenter();
    }

    public CartItemListener providePresenter() {
        return providePresenterDefault();
    }

    public static CartItemListener providePresenterDefault() {
        return OrderConfirmationModule.providePresenter();
    }
}
