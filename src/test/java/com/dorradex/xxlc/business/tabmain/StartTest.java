/*
 * Drives the app's start-up screens under Robolectric: the splash, the guide, the main screen with
 * its four tabs, the gesture lock, the update prompt and the logout on an ended session.
 * Server-side state is seeded through the stub.server classes and device-side state through SpUtil
 * preferences (FIRST_START, gestrue_password, USER_ID), and those values decide which screen each
 * step opens. Each test builds an activity, waits for its asynchronous work with run or App.until,
 * and then reads the intents it started from the activity's shadow. run advances the main looper
 * in 20 ms steps alongside real sleeps, and nextStarted builds on run to wait for the next started
 * intent.
 */
package com.dorradex.xxlc.business.tabmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.util.SpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.personcenter.GestrueActivity;
import com.dorradex.xxlc.business.tabdiscovery.DiscoveryFragment;
import com.dorradex.xxlc.business.tabhome.HomeFragment;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.business.tabproject.ProjectFragment;
import com.dorradex.xxlc.business.tabriches.RichesFragment;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.Accounts;
import stub.server.Content;

/** The start: splash, guide, the main screen with its tabs, the gesture lock, the update check, the session check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application context, used to reach the SpUtil preferences and the package
     * manager.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        App.server();
        context = RuntimeEnvironment.getApplication();
        // Glide outlives a test, and a load whose answer the test's end dropped would hold up the
        // same picture's loads in the next one (MainActivity waits for the tab icons): start afresh
        Field glide = Glide.class.getDeclaredField("glide");
        Field manager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        // Both fields are private, so set would throw IllegalAccessException without this.
        glide.setAccessible(true);
        manager.setAccessible(true);
        // The field is static, so the object argument is null; the next Glide.get builds a new
        // instance.
        glide.set(null, null);
        // Drops the retriever's cached application-level RequestManager so it is not reused by the
        // new Glide instance.
        manager.set(RequestManagerRetriever.get(), null);
    }

    @Test
    public void firstRunShowsLaunchPictureThenGuideWhoseLastPageOpensMain() {
        // setup() takes the splash through create, start and resume, so its timer is already
        // running.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The countdown view is shown asynchronously, so the test waits for it instead of checking
        // right away.
        run(() -> splash.timeView.getVisibility() == View.VISIBLE);
        assertTrue(splash.timeView.getText().toString().endsWith("跳过"));
        // Nothing is tapped, so this waits until the countdown itself starts the next screen,
        // within run's 15 s limit.
        Intent next = nextStarted(splash); // the countdown ends: no skip needed
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewGroup pager = guide.findViewById(R.id.viewpager);
        // The guide has four pages, and each one is clicked in turn below.
        assertEquals(4, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick(); // only the last page leaves the guide
        }
        // Leaving the guide records the first run as done, which is the flag that later sends the
        // splash straight to main.
        assertTrue(SpUtil.getInstance(context).getBoolean("FIRST_START"));
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void tappingLaunchPictureOpensItsPageOverTheNextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(() -> splash.timeView.getVisibility() == View.VISIBLE);
        splash.splashImg2.performClick();
        // The launch picture's page comes out first, and the guide is read after it.
        Intent page = nextStarted(splash);
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is the first launch picture's pictureUrl, as served by the stub content.
        assertEquals(Content.launchPictures.get(0).pictureUrl, page.getStringExtra("url"));
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void laterRunSkipsToMainWhoseTabsOpenAndWhichRefreshesTheUserAndOffersNoUpdate() {
        // Seeding the flag that the guide would otherwise write makes the splash skip the guide.
        SpUtil.getInstance(context).putBoolean("FIRST_START", true);
        User user = App.login("13900001111", "abc123456");
        // Only the server-side account changes here, so the local user reaches realnameStatus 1
        // only if main fetches the user again.
        Accounts.get(user.userId).realnameStatus = 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(() -> splash.timeView.getVisibility() == View.VISIBLE);
        splash.timeView.performClick();
        // Tapping the countdown starts main at once, so the intent is read without waiting.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        App.until(() -> UserManager.getInstance().getUser().realnameStatus == 1); // the session is kept
        run(() -> main.navigateLayout.getTab(0).checkedDrawable != null); // the server's tab icons
        // The order matches the tab bar's children, so child i must show tabs[i].
        Class<?>[] tabs = {HomeFragment.class, ProjectFragment.class, DiscoveryFragment.class, RichesFragment.class};
        assertEquals(4, main.navigateLayout.getChildCount());
        for (int i = 0; i < tabs.length; i++) {
            main.navigateLayout.getChildAt(i).performClick();
            App.settle();
            // Each tab's fragment is tagged with its class name, and the test looks it up under
            // that tag.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tabs[i].getName());
            assertTrue(tabs[i].getSimpleName(), tab != null && tab.isVisible() && tab.getView() != null);
        }
        // The update prompt is a TipDialog tagged "dialog", so its absence shows that no update
        // was offered.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TipDialog); // same version
    }

    @Test
    public void storedGesturePasswordOpensGestureScreenOnTopOfMain() {
        SpUtil.getInstance(context).putString("gestrue_password", "0124");
        // Built without an intent, the same way a first run reaches the guide.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewGroup pager = guide.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // Both intents come from the same tap on the last page, with the gesture screen started
        // after main.
        assertEquals(GestrueActivity.class.getName(), nextStarted(guide).getComponent().getClassName()); // the last started
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName()); // under it

        // The guide above has already set FIRST_START, so this splash goes to main and again puts
        // the gesture screen on top.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(() -> splash.timeView.getVisibility() == View.VISIBLE);
        splash.timeView.performClick();
        assertEquals(GestrueActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newerVersionPromptsAndUpgradeDownloadsItWithTheSystemDownloader() {
        // Serves a newer version with this release note; main checks for it on start.
        Content.setAppVersion("1.0.1", "修复已知问题", false);
        PackageInfo downloads = new PackageInfo(); // the phone's download provider
        downloads.packageName = "com.android.providers.downloads";
        // Registered in Robolectric's package manager before main is built, so it is present when
        // the upgrade runs.
        shadowOf(context.getPackageManager()).installPackage(downloads);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.until(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TipDialog);
        TipDialog tip = (TipDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("发现新版本", ((TextView) tip.getDialog().findViewById(R.id.msgTitle)).getText().toString());
        assertEquals("修复已知问题", ((TextView) tip.getDialog().findViewById(R.id.signTip)).getText().toString());
        // The prompt cannot be dismissed with back or by tapping outside.
        assertFalse(tip.isCancelable());

        tip.getDialog().findViewById(R.id.cancel).performClick(); // "马上升级"
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests itself: the test grants the permission
        // and then delivers the result with request code 100.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // An empty Query lists every download, and the upgrade's download is the first row.
        Cursor download = ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        // The file URL is Env.baseUrl plus download/xxlc-<version>.apk, so 1.0.1 gives
        // download/xxlc-1.0.1.apk.
        assertEquals(Env.baseUrl + "download/xxlc-1.0.1.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void refreshTokenAnsweringErrCode0LogsOut() {
        User user = App.login("13900002222", "abc123456");
        Accounts.closeSessions(user.userId); // the session ended elsewhere
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main's session check clears the current user asynchronously, so the test waits for null.
        App.until(() -> UserManager.getInstance().getUser() == null);
        // The stored user id is reset to 0 along with the in-memory user.
        assertEquals(0, SpUtil.getInstance(context).getInt("USER_ID"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Runs the app with its clock moving in step with real time (the splash's Rx timer runs in real time). */
    private static void run(Callable<Boolean> done) {
        // A 15 s wall-clock deadline for the whole wait.
        long end = System.currentTimeMillis() + 15000;
        try {
            // The condition is checked before each step, so a condition that is already true
            // returns without advancing time.
            while (!done.call()) {
                // Fails with "timed out" once the deadline passes; being an AssertionError, it is
                // not caught below.
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
                // The looper's clock moves by the same 20 ms that just passed in real time, so
                // real-time timers and posted work advance together.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            // Checked exceptions from the condition or from sleep are turned into a test failure.
            throw new AssertionError(e);
        }
    }

    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda store the intent, since it can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields a different
        // started intent.
        run(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
