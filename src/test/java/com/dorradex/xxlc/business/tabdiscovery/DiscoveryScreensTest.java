/*
 * Robolectric tests of the discovery-tab screens (operating statistics, VIP level, activity lists,
 * help topics and notices), each building a real activity against the stub.server data that
 * App.server() prepares before every test. The helpers wait with App.until for each asynchronous
 * load to land, then read the views or the intent the activity started through its Robolectric
 * shadow. Some tests log in first or change stub.server records before building a screen, so what
 * that screen loads reflects the change. invest is package-visible because InviteTest reuses it to
 * create investments with known amounts.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.testsupport.App;
import com.sobot.chat.SobotApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stub.server.Accounts;
import stub.server.Discovery;
import stub.server.Investments;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreensTest {

    @Before
    public void setUp() {
        // Runs before every test so each screen below has a server to load from; the tests then
        // adjust its data through the stub.server classes.
        App.server();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of a list screen, once it holds rows rows (headers counted). */
    private static RecyclerView rows(View root, int rows) {
        // Waits until the adapter reports at least that many items and position rows - 1 has a
        // bound view holder, so later click and findViewHolderForAdapterPosition calls up to that
        // position do not return null; rows must be at least 1.
        RecyclerView list = ((PullRecycler) root.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> list.getAdapter().getItemCount() >= rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    private static void click(RecyclerView list, int position) {
        // The position must already be laid out (wait with rows first), otherwise the view holder
        // is null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A 12-month investment at 12% a year. */
    static Investments.Investment invest(int userId, String amount) {
        // Returns whatever Investments.add returns for the record. With amount "10000", rate 12
        // and term 12 the statistics test expects earnings of 10000 × 12% = 1200.
        Investments.Investment inv = new Investments.Investment();
        inv.userId = userId;
        inv.amount = new BigDecimal(amount);
        inv.rate = new BigDecimal("12");
        inv.term = 12;
        inv.termUnit = 2;
        return Investments.add(inv);
    }

    private static OperationalDataActivity statistics() {
        // The numbers arrive asynchronously, and number() would fail to parse an empty field, so
        // this waits for the person count to appear.
        OperationalDataActivity activity = Robolectric.buildActivity(OperationalDataActivity.class).setup().get();
        App.until(() -> !text(activity, R.id.tv_persons).isEmpty());
        return activity;
    }

    private static BigDecimal number(Activity activity, int id) {
        // BigDecimal only accepts a plain decimal string, so text with separators or a unit would
        // throw NumberFormatException.
        return new BigDecimal(text(activity, id));
    }

    @Test
    public void statisticsCountTheUsersAndWhatTheyInvestAndEarn() {
        // Read before the login and investment so the assertions compare deltas and do not depend
        // on the seeded counts.
        OperationalDataActivity before = statistics();
        User user = App.login("13900000001", "abc123456");
        invest(user.userId, "10000");
        OperationalDataActivity after = statistics();
        // The one 10000 investment by the logged-in user should add 1 person, 10000 to the traded
        // amount and 10000 × 12% = 1200 to earnings.
        assertEquals(number(before, R.id.tv_persons).add(BigDecimal.ONE), number(after, R.id.tv_persons));
        assertEquals(number(before, R.id.tv_transaction_amount).add(new BigDecimal("10000")), number(after, R.id.tv_transaction_amount));
        assertEquals(number(before, R.id.tv_earn).add(new BigDecimal("1200")), number(after, R.id.tv_earn));
        // The grid holds one cell per entry in Discovery.reports.
        assertEquals(Discovery.reports.size(), ((RecyclerView) after.findViewById(R.id.gridView)).getAdapter().getItemCount());
    }

    @Test
    public void vipShowsTheUsersLevelAndAskALoggedOutUserToLogIn() {
        // Built before any login, so the gologin prompt must be visible.
        VipActivity loggedOut = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.gologin).getVisibility());

        User user = App.login("13900000001", "abc123456");
        // Set on the server account before the screen is built, so its load reads level 3; the
        // test expects the SeekBar at 50 for it.
        Accounts.get(user.userId).vip = 3;
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The name field fills asynchronously with the mobile number; waiting on it keeps the
        // SeekBar and gologin checks from reading the screen before the account has loaded.
        App.until(() -> "13900000001".equals(text(activity, R.id.name)));
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        assertEquals(View.GONE, activity.findViewById(R.id.gologin).getVisibility());
    }

    @Test
    public void activitiesListOpensOngoingOnesAndTheTabsSplitThemByStatus() {
        NewListActivity list = Robolectric.buildActivity(NewListActivity.class).setup().get();
        // Row 0 must start SafetyGuarantActivity with that activity's pictureUrl under "url"; row
        // 2 must start nothing.
        RecyclerView rows = rows(list.getWindow().getDecorView(), 3);
        click(rows, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Discovery.activities.get(0).pictureUrl, intent.getStringExtra("url"));
        click(rows, 2);
        assertNull(shadowOf(list).getNextStartedActivity());

        NewActivitys tabs = Robolectric.buildActivity(NewActivitys.class).setup().get();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.student_viewpager);
        // Moves to the second tab and lets pending work run, so its fragment is shown and its list
        // loads before being read.
        pager.setCurrentItem(1);
        App.settle();
        RecyclerView ongoing = rows(tab(tabs, pager, 0), 2);
        RecyclerView ended = rows(tab(tabs, pager, 1), 1);
        assertEquals(2, ongoing.getAdapter().getItemCount());
        assertEquals(1, ended.getAdapter().getItemCount());
        // Rows of the ended tab show the activity_over marker.
        assertEquals(View.VISIBLE, ended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_over).getVisibility());
    }

    private static View tab(NewActivitys tabs, ViewPager pager, int position) {
        // "android:switcher:<pagerId>:<position>" is the tag FragmentPagerAdapter gives the
        // fragments it adds, so a page's fragment is found without a reference to the adapter; a
        // page not yet created gives a null fragment and this throws.
        return tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    @Test
    public void helpTopicsOpenTheirAnswersAndTheHeaderReachesChatAndPhone() {
        User user = App.login("13900000001", "abc123456");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Waits for four rows; the fourth topic must open its answers with type 11.
        RecyclerView topics = rows(help.getWindow().getDecorView(), 4);
        click(topics, 3);
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(11, intent.getIntExtra("type", 0));

        // The service row must open a chat whose appkey is Env.pushAppSecret and whose uid is the
        // logged-in user's id as a string.
        help.findViewById(R.id.rl_service).performClick();
        assertEquals(Env.pushAppSecret, SobotApi.getLastChat().getAppkey());
        assertEquals(String.valueOf(user.userId), SobotApi.getLastChat().getUid());
        help.findViewById(R.id.rl_phone_service).performClick();
        // The phone row starts an intent whose data is the tel: URI of the service number.
        assertEquals("tel:400-000-0000", shadowOf(help).getNextStartedActivity().getDataString());

        // The answers screen is driven by the "type" and "title" extras; type 1 must list two
        // answers, the first titled "如何注册？".
        HelpListActivity answers = Robolectric.buildActivity(HelpListActivity.class,
                new Intent().putExtra("type", 1).putExtra("title", "注册登录")).setup().get();
        RecyclerView rows = rows(answers.getWindow().getDecorView(), 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("如何注册？", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.help_title)).getText().toString());
    }

    @Test
    public void noticesListOpensTheNoticeWhoseContentIsShown() {
        // The second row must pass article id 4 under "articel_id", and the list finishes itself
        // after opening it.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rows = rows(notices.getWindow().getDecorView(), 2);
        click(rows, 1);
        Intent intent = shadowOf(notices).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("articel_id", 0));
        assertTrue(notices.isFinishing());

        // The same intent feeds the detail screen, which shows the content through
        // loadDataWithBaseURL; the test waits for that call, then checks the notice title is in
        // the data.
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        WebView web = (WebView) detail.findViewById(R.id.webview);
        App.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("平台系统升级公告"));
    }
}
