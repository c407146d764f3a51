/*
 * Drives the account tab and the screens it opens under Robolectric, seeding accounts, ledger
 * entries, investments and messages through the stub.server classes before building any view. Each
 * test logs in during setUp. It then calls open() to add a RichesFragment to a plain
 * AppCompatActivity and waits with App.until or App.settle for the asynchronous loads. Only then
 * does it assert on text, dialogs or the next started activity. Every host controller is kept in
 * hosts so tearDown can close it. ready() is public and static: it changes account flags on the
 * server and then stores a freshly parsed User in UserManager, so the app and the server agree.
 */
package com.dorradex.xxlc.business.tabriches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.MessageClaz;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.business.bankcard.BankActivity;
import com.dorradex.xxlc.business.finance.FinanceActivity;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.personcenter.GestrueActivity;
import com.dorradex.xxlc.business.recharge.CashActivity;
import com.dorradex.xxlc.business.recharge.CashListActivity;
import com.dorradex.xxlc.business.recharge.ExchangeListActivity;
import com.dorradex.xxlc.business.recharge.RechargeActivity;
import com.dorradex.xxlc.business.recharge.RechargeListActivity;
import com.dorradex.xxlc.business.redpack.RedPackListActicity;
import com.dorradex.xxlc.business.tabhome.ActivityDialog;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.business.tabproject.InvestDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;
import com.dorradex.xxlc.widget.dialog.LoginTip;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.Accounts;
import stub.server.Investments;
import stub.server.Ledger;
import stub.server.Messages;
import stub.server.Money;

/** The account tab, its asset analysis and the message centre, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RichesFragmentTest {
    private User user;
    private AppCompatActivity host;
    /**
     * Every host built by open() is kept here until tearDown, so a test that opens the tab twice
     * keeps both fragments alive, and both still react to events, until the test ends.
     */
    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        App.server();
        // ButterKnife's debouncing flag is static, so a test that ended right after a click could
        // leave it false, and the first click of the next test would be swallowed; setting it to
        // true here gives each test a fresh start.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        user = App.login("13900139000", "abc123456");
    }

    /** A tap, and the main looper run so the next tap is taken too. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id that the message icon's drawable was created from, or 0 with no
     * drawable. The message test expects icon_msg_msg while messages are unread and icon_rich_msg
     * once all are read.
     */
    private static int badge(RichesFragment f) {
        return f.richMsg.getDrawable() == null ? 0 : shadowOf(f.richMsg.getDrawable()).getCreatedFromResId();
    }

    /** Makes the user real-named, opened, with a card and a trade password, on the server and in the app. */
    public static User ready(User user, boolean open, boolean card, boolean tradePassword) {
        Accounts.Account a = Accounts.get(user.userId);
        a.realname = "张三";
        a.realnameStatus = 1;
        // Only the open flag is written both ways; the real-name fields above are always set to
        // the named, verified state.
        a.openAccountStatus = open ? 1 : 0;
        // Card fields are only set, never cleared, so passing false keeps an earlier card; the
        // gate test clears bankStatus by hand for that reason.
        if (card) {
            a.bankStatus = 1;
            a.cardNo = "6222021234567890";
            a.bankMobile = "13700137000";
            a.bankName = "中国银行";
        }
        // The trade password is likewise only set here; the gate test resets isTradPassword
        // directly to undo it.
        if (tradePassword) {
            Money.setTradePassword(user.userId, "123456");
        }
        // The user is rebuilt from the server's JSON so the app's copy carries the flags just
        // written, and callers reassign their reference to the returned object.
        User fresh = new Gson().fromJson(Accounts.userJson(user.userId, user.token), User.class);
        UserManager.getInstance().saveUser(fresh);
        return fresh;
    }

    /** Closes the hosts, so their fragments let go of the event bus. */
    @After
    public void tearDown() {
        for (ActivityController<AppCompatActivity> c : hosts) {
            // Pausing, stopping and destroying each host in lifecycle order takes its fragment
            // through onStop and onDestroy; without this a fragment from one test would still hear
            // events posted in the next.
            c.pause().stop().destroy();
        }
    }

    private RichesFragment open() {
        // setup() takes the host through create, start and resume. commitNow then adds the
        // fragment synchronously, so its views exist when open() returns, though server data still
        // arrives later.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(c);
        host = c.get();
        RichesFragment fragment = new RichesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String next() {
        // Robolectric removes the intent it returns, so each call sees the next started activity
        // and a second call cannot see the same one again.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private <D extends Fragment> D dialog(Class<D> type) {
        // Settling first lets a dialog shown from a posted task be added; the isAdded check skips
        // one already dismissed, and null means none of that type is showing.
        App.settle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void summaryShowsTheServersFiguresAndOpensTheAssetAnalysis() {
        // 1000 goes into the spendable balance and 5000 is invested. The tab should show 1000.00
        // usable and 5500.00 to come, which is the 5000 principal plus the 500.00 interest the
        // analysis page reports. The total is 6500.00.
        Ledger.move(user.userId, Ledger.MONEY, "recharge", new BigDecimal("1000"), "快捷充值", "");
        Investments.Investment inv = new Investments.Investment();
        inv.userId = user.userId;
        inv.amount = new BigDecimal("5000");
        inv.rate = new BigDecimal("10");
        inv.term = 12;
        inv.termUnit = 2;
        Investments.add(inv);
        RichesFragment f = open();
        // The usable figure is filled by an asynchronous load, so the test waits on it and then
        // asserts the other fields in the same state.
        App.until(() -> "1000.00".equals(text(f.useable)));
        assertEquals("6500.00", text(f.totalMoney));
        assertEquals("5500.00", text(f.comable));
        assertEquals("0.00", text(f.unuseable));

        click(f.tv_total);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AcountAnalyzeActivity.class.getName(), intent.getComponent().getClassName());
        // The intent started from the tab carries the summary, so these labels are read right
        // after setup with no wait.
        AcountAnalyzeActivity analyze = Robolectric.buildActivity(AcountAnalyzeActivity.class, intent).setup().get();
        assertEquals("5000.00元", text(analyze.label_capital));
        assertEquals("500.00元", text(analyze.label_rate));
        assertEquals("1000.00元", text(analyze.labelMax));
        // without the summary in hand it asks the server
        AcountAnalyzeActivity fetched = Robolectric.buildActivity(AcountAnalyzeActivity.class).setup().get();
        App.until(() -> "5500.00元".equals(text(fetched.labelComming)));
    }

    @Test
    public void anAccountWithoutATotalShowsItsAmountsOnAnEvenSplit() {
        UserAcount account = new UserAcount();
        // The amounts add up to 1000. With an empty total, the page still prints each amount as
        // given but does not draw 50/30/20 slices.
        account.total = "";
        account.usable = "500";
        account.frozen = "300";
        account.wait = "200";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcountAnalyzeActivity.class).putExtra("user_acount", account);
        AcountAnalyzeActivity analyze = Robolectric.buildActivity(AcountAnalyzeActivity.class, intent).setup().get();
        assertEquals("500.00元", text(analyze.labelMax));
        assertEquals("300.00元", text(analyze.labelUnable));
        assertEquals("200.00元", text(analyze.labelComming));
        // Each sweep is a percentage times 3.6 degrees. The even split is 33.3, 33.3 and 33.4
        // percent, so the three arcs still add up to 360 degrees.
        assertEquals(33.3 * 3.6, (double) ReflectionHelpers.getField(analyze.cicrcleView, "firstSweep"), 1e-9);
        assertEquals(33.3 * 3.6, (double) ReflectionHelpers.getField(analyze.cicrcleView, "secondSweep"), 1e-9);
        assertEquals(33.4 * 3.6, (double) ReflectionHelpers.getField(analyze.cicrcleView, "thirdSweep"), 1e-9);
    }

    @Test
    public void hiddenAmountsStayHiddenAfterARestart() {
        RichesFragment f = open();
        App.settle();
        // Hiding the amounts shows six asterisks. A second fragment opened afterwards still starts
        // hidden, so the choice outlives the first fragment.
        click(f.visibleImg);
        assertEquals("******", text(f.useable));
        RichesFragment again = open();
        App.settle();
        assertEquals("******", text(again.totalMoney));
        click(again.visibleImg);
        // Showing again reveals 0.00, the fresh account's real total, which proves the hidden text
        // was only a mask.
        assertEquals("0.00", text(again.totalMoney));
    }

    @Test
    public void eachShortcutOpensItsListAndALoggedOutUserIsAskedToLogIn() {
        RichesFragment f = open();
        // The first child of the shortcut area holds six entries in order, and each one passes its
        // own position as tab_index. Entries 1 and 2 open the same list and differ only in that
        // index.
        ViewGroup row = (ViewGroup) f.rhs.getChildAt(0);
        Class<?>[] targets = {FinanceActivity.class, RedPackListActicity.class, RedPackListActicity.class,
                RechargeListActivity.class, CashListActivity.class, ExchangeListActivity.class};
        for (int i = 0; i < targets.length; i++) {
            click(row.getChildAt(i));
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(targets[i].getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("tab_index", -1));
        }
        // Once the user is cleared, the recharge list shortcut at index 3 starts nothing and shows
        // a LoginTip dialog instead.
        UserManager.getInstance().clear();
        click(row.getChildAt(3));
        assertNull(next());
        assertTrue(dialog(LoginTip.class) != null);
    }

    @Test
    public void theOverlayLogsInAndThenAsksForAGesturePassword() {
        // With no stored user the fragment shows its empty overlay, whose login button starts
        // LoginActivity.
        UserManager.getInstance().clear();
        RichesFragment f = open();
        View overlay = f.getView().findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(overlay.findViewById(R.id.gologin));
        assertEquals(LoginActivity.class.getName(), next());

        App.login("13900139001", "abc123456");
        // A LoginEvent posted after a real login hides the overlay. It also starts the gesture
        // password screen with both showIgnor and login set.
        RxBus.getInstance().post(new LoginEvent(0));
        App.settle();
        assertEquals(View.GONE, overlay.getVisibility());
        Intent gesture = shadowOf(host).getNextStartedActivity();
        assertEquals(GestrueActivity.class.getName(), gesture.getComponent().getClassName());
        assertTrue(gesture.getBooleanExtra("showIgnor", false) && gesture.getBooleanExtra("login", false));
    }

    @Test
    public void rechargeAndWithdrawPassFourGatesInTurn() {
        // The same four checks run for the recharge and the withdraw button. The end of each pass
        // resets the account, because ready() never clears a card or a trade password.
        for (int id : new int[]{R.id.recharge, R.id.cash}) {
            ready(user, false, false, false);
            RichesFragment f = open();
            App.settle();
            assertEquals(View.VISIBLE, f.rl_account.getVisibility());
            click(f.tv_open);
            assertEquals(BankActivity.class.getName(), next());
            click(f.getView().findViewById(id));
            // First gate: an account that is not opened gets an ActivityDialog with action 2.
            assertEquals(2, dialog(ActivityDialog.class).getArguments().getInt("action"));
            dialog(ActivityDialog.class).dismiss();

            // ready() writes realnameStatus 1 back to the server, so this case comes only from
            // zeroing the app's stored copy on the next lines.
            Accounts.get(user.userId).realnameStatus = 0;
            user = ready(user, true, false, false);
            UserManager.getInstance().getUser().realnameStatus = 0;
            click(f.getView().findViewById(id));
            dialog(TipDialog.class).dismiss();

            // With the user named but still without a card, the button again stops at a TipDialog.
            user = ready(user, true, false, false);
            click(f.getView().findViewById(id));
            dialog(TipDialog.class).dismiss();

            user = ready(user, true, true, false);
            click(f.getView().findViewById(id));
            ActivityDialog password = dialog(ActivityDialog.class);
            // With a card but no trade password, the dialog carries action 5. Its join button
            // opens a page whose url ends with the set-password path for this user.
            assertEquals(5, password.getArguments().getInt("action"));
            click(password.getDialog().findViewById(R.id.join));
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").endsWith("h5/tradPassword/set?userId=" + user.userId));

            user = ready(user, true, true, true);
            Ledger.move(user.userId, Ledger.MONEY, "recharge", BigDecimal.TEN, "快捷充值", "");
            // onStart is called by hand to reload the balance, since the host is never restarted.
            // The wait below then confirms the 10 credited above has arrived.
            f.onStart();
            App.until(() -> !"0.00".equals(text(f.useable)));
            click(f.getView().findViewById(id));
            Intent started = shadowOf(host).getNextStartedActivity();
            if (id == R.id.recharge) {
                assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertEquals(CashActivity.class.getName(), started.getComponent().getClassName());
                // Withdraw passes the usable balance as a string, and it must be above zero after
                // the credit.
                assertTrue(new BigDecimal(started.getStringExtra("user_able")).compareTo(BigDecimal.ZERO) > 0);
            }
            Accounts.get(user.userId).isTradPassword = 0;
            Accounts.get(user.userId).bankStatus = 0;
            user = ready(user, false, false, false);
        }
    }

    @Test
    public void aRechargeStillUpdatesTheTabAfterAPurchaseScreenWasClosed() {
        Accounts.get(user.userId).surveyStatus = 1;
        Accounts.get(user.userId).surveyType = "稳健型";
        // The survey fields and ready() give a fully prepared account, so the purchase flow can
        // reach InvestDetailActivity.
        user = ready(user, true, true, true);
        Ledger.move(user.userId, Ledger.MONEY, "recharge", new BigDecimal("1000"), "快捷充值", "");
        RichesFragment f = open();
        App.until(() -> "1000.00".equals(text(f.useable)));
        App.settle();   // the tab's other loads answer before the balance changes

        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("pro_id", 1)).setup().get();
        App.until(() -> ((TextView) detail.findViewById(R.id.toolbar_title)).length() > 0);
        click(detail.findViewById(R.id.task_go));
        ActivityController<InvestDetailActivity> buy = Robolectric.buildActivity(InvestDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        App.settle();
        // The purchase screen is fully destroyed before the recharge, which is the situation this
        // test covers.
        buy.pause().stop().destroy();

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        App.until(() -> text(recharge.findViewById(R.id.tv_bank)).startsWith("中国银行")
                && text(recharge.findViewById(R.id.acextra)).equals("可用余额：1000.00元"));
        ((TextView) recharge.findViewById(R.id.input)).setText("100");
        click(recharge.findViewById(R.id.next_step));
        Intent confirm = shadowOf(recharge).getNextStartedActivity();
        // The ledger is credited before the result is delivered, so the tab's reload after success
        // reads 1100.00 and not 1000.00.
        Ledger.move(user.userId, Ledger.MONEY, "recharge", new BigDecimal("100"), "快捷充值", "");
        // This delivers the confirm screen's OK result with success set to 1, as the recharge
        // screen expects from a finished payment.
        shadowOf(recharge).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("success", 1));
        App.until(() -> "1100.00".equals(text(f.useable)));
    }

    @Test
    public void messagesPageMarkAllReadClearsTheBadgeAndAMessageOpensAsRead() {
        for (int i = 1; i <= 25; i++) {
            // Twenty-five messages make the list span two pages.
            Messages.add(user.userId, "消息" + i, "<p>内容" + i + "</p>");
        }
        RichesFragment f = open();
        App.until(() -> badge(f) == R.mipmap.icon_msg_msg);

        ActivityController<AcountMsgActivity> c = Robolectric.buildActivity(AcountMsgActivity.class).setup();
        AcountMsgActivity list = c.get();
        List<MessageClaz.Message> rows = ReflectionHelpers.getField(list, "mDataList");
        // The first load brings 20 rows, newest first; a loading refresh then appends the other 5.
        App.until(() -> rows.size() == 20);
        assertEquals("消息25", rows.get(0).title);
        list.onRefresh(PullRecycler.STATE_LOADING);
        App.until(() -> rows.size() == 25);

        RecyclerView view = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Measuring and laying out the RecyclerView binds its rows, so a holder exists at position
        // 0 to be clicked.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
        click(view.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertTrue(detail.getBooleanExtra("post", false));
        AcountDetailActivity page = Robolectric.buildActivity(AcountDetailActivity.class, detail).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        App.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>内容25</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Opening the newest message marks it read on the server, so 24 of the 25 stay unread.
        assertEquals(24, Messages.unread(user.userId));

        // The first toolbar menu item marks every message read. The tab's icon then switches back,
        // and the list stays open.
        list.onMenuItemClick(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().getItem(0));
        App.until(() -> Messages.unread(user.userId) == 0);
        App.until(() -> badge(f) == R.mipmap.icon_rich_msg);
        assertFalse(list.isFinishing());
    }
}
