/*
 * Produces a new RaffleTimelineBuilder on each get(). The factory itself is a single shared
 * instance that create() returns from InstanceHolder.
 */
package com.torvolio.android.raffle.timeline;

public final class RaffleTimelineBuilderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return provideInstance();
    }

    public RaffleTimelineBuilder provideInstance() {
        return newRaffleTimelineBuilder();
    }

    public static RaffleTimelineBuilderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RaffleTimelineBuilder newRaffleTimelineBuilder() {
        return new RaffleTimelineBuilder();
    }

    /**
     * Holder idiom: INSTANCE is created the first time create() touches this class, and JVM class
     * initialisation makes that thread-safe.
     */
    private static final class InstanceHolder {

        private static final RaffleTimelineBuilderFactory INSTANCE = new RaffleTimelineBuilderFactory();
    }
}
