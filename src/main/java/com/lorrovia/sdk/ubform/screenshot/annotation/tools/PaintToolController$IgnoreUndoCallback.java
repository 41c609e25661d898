/*
 * Shared do-nothing undo callback: PaintToolController uses INSTANCE as its starting undo
 * listener, so createView's invoke(false) and the drawing view have a listener to call before one
 * is set.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaintToolController$IgnoreUndoCallback extends Lambda implements Function1<Boolean, Unit> {
    public static final PaintToolController$IgnoreUndoCallback INSTANCE = new PaintToolController$IgnoreUndoCallback();

    PaintToolController$IgnoreUndoCallback() {
        super(1);
    }

    public final void onUndoChanged(boolean z) {
    }

    @Override
    public Unit invoke(Boolean bool) {
        onUndoChanged(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
