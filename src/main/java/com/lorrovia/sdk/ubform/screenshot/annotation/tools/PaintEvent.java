package com.lorrovia.sdk.ubform.screenshot.annotation.tools;

/**
 * Describes a single interaction with the [PaintToolController] that changes a paint property.
 */
public abstract class PaintEvent {

    /**
     * Describes a color selection [PaintEvent].
     *
     * @property color An Android ARGB Integer color.
     */
    public static final class Color extends PaintEvent {
        private final int color;

        public Color(int color) {
            this.color = color;
        }

        public final int getColor() {
            return this.color;
        }
    }

    /**
     * Describes a new width selection [PaintEvent].
     *
     * @property strokeWidth Android paint stroke width in pixels.
     */
    public static final class StrokeWidth extends PaintEvent {
        /**
         * In pixels; ColorSwatchSelector builds these from integer dimension sizes.
         */
        private final float strokeWidth;

        public StrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public final float getStrokeWidth() {
            return this.strokeWidth;
        }
    }

    /**
     * Private, so only the nested Color and StrokeWidth can extend this class, and a consumer that
     * checks those two types covers every event.
     */
    private PaintEvent() {}
}
