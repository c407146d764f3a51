/*
 * Robolectric tests for the login, register, reset-password and change-password screens, run
 * against the server's account store. setUp starts the server and clears the user manager, so
 * every test begins logged out. The first group walks each screen's success path; the second
 * checks the rules each screen applies, most of them shown as toasts before any request is sent.
 * Text is set straight into fields, and every tap runs the main looper so that the next tap is
 * accepted.
 */
package com.dorradex.xxlc.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.task.ConfirmDialog;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Accounts;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13911110001";

    @Before
    public void setUp() {
        App.server();
        UserManager.getInstance().clear();
    }

    // ---- jobs

    @Test
    public void logsIn() {
        // After a successful login the screen finishes with RESULT_OK and stores the user's id
        // both in the user manager and in preferences under USER_ID.
        int id = Accounts.addUser(PHONE, "secret12");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.username_et, PHONE);
        type(a, R.id.passwd_et, "secret12");
        click(a, R.id.submit_tv);
        App.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, UserManager.getInstance().getUser().userId);
        assertEquals(id, SpUtil.getInstance(a).getInt("USER_ID"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Accounts.addUser(PHONE, "secret12");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.username_et, PHONE);
        type(a, R.id.passwd_et, "secret13");
        click(a, R.id.submit_tv);
        // The server rejects the password and its message appears as a toast; no user is set and
        // the screen stays open.
        App.until(() -> "用户名或密码错误".equals(toast()));
        assertNull(UserManager.getInstance().getUser());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registersWithTheCodeAndLogsIn() {
        RegisterActivity a = start(RegisterActivity.class);
        requestCode(a, R.id.username_et, PHONE);
        type(a, R.id.passwd_et, "secret12");
        // The code is read back from the account store after requestCode has made sure it was
        // sent.
        type(a, R.id.vertify, Accounts.lastCode(PHONE));
        click(a, R.id.goregister);
        App.until(() -> dialog(a) instanceof ConfirmDialog);
        // Confirming the dialog ends the registration: the screen finishes with success set to 1,
        // the new user is logged in, and the password is stored as typed.
        tap(dialog(a).getDialog().findViewById(R.id.cancel));
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("success", 0));
        User user = UserManager.getInstance().getUser();
        assertEquals(PHONE, user.mobile);
        assertEquals(user.userId, SpUtil.getInstance(a).getInt("USER_ID"));
        assertEquals("secret12", Accounts.get(user.userId).password);
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedByTheScreen() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.passwd_et, "secret12");
        // The submit button stays disabled while the phone is empty; a 10-digit phone is then
        // refused by the screen.
        assertFalse(login.findViewById(R.id.submit_tv).isEnabled());
        type(login, R.id.username_et, "1391111000");
        click(login, R.id.submit_tv);
        assertEquals(login.getString(R.string.phone_error), toast());

        RegisterActivity register = start(RegisterActivity.class);
        assertFalse(register.findViewById(R.id.getcode).isEnabled());
        // A phone that does not start with 1, and on the reset screen a 12-digit one, are refused
        // with the same message.
        type(register, R.id.username_et, "23911110001");
        click(register, R.id.getcode);
        assertEquals(login.getString(R.string.phone_error), toast());

        ForgetPasActivity1 forget = start(ForgetPasActivity1.class);
        assertFalse(forget.findViewById(R.id.getcode).isEnabled());
        type(forget, R.id.acount, "139111100011");
        click(forget, R.id.getcode);
        assertEquals(login.getString(R.string.phone_error), toast());
        // After the looper settles, no login happened and no code was recorded for the refused
        // numbers, so nothing reached the server.
        App.settle();
        assertNull(UserManager.getInstance().getUser());
        assertNull(Accounts.lastCode("23911110001"));
        assertNull(Accounts.lastCode("139111100011"));
    }

    @Test
    public void resetsThePasswordWithTheCode() {
        int id = Accounts.addUser(PHONE, "secret12");
        ForgetPasActivity1 a = start(ForgetPasActivity1.class);
        requestCode(a, R.id.acount, PHONE);
        type(a, R.id.ver_msgcode, Accounts.lastCode(PHONE));
        type(a, R.id.passwd_et, "newpass12");
        // A valid code and a new password finish the screen and replace the stored password.
        click(a, R.id.next_step);
        App.until(a::isFinishing);
        assertEquals("newpass12", Accounts.get(id).password);
    }

    @Test
    public void changingThePasswordLogsOut() {
        User user = App.login(PHONE, "secret12");
        ModifyPassActivity a = start(ModifyPassActivity.class);
        type(a, R.id.et1, "secret12");
        type(a, R.id.et2, "newpass12");
        type(a, R.id.et3, "newpass12");
        // A successful change logs out: no user, USER_ID reset to 0, and the login screen is
        // started.
        click(a, R.id.goloign);
        App.until(a::isFinishing);
        assertEquals("newpass12", Accounts.get(user.userId).password);
        assertNull(UserManager.getInstance().getUser());
        assertEquals(0, SpUtil.getInstance(a).getInt("USER_ID"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the rules these screens check

    @Test
    public void loginPasswordIsSixToSixteen() {
        // The stored password is 5 characters. Had the screen sent it, the login would succeed, so
        // the user still being null shows that both the 5- and the 17-character tries were stopped
        // by the screen.
        Accounts.addUser(PHONE, "12345");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.username_et, PHONE);
        for (String pwd : new String[]{"12345", "12345678901234567"}) {
            type(a, R.id.passwd_et, pwd);
            click(a, R.id.submit_tv);
            assertEquals(a.getString(R.string.pwd_error), toast());
        }
        App.settle();
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void registerNeedsTheCodeOfThisPhoneAndAValidInvite() {
        Accounts.addUser("13911110002", "secret12");
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.username_et, PHONE);
        type(a, R.id.passwd_et, "secret12");
        // Before any code is requested, any typed code is refused by the screen.
        type(a, R.id.vertify, "000000");
        assertTrue(a.findViewById(R.id.goregister).isEnabled());
        click(a, R.id.goregister);
        assertEquals(a.getString(R.string.msg_code), toast());

        requestCode(a, R.id.username_et, PHONE);
        // The code was requested for a different phone, so changing the phone is refused.
        type(a, R.id.username_et, "13911110003");
        click(a, R.id.goregister);
        assertEquals("注册" + a.getString(R.string.phone_error_twice_not_equal), toast());

        type(a, R.id.username_et, PHONE);
        // A 5-character invite is refused before any request.
        type(a, R.id.invite, "12345");
        click(a, R.id.goregister);
        assertEquals(a.getString(R.string.from_error), toast());

        type(a, R.id.invite, "");
        // Only a wrong code reaches the server, which answers with its own message.
        type(a, R.id.vertify, wrong(Accounts.lastCode(PHONE)));
        click(a, R.id.goregister);
        App.until(() -> "验证码错误".equals(toast()));
        assertNull(UserManager.getInstance().getUser());

        // a phone already registered gets no code
        RegisterActivity again = start(RegisterActivity.class);
        // The server refuses a phone that is already registered, and no code is recorded for it.
        type(again, R.id.username_et, "13911110002");
        click(again, R.id.getcode);
        App.until(() -> "该手机号已注册".equals(toast()));
        assertNull(Accounts.lastCode("13911110002"));
    }

    @Test
    public void resetNeedsTheCodeOfThisPhoneAndSixCharacters() {
        int id = Accounts.addUser(PHONE, "secret12");
        ForgetPasActivity1 a = start(ForgetPasActivity1.class);
        type(a, R.id.acount, PHONE);
        type(a, R.id.ver_msgcode, "000000");
        type(a, R.id.passwd_et, "newpass12");
        click(a, R.id.next_step);
        // As on the register screen, a code typed before requesting one is refused.
        assertEquals(a.getString(R.string.msg_code), toast());

        requestCode(a, R.id.acount, PHONE);
        // A 5-character password is refused, and so, next, is a phone that differs from the one
        // the code was sent to.
        type(a, R.id.passwd_et, "12345");
        click(a, R.id.next_step);
        assertEquals(a.getString(R.string.pwd_error_new), toast());

        type(a, R.id.passwd_et, "newpass12");
        type(a, R.id.acount, "13911110003");
        click(a, R.id.next_step);
        assertEquals("输入" + a.getString(R.string.phone_error_twice_not_equal), toast());

        type(a, R.id.acount, PHONE);
        // The server rejects the wrong code, and the stored password is unchanged.
        type(a, R.id.ver_msgcode, wrong(Accounts.lastCode(PHONE)));
        click(a, R.id.next_step);
        App.until(() -> "验证码错误".equals(toast()));
        assertEquals("secret12", Accounts.get(id).password);
    }

    @Test
    public void newPasswordMustBeRepeatedAndTheOldOneRight() {
        User user = App.login(PHONE, "secret12");
        ModifyPassActivity a = start(ModifyPassActivity.class);
        type(a, R.id.et1, "secret12");
        type(a, R.id.et2, "12345");
        // The submit button stays disabled until the third field is filled. Once it is filled, a
        // 5-character new password is refused.
        assertFalse(a.findViewById(R.id.goloign).isEnabled());
        type(a, R.id.et3, "12345");
        click(a, R.id.goloign);
        assertEquals(a.getString(R.string.pwd_error_new), toast());

        type(a, R.id.et2, "newpass12");
        type(a, R.id.et3, "newpass13");
        // The new password and its repeat differ, so the screen refuses.
        click(a, R.id.goloign);
        assertEquals(a.getString(R.string.modify_pwd_error), toast());

        // A wrong old password reaches the server, which refuses it; the password is unchanged and
        // the user stays logged in.
        type(a, R.id.et1, "secret13");
        type(a, R.id.et3, "newpass12");
        click(a, R.id.goloign);
        App.until(() -> "原密码错误".equals(toast()));
        assertEquals("secret12", Accounts.get(user.userId).password);
        assertEquals(user.userId, UserManager.getInstance().getUser().userId);
    }

    // ---- helpers

    private static <A extends Activity> A start(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A tap, with the looper run after it: butterknife's debouncing (one static flag) lets the next one through. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static DialogFragment dialog(FragmentActivity a) {
        // Finds the dialog fragment shown under the tag dialog, or null while none is shown.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Types the phone and taps the get-code button until the stand-in has sent the code. */
    private static void requestCode(Activity a, int phoneId, String phone) {
        type(a, phoneId, phone);
        click(a, R.id.getcode);
        // Waits both for the code to be recorded and for the success toast, so the screen has
        // handled the reply before the test goes on.
        App.until(() -> Accounts.lastCode(phone) != null && a.getString(R.string.msg_code_sucess).equals(toast()));
    }

    private static String wrong(String code) {
        // Returns a six-digit code that always differs from the one given: 000000, or 000001 when
        // the given code is 000000.
        return code.equals("000000") ? "000001" : "000000";
    }
}
