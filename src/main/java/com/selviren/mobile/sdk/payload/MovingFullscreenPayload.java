package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - MovingFullscreen object. It contains the relevant fields
 * related to the associated action.
 *
 * @param oldState A name string of an initial component state.
 * @param newState A name string of a destination component state.
 *
 * @see Payload
 */

public final class MovingFullscreenPayload implements Payload {

    public static final Companion Companion = new Companion();

    /**
     * Kept as plain strings and passed through unchanged; no particular state names are enforced
     * here.
     */
    private final String oldState;

    private final String newState;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * Either state may be null; the key is still emitted with a null value. The message name is
     * fixed to "movingFullscreen".
     */
    public MovingFullscreenPayload(String oldState, String newState) {
        this.oldState = oldState;
        this.newState = newState;
        this.name = "movingFullscreen";
    }

    /**
     * Both keys are always present, oldState first, then newState.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("oldState", oldState),
            TuplesKt.to("newState", newState)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovingFullscreenPayload)) {
            return false;
        }
        MovingFullscreenPayload that = (MovingFullscreenPayload) other;
        return (
            Intrinsics.areEqual(oldState, that.oldState)
            && Intrinsics.areEqual(newState, that.newState)
        );
    }

    /**
     * Uses the same two fields as equals. With both states null the hash is 0.
     */
    @Override
    public int hashCode() {
        int result = (oldState == null ? 0 : oldState.hashCode());
        result = 31 * result + (newState == null ? 0 : newState.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MovingFullscreenPayload(" +
            "oldState=" + oldState + ", " +
            "newState=" + newState + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param oldState Parameter that holds the initial component state.
         * @param newState Parameter that holds the destination component state.
         *
         * @return MovingFullscreenPayload: A MovingFullscreenPayload object holding both states.
         */
        public final MovingFullscreenPayload create(String oldState, String newState) {
            // Does no validation, so an oldState equal to newState is accepted as given.
            return new MovingFullscreenPayload(oldState, newState);
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
