/*
 * Shows the user's usable gold count and switches between a daily-task list and a new-user-task
 * list. setUpView asks the presenter for gold data, and onResult casts the reply and passes it to
 * showGold. showGold stores the data, fills the counter, attaches the radio group listener and
 * checks the first button. Checking a button runs onCheckedChanged, which creates the matching
 * GoldListFragment from the stored data on first use and adds it to the content frame once. It
 * then hides the other fragment and shows the chosen one. Because the listener is attached only
 * inside showGold, goldClaz is set before any fragment is built from it.
 */
package com.dorradex.xxlc.business.gold;

import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;

/**
 * 金币
 */

public class GoldActivity extends BaseActivity4App<LPresenter, LModel> implements RadioGroup.OnCheckedChangeListener, LContract.View {
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.gold_count)
    TextView goldCount;
    @BindView(R.id.layout)
    LinearLayout header;
    @BindView(R.id.content)
    FrameLayout layout;
    /**
     * Each fragment is created at most once and is afterwards only hidden or shown, so its state
     * is kept across tab switches.
     */
    private GoldListFragment dailyFragment;//每日任务
    private GoldListFragment newFragment;//新手任务
    /**
     * Set by showGold and read only when a fragment is first built in onCheckedChanged.
     */
    private GoldClaz goldClaz;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_gold, getString(R.string.gold_xxb_title), -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoldActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldActivity");
    }

    @Override
    protected void setUpView() {
        // Loads gold info for the current user. The result comes back through onResult, or through
        // showError on failure.
        mPresenter.loadGoldClaz(mUser.userId);
    }

    @Override
    protected void setUpData() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onMenuItemClick(item);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rbl://每日任务
                if (dailyFragment == null) {
                    // Index 0 marks the daily list, whose task data comes from the goldClaz stored
                    // by showGold.
                    dailyFragment = GoldListFragment.createWithDailyTask(0, goldClaz.dailyTask);
                    transaction.add(R.id.content, dailyFragment);
                }
                if (newFragment != null) {
                    transaction.hide(newFragment);
                }
                // commitAllowingStateLoss lets the switch go through even if the activity's state
                // has already been saved.
                transaction.show(dailyFragment).commitAllowingStateLoss();
                break;
            case R.id.rbr://新手任务
                if (newFragment == null) {
                    newFragment = GoldListFragment.createWithNewTask(1, goldClaz.newTask);
                    transaction.add(R.id.content, newFragment);
                }
                if (dailyFragment != null) {
                    transaction.hide(dailyFragment);
                }
                transaction.show(newFragment).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onResult(Object data) {
        showGold((GoldClaz) data);
    }

    public void showGold(GoldClaz data) {
        goldClaz = data;
        // Concatenating with an empty string turns the number into text, because setText given a
        // plain int would treat it as a string resource id.
        goldCount.setText("" + data.busGold.usable);
        // The listener is attached before the first button is checked, so that setChecked below
        // fires onCheckedChanged and the daily list appears at once.
        rg.setOnCheckedChangeListener(this);
        RadioButton child = (RadioButton) rg.getChildAt(0);
        child.setChecked(true);
    }
}
