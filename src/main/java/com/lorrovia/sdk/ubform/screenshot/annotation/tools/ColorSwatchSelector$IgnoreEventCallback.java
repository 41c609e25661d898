/*
 * Shared do-nothing PaintEvent callback: ColorSwatchSelector uses INSTANCE as its starting
 * listener, so swatch clicks and color picks have something to invoke before a real listener is
 * set.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ColorSwatchSelector$IgnoreEventCallback extends Lambda implements Function1<PaintEvent, Unit> {
    public static final ColorSwatchSelector$IgnoreEventCallback INSTANCE = new ColorSwatchSelector$IgnoreEventCallback();

    ColorSwatchSelector$IgnoreEventCallback() {
        super(1);
    }

    public final void onEvent(PaintEvent paintEvent) {
    }

    @Override
    public Unit invoke(PaintEvent paintEvent) {
        onEvent(paintEvent);
        return Unit.INSTANCE;
    }
}
