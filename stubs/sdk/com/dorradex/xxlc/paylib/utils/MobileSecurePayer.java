// Stand-in for MobileSecurePayer, the payer of the payment SDK behind the app's pay plug-in
// (paylib), which no registry serves. A billing stand-in: it takes no money and answers every order
// unpaid ({"ret_code":"9999"}); only a test's own call to answerNextPaid() makes the next order
// answer paid ("0000"). The reply reaches the handler as Message{what, obj = JSON string}.
package com.dorradex.xxlc.paylib.utils;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
    private static final String UNPAID = "{\"ret_code\":\"9999\",\"ret_msg\":\"未支付\"}";
    private static final String PAID = "{\"ret_code\":\"0000\",\"ret_msg\":\"支付成功\"}";
    private static boolean nextPaid;

    /** Test hook: the next pay() answers paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public boolean pay(String order, Handler handler, int what, Activity activity, boolean isTestMode) {
        String reply = nextPaid ? PAID : UNPAID;
        nextPaid = false;
        handler.obtainMessage(what, reply).sendToTarget();
        return true;
    }
}
