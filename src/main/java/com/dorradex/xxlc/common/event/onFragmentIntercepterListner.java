/*
 * Declares a single callback that receives a Bundle and returns nothing.
 */
package com.dorradex.xxlc.common.event;

import android.os.Bundle;

/**
 * tabactivity中切换fragment
 */
public interface onFragmentIntercepterListner {
    public void onIntercept(Bundle bundle);
}
