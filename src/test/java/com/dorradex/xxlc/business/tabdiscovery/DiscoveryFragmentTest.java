/*
 * Robolectric tests for DiscoveryFragment hosted in a plain AppCompatActivity. open() attaches the
 * fragment with commitNow so its view exists before any lookup. next() takes the next intent the
 * host started, or null if there is none. The tests check which screen and URL extra each of the
 * eight grid tiles opens, and the article link. They also check that the version tab starts one
 * screen and that feedback shows a LoginTip until a user logs in.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabmain.NavigateLayout;
import com.dorradex.xxlc.testsupport.App;
import com.dorradex.xxlc.widget.dialog.LoginTip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    /**
     * Rebuilt by each call to open(), so each test starts with a fresh host and fragment.
     */
    private AppCompatActivity host;
    private DiscoveryFragment fragment;

    @Before
    public void setUp() {
        App.server();
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new DiscoveryFragment();
        // commitNow adds the fragment synchronously, so getView() is non-null right after open().
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheTopWeChatArticleAndEachTileOpensItsScreen() {
        open();
        RecyclerView grid = (RecyclerView) fragment.getView().findViewById(R.id.RecyclerView);
        // Waits for the adapter, a bound holder for the eighth tile (position 7) and the loaded
        // article title, all of which arrive after the server answers.
        App.until(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(7) != null
                && "如何选择适合自己的理财产品".equals(((TextView) fragment.getView().findViewById(R.id.msgTitle)).getText().toString()));
        // Screens in tile order. Tiles 1 and 2 both open SafetyGuarantActivity and differ only in
        // the "url" extra.
        Class<?>[] screens = {AboutUsActivity.class, SafetyGuarantActivity.class, SafetyGuarantActivity.class,
                OperationalDataActivity.class, VipActivity.class, NewListActivity.class, HelpActivity.class, NoticeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 1 || i == 2) {
                assertEquals(i == 1 ? Env.securityUrl : Env.complianceUrl, intent.getStringExtra("url"));
            }
        }
        fragment.getView().findViewById(R.id.wxdetail).performClick();
        // The article page URL is Env.articleUrl with the loaded article's id, 1, appended as a
        // query.
        assertEquals(Env.articleUrl + "?id=1", next().getStringExtra("url"));
    }

    @Test
    public void versionTabOpensTheVersionScreenOnceAndFeedbackNeedsLogin() {
        open();
        NavigateLayout tabs = (NavigateLayout) fragment.getView().findViewById(R.id.navigateLayout);
        // Tab 2 starts VersionActivity, and the following null shows it started nothing else.
        tabs.getTab(2).performClick();
        assertEquals(VersionActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());

        tabs.getTab(1).performClick();
        // Runs the pending child transaction so the LoginTip dialog is added before the lookup by
        // tag.
        fragment.getChildFragmentManager().executePendingTransactions();
        assertNull(next());
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("dialog") instanceof LoginTip);

        App.login("13900000001", "abc123456");
        tabs.getTab(1).performClick();
        assertEquals(SugesstionActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void versionScreenShowsTheAppsVersion() {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // The version label is "V" followed by the version string shown here.
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }
}
