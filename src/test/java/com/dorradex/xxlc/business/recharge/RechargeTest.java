/*
 * Robolectric tests that drive the recharge, withdrawal and money-record screens from start to
 * finish, checking the results on the server side. Each test builds an activity, types into its
 * fields and clicks. It then polls with App.until until the Money, Ledger or Accounts data, or the
 * screen, reaches the expected state. setUp starts the server, forces the ButterKnife debounce
 * flag on and logs in one user, whose userId keys every balance check. The started intent is read
 * from the screen's shadow right after the click that starts it, and the next screen is built from
 * that intent, so the steps must run in order.
 */
package com.dorradex.xxlc.business.recharge;

import static com.dorradex.xxlc.business.tabriches.RichesFragmentTest.click;
import static com.dorradex.xxlc.business.tabriches.RichesFragmentTest.ready;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.belrovio.widget.pupwindow.DropDownMenu;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.login.LPresenter;
import com.dorradex.xxlc.business.tabriches.PassGuardActivity;
import com.dorradex.xxlc.business.task.ConfirmDialog;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import rx.Subscription;
import stub.server.Accounts;
import stub.server.Ledger;
import stub.server.Money;

/** Recharge, withdrawal and the money records, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Set fresh by setUp for each test; every Money, Ledger and Accounts call in the tests uses
     * its userId.
     */
    private User user;

    @Before
    public void setUp() {
        App.server();
        // The flag is a static field, so it would carry over from one test to the next. Setting it
        // to true each time gives click() the same starting state in every test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The User returned by RichesFragmentTest.ready is kept so that later balance checks read
        // that same account.
        user = ready(App.login("13900139000", "abc123456"), true, true, true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the MONEY account straight from Ledger, so the checks see what the server booked, not
     * what a screen shows. Callers compare with compareTo because BigDecimal.equals also compares
     * scale, and 100 is not equal to 100.00.
     */
    private static BigDecimal balance(User user) {
        return Ledger.balance(user.userId, Ledger.MONEY);
    }

    /**
     * Passes the usable amount as the "user_able" extra and zero as "frozen". It then waits for
     * the fee line, so callers only assert once the screen's loaded data is in place.
     */
    private static CashActivity cash(String usable) {
        Intent intent = new Intent().putExtra("user_able", usable).putExtra("frozen", "0.0");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, intent).setup().get();
        App.until(() -> text(cash, R.id.acextra).equals("手续费：2.00元"));
        return cash;
    }

    @Test
    public void aQuickRechargeConfirmedWithCodeAndTradePasswordRaisesTheBalance() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The card line and the limits are filled in after the server answers, so the test polls
        // for them before asserting.
        App.until(() -> text(recharge, R.id.tv_bank).equals("中国银行（尾号7890）"));
        assertEquals("单笔限额5万元，单日限额20万元，单月限额100万元", text(recharge, R.id.tv_condition));
        App.until(() -> text(recharge, R.id.acextra).equals("可用余额：0.00元"));
        type(recharge, R.id.input, "100");
        // The amount goes on to the confirm screen as the "money" string extra, exactly as typed.
        click(recharge.next_step);
        Intent intent = shadowOf(recharge).getNextStartedActivity();
        assertEquals("100", intent.getStringExtra("money"));

        RechargeConfirmActivity confirm = Robolectric.buildActivity(RechargeConfirmActivity.class, intent).setup().get();
        App.settle();
        click(confirm.getcode);
        // The test waits for both the stored code and the toast, then types that same code back
        // into the verification field.
        App.until(() -> Money.lastCode("13700137000") != null && ShadowToast.showedToast("验证码已发送"));
        type(confirm, R.id.vertify, Money.lastCode("13700137000"));
        type(confirm, R.id.et_deal_password, "123456");
        click(confirm.next_step);
        // The confirm step runs asynchronously, so the balance is polled until it goes from 0 to
        // 100.
        App.until(() -> balance(user).compareTo(new BigDecimal("100")) == 0);
        // Stops the resend countdown that getcode started, before the test waits for the screen to
        // close.
        ReflectionHelpers.<Subscription>getField(confirm, "countdownSubscription").unsubscribe();
        // the order is polled until done, the notice closes the screen with success
        App.until(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // getIntExtra returns the default of 0 when the extra is absent, so a result of 1 shows
        // the screen really set "success".
        assertEquals(1, shadowOf(confirm).getResultIntent().getIntExtra("success", 0));
    }

    @Test
    public void aWithdrawalChecksTheTradePasswordAndLowersTheBalanceByTheAmount() {
        // Seeds 1000 into the account so that a 300 withdrawal is within the usable amount.
        Money.recharge(user.userId, new BigDecimal("1000"), null);
        CashActivity cash = cash("1000.00");
        assertEquals("可提现金额：1000.00元", text(cash, R.id.tv_condition));
        type(cash, R.id.input, "300");
        click(cash.next_step);
        Intent intent = shadowOf(cash).getNextStartedActivity();
        PassGuardActivity guard = Robolectric.buildActivity(PassGuardActivity.class, intent).setup().get();
        App.until(() -> text(guard, R.id.tv_freeCount).equals("提现手续费2.00元"));
        assertEquals("￥300.00", text(guard, R.id.tv_money));
        // The key starts out empty and is filled in later; the first value is kept to show that a
        // failed try replaces it.
        App.until(() -> !"".equals(ReflectionHelpers.getField(guard, "cipherRandom")));
        String key = ReflectionHelpers.getField(guard, "cipherRandom");

        // A wrong password must leave the balance at exactly 1000.
        type(guard, R.id.edt_pass_guard, "654321");
        click(guard.findViewById(R.id.tv_complete));
        App.until(() -> ShadowToast.showedToast("交易密码错误"));
        assertEquals(0, balance(user).compareTo(new BigDecimal("1000")));
        // a new key comes for the next try
        App.until(() -> !key.equals(ReflectionHelpers.getField(guard, "cipherRandom")));

        type(guard, R.id.edt_pass_guard, "123456");
        click(guard.findViewById(R.id.tv_complete));
        // 1000 − 300 = 700, so the MONEY balance drops by the amount alone; the 2.00 fee shown on
        // the screen is not taken from it here.
        App.until(() -> balance(user).compareTo(new BigDecimal("700")) == 0);
        App.until(() -> find(guard, ConfirmDialog.class) != null);
        // Pressing cancel on the dialog still closes the guard screen with RESULT_OK.
        click(find(guard, ConfirmDialog.class).getDialog().findViewById(R.id.cancel));
        assertTrue(guard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guard).getResultCode());
        // the withdrawal is in transit, its fee shown
        CashActivity again = cash("700.00");
        // The new screen shows the 300 withdrawn earlier as money in transit.
        assertEquals("在途金额：300.00元", text(again, R.id.onPassage));
    }

    @Test
    public void eachRecordListPagesFiltersAndOpensARow() {
        // Books 21 recharges of 101 through 121, one more than a page of 20 rows, so the second
        // page holds exactly one row.
        for (int i = 1; i <= 21; i++) {
            Money.recharge(user.userId, new BigDecimal(100 + i), null);
        }
        Money.withdraw(user.userId, new BigDecimal("500"));
        // Together with the withdrawal, this investment entry gives the exchange log 23 records,
        // so its first page also holds 20 rows.
        Ledger.move(user.userId, Ledger.MONEY, "invest", new BigDecimal("-200"), "投资项目", "");

        RechargeListActivity recharges = Robolectric.buildActivity(RechargeListActivity.class).setup().get();
        List<?> rows = ReflectionHelpers.getField(recharges, "mDataList");
        App.until(() -> rows.size() == 20);
        // Asking the list for the next page grows it from 20 to 21 rows.
        recharges.onRefresh(PullRecycler.STATE_LOADING);
        App.until(() -> rows.size() == 21);
        // The detail opened from position 0 shows 121.00, the last recharge booked, so that list
        // is newest first.
        Intent detail = open(recharges, 0);
        assertEquals(RechargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(RechargeDetailActivity.class, detail).setup().get();
        assertTrue(text(page, R.id.recharge_total).contains("121.00"));

        CashListActivity cashes = Robolectric.buildActivity(CashListActivity.class).setup().get();
        List<?> cashRows = ReflectionHelpers.getField(cashes, "mDataList");
        App.until(() -> cashRows.size() == 1);
        Intent cashDetail = open(cashes, 0);
        Activity cashPage = Robolectric.buildActivity(CashDetailActivity.class, cashDetail).setup().get();
        assertTrue(text(cashPage, R.id.recharge_total).contains("500.00"));

        ExchangeListActivity log = Robolectric.buildActivity(ExchangeListActivity.class).setup().get();
        List<?> logRows = ReflectionHelpers.getField(log, "mDataList");
        App.until(() -> logRows.size() == 20);
        DropDownMenu menu = (DropDownMenu) log.findViewById(R.id.dropDownMenu);
        // The first toolbar item opens the DropDownMenu. Its option at index 2 narrows the log to
        // the single 500 withdrawal.
        log.onMenuItemClick(((Toolbar) log.findViewById(R.id.toolbar)).getMenu().getItem(0));
        click(ReflectionHelpers.<TextView[]>getField(menu, "options")[2]);
        App.until(() -> logRows.size() == 1);
        Intent logDetail = open(log, 0);
        Activity logPage = Robolectric.buildActivity(ExchargeDetailActivity.class, logDetail).setup().get();
        assertTrue(text(logPage, R.id.recharge_total).contains("500.00"));
    }

    @Test
    public void thePayPlugInRechargeAnswersUnpaid() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        App.settle();
        ReflectionHelpers.<LPresenter>getField(recharge, "mPresenter").createPayOrder(user.userId, 100);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to match only the failure
        // message dialog.
        App.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)
                && "支付失败，请重试！".equals(shadowOf((AlertDialog) d).getMessage().toString())));
        // signum() == 0 means the failed pay order left the balance at zero.
        assertEquals(0, balance(user).signum());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void amountsAreCheckedBeforeLeavingTheScreen() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        App.settle();
        // With the amount field still empty, the next button starts out disabled.
        assertFalse(recharge.next_step.isEnabled());
        // 49.99 is below the minimum recharge of 50, so the click only shows a toast and starts no
        // screen.
        type(recharge, R.id.input, "49.99");
        click(recharge.next_step);
        assertEquals("最低充值50", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.input, "");
        // Appending one character at a time makes the input check act on each keystroke. The third
        // decimal digit is refused, so "100.123" ends as "100.12".
        for (char c : "100.123".toCharArray()) {
            ((TextView) recharge.findViewById(R.id.input)).append(String.valueOf(c));
        }
        assertEquals("100.12", text(recharge, R.id.input));

        Money.recharge(user.userId, new BigDecimal("1000"), null);
        CashActivity cash = cash("1000.00");
        // 99.99 is below the withdrawal minimum of 100, and 1000.01 is above the usable 1000.00;
        // each gets its own toast.
        type(cash, R.id.input, "99.99");
        click(cash.next_step);
        assertEquals("提现金额要大于100哦", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.input, "1000.01");
        click(cash.next_step);
        assertEquals("您当前可提现金额不足", ShadowToast.getTextOfLatestToast());
        // After bklimit is clicked, the amount in the field passes both checks, so next step
        // starts PassGuardActivity.
        click(cash.bklimit);
        click(cash.next_step);
        assertEquals(PassGuardActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextStepWaitsForTheCardToLoad() {
        // With bankStatus 0 the card never loads, so next step must neither start a screen nor
        // close this one.
        Accounts.get(user.userId).bankStatus = 0;   // the server has no card to send
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        App.settle();
        type(recharge, R.id.input, "100");
        click(recharge.next_step);
        App.settle();
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());
    }

    /**
     * Measures and lays out the list at 1000 by 5000 pixels so its first rows are bound. A
     * position that is not laid out would give a null holder, and the click would then throw a
     * NullPointerException.
     */
    private static Intent open(Activity list, int position) {
        RecyclerView view = (RecyclerView) list.findViewById(R.id.recyclerView);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 5000);
        click(view.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Returns the first added fragment of the given type, or null. Callers poll it with App.until
     * because the dialog appears only after the server answers.
     */
    private static <D extends Fragment> D find(AppCompatActivity a, Class<D> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }
}
