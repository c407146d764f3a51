/*
 * Robolectric tests for the red-packet screens. setUp starts the server, logs in and subscribes to
 * SwitchTabEvent on RxBus, recording each tab index in switchedTo. It then seeds one usable, one
 * used and one expired red packet, plus an interest coupon. Row texts are read through list() and
 * texts(), and each row's action button is clicked. The tests check that only a usable packet
 * posts a switch to tab 1 and closes the screen. tearDown unregisters so that one test's listener
 * is not left registered during later tests.
 */
package com.dorradex.xxlc.business.redpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.widget.event.RxBus;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.coupon.AddCouponListActivity;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.testsupport.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.Coupons;

@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
    /**
     * Tab indexes from SwitchTabEvent, in the order they arrive. Each test gets a fresh instance,
     * so the list starts empty.
     */
    private final List<Integer> switchedTo = new ArrayList<>();
    private User user;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13900000171", "abc123456");
        // Registered with this as the key, so tearDown can remove exactly this listener.
        RxBus.getInstance().register(this, SwitchTabEvent.class, event -> switchedTo.add(event.tabIndex));
        // one red packet of each status, and an interest coupon that no red-packet list shows
        Coupons.add(user.userId, Coupons.RED_PACKET, "投资红包", BigDecimal.valueOf(5), BigDecimal.valueOf(1000), 30);
        // The second packet is used right after it is added, which gives it the used status shown
        // in the second tab.
        Coupons.use(user.userId, Coupons.add(user.userId, Coupons.RED_PACKET, "投资红包", BigDecimal.TEN, BigDecimal.ONE, 30).id, BigDecimal.ONE);
        // The -1 last argument gives the expired packet that the third tab lists.
        Coupons.add(user.userId, Coupons.RED_PACKET, "投资红包", BigDecimal.valueOf(20), BigDecimal.ONE, -1);
        Coupons.add(user.userId, Coupons.INTEREST, "加息券", BigDecimal.ONE, BigDecimal.ONE, 30);
    }

    @After
    public void tearDown() {
        RxBus.getInstance().unregister(this);
    }

    /** The texts of the views with the id under root, in layout order. */
    static List<String> texts(View root, int id, List<String> into) {
        // Only visible views are collected, so hidden views with the same id add nothing. The cast
        // means any view matching the id must be a TextView.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            into.add(((TextView) root).getText().toString().trim());
        }
        // Walks the tree depth first, so the texts come out in layout order; views that are not
        // ViewGroups end the walk.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts(((ViewGroup) root).getChildAt(i), id, into);
        }
        return into;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsListTheRedPacketsByStatusAndUseLeadsToTheProjectTab() {
        RedPackActivity activity = Robolectric.buildActivity(RedPackActivity.class).setup().get();
        List<android.support.v4.app.Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // All three tabs load on their own, so the test waits until each one shows its single row.
        App.until(() -> tabs.size() == 3 && list(tabs.get(0).getView()).getChildCount() == 1
                && list(tabs.get(1).getView()).getChildCount() == 1 && list(tabs.get(2).getView()).getChildCount() == 1);
        // For each tab, in order: the amount and the action label of its one row.
        String[][] expected = {{"￥5.00", "立即使用"}, {"￥10.00", "已使用"}, {"￥20.00", "已过期"}};
        for (int i = 0; i < 3; i++) {
            View row = list(tabs.get(i).getView()).getChildAt(0);
            assertEquals(expected[i][0], texts(row, R.id.redpack_rate, new ArrayList<>()).get(0));
            assertEquals(expected[i][1], texts(row, R.id.redpack_action, new ArrayList<>()).get(0));
        }
        assertTrue(texts(list(tabs.get(0).getView()).getChildAt(0), R.id.redpack_name, new ArrayList<>()).get(0).contains("单笔投资满1000.00元可用"));

        // Clicking the expired row's action posts nothing; clicking the usable one posts tab 1 and
        // closes the activity.
        list(tabs.get(2).getView()).getChildAt(0).findViewById(R.id.redpack_action).performClick();
        App.settle();
        assertTrue(switchedTo.isEmpty());
        list(tabs.get(0).getView()).getChildAt(0).findViewById(R.id.redpack_action).performClick();
        App.settle();
        assertEquals("[1]", switchedTo.toString());
        assertTrue(activity.isFinishing());
    }

    /**
     * "tab_index" picks the list kind and "status" picks current (0) or history (1), as the tests
     * use them.
     */
    private static RedPackListActicity listScreen(int tab, int status) {
        Intent intent = new Intent().putExtra("tab_index", tab).putExtra("status", status);
        return Robolectric.buildActivity(RedPackListActicity.class, intent).setup().get();
    }

    @Test
    public void listShowsTheCurrentOnesUsesThemAndOpensTheHistory() {
        RedPackListActicity current = listScreen(1, 0);
        // the row and the footer that opens the history
        App.until(() -> list(current.getWindow().getDecorView()).getChildCount() == 2);
        RecyclerView rows = list(current.getWindow().getDecorView());
        assertEquals("[￥5.00, 立即使用]", "[" + texts(rows.getChildAt(0), R.id.redpack_rate, new ArrayList<>()).get(0) + ", "
                + texts(rows.getChildAt(0), R.id.redpack_action, new ArrayList<>()).get(0) + "]");
        // The footer row starts this same activity again with status 1.
        rows.getChildAt(1).performClick();
        Intent history = shadowOf(current).getNextStartedActivity();
        assertEquals(RedPackListActicity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("status", 0));

        RedPackListActicity used = Robolectric.buildActivity(RedPackListActicity.class, history).setup().get();
        App.until(() -> list(used.getWindow().getDecorView()).getChildCount() > 0);
        View row = list(used.getWindow().getDecorView()).getChildAt(0);
        assertEquals("已使用", texts(row, R.id.redpack_action, new ArrayList<>()).get(0));
        // Clicking a used packet's action posts no tab switch.
        row.findViewById(R.id.redpack_action).performClick();
        App.settle();
        assertTrue(switchedTo.isEmpty());

        // Back on the first screen, the current row still posts tab 1 and closes that screen.
        rows.getChildAt(0).findViewById(R.id.redpack_action).performClick();
        App.settle();
        assertEquals("[1]", switchedTo.toString());
        assertTrue(current.isFinishing());
    }

    @Test
    public void couponTabListsInterestCouponsAndItsMenuOpensTheExchange() {
        // Tab 2 lists only the interest coupon, so the red packets seeded in setUp do not show up
        // here.
        RedPackListActicity coupons = listScreen(2, 0);
        App.until(() -> list(coupons.getWindow().getDecorView()).getChildCount() > 0);
        View row = list(coupons.getWindow().getDecorView()).getChildAt(0);
        assertEquals("[加息券, 1.00]", "[" + texts(row, R.id.tv_name, new ArrayList<>()).get(0) + ", "
                + texts(row, R.id.redpack_rate, new ArrayList<>()).get(0) + "]");
        ((Toolbar) coupons.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_coupon, 0);
        assertEquals(AddCouponListActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }
}
