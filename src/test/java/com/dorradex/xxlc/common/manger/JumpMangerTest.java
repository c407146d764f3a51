/*
 * Checks that every login-guarded entry point of JumpManger sends a logged-out user to the login
 * prompt. One activity and its fragment manager serve all eight gates in turn. For each gate, the
 * test runs it and lets the main looper show any dialog. If a TipDialog appears, the test cancels
 * it first. It then checks that the target did not start, cancels the LoginTip, and expects
 * LoginActivity to be the activity started. The find and idle helpers do the dialog lookup and the
 * looper runs.
 */
package com.dorradex.xxlc.common.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.widget.dialog.BaseDialogFragment;
import com.dorradex.xxlc.widget.dialog.LoginTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpMangerTest {

    @Test
    public void eachGateSendsALoggedOutUserToTheLoginPrompt() {
        // Every gate below relies on this leaving no user logged in.
        UserManager.getInstance().clear();
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        Intent target = new Intent("target");
        Runnable[] gates = {
                () -> assertFalse(JumpManger.checkLoggedIn(fm)),
                () -> JumpManger.startActivityIfLoggedIn(a, fm, target),
                () -> JumpManger.startActivityIfAllowed(a, fm, target, true),
                () -> JumpManger.startActivityForResultIfLoggedIn(a, fm, target, 1),
                () -> JumpManger.startActivityForResultIfAllowed(a, fm, target, 1, true),
                // these ask first, and the answer goes through the login gate
                () -> assertFalse(JumpManger.checkRealName(a, fm)),
                () -> assertFalse(JumpManger.checkBankCard(a, fm)),
                () -> assertFalse(JumpManger.checkRiskSurvey(a, fm)),
        };
        for (Runnable gate : gates) {
            gate.run();
            // Showing a dialog fragment is committed through the main looper, so it is in the
            // fragment manager only after this idle.
            idle();
            TipDialog tip = find(fm, TipDialog.class);
            // The tip is null for gates that prompt for login directly. For the asking gates, its
            // cancel button is the answer that is given.
            if (tip != null) {
                tip.getDialog().findViewById(R.id.cancel).performClick();
                idle();
            }
            // getNextStartedActivity pops the intent it returns, so each gate's check sees only
            // what that gate started, and the later check sees only the login start.
            assertNull(shadowOf(a).getNextStartedActivity());
            LoginTip login = find(fm, LoginTip.class);
            // If no LoginTip was shown, find returns null and this line throws, failing the test
            // for that gate.
            login.getDialog().findViewById(R.id.cancel).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type that is still added, so a dismissed dialog left
     * in the list from an earlier gate is skipped. Returns null when none matches.
     */
    private static <D extends BaseDialogFragment> D find(FragmentManager fm, Class<D> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }
}
