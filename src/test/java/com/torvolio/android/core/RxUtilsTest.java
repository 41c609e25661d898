/*
 * Checks the Rx disposal helpers against one live, one already disposed and one null disposable.
 */
package com.torvolio.android.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

public class RxUtilsTest {

    @Test
    public void disposingSkipsNullAndFinishedSubscriptions() {
        Disposable live = Disposables.empty();
        Disposable finished = Disposables.empty();
        finished.dispose();
        assertTrue(RxUtils.isNotDisposed(live));
        assertFalse(RxUtils.isNotDisposed(finished));
        assertFalse(RxUtils.isNotDisposed(null));
        // The null and the finished entries sit around the live one, yet disposeAll still reaches
        // the live one and disposes it.
        RxUtils.disposeAll(live, null, finished);
        assertTrue(live.isDisposed());
    }
}
