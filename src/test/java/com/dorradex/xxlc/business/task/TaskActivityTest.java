/*
 * Tests the points task screen against a user given 45 points in setUp. setUp builds TaskActivity
 * and waits until list rows exist and the points total reads 45 before any test runs. A confirmed
 * draw costs 30 points: it leaves 15, grants one unused red packet, updates the total and hides
 * the draw button. With 25 points the draw is refused with a toast and the balance is left as it
 * was.
 */
package com.dorradex.xxlc.business.task;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.server.Coupons;
import stub.server.Ledger;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    private User user;
    private TaskActivity task;
    private RecyclerView list;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13900000016", "abc123456");
        Ledger.move(user.userId, Ledger.POINTS, "sign", BigDecimal.valueOf(45), "每日签到", "");
        task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        list = (RecyclerView) task.findViewById(R.id.recyclerView);
        App.until(() -> list.getChildCount() > 1 && "45".equals(text(R.id.task_gifts)));
    }

    private String text(int id) {
        View view = task.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps the draw button and confirms the draw. */
    private void draw() {
        task.findViewById(R.id.open_gift).performClick();
        // Settling lets the confirm dialog appear, so the latest dialog is the one whose button
        // goes ahead with the draw.
        App.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
    }

    @Test
    public void listShowsPointsAndDoneAndOpenTasksAndTheRules() {
        // Row 1 shows a finished task and row 2 an unfinished one, while the instruction button
        // opens the rules dialog.
        assertEquals("已完成", ((TextView) list.getChildAt(1).findViewById(R.id.actiondo)).getText().toString());
        assertEquals("未完成", ((TextView) list.getChildAt(2).findViewById(R.id.actiondo)).getText().toString());
        task.findViewById(R.id.task_instruction).performClick();
        App.settle();
        assertEquals("任务积分", dialogText(R.id.title));
    }

    @Test
    public void drawTakes30PointsAndShowsThePrize() {
        assertEquals(View.VISIBLE, task.findViewById(R.id.open_gift).getVisibility());
        draw();
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertEquals("恭喜", dialogText(R.id.title));
        assertEquals("5元红包", dialogText(R.id.content));
        // 45 minus the 30-point cost leaves 15. The screen's own total catches up only after a
        // further settle.
        assertEquals(15, Ledger.balance(user.userId, Ledger.POINTS).intValue());
        assertEquals(1, Coupons.of(user.userId, Coupons.RED_PACKET, Coupons.UNUSED).size());
        App.settle();
        assertEquals("15", text(R.id.task_gifts));
        assertEquals(View.GONE, task.findViewById(R.id.open_gift).getVisibility());
    }

    @Test
    public void drawIsRefusedBelow30Points() {
        // 45 minus 20 leaves 25, which is below the 30 a draw needs.
        Ledger.move(user.userId, Ledger.POINTS, "spent", BigDecimal.valueOf(-20), "积分消费", "");
        draw();
        App.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused draw leaves the 25 points untouched, and the coupon query below returns
        // nothing.
        assertEquals(25, Ledger.balance(user.userId, Ledger.POINTS).intValue());
        assertEquals(0, Coupons.of(user.userId, 0, -1).size());
    }
}
