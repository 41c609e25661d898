package com.torvolio.android.base.utils;

/**
 * Single shared bus. One subject is created when the class loads and carries every posted event.
 */
public final class EventBus2 {
    public static final EventBus2 INSTANCE;
    private static final io.reactivex.i.a_2<Object> subject;

    private EventBus2() {
    }

    public final void post(Object event) {
        kotlin.f.b.l.d(event, "event");
        subject.a_(event);
    }

    /**
     * All callers share the same subject; the returned stream is narrowed to eventType.
     */
    public final <T> io.reactivex.k<T> eventsOfType(Class<T> eventType) {
        kotlin.f.b.l.d(eventType, "eventType");
        io.reactivex.k events = subject.b(eventType);
        kotlin.f.b.l.b(events, "publisher.ofType(eventType)");
        return events;
    }

    static {
        INSTANCE = new EventBus2();
        io.reactivex.i.a_2<Object> created = io.reactivex.i.a_2.a();
        kotlin.f.b.l.b(created, "create<Any>()");
        subject = created;
    }
}
