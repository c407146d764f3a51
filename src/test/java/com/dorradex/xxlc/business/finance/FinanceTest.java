/*
 * Robolectric tests for the investment screens: the investment list with its plan, holding and
 * repaid tabs, the investment details with the repayment schedule, and the contract PDF. Each test
 * seeds investments through invest, builds a screen, and waits with App.until for the asynchronous
 * load before it reads views by id. setUp must run first, because invest stamps each investment
 * with the logged-in user's id. The list helpers are meant to run in order: page picks a tab, list
 * waits for its rows, then row reads one.
 */
package com.dorradex.xxlc.business.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabproject.PdfActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stub.server.Investments;
import stub.server.Projects;

/** 我的理财: my investments by tab, their details with the repayment schedule, the contract PDF. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. The 24L keeps this and every product
     * made with it in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private User user;

    @Before
    public void setUp() {
        // The server is started before login, which runs against it; the returned user supplies
        // invest's userId.
        App.server();
        user = App.login("13900001601", "abc123456");
    }

    /** An investment of the user in a project (or plan) made daysAgo, for a term (unit 1 days, 2 months). */
    private Investments.Investment invest(int itemId, boolean plan, int amount, int term, int unit, int daysAgo, int status) {
        Investments.Investment inv = new Investments.Investment();
        inv.userId = user.userId;
        inv.itemId = itemId;
        inv.plan = plan;
        // The name comes from the plan catalogue or from the project catalogue, depending on plan,
        // so itemId must name an entry in the catalogue chosen.
        inv.itemName = plan ? Projects.plan(itemId).name : Projects.project(itemId).name;
        inv.amount = BigDecimal.valueOf(amount);
        // Every seeded investment earns 9 per year, which the expected amounts use: 3000 for one
        // month gives 3000 + 3000 × 9% / 12 = 3022.50.
        inv.rate = new BigDecimal("9");
        inv.term = term;
        inv.termUnit = unit;
        inv.status = status;
        // The time is set on the object that add returns, back-dated by daysAgo days. Because DAY
        // is long, 30 days gives 2,592,000,000 ms, which would overflow an int.
        Investments.add(inv).time = System.currentTimeMillis() - daysAgo * DAY;
        return inv;
    }

    /**
     * Waits until the adapter holds exactly rows items and, unless rows is 0, until the last one
     * has a view holder. That means it is laid out, so row can then read any position without
     * getting null.
     */
    private static RecyclerView list(View root, int rows) {
        RecyclerView list = ((PullRecycler) root.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> list.getAdapter().getItemCount() == rows && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // wait through list or App.until first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Selects the tab and runs the main looper so the pager attaches that page, then returns the
     * adapter's fragment. The tests use index 0 for plans, 1 for holdings and 2 for repaid
     * investments.
     */
    private static Fragment page(FinanceActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.student_viewpager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the started intent targets the expected screen before building it; the
        // intent must name a component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void holdingAndRepaidTabsListMyInvestmentsAndTheSortReordersThem() {
        // Three holdings (status 0) and one repaid investment (status 1). The holding tab should
        // list only the three, with today's project 1 investment first and the 30-day-old 10000
        // one second.
        invest(5, false, 10000, 6, 2, 30, 0);
        invest(5, false, 20000, 3, 2, 80, 0);
        invest(1, false, 5000, 3, 2, 0, 0);
        invest(4, false, 3000, 1, 2, 40, 1);
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        Fragment holding = page(activity, 1);
        RecyclerView rows = list(holding.getView(), 3);
        assertEquals("投标中", text(row(rows, 0), R.id.financial_statu));    // newest first; project 1 still raising
        assertEquals("10000.00", text(row(rows, 1), R.id.turnover_amount));

        // Opens the sort drop-down; the next line taps the first option of its second child group.
        holding.getView().findViewById(R.id.ll).performClick();
        ViewGroup menu = (ViewGroup) holding.getView().findViewById(R.id.dropDownMenu);
        ((ViewGroup) ((ViewGroup) menu.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();   // 即将回款
        assertEquals("即将回款", text(holding.getView(), R.id.tv_status));
        // Reordering reloads asynchronously, so the test waits until the 20000 investment comes
        // first; its status then reads as a countdown in days.
        App.until(() -> "20000.00".equals(text(row(rows, 0), R.id.turnover_amount)));
        assertTrue(text(row(rows, 0), R.id.financial_statu).matches("还有\\d+天回款"));
        assertEquals("5000.00", text(row(rows, 1), R.id.turnover_amount));

        // The repaid tab holds only the status-1 investment, and the month filter becomes visible
        // on that tab. 3000 + 3000 × 9% / 12 = 3022.50.
        RecyclerView repaid = list(page(activity, 2).getView(), 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_chose).getVisibility());
        assertEquals("已收本息" + "3022.50", text(row(repaid, 0), R.id.financial_statu));   // 3000 + 9% for a month
    }

    @Test
    public void repaidTabFiltersByTheMonthPickedAndShowsAllAgain() {
        // A 10-day term started 10 days ago ends now. The next one, a one-month term started 100
        // days ago, ended about 70 days ago, which puts it in a different month.
        invest(4, false, 3000, 10, 1, 10, 1);    // repaid now
        invest(4, false, 4000, 1, 2, 100, 1);    // repaid two months ago
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        View repaid = page(activity, 2).getView();
        list(repaid, 2);

        activity.findViewById(R.id.tv_chose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker with its initial choice filters to the current month, which leaves
        // only the 3000 investment.
        picker.findViewById(com.belrovio.R.id.ok).performClick();   // this month
        RecyclerView rows = list(repaid, 1);
        assertEquals("3000.00", text(row(rows, 0), R.id.turnover_amount));

        activity.findViewById(R.id.tv_chose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's cancel button clears the filter, and list waits for both rows to come back.
        ShadowDialog.getLatestDialog().findViewById(com.belrovio.R.id.cancel).performClick();   // 查看全部
        list(repaid, 2);
    }

    @Test
    public void planTabListsWhatWaitsToBeMatchedAndOpensItsDetail() {
        // One plan investment, 7 days (unit 1) made a day ago, is expected on the plan tab at
        // index 0.
        invest(101, true, 5000, 7, 1, 1, 0);
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView rows = list(page(activity, 0).getView(), 1);
        assertEquals("5000.00", text(row(rows, 0), R.id.label_money));
        row(rows, 0).performClick();
        FinancePlanDetailActivity detail = open(FinancePlanDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        // The detail loads asynchronously; an empty title means the response has not been applied
        // yet.
        App.until(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("优+计划7天", text(detail, R.id.tv_title));
        assertEquals("7+1%", text(detail, R.id.forward_year_rate));
        assertEquals("5000.00", text(detail, R.id.pend_amount));
        assertEquals("7日", text(detail, R.id.finance_inverst_limit));
    }

    @Test
    public void detailShowsTheInvestmentAndItsScheduleAndOpensTheProject() {
        // Set before investing, so the schedule is built with this repayment method.
        Projects.project(5).repayMethod = 2;     // 按月付息，到期还本
        // Six months started 70 days ago: two months have begun, so the status reads period 2 of
        // 6.
        Investments.Investment inv = invest(5, false, 12000, 6, 2, 70, 0);
        FinanceActivity activity = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        RecyclerView rows = list(page(activity, 1).getView(), 1);
        row(rows, 0).performClick();
        FinanceDetailActivity detail = open(FinanceDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView schedule = (RecyclerView) detail.findViewById(R.id.finaceRecycleView);
        App.until(() -> schedule.getAdapter() != null && schedule.getAdapter().getItemCount() == 6);
        assertEquals("2/6期(按月付息，到期还本)", text(detail, R.id.tv_financial_status));
        // The expected interest is 12000 × 9% / 12 = 90 per month, times 6 = 540.
        assertEquals("540.00", text(detail, R.id.finance_forward));       // 12000 x 9% / 12 x 6
        // Without an explicit measure and layout the schedule binds no view holders. The tall
        // bounds let the first and sixth rows bind: each monthly row shows +90.00, and the last
        // returns the principal.
        schedule.measure(0, 0);
        schedule.layout(0, 0, 1000, 5000);
        assertEquals("+90.00", text(schedule.findViewHolderForAdapterPosition(0).itemView, R.id.tv_rate));
        assertEquals("￥12000.00", text(schedule.findViewHolderForAdapterPosition(5).itemView, R.id.tv_money));

        // The project link carries the project id as pro_id; the status view opens the contract
        // with this investment's id.
        detail.findViewById(R.id.tv_project).performClick();
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(5, project.getIntExtra("pro_id", 0));
        detail.findViewById(R.id.financial_statu).performClick();
        assertEquals(inv.id, open(PdfActivity.class, shadowOf(detail).getNextStartedActivity()).getIntent().getIntExtra("investId", 0));
    }

    @Test
    public void contractDownloadsAndOpensInThePdfView() throws Exception {
        Investments.Investment inv = invest(5, false, 10000, 6, 2, 30, 0);
        // With the storage permission granted, the PDF screen goes on to enqueue its download, and
        // the test waits for exactly one request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("investId", inv.id)).setup().get();
        DownloadManager downloads = (DownloadManager) pdf.getSystemService(Activity.DOWNLOAD_SERVICE);
        App.until(() -> shadowOf(downloads).getRequestCount() == 1);
        // the download system's part: fetch the file to the destination and report it done
        Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        DownloadManager.Request request = shadowOf(downloads).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "qcl.pdf");
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            // REPLACE_EXISTING stops the copy from throwing FileAlreadyExistsException when the
            // file is left from an earlier run.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The status must be successful before the completion broadcast; idling the looper then
        // lets the screen open the file and show page 1 of 2.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        pdf.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", text(pdf, R.id.text));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.fl_pdf).getVisibility());
    }

    @Test
    public void anotherUsersContractIsRefusedAndOffersARetry() {
        // The id of an investment seeded for another investor, not the logged-in user.
        int others = Investments.of(0, 0).get(0).id;    // a seeded investor's
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("investId", others)).setup().get();
        // The refusal shows the empty state with the server's message. Retrying asks again and
        // gets a second toast, and the PDF frame stays hidden.
        App.until(() -> pdf.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("投资不存在", ShadowToast.getTextOfLatestToast());
        pdf.findViewById(R.id.tv_rest).performClick();
        App.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, pdf.findViewById(R.id.fl_pdf).getVisibility());
    }

    @Test
    public void olderDetailScreenShowsTheInvestment() {
        // The same investment seen on the older detail screen, which takes the investment id and
        // the project id as extras.
        Investments.Investment inv = invest(5, false, 8000, 6, 2, 30, 0);
        FinanceTab1DetailActivity detail = Robolectric.buildActivity(FinanceTab1DetailActivity.class,
                new Intent().putExtra("id", inv.id).putExtra("item_id", 5)).setup().get();
        App.until(() -> text(detail, R.id.amount).length() > 0);
        assertEquals("8000.00元", text(detail, R.id.amount));
        assertEquals("6个月", text(detail, R.id.limit));
        // 8000 × 9% / 12 = 60 per month, times 6 = 360.00.
        assertEquals("360.00元", text(detail, R.id.foward));    // 8000 x 9% / 12 x 6
    }
}
