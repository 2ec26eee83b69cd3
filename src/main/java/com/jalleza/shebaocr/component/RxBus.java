/*
 * Routes every post through one serialized publish subject. The two register forms each open a new
 * subscription on it and move delivery to the main thread. The listener form passes the action and
 * the payload; the typed form keeps only payloads of one class and casts them. Each caller keeps
 * its Disposable and hands it to unregister to stop delivery.
 */
package com.jalleza.shebaocr.component;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: an action code with an optional payload, delivered on the main thread to
 * everyone registered at the time of the post.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets several threads call onNext without overlapping. A PublishSubject replays
     * nothing, so a listener registered after a post never sees that post.
     */
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(int action) {
        // A null payload never reaches typed subscribers, because Class.isInstance(null) is false.
        post(action, null);
    }

    public void post(int action, Object data) {
        bus.onNext(new Event(action, data));
    }

    public Disposable register(final EventListener listener) {
        return bus.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                listener.onRxEvent(event.action, event.data);
            }
        });
    }

    /**
     * Receives the payloads that are of the given type.
     */
    public <U> Disposable register(final Class<U> eventType, Consumer<U> onNext) {
        return bus.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                // Subclasses pass too: register(Object.class, c) sees every non-null payload,
                // while register(String.class, c) receives post(1, "a") but not post(2).
                return eventType.isInstance(event.data);
            }
        }).map(new Function<Event, U>() {
            @Override
            public U apply(Event event) {
                return eventType.cast(event.data);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    public void unregister(Disposable disposable) {
        // A null Disposable is ignored, so unregister is harmless before register has run.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface EventListener {
        void onRxEvent(int action, Object data);
    }

    private static class Event {
        final int action;
        final Object data;

        Event(int action, Object data) {
            this.action = action;
            this.data = data;
        }
    }
}
