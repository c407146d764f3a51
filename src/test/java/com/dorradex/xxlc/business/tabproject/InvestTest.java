/*
 * Tests buying into projects and plans: the purchase screen's amount rules, coupons and red
 * packets, the confirmation, password and recharge dialogs, and the success and failure screens.
 * Each test gets a verified user from ProjectsTest, credits a balance through the stub ledger,
 * opens the purchase screen with purchase(), and drives it with invest() and pickFirst(). The
 * results are checked both on screen and in the stub server's Ledger, Projects and Investments
 * records. Dialogs are looked up by the "dialog" fragment tag after the main looper has been
 * idled. One test swaps RxJava's computation scheduler for a TestScheduler and restores it in a
 * finally block.
 */
package com.dorradex.xxlc.business.tabproject;

import static com.dorradex.xxlc.business.tabproject.ProjectsTest.launch;
import static com.dorradex.xxlc.business.tabproject.ProjectsTest.projectDetail;
import static com.dorradex.xxlc.business.tabproject.ProjectsTest.row;
import static com.dorradex.xxlc.business.tabproject.ProjectsTest.text;
import static com.dorradex.xxlc.business.tabproject.ProjectsTest.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.InverstPlus;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.finance.FinancePlanDetailActivity;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.recharge.RechargeActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import stub.server.Coupons;
import stub.server.Investments;
import stub.server.Ledger;
import stub.server.Money;
import stub.server.Projects;

/** The purchase screen: amounts, coupons and red packets, the purchase password, the success screen and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * The verified user made in setUp, whose id keys the ledger, coupon and investment records.
     */
    private User user;

    @Before
    public void setUp() {
        App.server();
        user = verifiedUser("13900139100");
    }

    private void balance(String yuan) {
        // Credits the amount as a recharge into the user's MONEY account; the string form keeps
        // the decimal exact.
        Ledger.move(user.userId, Ledger.MONEY, "recharge", new BigDecimal(yuan), "充值", "");
    }

    /** The purchase screen of the project, opened from its detail's 立即出借, with the balance shown. */
    private static InvestDetailActivity purchase(int projectId) {
        ProjectDetailActivity detail = projectDetail(projectId);
        detail.taskGo.performClick();
        // The detail's started intent carries the project to the purchase screen.
        InvestDetailActivity buy = launch(InvestDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        // The balance arrives from the server after the screen opens; the trailing 元 shows it has
        // been filled in.
        App.until(() -> buy.tv_balance.getText().toString().endsWith("元"));
        return buy;
    }

    private static DialogFragment dialog(Activity screen) {
        // Idling first lets pending fragment transactions commit; the lookup returns null when no
        // dialog is tagged "dialog".
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) ((InvestDetailActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Types the amount, ticks the agreement, taps 立即出借 and confirms. */
    private static void invest(InvestDetailActivity buy, String amount) {
        buy.input.setText(amount);
        // performClick toggles the box, so it is clicked only when unticked; a second click would
        // untick it.
        if (!buy.checkbox_project2.isChecked()) {
            buy.checkbox_project2.performClick();
        }
        buy.taskGo.performClick();
        dialog(buy).getDialog().findViewById(R.id.cancel).performClick();   // the button reading 确定
        // Lets the work started by the confirmation post its results before the caller checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the coupon (ll_coupon) or red packet (ll_record) sheet, ticks its first row and confirms. */
    private static void pickFirst(InvestDetailActivity buy, int row) {
        buy.findViewById(row).performClick();
        // Waits for the bottom sheet, which only shows once its list has loaded.
        App.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ProjectsTest.row((RecyclerView) sheet.findViewById(R.id.selectRecyclerView), 0).findViewById(R.id.checkbox).performClick();
        sheet.findViewById(R.id.ensure).performClick();
    }

    private Intent nextStarted(Activity screen, Class<?> expected) {
        // Peeking waits without removing the intent, so the next line can still take it.
        App.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void investingLandsOnSuccessWithTheNewBalanceAndGoesBackToTheProjectTab() {
        balance("10000");
        InvestDetailActivity buy = purchase(1);
        // With no other investment, the balance shown equals the 10000 credited.
        assertEquals("10000.00元", buy.tv_balance.getText().toString());
        // The amount still open on project 1: 500000 total minus 175000 already sold.
        assertEquals("325000.00元", buy.extra_rate.getText().toString());
        buy.tv_agreement2.performClick();
        assertEquals(Env.registerAgreementUrl, nextStarted(buy, SafetyGuarantActivity.class).getStringExtra("url"));
        invest(buy, "1000");
        Intent success = nextStarted(buy, InvestSucessActivity.class);
        // Spending 1000 lowers the shown balance from 10000.00 to 9000.00 and the amount left from
        // 325000 to 324000.
        App.until(() -> "9000.00元".equals(buy.tv_balance.getText().toString()));
        assertEquals("324000.00元", buy.extra_rate.getText().toString());
        // Project 1's sold total rises by the 1000 invested, from 175000 to 176000.
        assertEquals(new BigDecimal("176000"), Projects.project(1).sold);
        assertEquals(1, Investments.of(user.userId, 1).size());

        InvestSucessActivity done = launch(InvestSucessActivity.class, success);
        // The expected return is 1000 x 10% / 12 x 3 months = 25.00.
        assertEquals("您已成功投资1000，投资金额1000.00，预期收益25.00元。满标后开始计息，请留意回款。", text(done, R.id.detail));
        done.findViewById(R.id.goinvest).performClick();
        assertTrue(done.isFinishing());
        // Robolectric does not route results between activities, so the success screen's result is
        // delivered to the purchase screen by hand.
        shadowOf(buy).receiveResult(success, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(buy.isFinishing());
        // Result code 106 takes the user back to the project tab.
        assertEquals(106, shadowOf(buy).getResultCode());
    }

    @Test
    public void anOrderLeftUnpaidByTheThirdPollLandsOnFailureAndGoesBackToTheProjectTab() {
        balance("10000");
        // With the depository down, the order stays unpaid and the app's status polls never see it
        // paid.
        Money.depositoryDown(true);
        TestScheduler clock = new TestScheduler();   // the polls' 3 s interval
        // The hook makes every computation scheduler the test clock, so the poll interval only
        // passes when the test advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            InvestDetailActivity buy = purchase(1);
            invest(buy, "1000");
            App.until(() -> {
                // Each check moves the poll clock by one 3 s interval until the screen gives up
                // and starts the next activity.
                clock.advanceTimeBy(3, TimeUnit.SECONDS);
                return shadowOf(buy).peekNextStartedActivity() != null;
            });
            Intent failed = nextStarted(buy, InvestFailedActivity.class);
            assertNull("the 投资中 spinner is closed", dialog(buy));
            // The failed order leaves the balance and the project's sold total unchanged.
            assertEquals(new BigDecimal("10000"), Ledger.balance(user.userId, Ledger.MONEY));
            assertEquals(new BigDecimal("175000"), Projects.project(1).sold);

            InvestFailedActivity screen = launch(InvestFailedActivity.class, failed);
            screen.findViewById(R.id.goinvest).performClick();
            assertTrue(screen.isFinishing());
            shadowOf(buy).receiveResult(failed, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertTrue(buy.isFinishing());
            assertEquals(106, shadowOf(buy).getResultCode());
        } finally {
            // Restores the default scheduler even when an assertion fails, because the hook is
            // global and would otherwise affect later tests.
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    @Test
    public void investingInAPlanLandsOnSuccess() {
        balance("5000");
        ProjectUDetailActivity plan = launch(ProjectUDetailActivity.class, new Intent().putExtra("pro_id", 101).putExtra("status", 1));
        App.until(() -> text(plan, R.id.toolbar_title).length() > 0);
        // On a plan, the agreement is ticked on the plan's page rather than on the purchase
        // screen.
        plan.checkbox_project.performClick();
        plan.taskGo.performClick();
        InvestDetailActivity buy = launch(InvestDetailActivity.class, shadowOf(plan).getNextStartedActivity());
        App.until(() -> "5000.00元".equals(buy.tv_balance.getText().toString()));
        buy.input.setText("1000");
        buy.taskGo.performClick();
        dialog(buy).getDialog().findViewById(R.id.cancel).performClick();
        Intent success = nextStarted(buy, InvestSucessActivity.class);
        assertTrue(success.getBooleanExtra("isU", false));
        // setScale(2) is needed because BigDecimal.equals also compares scale, so 4000 and 4000.00
        // differ.
        assertEquals(new BigDecimal("4000.00"), Ledger.balance(user.userId, Ledger.MONEY).setScale(2));
        // Plan 101's invested total goes from 200000 to 201000.
        assertEquals(new BigDecimal("201000"), Projects.plan(101).invested);
        InvestSucessActivity done = launch(InvestSucessActivity.class, success);
        done.findViewById(R.id.look_more).performClick();
        Intent detail = nextStarted(done, FinancePlanDetailActivity.class);
        // The plan detail opens with the same id that the success screen received.
        assertEquals(success.getIntExtra("id", 0), detail.getIntExtra("id", -1));
        // Result code 104 is the one set when look_more is tapped.
        assertEquals(104, shadowOf(done).getResultCode());
    }

    @Test
    public void anInterestCouponChangesTheEstimate() {
        balance("20000");
        Coupons.add(user.userId, Coupons.INTEREST, "1%加息券", BigDecimal.ONE, new BigDecimal("1000"), 30);
        InvestDetailActivity buy = purchase(1);
        buy.input.setText("10000");
        // 10000 at 10% for 3 months: 10000 x 10% / 12 x 3 = 250.00.
        assertEquals("250.00元", buy.forwad.getText().toString());
        pickFirst(buy, R.id.ll_coupon);
        // The coupon's rate of 1 is shown with two decimals.
        assertEquals("1.00%加息券", buy.tv_coupon.getText().toString());
        // the server's estimate at 10% + 1% for 3 months
        App.until(() -> "275.00元".equals(buy.forwad.getText().toString()));
    }

    @Test
    public void aBalanceBelowTheAmountOpensTheRechargePrompt() {
        balance("500");
        InvestDetailActivity buy = purchase(1);
        invest(buy, "1000");
        // A balance of 500 cannot cover 1000, so the pay dialog with its recharge button appears
        // instead of the password.
        assertTrue(dialog(buy) instanceof PayDialogFragment);
        dialog(buy).getDialog().findViewById(R.id.recharge).performClick();
        nextStarted(buy, RechargeActivity.class);
        // The refused purchase leaves the sold total at 175000.
        assertEquals(new BigDecimal("175000"), Projects.project(1).sold);
    }

    @Test
    public void aWrongPurchasePasswordShowsTheServersMessageAndTheRightOneInvests() {
        balance("10000");
        // Project 3 asks for a purchase password before investing.
        InvestDetailActivity buy = purchase(3);
        invest(buy, "1000");
        DialogFragment password = dialog(buy);
        ((EditText) password.getDialog().findViewById(R.id.signTip)).setText("654321");
        password.getDialog().findViewById(R.id.goin).performClick();
        // The toast shows the server's own message, which the test waits for.
        App.until(() -> "申购密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog(buy));   // the 投资中 dialog is gone
        assertNull(shadowOf(buy).peekNextStartedActivity());
        assertEquals(new BigDecimal("10000"), Ledger.balance(user.userId, Ledger.MONEY));

        // A fresh purchase screen is opened for the second attempt, which uses the password the
        // stub accepts.
        buy = purchase(3);
        invest(buy, "1000");
        password = dialog(buy);
        ((EditText) password.getDialog().findViewById(R.id.signTip)).setText("123456");
        password.getDialog().findViewById(R.id.goin).performClick();
        nextStarted(buy, InvestSucessActivity.class);
    }

    @Test
    public void purchaseInputRules() {
        balance("5000");
        // the amount is capped at what is left to invest
        InvestDetailActivity buy = purchase(1);
        buy.input.setText("400000");
        // 400000 is cut down to the 325000.00 that is still open.
        assertEquals("325000.00", buy.input.getText().toString());

        // the button needs an amount and the agreement ticked
        buy = purchase(1);
        buy.input.setText("1000");
        // An amount alone leaves the button disabled while the agreement is unticked.
        assertFalse(buy.taskGo.isEnabled());
        buy.checkbox_project2.performClick();
        assertTrue(buy.taskGo.isEnabled());
        buy.checkbox_project2.performClick();
        assertFalse(buy.taskGo.isEnabled());

        // 全投 fills in the smaller of the balance and what is left
        buy.tv_btn_all.performClick();
        // 全投 fills in min(5000 balance, 325000 left), which is 5000.00.
        assertEquals("5000.00", buy.input.getText().toString());

        // below the minimum the remainder must be invested whole
        buy = purchase(6);
        assertEquals(View.GONE, buy.input.getVisibility());
        // Project 6 has 50 left, which is below the minimum of 100, so the input is hidden and the
        // remainder is shown as the amount.
        assertEquals("50.00", buy.tv_seat.getText().toString());
        buy.tv_seat.performClick();
        assertEquals("当前项目剩余金额小于100元，须全投", ShadowToast.getTextOfLatestToast());

        // a red packet is dropped when the amount falls below what it requires
        Coupons.add(user.userId, Coupons.RED_PACKET, "10元红包", BigDecimal.TEN, new BigDecimal("1000"), 30);
        buy = purchase(1);
        buy.input.setText("2000");
        pickFirst(buy, R.id.ll_record);
        assertEquals("10.00元红包", buy.tv_record.getText().toString());
        buy.input.setText("500");
        // Dropping to 500 falls below that 1000, so the packet is cleared and the prompt text
        // returns.
        assertEquals("请选择红包", buy.tv_record.getText().toString());
    }

    @Test
    public void theRechargeShortcutOpensRechargeOrAsksALoggedOutUserToLogIn() {
        // No balance is credited, because this test only checks the recharge shortcut.
        InvestDetailActivity buy = purchase(1);
        buy.tv_btn_recharge.performClick();
        nextStarted(buy, RechargeActivity.class);
        // Clearing the user and then relaunching with the same intent shows the logged-out state
        // of the screen.
        UserManager.getInstance().clear();
        InvestDetailActivity loggedOut = launch(InvestDetailActivity.class, buy.getIntent());
        assertEquals("立即登录", loggedOut.tv_btn_recharge.getText().toString());
        assertEquals("登录后查看", loggedOut.tv_balance.getText().toString());
        loggedOut.tv_btn_recharge.performClick();
        nextStarted(loggedOut, LoginActivity.class);
    }

    @Test
    public void theCouponScreenReturnsTheCouponsTicked() {
        Coupons.add(user.userId, Coupons.INTEREST, "1%加息券", BigDecimal.ONE, new BigDecimal("1000"), 30);
        Coupons.Coupon redPacket = Coupons.add(user.userId, Coupons.RED_PACKET, "10元红包", BigDecimal.TEN, new BigDecimal("1000"), 30);
        // Both extras are strings here, and the amount of 2000 meets both coupons' 1000.
        InvesrtPulsActivity pick = launch(InvesrtPulsActivity.class, new Intent().putExtra("item_id", "1").putExtra("amount", "2000"));
        RecyclerView list = ((PullRecycler) pick.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.checkbox).performClick();   // the red packet, listed after the interest coupon
        ((Toolbar) pick.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_complete, 0);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(redPacket.id, ((InverstPlus) shadowOf(pick).getResultIntent().getParcelableExtra("red_plus")).id);
        // The interest coupon was not ticked, so no rate_plus comes back.
        assertNull(shadowOf(pick).getResultIntent().getParcelableExtra("rate_plus"));
    }
}
