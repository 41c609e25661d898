/*
 * App-wide publish/subscribe channel backed by one static PublishSubject. post pushes any non-null
 * object into it, and eventsOfType returns the stream filtered to one class.
 */
package com.torvolio.android.base.utils;

public final class EventBus {
    public static final EventBus INSTANCE;
    private static final io.reactivex.subjects.PublishSubject<Object> subject;

    private EventBus() {
    }

    public final void post(Object event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // A PublishSubject does not replay, so only subscribers already attached receive this
        // event.
        subject.onNext(event);
    }

    public final <T> io.reactivex.Observable<T> eventsOfType(Class<T> eventType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventType, "eventType");
        // ofType drops events that are not instances of eventType and casts the rest, so
        // subclasses of the requested type are delivered too.
        io.reactivex.Observable events = subject.ofType(eventType);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(events, "publisher.ofType(eventType)");
        return events;
    }

    static {
        INSTANCE = new EventBus();
        io.reactivex.subjects.PublishSubject<Object> created = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(created, "create<Any>()");
        subject = created;
    }
}
