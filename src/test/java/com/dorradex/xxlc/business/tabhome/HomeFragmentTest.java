/*
 * Robolectric tests of the home tab inside MainActivity: its project and plan cards, the unread
 * badge, shortcuts, pull-to-refresh, banner, notice marquee, daily sign-in, the once-a-day pop-up
 * and the weekly push prompt. setUp logs in a fixed user; launch() then builds MainActivity and
 * waits until the home fragment shows both card names and at least one notice. Between launches
 * the tests change stub.server data (Content, Projects, Messages, Ledger) or SpUtil timestamps to
 * steer what the screen shows. ButterKnife's click debounce is a static flag, so setUp turns it
 * back on and tearDown idles the main looper so the last click's re-enable runs.
 */
package com.dorradex.xxlc.business.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrovio.util.DateUtil;
import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.gold.GoldMallActivity;
import com.dorradex.xxlc.business.tabdiscovery.InviteActivity;
import com.dorradex.xxlc.business.tabdiscovery.NoticeDetailActivity;
import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectUDetailActivity;
import com.dorradex.xxlc.testsupport.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import stub.server.Content;
import stub.server.Discovery;
import stub.server.Ledger;
import stub.server.Messages;
import stub.server.Projects;

/** The home tab in the app's main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Logged in before every test; its id seeds server data and its token is what the web page
     * header must carry.
     */
    private User user;
    /**
     * Set by launch(); each launch replaces it, so started intents are always read from the newest
     * MainActivity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        App.server();
        // butterknife's click debounce is static; a test that ended right after a click leaves it off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        user = App.login("13900139000", "abc123456");
    }

    /** Lets the last click's debounce end (it is static: left on, it would swallow the next test's first click). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen and waits until the home tab shows both cards and the notice. */
    private HomeFragment launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is found by its class-name tag in the activity's fragment manager.
        final HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // The cards and the marquee fill asynchronously; requiring both names and a marquee child
        // lets any test read them right after launch.
        App.until(() -> home.proname.length() > 0 && home.proname2.length() > 0 && home.marqueeView.getChildCount() > 0);
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(FragmentManager fm) {
        // Null when no dialog is showing, which the tests use to assert that none appeared.
        return (DialogFragment) fm.findFragmentByTag("dialog");
    }

    @Test
    public void homeFillsFromTheServerAndItsCardsAndShortcutsOpenTheirScreens() {
        // Two messages for the user, so the account tab's badge must read "2".
        Messages.add(user.userId, "回款通知", "您的项目已回款");
        Messages.add(user.userId, "充值成功", "充值1000元");
        HomeFragment home = launch();

        assertEquals("稳盈宝2001期", home.proname.getText().toString());
        assertEquals("9.50+0.50%", home.baseRate.getText().toString());
        assertEquals("50.00万", home.moneyRateTv.getText().toString());
        assertEquals("35.00%", home.progress.getText().toString());
        assertEquals("优+计划7天", home.proname2.getText().toString());
        assertEquals("已撮合150000.00元", home.tvMoneyPlan.getText().toString());
        // the unread count asked for the logged-in user reaches the account tab's badge
        View tabs = main.findViewById(R.id.NavigateLayout);
        // badgeText is a field of the navigation layout read by reflection; the wait covers the
        // unread count arriving after launch.
        App.until(() -> "2".equals(ReflectionHelpers.getField(tabs, "badgeText")));

        home.getView().findViewById(R.id.ll_item1).performClick();
        Intent project = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(1, project.getIntExtra("pro_id", 0));
        // Each idle between clicks lets the debounce re-enable; otherwise the next performClick
        // would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(R.id.ll_item_1).performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectUDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(101, plan.getIntExtra("pro_id", 0));
        // The plan card passes status 1 as well as its pro_id.
        assertEquals(1, plan.getIntExtra("status", -1));
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(R.id.tab_task).performClick();
        assertEquals(GoldMallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(R.id.tab_safe).performClick();
        assertEquals(InviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheCards() {
        HomeFragment home = launch();
        // Changed after the first load, so only a refresh can show it: 200000 of the 500000
        // (50.00万) shown in the first test is 40.00%, against the 35.00% seen there.
        Projects.project(Content.featuredProjectId).sold = new BigDecimal("200000");

        ViewGroup layout = home.swipeRefreshLayout;
        // Four child heights plus 100 px gives a long drag, so the layout takes it as a pull to
        // refresh.
        int pull = 4 * layout.getChildAt(0).getHeight() + 100;
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, pull},
                {MotionEvent.ACTION_UP, pull}}) {
            // Every event shares downTime and eventTime t, x stays at 100 and y follows the second
            // column, matching MotionEvent.obtain(downTime, eventTime, action, x, y, metaState).
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Waits for the new progress and for the pull header's hint text to return to "下拉刷新".
        App.until(() -> "40.00%".equals(home.progress.getText().toString()) && "下拉刷新".equals(home.mHint.getText().toString()));
    }

    @Test
    public void bannerTapOpensItsPageInTheWebView() {
        HomeFragment home = launch();
        // The banner's first child is its ViewPager; the reflected banners field being set shows
        // the server's answer has been applied.
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        App.until(() -> pager.getChildCount() > 0 && ReflectionHelpers.getField(home, "banners") != null);

        pager.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新手专享", page.getStringExtra("title"));
        SafetyGuarantActivity web = Robolectric.buildActivity(SafetyGuarantActivity.class, page).setup().get();
        assertEquals(Content.banners.get(0).pictureUrl, shadowOf(web.webView).getLastLoadedUrl());
        // The web page must be loaded with the user's token in the x-access-token header.
        assertEquals(user.token, shadowOf(web.webView).getLastAdditionalHttpHeaders().get("x-access-token"));
    }

    @Test
    public void withNoBannersFromTheServerThePlaceholdersStayAndTappingOneOpensNothing() {
        // Cleared before launch so the server returns no banners; the banner then keeps three
        // R.mipmap.banner placeholders and a tap starts nothing.
        Content.banners.clear();
        HomeFragment home = launch();
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        App.until(() -> pager.getChildCount() > 0 && ReflectionHelpers.getField(home, "banners") != null);
        assertEquals(Arrays.asList(R.mipmap.banner, R.mipmap.banner, R.mipmap.banner), ReflectionHelpers.getField(home.banner, "images"));

        pager.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticeTapOpensItsDetail() {
        HomeFragment home = launch();
        // Read before the click because the marquee can flip to another notice later.
        String shown = ((TextView) home.marqueeView.getCurrentView()).getText().toString();

        home.marqueeView.getCurrentView().performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        int id = detail.getIntExtra("articel_id", 0);
        // The id sent under "articel_id" must belong to an article whose name is the text that was
        // shown.
        assertTrue(Discovery.articles.stream().anyMatch(a -> a.id == id && a.name.equals(shown)));
    }

    @Test
    public void signInShowsTheStreakAndASecondSignInTheSameDayIsRefused() {
        LocalDate today = LocalDate.now();
        // With yesterday and the day before recorded, today's sign-in makes a three-day streak;
        // LocalDate.now keeps this relative to the run date.
        Content.addSignDay(user.userId, today.minusDays(1));
        Content.addSignDay(user.userId, today.minusDays(2));
        HomeFragment home = launch();

        home.getView().findViewById(R.id.tab_sign).performClick();
        App.until(() -> dialog(home.getChildFragmentManager()) != null);
        assertEquals("签到成功，已连续签到3天", text(dialog(home.getChildFragmentManager()).getDialog().getWindow().getDecorView(), R.id.signTip));
        // compareTo ignores scale, so a balance of 4.00 also matches; the first sign-in must bring
        // the GOLD balance to 4.
        assertEquals(0, new BigDecimal("4").compareTo(Ledger.balance(user.userId, Ledger.GOLD)));

        // After the debounce ends, a second tap the same day must open SignActivity and leave the
        // balance at 4.
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(R.id.tab_sign).performClick();
        App.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, new BigDecimal("4").compareTo(Ledger.balance(user.userId, Ledger.GOLD)));

        SignActivity calendar = Robolectric.buildActivity(SignActivity.class, records).setup().get();
        // Waits for the calendar screen's signTip view to exist before reading the streak.
        App.until(() -> calendar.findViewById(R.id.signTip) != null);
        assertTrue(text(calendar.getWindow().getDecorView(), R.id.signTip).endsWith("已连续签到3天"));
    }

    /** The pop-up of the day, 2 s after its answer came (none: null). */
    private DialogFragment popUp(HomeFragment home) {
        // Waits until the stored last_pop_unix falls on today, then advances the main looper 2 s
        // to cover the delayed show; returns null when no pop-up came.
        App.settle();
        App.until(() -> DateUtil.isSameDay(SpUtil.getInstance(main).getLong("last_pop_unix"), System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog(home.getChildFragmentManager());
    }

    @Test
    public void thePopUpShowsOnceADay() {
        HomeFragment home = launch();
        View view = popUp(home).getDialog().getWindow().getDecorView();
        assertEquals(Content.popPicture.description, text(view, R.id.tv_title2));
        assertEquals(Content.popPicture.content, text(view, R.id.tv_message));
        // join2 must start a screen with the pop-up's pictureUrl under "url".
        view.findViewById(R.id.join2).performClick();
        assertEquals(Content.popPicture.pictureUrl, shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // the same day again: no pop-up; the next day it comes back
        assertNull(popUp(launch()));
        // Moving the timestamp back 24 hours puts it on an earlier day, so the next launch shows
        // the pop-up again.
        SpUtil.getInstance(main).putLong("last_pop_unix", System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertNotNull(popUp(launch()));
    }

    @Test
    public void withNotificationsOffThePushPromptShowsOnceAWeek() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications off before launch is what brings up the push prompt, which sits on the
        // activity's fragment manager, not the home tab's.
        shadowOf(nm).setNotificationsEnabled(false);
        launch();
        DialogFragment prompt = dialog(main.getSupportFragmentManager());
        View view = prompt.getDialog().getWindow().getDecorView();
        assertEquals("开启推送通知", text(view, R.id.signTip));
        // The prompt's cancel button opens this app's details settings; the data URI's
        // scheme-specific part is the package name.
        view.findViewById(R.id.cancel).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getData().getSchemeSpecificPart());

        // Launching again right after the prompt showed must give none.
        launch();
        assertNull(dialog(main.getSupportFragmentManager()));
        // Eight days back is more than a week, so the next launch shows the prompt again.
        SpUtil.getInstance(main).putLong("last_push_unix", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        launch();
        assertNotNull(dialog(main.getSupportFragmentManager()));
    }
}
