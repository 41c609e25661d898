/*
 * Predicate passed to Kotlin's removeAll that is true for queued entries whose kind equals the
 * captured event, so the bus can drop every delivered entry of one kind.
 */
package com.lorrovia.sdk.ubform.bus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Matches a queued event against the subscribed [BusEvent].
 */
final class EventMatcher extends Lambda implements Function1 {
    final BusEvent event;

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(matches((EventBus.QueuedEvent<?>) obj));
    }

    public final boolean matches(EventBus.QueuedEvent<?> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getEvent() == event;
    }

    EventMatcher(BusEvent busEvent) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        event = busEvent;
    }
}
