package com.dorradex.xxlc.business.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LogoutDialogFragmentTest {

    @Test
    public void loggingOutForgetsTheUser() {
        App.server();
        App.login("13911110001", "secret12");
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogoutDialogFragment logout = LogoutDialogFragment.createInstance();
        AtomicBoolean told = new AtomicBoolean();
        logout.setOnLogoutListener(v -> told.set(true));
        logout.showDialog(a.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        logout.getDialog().findViewById(R.id.sale_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.get());
        assertNull(UserManager.getInstance().getUser());
        assertEquals(0, SpUtil.getInstance(a).getInt("USER_ID"));
        assertFalse(JumpManger.checkLoggedIn(a.getSupportFragmentManager()));
    }

}
