/*
 * Checks RxBus, a singleton. An event posted on any thread should reach only the actions
 * registered for the event's class, and those actions should run on the main thread. Unregistering
 * a subscriber should remove all of its registrations and no others. Each action records a name
 * plus the thread it ran on.
 */
package com.belrovio.widget.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {
    private final Object screenA = new Object();
    private final Object screenB = new Object();
    private final List<String> received = new ArrayList<>();

    static class LoginEvent {
    }

    static class TaskEvent {
    }

    private void listen(final Object subscriber, Class<?> type, final String name) {
        RxBus.getInstance().register(subscriber, type, new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Compares the current looper with the main one to record which thread delivered
                // the event.
                received.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
            }
        });
    }

    /**
     * Posts from a new thread and waits for it to end. It then runs the main looper's queue, so
     * any delivery queued there is done before the test asserts.
     */
    private void post(final Object event) throws InterruptedException {
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(event);
            }
        });
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bus outlives each test, so both subscribers are removed to keep their actions from
     * firing in later tests.
     */
    @After
    public void tearDown() {
        RxBus.getInstance().unregister(screenA);
        RxBus.getInstance().unregister(screenB);
    }

    @Test
    public void anEventReachesTheActionsOfItsClassOnTheMainThread() throws InterruptedException {
        listen(screenA, LoginEvent.class, "A-login");
        listen(screenA, TaskEvent.class, "A-task");
        listen(screenB, LoginEvent.class, "B-login");
        post(new LoginEvent());
        // The TaskEvent action gets nothing. The two login actions run in the order they were
        // registered.
        assertEquals("[A-login@main, B-login@main]", received.toString());
    }

    @Test
    public void unregisterEndsOnlyTheSubscribersRegistrations() throws InterruptedException {
        listen(screenA, LoginEvent.class, "A-login");
        listen(screenA, TaskEvent.class, "A-task");
        listen(screenB, LoginEvent.class, "B-login");
        listen(screenB, TaskEvent.class, "B-task");

        RxBus.getInstance().unregister(screenA);
        post(new LoginEvent());
        post(new TaskEvent());
        // B's actions still fire after A is removed; A's fire for neither event.
        assertEquals("[B-login@main, B-task@main]", received.toString());
    }
}
