/*
 * Robolectric tests of the investment-transfer screen. Each test seeds the stub server with
 * investments for the logged-in user, builds MakeOverActivity, and drives its three ViewPager
 * tabs: transferable (0), transferring (1) and transferred (2). tab() reloads a page and waits
 * until its list is bound, row() and text() read views from it, and dialog() finds shown dialog
 * fragments. transferFirstRow() combines these to open the transfer dialog. The helpers read the
 * activity field, so each test must build the activity before calling any of them.
 */
package com.dorradex.xxlc.business.makeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.finance.FinanceDetailActivity;
import com.dorradex.xxlc.business.finance.ViewPagerAdapter;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.testsupport.App;
import com.dorradex.xxlc.widget.dialog.TurnDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stub.server.Coupons;
import stub.server.Investments;
import stub.server.Projects;

/** 债权转让: my transferable, transferring and transferred investments; transferring one and ending a transfer. */
@RunWith(RobolectricTestRunner.class)
public class MakeOverTest {
    /**
     * One day in milliseconds (86,400,000) as a long, so 30 * DAY = 2,592,000,000 stays in long
     * arithmetic; in int it would overflow past 2,147,483,647.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private User user;
    private MakeOverActivity activity;

    /**
     * Every test gets a fresh stub server and a logged-in user; invest() reads user.userId, so the
     * login must come first.
     */
    @Before
    public void setUp() {
        App.server();
        user = App.login("13900001602", "abc123456");
    }

    /** A 6-month investment of the user in a project, made 30 days ago. */
    private Investments.Investment invest(int itemId, int amount) {
        Investments.Investment inv = new Investments.Investment();
        inv.userId = user.userId;
        inv.itemId = itemId;
        // The row title comes from the project record, so the item must exist in Projects.
        inv.itemName = Projects.project(itemId).name;
        inv.amount = BigDecimal.valueOf(amount);
        inv.rate = new BigDecimal("9");
        inv.term = 6;
        inv.termUnit = 2;
        // The backdating is set on the record that add returns. Row order in the lists follows
        // creation, newest first.
        Investments.add(inv).time = System.currentTimeMillis() - 30 * DAY;
        return inv;
    }

    /** The tab's page, reloaded, once its list holds rows rows. */
    private View tab(int index, int rows) {
        // Selecting the page alone does not refresh it; the fragment comes from the pager's own
        // adapter so its view and list can be reached.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.student_viewpager);
        pager.setCurrentItem(index);
        MakeOverFragment page = (MakeOverFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(index);
        PullRecycler pull = (PullRecycler) page.getView().findViewById(R.id.pullRecycler);
        RecyclerView list = pull.getRecyclerView();
        App.until(() -> !pull.isRefreshing());     // the load in flight first
        // The forced reload picks up changes made after the activity opened, such as a status set
        // by the server or directly by a test.
        page.setRefreshing();
        // Runs the posted refresh work before polling.
        shadowOf(Looper.getMainLooper()).idle();
        // The view-holder check on the last row makes sure row() for any position below rows finds
        // a bound view. With rows 0, only the count and the idle state are awaited.
        App.until(() -> !pull.isRefreshing() && list.getAdapter().getItemCount() == rows
                && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null));
        return page.getView();
    }

    private static View row(View tab, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // must follow a tab() call that awaited at least position + 1 rows.
        return ((PullRecycler) tab.findViewById(R.id.pullRecycler)).getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling first lets pending fragment transactions commit, because showing a DialogFragment
     * adds it asynchronously. Returns null when no fragment of that type is attached.
     */
    private <T> T dialog(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null));
    }

    /** Ticks the first transferable row and asks to transfer it; returns the dialog's view. */
    private View transferFirstRow() {
        // Row 0 is the newest transferable investment, so callers must add the 10000 investment
        // last for the total check below to hold.
        View transferable = tab(0, 2);
        ((CheckBox) row(transferable, 0).findViewById(R.id.cbox)).setChecked(true);
        transferable.findViewById(R.id.tv_btn2).performClick();
        App.until(() -> dialog(TurnDialog.class) != null);
        assertEquals("10000.00元", text(transferable, R.id.lt_chose2));
        // The dialog's views live in its own window, not the activity's, so lookups go through its
        // decor view.
        return dialog(TurnDialog.class).getDialog().getWindow().getDecorView();
    }

    @Test
    public void tabsListWhatICanTransferAndARowOpensTheInvestment() {
        Investments.Investment first = invest(5, 10000);
        invest(5, 20000);
        invest(1, 5000);     // still raising: not transferable
        activity = Robolectric.buildActivity(MakeOverActivity.class).setup().get();
        // The screen opens on the transferring tab, not the first one.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.student_viewpager)).getCurrentItem());
        View transferable = tab(0, 2);
        assertEquals(View.VISIBLE, transferable.findViewById(R.id.rl_turn1).getVisibility());
        // The newest investment (20000) is row 0; the older 10000 one, first, is row 1.
        assertEquals("20000.00", text(row(transferable, 0), R.id.label_money));
        tab(1, 0);
        tab(2, 0);

        // Switches back to tab 0 so row 1 is bound and on screen before the click.
        tab(0, 2);
        row(transferable, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a row passes the investment id and a transfer flag of 1 to the detail screen.
        assertEquals(first.id, detail.getIntExtra("investId", 0));
        assertEquals(1, detail.getIntExtra("isTurn", 0));
    }

    @Test
    public void transferringAnInvestmentPreviewsTheProceedsAndListsIt() {
        invest(5, 20000);
        Investments.Investment inv = invest(5, 10000);
        // Attaches a 20 red packet to the investment that is about to be transferred, so the
        // preview deducts it.
        inv.couponId = Coupons.add(user.userId, Coupons.RED_PACKET, "红包", new BigDecimal("20"), new BigDecimal("100"), 30).id;
        activity = Robolectric.buildActivity(MakeOverActivity.class).setup().get();
        View dialog = transferFirstRow();
        // Proceeds: 10000 principal - 20 red packet - 50 fee (0.5% of 10000) = 9930.
        assertEquals("转让本金：10000.0", text(dialog, R.id.tv_turn_money));
        assertEquals("扣除红包：20.0", text(dialog, R.id.tv_redpack));
        assertEquals("债转手续费：50.0", text(dialog, R.id.tv_fee));
        assertEquals("预计到账金额：9930.0", text(dialog, R.id.tv_num));

        ((CheckBox) dialog.findViewById(R.id.checkbox_project)).setChecked(true);
        dialog.findViewById(R.id.cancel).performClick();
        // Status 2 means transferring here; the test waits on the stub record rather than the UI.
        App.until(() -> inv.status == 2);
        View transferring = tab(1, 1);
        // The transferring row shows the project name with a transfer suffix, and the full 10000
        // principal.
        assertEquals("稳盈宝1901期-转3", text(row(transferring, 0), R.id.tv_title));
        assertEquals("10000.00", text(row(transferring, 0), R.id.label_money));
        // Only the untransferred 20000 investment is left on the transferable tab.
        tab(0, 1);
    }

    @Test
    public void endingATransferEarlyKeepsTheClaimAndItCannotBeTransferredAgain() {
        invest(5, 20000);
        Investments.Investment inv = invest(5, 10000);
        activity = Robolectric.buildActivity(MakeOverActivity.class).setup().get();
        View dialog = transferFirstRow();
        ((CheckBox) dialog.findViewById(R.id.checkbox_project)).setChecked(true);
        dialog.findViewById(R.id.cancel).performClick();
        App.until(() -> inv.status == 2);

        View transferring = tab(1, 1);
        // The end-transfer button stays disabled until a row is ticked.
        assertFalse(transferring.findViewById(R.id.tv_btn).isEnabled());
        ((CheckBox) row(transferring, 0).findViewById(R.id.cbox)).setChecked(true);
        assertEquals("10000.00元", text(transferring, R.id.lt_surplus));
        transferring.findViewById(R.id.tv_btn).performClick();
        dialog(TipDialog.class).getDialog().findViewById(R.id.cancel).performClick();     // 确定
        // Ending the transfer returns the record to status 0.
        App.until(() -> inv.status == 0);
        View transferred = tab(2, 1);
        assertEquals("部分转让", text(row(transferred, 0), R.id.tv_status));
        // The row shows a surplus of 0.00 and an end time starting with today's date; only the
        // first 10 characters (yyyy-MM-dd) are compared.
        assertEquals("0.00", text(row(transferred, 0), R.id.surplus_money));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, text(row(transferred, 0), R.id.lt_expritime).substring(0, 10));
        // Even with status back to 0, the ended claim does not return to the transferable tab;
        // only the 20000 row is there.
        assertEquals("20000.00", text(row(tab(0, 1), 0), R.id.label_money));
    }

    @Test
    public void afterATransferUntickingOneOfTwoTickedRowsLeavesTheOtherInTheTotal() {
        invest(5, 20000);
        invest(5, 10000);
        activity = Robolectric.buildActivity(MakeOverActivity.class).setup().get();
        View dialog = transferFirstRow();
        ((CheckBox) dialog.findViewById(R.id.checkbox_project)).setChecked(true);
        dialog.findViewById(R.id.cancel).performClick();
        // Waits on the success snackbar instead of the record status.
        App.until(() -> "转让成功".equals(text(activity.getWindow().getDecorView(), R.id.snackbar_text)));
        // Added after the transfer, so after reload row 0 is this 5000 investment and row 1 is the
        // 20000 one.
        invest(5, 5000);

        View transferable = tab(0, 2);
        CheckBox first = (CheckBox) row(transferable, 0).findViewById(R.id.cbox);
        first.setChecked(true);
        ((CheckBox) row(transferable, 1).findViewById(R.id.cbox)).setChecked(true);
        // Unticking row 0 (5000) leaves only row 1 (20000) in the total, so the sum is updated
        // rather than rebuilt from the last tick.
        first.setChecked(false);
        assertEquals("20000.00元", text(transferable, R.id.lt_chose2));
    }

    @Test
    public void buttonsFollowTheSelectionAndARefusedTransferShowsWhy() {
        Investments.Investment inv = invest(5, 10000);
        invest(5, 20000);
        activity = Robolectric.buildActivity(MakeOverActivity.class).setup().get();
        View transferable = tab(0, 2);
        // Row 1 is the older investment, inv (10000).
        CheckBox box = (CheckBox) row(transferable, 1).findViewById(R.id.cbox);
        assertFalse(transferable.findViewById(R.id.tv_btn2).isEnabled());
        box.setChecked(true);
        assertTrue(transferable.findViewById(R.id.tv_btn2).isEnabled());
        box.setChecked(false);
        assertFalse(transferable.findViewById(R.id.tv_btn2).isEnabled());
        // With nothing ticked the total resets to 0.00元 and the button is disabled again.
        assertEquals("0.00元", text(transferable, R.id.lt_chose2));

        box.setChecked(true);
        // The status changes after the tick, so the client still sends the request and the server
        // refuses it.
        inv.status = 1;     // repaid meanwhile
        transferable.findViewById(R.id.tv_btn2).performClick();
        App.until(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("该投资不可转让", text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        // A refused transfer opens no TurnDialog.
        assertEquals(null, dialog(TurnDialog.class));
    }
}
