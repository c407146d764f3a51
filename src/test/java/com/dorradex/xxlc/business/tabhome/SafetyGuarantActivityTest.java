/*
 * Robolectric tests of SafetyGuarantActivity, the in-app web page: the routes its JavaScript
 * interface "postMessage" accepts, reloading with the session token after login, and the first
 * share going out on the storage grant and being counted, plus JumpManger.checkOpenAccount's
 * prompt for a logged-out user. The tests call the registered JsObject directly instead of running
 * page script, then check the started intent, the dialog under tag "dialog", RxBus events or
 * stub.server counters. ButterKnife's debounce is static, so setUp turns it back on and tearDown
 * idles the looper to end the last click's debounce.
 */
package com.dorradex.xxlc.business.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;

import com.belrovio.widget.dialog.ShareDialog;
import com.belrovio.widget.event.RxBus;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.login.RegisterActivity;
import com.dorradex.xxlc.business.personcenter.RiskActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectIntrodutionActivity;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.testsupport.App;
import com.dorradex.xxlc.widget.dialog.LoginTip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stub.server.Accounts;
import stub.server.Content;

/** The app's web page screen and its JavaScript bridge, and the open-account prompt, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SafetyGuarantActivityTest {
    /**
     * Passed as the "url" extra and expected back as the web view's last loaded URL.
     */
    private static final String PAGE = Env.baseUrl + "h5/activity/newcomer.html";

    @Before
    public void setUp() {
        App.server();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the last click's debounce end (it is static: left on, it would swallow the next test's first click). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SafetyGuarantActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetyGuarantActivity.class).putExtra("url", PAGE);
        return Robolectric.buildActivity(SafetyGuarantActivity.class, intent).setup().get();
    }

    private static SafetyGuarantActivity.JsObject js(SafetyGuarantActivity page) {
        // Returns the object added under the name "postMessage"; the cast throws if the page
        // registered another type there.
        return (SafetyGuarantActivity.JsObject) shadowOf(page.webView).getJavascriptInterface("postMessage");
    }

    /** The screen the activity started next (any, for Activity.class). */
    private static Intent next(Activity activity, Class<?> screen) {
        // Some routes start their screen asynchronously, hence the wait; passing Activity.class
        // skips the class check, for intents like ACTION_SEND whose component is null.
        App.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (screen != Activity.class) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    @Test
    public void bridgeRoutesOpenTheirScreens() {
        SafetyGuarantActivity page = open();
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
        // The route name comes first, followed by any arguments the route needs.
        js(page).postMessage("register");
        next(page, RegisterActivity.class);
        js(page).postMessage("share", "项目介绍", Env.itemDescriptionUrl + "1");
        assertEquals(Env.itemDescriptionUrl + "1", next(page, ProjectIntrodutionActivity.class).getStringExtra("url"));
        // Nobody is logged in yet, so "invite" starts nothing and shows LoginTip instead.
        js(page).postMessage("invite");  // logged out: asked to log in first
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LoginTip);
        // The id goes in as the string "7" and must arrive as int pro_id 7; this route also
        // finishes the page.
        js(page).postMessage("projectdetail", "7");
        assertEquals(7, next(page, ProjectDetailActivity.class).getIntExtra("pro_id", 0));
        assertTrue(page.isFinishing());

        List<Integer> tabs = new ArrayList<>();
        // Collects the tab index of each SwitchTabEvent; unregistered below so later tests do not
        // keep adding to this list.
        RxBus.getInstance().register(this, SwitchTabEvent.class, e -> tabs.add(e.tabIndex));
        SafetyGuarantActivity index = open();
        js(index).postMessage("index");
        App.until(() -> tabs.contains(0));
        // "index" must request tab 0, set RESULT_OK and finish the page.
        assertEquals(Activity.RESULT_OK, shadowOf(index).getResultCode());
        assertTrue(index.isFinishing());
        RxBus.getInstance().unregister(this);

        User user = App.login("13900139001", "abc123456");
        // Set on the server account before the page opens, so the "risk" route passes them as
        // "categroy" and "investLimit".
        Accounts.get(user.userId).surveyType = "稳健型";
        Accounts.get(user.userId).investLimit = 50;
        SafetyGuarantActivity survey = open();
        js(survey).postMessage("risk");
        Intent risk = next(survey, RiskActivity.class);
        assertEquals("稳健型", risk.getStringExtra("categroy"));
        assertEquals(50, risk.getIntExtra("investLimit", 0));
    }

    @Test
    public void loginRouteReloadsThePageWithTheNewSession() {
        SafetyGuarantActivity page = open();
        // While logged out the header is sent as an empty string.
        assertEquals("", shadowOf(page.webView).getLastAdditionalHttpHeaders().get("x-access-token"));
        js(page).postMessage("login");
        next(page, LoginActivity.class);

        User user = App.login("13900139002", "abc123456");
        // LoginActivity is not run, so the test logs in through App and posts the LoginEvent
        // itself; the page must then reload the same URL with the new token.
        RxBus.getInstance().post(new LoginEvent(LoginEvent.ACTION_LOGIN));
        App.until(() -> user.token.equals(shadowOf(page.webView).getLastAdditionalHttpHeaders().get("x-access-token")));
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void theFirstShareGoesOutOnTheGrantAndIsReported() {
        User user = App.login("13900139003", "abc123456");
        SafetyGuarantActivity page = Robolectric.buildActivity(SafetyGuarantActivity.class, new Intent()
                .putExtra("url", PAGE).putExtra("action", 1)).setup().get();
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog share = (ShareDialog) page.getSupportFragmentManager().findFragmentByTag("dialog");
        share.getDialog().findViewById(R.id.wechat).performClick();
        // The grant is set on the shadow application and delivered by hand with request code 100;
        // only then must the ACTION_SEND intent start.
        shadowOf(Looper.getMainLooper()).idle();   // the sheet closes while the user is asked
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        assertEquals(permission, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        page.onRequestPermissionsResult(100, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_SEND, next(page, Activity.class).getAction());
        // Content.shares must reach exactly 1 for the user once the share is reported.
        App.until(() -> Content.shares(user.userId) == 1);
    }

    @Test
    public void openAccountPromptSendsALoggedOutUserToLogIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity host suffices; with nobody logged in, the prompt's join button
        // starts nothing and shows LoginTip instead.
        JumpManger.checkOpenAccount(host, host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityDialog prompt = (ActivityDialog) host.getSupportFragmentManager().findFragmentByTag("dialog");
        prompt.getDialog().findViewById(R.id.join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LoginTip);
    }
}
