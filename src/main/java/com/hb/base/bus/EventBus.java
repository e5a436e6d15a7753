package com.hb.base.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: events posted with post(Object) reach every current subscriber of toObservable().
 */
public final class EventBus {
    private final Subject<Object> events = PublishSubject.create().toSerialized();

    public final Observable<Object> toObservable() {
        return events;
    }

    /**
     * Posts an event; may be called from any thread.
     */
    public final void post(Object event) {
        events.onNext(event);
    }
}
