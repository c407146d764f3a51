/*
 * Robolectric tests for the gold coin screens: the mall and its exchange detail, the task lists,
 * and the gold logs. setUp starts the server and logs a user in; move credits that user's gold
 * through the ledger, so each test sets the balance before it opens a screen. Screens load
 * asynchronously, so the tests wait with App.until. Taps go through click, which settles the app
 * so the next tap is not dropped.
 */
package com.dorradex.xxlc.business.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.recharge.ExchargeDetailActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.Accounts;
import stub.server.Coupons;
import stub.server.Ledger;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {
    private User user;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13900000015", "abc123456");
    }

    /**
     * Posts an entry of the given type and amount to the user's gold account, always with the same
     * description.
     */
    private void move(String type, int gold) {
        Ledger.move(user.userId, Ledger.GOLD, type, BigDecimal.valueOf(gold), "任务奖励", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views with the id under root, in layout order. */
    private static List<String> texts(View root, int id, List<String> into) {
        // Pre-order walk: a parent is read before its children, and children in index order. A
        // matching view must be a TextView, or the cast throws.
        if (root.getId() == id) {
            into.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), id, into);
        }
        return into;
    }

    /** Taps the view and lets the tap finish (the bindings drop a tap while one is handled). */
    private static void click(View view) {
        view.performClick();
        App.settle();
    }

    /** Opens the mall with its goods loaded. */
    private GoldMallActivity mall() {
        // The grid is ready once it has an adapter and three child views, one for each hot item.
        GoldMallActivity mall = Robolectric.buildActivity(GoldMallActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) mall.findViewById(R.id.gridView);
        App.until(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return mall;
    }

    /** From the mall, taps the first hot item (5元红包, 100 coins) and opens its detail; confirms the exchange. */
    private GoldDetailActivity exchangeFirstHot(GoldMallActivity mall) {
        // The first grid cell is the 5元红包 item; its intent carries the item as a parcel, and the
        // test checks that before opening the detail.
        click(((RecyclerView) mall.findViewById(R.id.gridView)).getChildAt(0));
        Intent intent = shadowOf(mall).getNextStartedActivity();
        assertEquals("5元红包", ((GoldItem) intent.getParcelableExtra("goldItem")).goodsName);
        GoldDetailActivity detail = Robolectric.buildActivity(GoldDetailActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.ll_add));
        // The confirm dialog's button with id cancel is labelled 确定. The assertion pins that label
        // before the tap confirms the exchange.
        TextView ok = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        return detail;
    }

    @Test
    public void mallShowsBalanceAndGoodsAndOpensItsPages() {
        // A balance of 1500 covers every item, including the 1000-coin bill card at the top.
        move("reward", 1500);
        GoldMallActivity mall = mall();
        App.until(() -> text(mall, R.id.gold).equals("1500"));
        assertEquals(user.username, text(mall, R.id.username));
        assertEquals("10元话费", text(mall, R.id.tv_title));
        assertEquals("1000", text(mall, R.id.tv_gold));
        assertEquals("100M流量", text(mall, R.id.tv_title2));
        assertEquals("500", text(mall, R.id.tv_gold2));
        assertEquals("[5元红包, 10元红包, 1%加息券]", texts(mall.findViewById(R.id.gridView), R.id.tv_money, new ArrayList<>()).toString());
        assertEquals("[100金币, 200金币, 300金币]", texts(mall.findViewById(R.id.gridView), R.id.tv_gold, new ArrayList<>()).toString());

        click(mall.findViewById(R.id.ll_bill));
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(GoldDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10元话费", ((GoldItem) detail.getParcelableExtra("goldItem")).goodsName);
        // The mall passes the balance it loaded as usable, so the detail screen knows the user's
        // coins without a second request.
        assertEquals(1500, detail.getIntExtra("usable", 0));
        click(mall.findViewById(R.id.ll_gold));
        assertEquals(GoldActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        click(mall.findViewById(R.id.ll_record));
        assertEquals(GoldListActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        ((Toolbar) mall.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_gold_rule, 0);
        Intent rule = shadowOf(mall).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(Env.goldRuleUrl, rule.getStringExtra("url"));
    }

    @Test
    public void anExchangeLowersTheBalanceGivesTheRedPacketAndConfirms() {
        // 150 coins minus the 100-coin price leaves 50, which the detail, the ledger and the
        // refreshed mall all show.
        move("reward", 150);
        GoldMallActivity mall = mall();
        App.until(() -> text(mall, R.id.gold).equals("150"));
        GoldDetailActivity detail = exchangeFirstHot(mall);
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        assertEquals("兑换成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTv)).getText().toString());
        assertEquals("可用金币：50", text(detail, R.id.tv_total));
        assertEquals(50, Ledger.balance(user.userId, Ledger.GOLD).intValue());
        assertEquals("5元红包", Coupons.of(user.userId, Coupons.RED_PACKET, Coupons.UNUSED).get(0).name);
        App.until(() -> text(mall, R.id.gold).equals("50"));
        // The detail finishes on its own after the success dialog, so the test waits instead of
        // asserting at once.
        App.until(detail::isFinishing);
    }

    @Test
    public void aShortBalanceShowsTheServersMessage() {
        // 50 coins is below the 100-coin price. The server refuses, the toast carries its message,
        // the balance stays at 50, and the detail stays open with its dialog closed.
        move("reward", 50);
        GoldDetailActivity detail = exchangeFirstHot(mall());
        App.until(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, Ledger.balance(user.userId, Ledger.GOLD).intValue());
        assertTrue(Coupons.of(user.userId, 0, -1).isEmpty());
        assertTrue(!detail.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void taskListsShowDoneAndOpenTasks() {
        Accounts.get(user.userId).realnameStatus = 1;
        // A sign entry of 10 coins makes the first daily task read 已完成; the test waits for the
        // count and the first fragment before reading.
        move("sign", 10);
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        App.until(() -> text(gold, R.id.gold_count).equals("10") && gold.getSupportFragmentManager().getFragments().size() == 1);
        App.settle();
        Fragment daily = gold.getSupportFragmentManager().getFragments().get(0);
        assertEquals("[已完成, 未完成, 未完成]", texts(daily.getView(), R.id.gold_count, new ArrayList<>()).subList(0, 3).toString());

        // The rbr button adds the second task fragment and hides the daily one; only the first
        // three rows of each are compared.
        click(gold.findViewById(R.id.rbr));
        Fragment fresh = gold.getSupportFragmentManager().getFragments().get(1);
        assertEquals("[已完成, 去绑卡, 去投资]", texts(fresh.getView(), R.id.gold_count, new ArrayList<>()).subList(0, 3).toString());
        assertTrue(daily.isHidden());

        // the unreached alternative page: two tabs over empty tasks
        GoldActivityNew other = Robolectric.buildActivity(GoldActivityNew.class).setup().get();
        assertEquals(2, ((TabLayout) other.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void goldLogPagesAndOpensARecord() {
        // Twenty-five entries of 1 to 25 coins, the last one the largest.
        for (int i = 1; i <= 25; i++) {
            move("reward", i);
        }
        for (Class<? extends Activity> screen : new Class[]{GoldListActivity.class, GoldHistoryListActivity.class}) {
            Activity log = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = (RecyclerView) log.findViewById(R.id.recyclerView);
            // The first page holds 20 entries; scrolling to its last row loads the next page,
            // which brings the count to 25.
            App.until(() -> list.getAdapter().getItemCount() == 20);
            list.scrollToPosition(19);
            App.until(() -> list.getAdapter().getItemCount() == 25);
            list.scrollToPosition(0);
            App.settle();
            List<String> amounts = texts(list.getChildAt(0), screen == GoldListActivity.class ? R.id.lt_money : R.id.transaction_statu, new ArrayList<>());
            // The newest entry, 25, comes first. The optional space lets one pattern match how
            // both log screens format the amount.
            assertTrue(amounts.get(0), amounts.get(0).matches("\\+ ?25\\.00"));
        }
        GoldListActivity log = Robolectric.buildActivity(GoldListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) log.findViewById(R.id.recyclerView);
        App.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent record = shadowOf(log).getNextStartedActivity();
        assertEquals(ExchargeDetailActivity.class.getName(), record.getComponent().getClassName());
        // Tapping the first row opens the record screen with index 1.
        assertEquals(1, record.getIntExtra("index", 0));
    }
}
