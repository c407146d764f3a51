/*
 * Tests the project tab's two lists (plans followed by matched projects, and direct projects), the
 * project and plan detail screens, their web pages and investment records, and the gates that
 * block investing. It also provides static helpers that InvestTest imports: verifiedUser, launch,
 * text, scroll, row and projectDetail. The lists are PullRecycler pages served by the stub server;
 * the tests wait on adapter item counts, scroll to the end to load the next page, and tap rows to
 * check the pro_id of the started intent. The main screen's controller is kept in a field so that
 * a test can destroy it.
 */
package com.dorradex.xxlc.business.tabproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.ProjectDetail;
import com.dorradex.xxlc.bean.ProjectUDetail;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.business.tabmain.NavigateLayout;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stub.server.Content;
import stub.server.Projects;

/** The project tab: plan and project lists, project and plan details, introductions and investment records. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    @Before
    public void setUp() {
        App.server();
    }

    /** A logged-in user who passes the investing gates (real name, depository account, trade password, risk survey). */
    static User verifiedUser(String mobile) {
        // The flags are set on the logged-in user and saved through UserManager, so screens that
        // read the current user find every gate passed.
        User user = App.login(mobile, "abc123456");
        user.realname = "张三";
        user.realnameStatus = 1;
        user.openAccountStatus = 1;
        user.isTradPassword = 1;
        user.surveyStatus = 1;
        user.surveyType = "稳健型";
        user.bankStatus = 1;
        UserManager.getInstance().saveUser(user);
        return user;
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() brings the screen to resumed, so its loads have already started.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the position (at the end it asks for the next page). */
    static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 100 ms of looper time lets the list lay out and run any load-more it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list's row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        scroll(list, position);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // scroll above has to come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Kept so that a test can take the main screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> mainScreen;

    /** The project tab's two pages (plans, direct projects), from the main screen's tab bar. */
    private Fragment[] projectTab() {
        // no tab icons on offer: icons arriving later would rebuild the tab bar on the home tab
        Content.buttons.removeIf(button -> button.groupType == 1);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((NavigateLayout) main.findViewById(R.id.NavigateLayout)).getTab(1).performClick();
        // Lets the tab switch's fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ProjectFragment tab = (ProjectFragment) main.getSupportFragmentManager().findFragmentByTag(ProjectFragment.class.getName());
        ViewPager pager = tab.viewPagerProject;
        return new Fragment[]{((ProjectFragment.ViewPagerAdapter) pager.getAdapter()).getItem(0),
                ((ProjectFragment.ViewPagerAdapter) pager.getAdapter()).getItem(1)};
    }

    private static RecyclerView list(Fragment page) {
        // PullRecycler wraps the RecyclerView that holds the rows.
        return ((PullRecycler) page.getView().findViewById(R.id.pullRecycler)).getRecyclerView();
    }

    @Test
    public void planPageListsPlansThenMatchedProjectsPagesRefreshesAndOpensDetails() {
        Fragment plans = projectTab()[0];
        RecyclerView list = list(plans);
        // 22 rows: 2 plans plus the first page of 20 matched projects.
        App.until(() -> list.getAdapter().getItemCount() == 22);   // 2 plans + the first 20 matched projects
        assertEquals("优+计划7天", text(row(list, 0), R.id.pro_name));
        View firstMatched = row(list, 2);
        assertEquals("优选项目M201", text(firstMatched, R.id.pro_name));
        // The first matched project's row shows its top layout.
        assertEquals(View.VISIBLE, firstMatched.findViewById(R.id.layout_top).getVisibility());
        scroll(list, 21);
        PullRecycler pull = (PullRecycler) plans.getView().findViewById(R.id.pullRecycler);
        // the next page: the 21st matched project (while it loads, the footer makes 23 too)
        App.until(() -> list.getAdapter().getItemCount() == 23 && pull.loadState == PullRecycler.STATE_IDLE);

        Projects.plan(101).name = "优+计划7天（新）";
        // Scrolling to the top first puts the list in the state of a pull-down refresh.
        scroll(list, 0);   // pulled down at the top of the list
        pull.onRefresh();
        // A refresh reloads from page one, so the count goes back to 22 and the renamed plan
        // appears.
        App.until(() -> list.getAdapter().getItemCount() == 22 && "优+计划7天（新）".equals(text(row(list, 0), R.id.pro_name)));

        row(list, 0).performClick();
        Intent plan = shadowOf(plans.getActivity()).getNextStartedActivity();
        assertEquals(ProjectUDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(101, plan.getIntExtra("pro_id", 0));
        row(list, 2).performClick();
        // Row 2, the first matched project, opens with pro_id 201.
        assertEquals(201, shadowOf(plans.getActivity()).getNextStartedActivity().getIntExtra("pro_id", 0));
    }

    @Test
    public void planPageWithoutPlansStillShowsTheMatchedProjects() {
        Projects.plans.clear();
        RecyclerView list = list(projectTab()[0]);
        // With no plans, the list holds just the first 20 matched projects.
        App.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("优选项目M201", text(row(list, 0), R.id.pro_name));
        mainScreen.pause().stop().destroy();   // the tab's views go with the main screen
    }

    @Test
    public void projectPageListsPagesAndOpensTheDetailAndANotYetOpenProjectCountsDown() {
        Fragment projects = projectTab()[1];
        ProjectFragment tab = (ProjectFragment) projects.getParentFragment();
        // The direct projects are the second of the tab's two pages.
        assertEquals("直投项目", tab.tabLayout.getTabAt(1).getText().toString());
        tab.tabLayout.getTabAt(1).select();
        assertEquals(1, tab.viewPagerProject.getCurrentItem());
        RecyclerView list = list(projects);
        App.until(() -> list.getAdapter().getItemCount() == 20);
        View first = row(list, 0);
        assertEquals("稳盈宝2001期", text(first, R.id.proname));
        // 175000 sold of 500000 is 35.00%.
        assertEquals("35.00%", text(first, R.id.progress));
        assertEquals(View.GONE, first.findViewById(R.id.counDownTv).getVisibility());
        View notOpen = row(list, 1);
        assertEquals(View.VISIBLE, notOpen.findViewById(R.id.counDownTv).getVisibility());
        assertTrue(text(notOpen, R.id.counDownTv).startsWith("倒计时："));
        scroll(list, 19);
        // Scrolling to the last row loads the next page, which brings the list to 22.
        App.until(() -> list.getAdapter().getItemCount() == 22);

        row(list, 0).performClick();
        Intent detail = shadowOf(projects.getActivity()).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pro_id", 0));
    }

    static ProjectDetailActivity projectDetail(int id) {
        ProjectDetailActivity detail = launch(ProjectDetailActivity.class, new Intent().putExtra("pro_id", id));
        // The title is filled only once the project has loaded, so the test waits for it.
        App.until(() -> text(detail, R.id.toolbar_title).length() > 0);
        return detail;
    }

    @Test
    public void projectDetailShowsTheProjectAndOpensItsPages() {
        User user = verifiedUser("13900139001");
        ProjectDetailActivity detail = projectDetail(1);
        assertEquals("稳盈宝2001期", text(detail, R.id.toolbar_title));
        // 9.50 + 0.50 gives the 10.0 rate passed on to the purchase screen below.
        assertEquals("9.50+0.50%", text(detail, R.id.detailName));
        assertEquals("3个月期限", text(detail, R.id.limit));
        assertEquals("项目总额500000.00元", text(detail, R.id.banlance));
        // 500000 total minus 175000 sold leaves 325000.00.
        assertEquals("剩余可投325000.00元", text(detail, R.id.pro_banlance));

        detail.findViewById(R.id.pro_detail).performClick();
        ProjectIntrodutionActivity description = launch(ProjectIntrodutionActivity.class, shadowOf(detail).getNextStartedActivity());
        WebView page = description.webView;
        // The description page is Env.itemDescriptionUrl followed by the project id.
        assertEquals(Env.itemDescriptionUrl + "1", shadowOf(page).getLastLoadedUrl());
        // a link followed in the page posts "goto" to the app; back then goes back in the page
        String next = Env.baseUrl + "h5/more.html";
        // Claiming history in the page makes back go back in the page instead of finishing the
        // screen.
        shadowOf(page).setCanGoBack(true);
        ((ProjectIntrodutionActivity) shadowOf(page).getJavascriptInterface("postMessage")).postMessage("goto", next);
        description.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(description.isFinishing());
        detail.findViewById(R.id.pro_protocol).performClick();
        page = launch(ProjectIntrodutionActivity.class, shadowOf(detail).getNextStartedActivity()).webView;
        // The agreement URL is Env.agreementUrl + "_1_" + the user id, so it depends on who is
        // logged in.
        assertEquals(Env.agreementUrl + "_1_" + user.userId, shadowOf(page).getLastLoadedUrl());

        detail.findViewById(R.id.task_go).performClick();
        Intent invest = shadowOf(detail).getNextStartedActivity();
        assertEquals(InvestDetailActivity.class.getName(), invest.getComponent().getClassName());
        // The rate extra is the sum 9.50 + 0.50.
        assertEquals(10.0, invest.getDoubleExtra("rate", 0), 1e-9);
        assertEquals("稳盈宝2001期", ((ProjectDetail) invest.getParcelableExtra("claz")).itemName);
    }

    @Test
    public void keypadEstimatesTheInterestOfTheAmountTyped() {
        ProjectDetailActivity detail = projectDetail(1);
        detail.findViewById(R.id.counter).performClick();
        assertEquals(View.VISIBLE, detail.virtualKeyboardView.getVisibility());
        GridView keys = detail.virtualKeyboardView.getGridView();
        for (int key : new int[]{0, 10, 10, 10, 10, 9, 4, 11}) {   // "1", "0" x4, ".", "5", backspace
            keys.performItemClick(null, key, key);
        }
        // The backspace removes the "5" and leaves the trailing dot.
        assertEquals("10000.", detail.virtualKeyboardView.getEt_touzi().getText().toString());
        // 10% a year for 3 months: 10000 x 10% / 12 x 3
        assertEquals("250.00元", detail.virtualKeyboardView.getLabelTextView().getText().toString());
    }

    @Test
    public void keypadLeavesTheInterestAloneWhileTheProjectIsUnknown() {
        App.login("13900139006", "abc123456");
        ProjectDetailActivity detail = launch(ProjectDetailActivity.class, new Intent().putExtra("pro_id", 999));
        // Project 999 does not exist, so the test waits for the error toast before typing.
        App.until(() -> ShadowToast.showedToast("项目不存在"));
        detail.findViewById(R.id.counter).performClick();
        String before = detail.virtualKeyboardView.getLabelTextView().getText().toString();
        detail.virtualKeyboardView.getGridView().performItemClick(null, 0, 0);   // "1"
        assertEquals("1", detail.virtualKeyboardView.getEt_touzi().getText().toString());
        // With no project loaded, there is no rate to estimate from, so the label keeps its old
        // text.
        assertEquals(before, detail.virtualKeyboardView.getLabelTextView().getText().toString());
    }

    @Test
    public void recordsListShowsWhoInvestedWhenAndHowMuch() {
        ProjectDetailActivity detail = projectDetail(1);
        detail.findViewById(R.id.pro_touzi).performClick();
        InverstListActicity records = launch(InverstListActicity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView list = ((PullRecycler) records.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        // The investor's account is shown masked.
        assertEquals("136****5432", text(newest, R.id.itemAcount));
        assertEquals("75000.00元", text(newest, R.id.itemMoney));

        InverstListActicity planRecords = launch(InverstListActicity.class,
                new Intent().putExtra("item_Id", 101).putExtra("isU", true));
        RecyclerView planList = ((PullRecycler) planRecords.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> planList.getAdapter().getItemCount() == 1);
        assertEquals("200000.00元", text(row(planList, 0), R.id.itemMoney));
    }

    @Test
    public void planDetailShowsThePlanAndInvestsOnlyWithTheAgreementTicked() {
        verifiedUser("13900139002");
        ProjectUDetailActivity detail = launch(ProjectUDetailActivity.class,
                new Intent().putExtra("pro_id", 101).putExtra("status", 1));
        App.until(() -> text(detail, R.id.toolbar_title).length() > 0);
        assertEquals("7.00+1.00%", text(detail, R.id.detailName));
        assertEquals("7天", text(detail, R.id.limit));
        assertEquals("计划金额1000000元", text(detail, R.id.banlance));
        // The capital shown is 50000.00 with two decimals, while the plan amount above has none.
        assertEquals("50000.00", text(detail, R.id.capital));

        detail.findViewById(R.id.pro_detail).performClick();
        WebView page = launch(ProjectIntrodutionActivity.class, shadowOf(detail).getNextStartedActivity()).webView;
        assertEquals(Env.presellDescriptionUrl, shadowOf(page).getLastLoadedUrl());
        Spanned agreement = (Spanned) detail.tv_agreement.getText();
        for (ClickableSpan link : agreement.getSpans(0, agreement.length(), ClickableSpan.class)) {
            // Finds the link whose span starts where the entrustment title begins in the text, and
            // clicks only that one.
            if (agreement.getSpanStart(link) == agreement.toString().indexOf("《优+计划授权委托书》")) {
                link.onClick(detail.tv_agreement);
            }
        }
        Intent entrust = shadowOf(detail).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), entrust.getComponent().getClassName());
        assertEquals(Env.youAgreementUrl, entrust.getStringExtra("url"));

        // Investing stays disabled until the plan agreement is ticked.
        assertFalse(detail.taskGo.isEnabled());
        detail.checkbox_project.performClick();
        assertTrue(detail.taskGo.isEnabled());
        detail.taskGo.performClick();
        Intent invest = shadowOf(detail).getNextStartedActivity();
        assertTrue(invest.getBooleanExtra("isU", false));
        assertEquals("优+计划7天", ((ProjectUDetail) invest.getParcelableExtra("claz")).presellName);
    }

    @Test
    public void closedProjectsAndPlansCannotBeInvestedIn() {
        verifiedUser("13900139003");
        ProjectDetailActivity notOpen = projectDetail(2);
        assertEquals("未开标", notOpen.taskGo.getText().toString());
        assertFalse(notOpen.taskGo.isEnabled());
        ProjectDetailActivity repaying = projectDetail(5);
        assertEquals("还款中", repaying.taskGo.getText().toString());
        assertFalse(repaying.taskGo.isEnabled());

        ProjectDetailActivity soldOut = projectDetail(4);
        // A sold-out project still opens the purchase screen.
        soldOut.taskGo.performClick();
        InvestDetailActivity invest = launch(InvestDetailActivity.class, shadowOf(soldOut).getNextStartedActivity());
        invest.input.setText("100");
        invest.checkbox_project2.performClick();
        // Even with an amount and the agreement ticked, nothing is left to invest, so the button
        // stays disabled.
        assertFalse(invest.taskGo.isEnabled());

        ProjectUDetailActivity closedPlan = launch(ProjectUDetailActivity.class,
                new Intent().putExtra("pro_id", 102).putExtra("status", 0));
        assertEquals("暂不可投", closedPlan.taskGo.getText().toString());
        // With status 0, the plan's agreement box cannot be ticked.
        assertFalse(closedPlan.checkbox_project.isClickable());
        assertFalse(closedPlan.taskGo.isEnabled());
    }

    @Test
    public void theTradePasswordGateOpensTheSettingPage() {
        User user = verifiedUser("13900139004");
        // Clearing the trade password flag makes the detail show its gate dialog instead of
        // opening the purchase screen.
        user.isTradPassword = 0;
        UserManager.getInstance().saveUser(user);
        ProjectDetailActivity detail = projectDetail(1);
        detail.taskGo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.join).performClick();
        App.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        // The setting page's address carries the user id as a query parameter.
        assertEquals(Env.baseUrl + "h5/tradPassword/set?userId=" + user.userId, page.getStringExtra("url"));

        ProjectUDetailActivity plan = launch(ProjectUDetailActivity.class, new Intent().putExtra("pro_id", 101).putExtra("status", 1));
        App.until(() -> text(plan, R.id.toolbar_title).length() > 0);
        // The field is private, so it is read by reflection; the plan page only opens the gate's
        // page once this address has arrived.
        App.until(() -> ReflectionHelpers.getField(plan, "tradeToken") != null); // the plan page fetches the setting page's address on resume
        plan.checkbox_project.performClick();
        plan.taskGo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) plan.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.join).performClick();
        // The plan's gate opens the same setting page address as the project's.
        assertEquals(page.getStringExtra("url"), shadowOf(plan).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aSharedPageCanBeSharedOnceLoadedAndTheStoragePermissionGranted() {
        App.login("13900139005", "abc123456");
        String url = Env.baseUrl + "h5/activity/invite.html";
        ProjectIntrodutionActivity page = launch(ProjectIntrodutionActivity.class,
                new Intent().putExtra("url", url).putExtra("action", -1).putExtra("title", "邀请有礼"));
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the test reports the page as finished
        // itself; sharing needs it loaded.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        Toolbar toolbar = (Toolbar) page.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Granting in the shadow application and then calling the result by hand, with request
        // code 100, stands in for the user's answer to the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent sent = shadowOf(page).getNextStartedActivity();
        // The share text includes the page's URL.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(url));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
