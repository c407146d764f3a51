/*
 * Tests the coupon screens against a gold balance held in Ledger and coupons held in Coupons.
 * CouponActivity sorts interest coupons into three tabs by status and shows the gold count.
 * CouponListActivity and AddCouponListActivity exchange gold for coupons through a confirm dialog.
 * A successful exchange lowers the balance, adds an unused interest coupon, and updates any open
 * CouponActivity. setUp gives each new user 500 gold.
 */
package com.dorradex.xxlc.business.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.Coupons;
import stub.server.Ledger;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private User user;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13900000172", "abc123456");
        // The 500 gold is what the "500个" count shows and what the exchange prices are taken from.
        Ledger.move(user.userId, Ledger.GOLD, "reward", BigDecimal.valueOf(500), "任务奖励", "");
    }

    /** The texts of the visible views with the id under root, in layout order. */
    private static List<String> texts(View root, int id, List<String> into) {
        // The root is checked before its children, so matches come out in layout order. A visible
        // view with the id must be a TextView.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            into.add(((TextView) root).getText().toString().trim());
        }
        // The instanceof test in the loop condition stops the walk at views that are not groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), id, into);
        }
        return into;
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms the "确定兑换么？" dialog and waits for the "兑换成功" notice. */
    private static void confirmAndSucceed() {
        App.settle();
        assertEquals("确定兑换么？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.signTip));
        // The button with id cancel is the one that goes ahead, since the success notice follows
        // this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        assertEquals("兑换成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTv));
    }

    @Test
    public void tabsListInterestCouponsByStatusBesideTheGoldCount() {
        // Four coupons are made. The 1.00 coupon is unused, the 0.5 coupon is marked used, and the
        // 0.3 coupon is given -1 days. The red packet is also added, but each tab expects exactly
        // one row, so the red packet appears in none of the tabs.
        Coupons.add(user.userId, Coupons.INTEREST, "加息券", BigDecimal.ONE, BigDecimal.ONE, 30);
        Coupons.use(user.userId, Coupons.add(user.userId, Coupons.INTEREST, "加息券", new BigDecimal("0.5"), BigDecimal.ONE, 30).id, BigDecimal.ONE);
        Coupons.add(user.userId, Coupons.INTEREST, "加息券", new BigDecimal("0.3"), BigDecimal.ONE, -1);
        Coupons.add(user.userId, Coupons.RED_PACKET, "红包", BigDecimal.TEN, BigDecimal.ONE, 30);
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Waits until the gold count and all three tabs have loaded.
        App.until(() -> text(activity.getWindow().getDecorView(), R.id.forwad).equals("500个") && tabs.size() == 3
                && list(tabs.get(0).getView()).getChildCount() == 1 && list(tabs.get(1).getView()).getChildCount() == 1
                && list(tabs.get(2).getView()).getChildCount() == 1);
        // Rates are shown with two decimals. The action text differs by tab: use now, used,
        // expired.
        String[][] expected = {{"1.00", "立即使用"}, {"0.50", "已使用"}, {"0.30", "已过期"}};
        for (int i = 0; i < 3; i++) {
            View row = list(tabs.get(i).getView()).getChildAt(0);
            assertEquals(expected[i][0], texts(row, R.id.redpack_rate, new ArrayList<>()).get(0));
            assertEquals(expected[i][1], texts(row, R.id.redpack_action, new ArrayList<>()).get(0));
        }
        // The add button opens the coupon list.
        activity.findViewById(R.id.add_extra).performClick();
        assertEquals(CouponListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangingGoldForAListedCouponLowersTheBalanceAndGivesTheCoupon() {
        // The home screen is opened first, so it is still alive when the exchange on the list
        // screen happens.
        CouponActivity home = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rows = list(activity.getWindow().getDecorView());
        // The list has four entries, and at least two row views are laid out so they can be read.
        App.until(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() >= 2);
        // The first two rates are shown as 1 and 0.8. The second row's name shows its price of 240
        // gold.
        assertEquals("[1, 0.8]", texts(rows, R.id.redpack_rate, new ArrayList<>()).subList(0, 2).toString());
        assertTrue(texts(rows.getChildAt(1), R.id.redpack_name, new ArrayList<>()).get(0).contains("兑换需240金币"));

        rows.getChildAt(1).findViewById(R.id.redpack_action).performClick();
        confirmAndSucceed();
        // 500 − 240 leaves 260 gold.
        assertEquals(260, Ledger.balance(user.userId, Ledger.GOLD).intValue());
        assertEquals("0.8", Coupons.of(user.userId, Coupons.INTEREST, Coupons.UNUSED).get(0).amount.toPlainString());
        // the coupon home hears of it: the count follows and the usable tab shows the new coupon
        Fragment usable = home.getSupportFragmentManager().getFragments().get(0);
        // Without being reopened, the home screen shows the new count and its usable tab shows the
        // coupon.
        App.until(() -> text(home.getWindow().getDecorView(), R.id.forwad).equals("260个") && list(usable.getView()).getChildCount() == 1);
    }

    /**
     * Opens the exchange screen with its falling stars stopped: under Robolectric each frame moves
     * the clock, so the stars' timer and their animations would keep the looper busy for ever.
     */
    private static AddCouponListActivity exchangeScreen() {
        // Only create() runs at first, so the timer made there is cancelled before start, resume
        // and visible.
        ActivityController<AddCouponListActivity> controller = Robolectric.buildActivity(AddCouponListActivity.class).create();
        try {
            Field timer = AddCouponListActivity.class.getDeclaredField("starTimer");
            timer.setAccessible(true);
            ((CountDownTimer) timer.get(controller.get())).cancel();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible starTimer field fails the test rather than being skipped.
            throw new AssertionError(e);
        }
        // postCreate is given no saved state, as for a screen opened for the first time.
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void theExchangeScreenShowsTheBalanceAndExchangesAtItsFixedRates() {
        AddCouponListActivity activity = exchangeScreen();
        App.until(() -> text(activity.getWindow().getDecorView(), R.id.tv_gold).equals("500"));
        activity.findViewById(R.id.redpack_action3).performClick();
        confirmAndSucceed();
        // Exchange 3 costs 150 gold, so 500 leaves 350, and it gives a 0.5 coupon.
        assertEquals(350, Ledger.balance(user.userId, Ledger.GOLD).intValue());
        assertEquals("0.5", Coupons.of(user.userId, Coupons.INTEREST, Coupons.UNUSED).get(0).amount.toPlainString());
        // The screen finishes after a successful exchange.
        App.until(activity::isFinishing);

        // too little gold: refused, and the screen stays
        Ledger.move(user.userId, Ledger.GOLD, "spend", BigDecimal.valueOf(-300), "兑换", "");
        AddCouponListActivity again = exchangeScreen();
        App.settle();
        again.findViewById(R.id.redpack_action4).performClick();
        App.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        App.until(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no gold is taken.
        assertEquals(50, Ledger.balance(user.userId, Ledger.GOLD).intValue());
        assertFalse(again.isFinishing());
    }
}
