/*
 * Robolectric tests of the personal-center screens: profile status, the gesture lock (set, change,
 * turn off, unlock, lockout), fingerprint unlock, real-name verification, avatar choice and
 * upload, and logout. Each test starts a fresh stub server and logs in, then drives screens
 * through helpers that click, draw or type and then idle the main looper so posted work runs. When
 * one screen starts another, follow() builds the started GestrueActivity from the recorded intent
 * and answer() hands its result back. The two share the started field, so each answer must come
 * after the follow for that screen. The gesture is kept in SpUtil under GESTURE as a string of
 * point numbers.
 */
package com.dorradex.xxlc.business.personcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.SpUtil;
import com.belrovio.util.StorageUtil;
import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import stub.server.Accounts;
import stub.server.Profile;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    /**
     * Preference key holding the gesture as the digits of its points in draw order, for example
     * "1235".
     */
    private static final String GESTURE = "gestrue_password";
    private User user;
    /**
     * The intent from the last follow(); answer() passes it back as the request when delivering
     * the result.
     */
    private Intent started;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13911112222", "secret12");
    }

    // ---- jobs

    @Test
    public void profileShowsTheServersStatus() {
        // These server-side account fields are what the profile shows once its status reply
        // arrives.
        Accounts.Account account = Accounts.get(user.userId);
        account.vip = 3;
        account.realnameStatus = 1;
        account.surveyStatus = 1;
        account.surveyType = "积极型";
        account.investLimit = 50;
        account.isTradPassword = 1;
        PersonInfoActivity a = start(PersonInfoActivity.class, null);
        App.until(() -> "已认证".equals(text(a, R.id.ture_name_verification)));
        assertEquals("未绑卡", text(a, R.id.mybank));
        assertEquals("积极型", text(a, R.id.risk));
        // isTradPassword = 1 turns the label into the modify action.
        assertEquals("修改交易密码", ((LabelTextView) a.findViewById(R.id.deal_password)).getLabelTextLeft());
        // vip 3 selects the ic_vip3 drawable; the image loads after the reply, so the test polls
        // for it.
        App.until(() -> shadowOf(((ImageView) a.findViewById(R.id.vip)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_vip3);

        // Waits for the activity's private url field to be set before clicking; the started page's
        // url is checked next.
        App.until(() -> ReflectionHelpers.getField(a, "url") != null);
        click(a, R.id.deal_password);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        // The page url is Env.baseUrl, then the modify path, then the user's id.
        assertEquals(Env.baseUrl + "h5/tradPassword/modify?userId=" + user.userId, page.getStringExtra("url"));

        click(a, R.id.risk);
        RiskActivity risk = start(RiskActivity.class, shadowOf(a).getNextStartedActivity());
        // investLimit 50 is shown as 50万元.
        assertEquals("50万元", text(risk, R.id.tv_money));
        assertEquals("您的风险承受能力较高，投资方式大胆进取，追求收益最大化，是资深的投资者", text(risk, R.id.tv_description));
    }

    @Test
    public void setsChangesAndTurnsOffTheGestureLock() {
        PersonInfoActivity a = start(PersonInfoActivity.class, null);
        click(a, R.id.toggle_gesture);
        GestrueActivity set = follow(a);
        draw(set, 1, 2, 3, 5);
        // Drawing the same pattern twice confirms the new gesture.
        draw(set, 1, 2, 3, 5);
        answer(a, set);
        assertEquals("1235", SpUtil.getInstance(a).getString(GESTURE));
        assertEquals("关闭手势密码", text(a, R.id.tv_gestrue));

        click(a, R.id.modify_gesture);
        GestrueActivity change = follow(a);
        // A wrong current gesture leaves 5 tries here.
        draw(change, 7, 8, 9);
        assertEquals("密码错误，还可以再输入5次", text(change, R.id.title1));
        // The correct current gesture must be drawn before a new one is asked for.
        draw(change, 1, 2, 3, 5);
        assertEquals("请设置新的手势密码", text(change, R.id.title));
        draw(change, 7, 5, 3);
        draw(change, 7, 5, 3);
        answer(a, change);
        assertEquals("753", SpUtil.getInstance(a).getString(GESTURE));

        click(a, R.id.toggle_gesture);
        GestrueActivity off = follow(a);
        // Turning the lock off also requires drawing the current gesture.
        draw(off, 7, 5, 3);
        answer(a, off);
        assertTrue(TextUtils.isEmpty(SpUtil.getInstance(a).getString(GESTURE)));
        assertEquals("开启手势密码", text(a, R.id.tv_gestrue));
    }

    @Test
    public void aNewGestureNeedsThreePointsAndTwoMatchingDraws() {
        GestrueActivity a = start(GestrueActivity.class, null);
        // Two points fall below the 3-point minimum and are rejected.
        draw(a, 1, 2);
        assertEquals("至少连接3个点，请重新绘制", text(a, R.id.title1));
        draw(a, 1, 2, 3);
        // Mismatching draws are rejected; the screen stays open and nothing is stored.
        draw(a, 4, 5, 6);
        assertEquals("两次绘制的图案不一致，请重新绘制", text(a, R.id.title1));
        assertFalse(a.isFinishing());
        assertTrue(TextUtils.isEmpty(SpUtil.getInstance(a).getString(GESTURE)));
    }

    @Test
    public void unlocksWithTheGestureAfterAWrongOne() {
        // A stored gesture makes the screen open in unlock mode.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putString(GESTURE, "1235");
        GestrueActivity a = start(GestrueActivity.class, null);
        // Without the fingerprint feature the screen toasts and falls back to the gesture.
        assertEquals("当前设备不支持指纹", ShadowToast.getTextOfLatestToast());
        draw(a, 1, 2, 3);
        assertEquals("密码错误，还可以再输入4次", text(a, R.id.title1));
        assertFalse(a.isFinishing());
        draw(a, 1, 2, 3, 5);
        // The correct gesture finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void runningOutOfTriesLogsOutAndAsksToLogIn() {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putString(GESTURE, "1235");
        GestrueActivity a = start(GestrueActivity.class, null);
        // Each wrong draw lowers the count, from 4 down to 1.
        for (int left = 4; left > 0; left--) {
            draw(a, 9, 8, 7);
            assertEquals("密码错误，还可以再输入" + left + "次", text(a, R.id.title1));
        }
        // The fifth wrong draw clears the user and the gesture, then sends the user to
        // LoginActivity.
        draw(a, 9, 8, 7);
        assertNull(UserManager.getInstance().getUser());
        assertTrue(TextUtils.isEmpty(SpUtil.getInstance(a).getString(GESTURE)));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlocksByFingerprint() {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putString(GESTURE, "1235");
        // Declares the feature, detected hardware and one enrolled fingerprint, so the screen
        // takes the fingerprint path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        GestrueActivity a = start(GestrueActivity.class, null);
        // In fingerprint mode the lock grid is hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.id_gestureLockViewGroup).getVisibility());
        fingerprints.authenticationFails();
        // A failed scan keeps the dialog up with a retry title and does not finish the screen.
        assertEquals("再试一次", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertFalse(a.isFinishing());
        fingerprints.authenticationSucceeds();
        // Runs the success callback so the screen can finish.
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifiesTheRealNameThenShowsItMasked() {
        AuthAcivity a = start(AuthAcivity.class, null);
        type(a, R.id.authname, "张三");
        // 17 characters fails the 15-or-18 length rule before anything is sent.
        type(a, R.id.authcard, "11010519491231002");
        click(a, R.id.goregister);
        assertEquals("身份证号码长度应该为15位或18位", ShadowToast.getTextOfLatestToast());
        // 18 characters passes, and the submit goes to the server.
        type(a, R.id.authcard, "11010519491231002X");
        click(a, R.id.goregister);
        // On success the screen finishes with RESULT_OK, starts AuthCompleteActivity, and the
        // server marks the account verified.
        App.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(AuthCompleteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Accounts.get(user.userId).realnameStatus);

        AuthAcivity again = start(AuthAcivity.class, null);
        // Reopened, the screen shows the stored card with 4 characters kept at each end and 10
        // masked (4 + 10 + 4 = 18), and the name with its first character masked.
        App.until(() -> "1101**********002X".equals(text(again, R.id.authcard)));
        assertEquals("*三", text(again, R.id.authname));
    }

    @Test
    public void aLoggedOutUserSubmittingTheRealNameSendsNothing() {
        UserManager.getInstance().clear();
        AuthAcivity a = start(AuthAcivity.class, null);
        type(a, R.id.authname, "张三");
        type(a, R.id.authcard, "11010519491231002X");
        click(a, R.id.goregister);
        // Lets any pending work run so the negative checks below are meaningful.
        App.settle();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Accounts still holds the account from setUp, whose status stays 0.
        assertEquals(0, Accounts.get(user.userId).realnameStatus);
    }

    @Test
    public void picksAPresetAvatar() {
        ModifyAvartActivity a = start(ModifyAvartActivity.class, null);
        // Completing with nothing chosen only toasts.
        complete(a);
        assertEquals("请选择头像图片", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) a.findViewById(R.id.selectRecycleView)).getChildAt(2).performClick();
        idle();
        complete(a);
        App.until(a::isFinishing);
        String preset = "https://res.example/1491660518372.png";
        // The preset's url is saved both on the server account and on the local user.
        assertEquals(preset, Accounts.get(user.userId).pictureUrl);
        assertEquals(preset, UserManager.getInstance().getUser().pictureUrl);
    }

    @Test
    public void uploadsACroppedPhotoAsTheAvatar() throws Exception {
        // With the permission granted, the camera intent starts directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ModifyAvartActivity a = start(ModifyAvartActivity.class, null);
        click(a, R.id.camera);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result, even with no data, leads straight to the crop intent.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The bytes that stand in for the cropped image; the upload is compared with them exactly.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, (byte) 0xff};
        // the crop screen writes the file its output uri names (the app's FileProvider maps it to the storage dir)
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the bytes under the last path segment of the crop output uri, inside the app
        // storage dir.
        Files.write(new File(StorageUtil.getStorageDir(a), output.getLastPathSegment()).toPath(), png);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        complete(a);
        App.until(a::isFinishing);
        String url = UserManager.getInstance().getUser().pictureUrl;
        // The stub server received exactly the written bytes at the url the user now has.
        assertArrayEquals(png, Profile.uploaded(url));
        assertEquals("the next login's picture", url, Accounts.get(user.userId).pictureUrl);
    }

    @Test
    public void logsOutFromTheProfile() {
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).putString(GESTURE, "1235");
        Accounts.get(user.userId).realnameStatus = 1;
        PersonInfoActivity a = start(PersonInfoActivity.class, null);
        // Without this wait, the reply's later save could follow the logout and restore the user.
        App.until(() -> "已认证".equals(text(a, R.id.ture_name_verification)));   // the status reply saves the user: wait for it
        click(a, R.id.sale_logout);
        // The confirm button in the logout dialog reuses the id sale_logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.sale_logout).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        // Logout also clears the stored gesture to an empty string.
        assertEquals("", SpUtil.getInstance(a).getString(GESTURE));
    }

    // ---- helpers

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The gesture screen the activity started, as started. */
    private GestrueActivity follow(Activity from) {
        started = shadowOf(from).getNextStartedActivity();
        // Building from a copy keeps started intact for answer().
        return start(GestrueActivity.class, new Intent(started));
    }

    /** Hands the finished gesture screen's result back to the one that started it. */
    private void answer(Activity to, GestrueActivity from) {
        // The result is read only once the screen has finished.
        assertTrue(from.isFinishing());
        // Delivers the finished screen's result code and data back to the starting screen.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Drags a finger over the lock's points (1-9, row by row) and lifts it. */
    private static void draw(Activity a, int... points) {
        View lock = a.findViewById(R.id.id_gestureLockViewGroup);
        // The lock is treated as a 3×3 grid of square cells sized to its shorter side.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            // Point p sits at column (p-1)%3 and row (p-1)/3, centred in its cell; for example,
            // point 5 with a 300-pixel lock (cell 100) lands at (150, 150).
            x = ((points[i] - 1) % 3 + 0.5f) * cell;
            y = ((points[i] - 1) / 3 + 0.5f) * cell;
            // The first point is a DOWN and the rest are MOVEs, so one continuous stroke is drawn.
            lock.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift happens at the last point; with no points it falls at (0, 0).
        lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void complete(Activity a) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_complete, 0);
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted UI updates and callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
