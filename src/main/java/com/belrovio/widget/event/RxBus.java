/*
 * A single process-wide event bus built on one serialized PublishSubject. register filters the
 * stream with ofType, which also passes subclasses of eventType, and moves delivery to the main
 * thread. It records each subscription under its subscriber so unregister can end them together.
 * As a PublishSubject, the bus gives an action only the events posted after it was registered.
 */
package com.belrovio.widget.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: post(event) reaches, on the main thread, every action registered for the event's
 * class. unregister(subscriber) ends the subscriber's registrations, and only those.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * SerializedSubject allows post to be called from several threads at once.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final List<Registration> registrations = new ArrayList<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Subscription register(Object subscriber, Class<T> eventType, Action1<? super T> action) {
        // post may run on any thread; observeOn delivers each action on the main thread.
        Subscription subscription = bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
        synchronized (registrations) {
            registrations.add(new Registration(subscriber, subscription));
        }
        // Unsubscribing this directly stops delivery, but its registration stays in the list until
        // unregister.
        return subscription;
    }

    public void unregister(Object subscriber) {
        synchronized (registrations) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration registration = it.next();
                // Matches by identity, not equals, and removes every registration of that
                // subscriber.
                if (registration.subscriber == subscriber) {
                    registration.subscription.unsubscribe();
                    it.remove();
                }
            }
        }
    }

    private static class Registration {
        final Object subscriber;
        final Subscription subscription;

        Registration(Object subscriber, Subscription subscription) {
            this.subscriber = subscriber;
            this.subscription = subscription;
        }
    }
}
