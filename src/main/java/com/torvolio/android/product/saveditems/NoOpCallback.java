package com.torvolio.android.product.saveditems;

import kotlin.f.b.m;
import kotlin.r;

/**
 * Zero-argument function, arity 0 given to super, whose run does nothing; a single INSTANCE is
 * shared.
 */
final class NoOpCallback extends m implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return r.a;
    }

    public final void run() {
    }
}
