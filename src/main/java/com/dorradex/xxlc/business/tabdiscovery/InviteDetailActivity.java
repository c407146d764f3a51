/*
 * Shows the user's invite totals above a list of invitees held in InviteDetailFragment. setUpView
 * asks the presenter for the totals of mUser.userId and places the fragment into R.id.content. The
 * presenter's answer arrives through showData, which casts it to InviteDetail and fills the count
 * and income labels. Errors arrive through showError as a toast.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.InviteDetail;

public class InviteDetailActivity extends BaseActivity4App<TabDisPresenter,TabDisModel> implements TabDisContract.View {
    private InviteDetailFragment fragment;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.content)
    FrameLayout content;


    @Override
    public void showData(Object data) {
        showDetail((InviteDetail) data);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_myinvite, getString(R.string.my_invite), -1, 0);
    }

    @Override
    protected void setUpView() {
        // Loading starts before the fragment transaction is built. The result is applied later
        // through showData.
        mPresenter.loadInviteDetail(mUser.userId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The null check keeps a repeat call from adding a second fragment instance to the
        // container.
        if (fragment==null){
            fragment = InviteDetailFragment.newInstance();
            fragmentTransaction.add(R.id.content,fragment);
        }
        // Whether newly added or existing, the fragment is shown. The commit tolerates running
        // after state has been saved.
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteDetailActivity");
    }

    @Override
    protected void setUpData() {

    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public void showDetail(InviteDetail inviteDetail) {
        // A null detail leaves both labels unchanged.
        if (inviteDetail!=null){
            tv_person.setText(inviteDetail.inviteNum+"人");
            // An income that StringUtils.isEmpty rejects is shown as 0 before formatting and gets
            // 元 appended. The invite count is printed as-is followed by 人.
            tv_money.setText(StringUtils.formatMoney(StringUtils.isEmpty(inviteDetail.income)?0:Double.valueOf(inviteDetail.income))+"元");
        }
    }
}
