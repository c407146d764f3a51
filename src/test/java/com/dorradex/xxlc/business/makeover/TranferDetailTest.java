/*
 * Robolectric tests of the debt-transfer market. The suite checks the ProjectCreditorFragment
 * listing, TranferDetailActivity for seeded transfer 2 of item 5, its buyer records and protocol
 * links, and the full purchase through InvestDetailActivity. Screens are chained by taking each
 * started Intent and building the next activity from it; open() asserts the target class before
 * doing so, so every hop is checked. Purchases move stub Ledger balances, and the test asserts the
 * buyer's and the seller's balances afterwards.
 */
package com.dorradex.xxlc.business.makeover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.TransferDetail;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabhome.ActivityDialog;
import com.dorradex.xxlc.business.tabhome.TipDialog;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabproject.InvestDetailActivity;
import com.dorradex.xxlc.business.tabproject.InvestSucessActivity;
import com.dorradex.xxlc.business.tabproject.ProjectCreditorFragment;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;
import com.dorradex.xxlc.widget.dialog.LoginTip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

import stub.server.Coupons;
import stub.server.Ledger;

/** Debt transfers for sale (seeded: transfer 2 of 50000, 10000 sold; transfer 1 ended) and a transfer's detail. */
@RunWith(RobolectricTestRunner.class)
public class TranferDetailTest {
    /**
     * A fresh stub server per test restores the seeded transfers, including the 10000 already
     * sold.
     */
    @Before
    public void setUp() {
        App.server();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails fast if the previous screen started a different activity than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static TranferDetailActivity detail() {
        TranferDetailActivity detail = open(TranferDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TranferDetailActivity.class).putExtra("pro_id", 2).putExtra("itemId", 5).putExtra("isTurn", 1));
        // The limit field being filled signals that the detail reply arrived; other fields are
        // read only after it.
        App.until(() -> text(detail, R.id.limit).length() > 0);
        return detail;
    }

    private static <T> T dialog(FragmentActivity host, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null));
    }

    @Test
    public void listingShowsTransfersForSaleThenEndedOnesAndOpensTheDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProjectCreditorFragment.newInstance()).commitNow();
        RecyclerView list = ((PullRecycler) host.findViewById(R.id.pullRecycler)).getRecyclerView();
        // Two rows: the transfer still for sale first, then the ended one.
        App.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View selling = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("稳盈宝1901期-转2", text(selling, R.id.pro_name2));
        // 10000 sold of 50000 gives 20.00%, and 50000 - 10000 = 40000 left.
        assertEquals("20.00%", text(selling, R.id.progress));
        assertEquals("剩余可投40000.00元", text(selling, R.id.lt_rest_money));
        assertEquals(View.GONE, selling.findViewById(R.id.layout_top).getVisibility());
        View ended = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("转让结束项目", text(ended, R.id.tv_title2));
        // An ended transfer shows 100.00% regardless of what was sold.
        assertEquals("100.00%", text(ended, R.id.progress));

        selling.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TranferDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pro_id", 0));
        // The row click passes the transfer id as pro_id, plus the transfer flag.
        assertEquals(1, intent.getIntExtra("isTurn", 0));
    }

    @Test
    public void detailShowsTheTransferEstimatesOnTheServerAndOpensRecordsAndProtocol() {
        App.login("13900001603", "abc123456");
        TranferDetailActivity detail = detail();
        assertEquals("稳盈宝1901期-转2", text(detail, R.id.toolbar_title));
        assertEquals("9.00%", text(detail, R.id.detailName));
        assertEquals("剩余可投40000.00元", text(detail, R.id.pro_banlance));
        // The seek bar mirrors the 20% already sold.
        assertEquals(20, detail.seekBar.getProgress());

        // Tapping the counter brings up the in-app keyboard whose grid keys are clicked below.
        detail.findViewById(R.id.counter).performClick();
        GridView keys = detail.virtualKeyboardView.getGridView();
        for (int key : new int[]{0, 10, 10, 10, 10}) {   // "10000"
            keys.performItemClick(null, key, key);
        }
        // The remaining days are taken from the limit text by stripping every non-digit.
        int days = Integer.parseInt(text(detail, R.id.limit).replaceAll("\\D", ""));
        // Expected interest = 10000 × 9 × days / 36500, rounded half-up to 2 places; for example,
        // 100 days gives 9,000,000 / 36500 = 246.575…, shown as 246.58元.
        String interest = new BigDecimal("10000").multiply(new BigDecimal("9")).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP).toPlainString() + "元";
        // The label is filled from a server reply, so the test polls for it.
        App.until(() -> interest.equals(detail.virtualKeyboardView.getLabelTextView().getText().toString()));

        detail.findViewById(R.id.pro_touzi).performClick();
        TransferInverstListActicity records = open(TransferInverstListActicity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView list = ((PullRecycler) records.findViewById(R.id.pullRecycler)).getRecyclerView();
        // The seeded sale shows up as the single buyer record, with a masked account and the sold
        // 10000.
        App.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("136****5432", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemAcount));
        assertEquals("10000.00元", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemMoney));

        detail.findViewById(R.id.pro_protocol).performClick();
        // The protocol link opens a page whose url extra is Env.TRANSFER_PROTOCOL_URL.
        assertEquals(Env.TRANSFER_PROTOCOL_URL, shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void investingPassesTheGatesAndBuysTheTransferFromTheSeller() {
        // With no user stored, the invest button stops at the login prompt.
        UserManager.getInstance().clear();
        TranferDetailActivity loggedOut = detail();
        loggedOut.findViewById(R.id.task_go).performClick();
        assertEquals(LoginTip.class, dialog(loggedOut, LoginTip.class).getClass());

        User user = App.login("13900001604", "abc123456");
        user.realname = "张三";
        user.realnameStatus = 1;
        user.openAccountStatus = 1;
        user.bankStatus = 1;
        // Real-name, account and bank flags are set on the local user and saved, so those gates
        // pass without server calls.
        UserManager.getInstance().saveUser(user);
        TranferDetailActivity detail = detail();
        detail.findViewById(R.id.task_go).performClick();
        // Without a trade password the next gate is an ActivityDialog; the test only checks that
        // its action argument is 5.
        ActivityDialog password = dialog(detail, ActivityDialog.class);
        assertEquals(5, password.getArguments().getInt("action"));
        password.getDialog().findViewById(R.id.join).performClick();
        // The page starts after async work, so the test polls with peek before consuming it.
        App.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("设置交易密码", page.getStringExtra("title"));

        user.isTradPassword = 1;
        UserManager.getInstance().saveUser(user);
        detail.findViewById(R.id.task_go).performClick();
        // Called for its looper idle, which lets the survey TipDialog be shown; the returned
        // dialog is not used.
        dialog(detail, TipDialog.class);
        user.surveyStatus = 1;
        user.surveyType = "稳健型";
        UserManager.getInstance().saveUser(user);
        // With the survey done, every gate passes and the invest screen starts.
        detail.findViewById(R.id.task_go).performClick();
        Intent invest = shadowOf(detail).getNextStartedActivity();
        assertEquals(InvestDetailActivity.class.getName(), invest.getComponent().getClassName());
        assertEquals(2, invest.getIntExtra("transferId", 0));
        assertEquals(1, invest.getIntExtra("isTurn", 0));
        // The whole TransferDetail travels as a parcelable under claz.
        assertEquals("稳盈宝1901期-转2", ((TransferDetail) invest.getParcelableExtra("claz")).transferName);

        // buying 10000 of what is left: the buyer pays it, the seller (9001) is paid it less the 0.5% fee
        Ledger.move(user.userId, Ledger.MONEY, "recharge", new BigDecimal("20000"), "充值", "");
        InvestDetailActivity buy = open(InvestDetailActivity.class, invest);
        // The balance text ending in 元 marks the balance reply as arrived.
        App.until(() -> text(buy, R.id.tv_balance).endsWith("元"));
        // This field shows the 40000 left to buy.
        assertEquals("40000.00元", text(buy, R.id.extra_rate));
        ((TextView) buy.findViewById(R.id.et_investment)).setText("10000");
        // an interest coupon: the server estimates the transfer at 9% + 1% for the days left
        Coupons.add(user.userId, Coupons.INTEREST, "1%加息券", BigDecimal.ONE, new BigDecimal("1000"), 30);
        buy.findViewById(R.id.ll_coupon).performClick();
        // The coupon sheet is a plain Dialog, not a fragment, so it is found through ShadowDialog.
        App.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Lets the sheet's list bind before its first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) sheet.findViewById(R.id.selectRecyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        sheet.findViewById(R.id.ensure).performClick();
        int days = Integer.parseInt(text(detail, R.id.limit).replaceAll("\\D", ""));
        // 9% + 1% = 10, so the estimate is 10000 × 10 × days / 36500; for example, 100 days gives
        // 273.97元. The day count comes from the detail screen.
        String estimate = BigDecimal.valueOf(10000L * 10 * days).divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP) + "元";
        App.until(() -> estimate.equals(text(buy, R.id.labelTextView)));
        // The agreement box must be ticked before investing.
        buy.findViewById(R.id.checkbox_project2).performClick();
        buy.findViewById(R.id.tv_btn_invest).performClick();
        dialog(buy, DialogFragment.class).getDialog().findViewById(R.id.cancel).performClick();   // 确定
        App.until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals(InvestSucessActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // 20000 - 10000 = 10000; setScale(2) is needed because BigDecimal.equals also compares
        // scale.
        assertEquals(new BigDecimal("10000.00"), Ledger.balance(user.userId, Ledger.MONEY).setScale(2));
        // The seller gets 10000 - 0.5% fee (50) = 9950.
        assertEquals(new BigDecimal("9950.00"), Ledger.balance(9001, Ledger.MONEY));
        // A freshly opened detail shows 40000 - 10000 = 30000 left.
        assertEquals("剩余可投30000.00元", text(detail(), R.id.pro_banlance));
    }
}
