/*
 * Stateless Dagger factory, held as one lazily created singleton. Each provide call still returns
 * a new CheckoutState, so sharing one state across screens depends on how the binding is scoped.
 */
package com.torvolio.android.base.repository;

import dagger.internal.Factory;

public final class CheckoutStateFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public CheckoutState provide() {
        return newInstance();
    }

    public static CheckoutStateFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CheckoutState newInstance() {
        return new CheckoutState();
    }

    /**
     * This holder class defers creating INSTANCE until getInstance first touches it, relying on
     * the JVM's class initialization for thread safety.
     */
    private static final class SingletonHolder {
        private static final CheckoutStateFactory INSTANCE = new CheckoutStateFactory();
    }
}
