// Stand-in for PushManager of the igexin (getui) push SDK (com.igexin.sdk), which no registry
// serves. No push channel is opened: it keeps the context and the two service classes it is given.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private Context context;
    private Class<?> pushService;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> pushService) {
        this.context = context;
        this.pushService = pushService;
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentService = intentService;
    }
}
