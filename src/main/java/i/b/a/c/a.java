package i.b.a.c;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: events posted with a(Object) reach every current subscriber of a().
 */
public final class a {
    private final Subject<Object> events = PublishSubject.create().toSerialized();

    public final Observable<Object> a() {
        return events;
    }

    /**
     * Posts an event; may be called from any thread.
     */
    public final void a(Object event) {
        events.onNext(event);
    }
}
