package com.dorradex.xxlc.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.manger.UserManager;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.server.Accounts;
import stub.server.StubServer;

/** What the tests share: the server stand-in with fresh state, a logged-in user, and waiting for answers. */
public final class App {
    private App() {
    }

    /** Starts the server stand-in (once per sandbox) with its seed data. */
    public static void server() {
        try {
            StubServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        StubServer.reset();
        try { // a tap through butterknife's bindings blocks taps until a posted runnable, which an earlier test's end may have dropped
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the stand-in and logs it in as the login screen does; returns the user. */
    public static User login(String mobile, String password) {
        int userId = Accounts.addUser(mobile, password);
        String token = Accounts.openSession(userId);
        User user = new Gson().fromJson(Accounts.userJson(userId, token), User.class);
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putInt("USER_ID", user.userId);
        UserManager.getInstance().saveUser(user);
        return user;
    }

    /**
     * Runs the main looper (answers arrive from io threads) until condition holds; fails after 10 s.
     * A condition that throws (a view not drawn yet, a list still reloading) counts as not yet.
     */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Exception last = null;
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting", last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the requests in flight finish and their answers reach the screens. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
