package com.dorradex.xxlc.common.manger;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorradex.xxlc.application.XxlcApplication;
import com.dorradex.xxlc.bean.User;

/**
 * The logged-in user (null when logged out), kept in SharedPreferences as JSON so the session
 * survives restarts. One manager per running application.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static UserManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private User user;

    private UserManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        user = gson.fromJson(preferences.getString(KEY_USER, null), User.class);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null || instance.context != XxlcApplication.context) {
            instance = new UserManager(XxlcApplication.context);
        }
        return instance;
    }

    public synchronized User getUser() {
        return user;
    }

    public User getUserInfo() {
        return getUser();
    }

    /** Makes the user the logged-in one and stores it. */
    public synchronized void saveUser(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public void setUser(User user) {
        saveUser(user);
    }

    public synchronized String getToken() {
        return user == null ? null : user.token;
    }

    /** Logs out: forgets the user here and in storage. */
    public synchronized void clear() {
        user = null;
        preferences.edit().remove(KEY_USER).apply();
    }
}
