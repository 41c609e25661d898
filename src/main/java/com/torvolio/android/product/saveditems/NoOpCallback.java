/*
 * A shared, stateless zero-argument Kotlin function that does nothing and returns Unit, for places
 * that need a Function0 callback but no action.
 */
package com.torvolio.android.product.saveditems;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
