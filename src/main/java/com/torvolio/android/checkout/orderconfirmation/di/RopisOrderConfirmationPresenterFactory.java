/*
 * Dagger factory for the RopisItemClickListener. Because
 * RopisOrderConfirmationModule.providePresenter is an instance method, the factory keeps the
 * module it was given and calls through it on each get().
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.prolificinteractive.user.ropis.adapter.RopisItemClickListener;

import dagger.internal.Factory;

public final class RopisOrderConfirmationPresenterFactory implements Factory {
    private RopisOrderConfirmationModule module;

    public RopisOrderConfirmationPresenterFactory(RopisOrderConfirmationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public RopisItemClickListener providePresenter() {
        return providePresenterFor(module);
    }

    /**
     * No not-null check is applied, so the module's null return reaches the caller unchanged; a
     * null module throws NullPointerException here.
     */
    public static RopisItemClickListener providePresenterFor(RopisOrderConfirmationModule module) {
        return module.providePresenter();
    }
}
