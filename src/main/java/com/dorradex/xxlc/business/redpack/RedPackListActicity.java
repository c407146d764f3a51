/*
 * Shows one paged list of red packets (tab index 1) or interest coupons (tab index 2), picked by
 * the "tab_index" intent extra and filtered by the "status" extra. initEnv reads both extras, and
 * neither changes for the life of the activity, so every row and every empty-state choice follows
 * them. onRefresh asks the presenter for a page of 20. The result returns through showResult into
 * showCouponClaz, which either feeds loadSuccess or falls through to showEmptyOrFailure. Several
 * paths open a fresh status-1 copy of this screen, and an ExchangeEvent on RxBus triggers a
 * reload.
 */
package com.dorradex.xxlc.business.redpack;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.LogUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseListAdapter;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.belrovio.widget.pull.PullRecycler;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Coupon;
import com.dorradex.xxlc.bean.CouponClaz;
import com.dorradex.xxlc.business.coupon.AddCouponListActivity;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.event.ExchangeEvent;
import com.dorradex.xxlc.common.event.SwitchTabEvent;

import rx.functions.Action1;

/**
 * 红包与加息券列表
 */

public class RedPackListActicity extends BaseListActivity4App<TabPresenter, TabModel,Coupon> implements TabRichContract.View{
    /**
     * Status filter from the intent, default 0. It is sent to loadCoupons and also decides
     * pull-to-refresh, the menu, the row background, the action click and the empty layout.
     */
    private int status;
    /**
     * 1 means red packets, default 1. Other values take the coupon branches of the title and the
     * rows.
     */
    private int tabIndex;



    @Override
    public void showResult(Object object) {
        // Every result reaching this view is handled as a CouponClaz page.
        showCouponClaz((CouponClaz) object);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        // When the extras are absent, the screen shows the red-packet tab with status 0.
        tabIndex = getIntent().getIntExtra("tab_index",1);
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    protected void setOther() {
        // Selects the red-packet or coupon variant of the adapter's end-of-list footer. No flag is
        // set for other tab values.
        if (tabIndex == 1) {
            mAdapter.ACTION_REDPACK_END = true;
        } else if (tabIndex == 2) {

            mAdapter.ACTION_COUPON_END = true;
        }

        // Tapping the adapter's "more" footer opens the status-1 list for the same tab.
        mAdapter.addMoreClickListener(new BaseListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(View view) {
                reopenWithStatusOne();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("RedPackListActicity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RedPackListActicity");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(tabIndex == 1 ? getString(R.string.rich_redpack) :getString(R.string.rich_jiaxijuan));
        // The coupon menu, whose item opens AddCouponListActivity, appears only on the coupon
        // tab's status-0 list.
        if (tabIndex == 2&&status == 0){
            setUpMenu(R.menu.menu_coupon);
        }
        // Subscribing during view setup lets an exchange made elsewhere reload this list.
        subscribeExchangeEvent();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this).inflate(R.layout.activity_redpack_list_item, parent, false);
        return new viewHolder(itemView);

    }

    /**
     * Row holder. Its annotated fields are filled by the generated ViewBinding, and
     * onBindViewHolder fills them from the entry at pos in mDataList.
     */
    class viewHolder extends BaseViewHolder {
        @BindView(R.id.redpack_layout)
        RelativeLayout layout;
        @BindView(R.id.redpack_rate)
        TextView name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.redpack_amount)
        TextView count;
        @BindView(R.id.redpack_name)
        TextView redpack_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.redpack_action)
        TextView redpack_action;
        @BindView(R.id.percent)
        TextView percent;

        public viewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes the fields non-null before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int pos) {

            final Coupon coupon = mDataList.get(pos);

            tv_name.setText(tabIndex == 1 ? "红包" : "加息券");
            // An empty amount falls back to "0", so the row shows the formatted 0.
            String moneyStr =  "0";
            if (!StringUtils.isEmpty(coupon.amount)) {
                moneyStr = coupon.amount;
            }

            // For red packets, name shows a white "￥" at size 18 followed by the amount, with the
            // text size fitted to 84dp for the amount. For coupons, name shows only the amount,
            // fitted to 86dp; percent becomes visible, count and tv_time are hidden, and the
            // expiry moves to tv_time2.
            if (tabIndex == 1) {
                percent.setVisibility(View.GONE);
                tv_time2.setVisibility(View.GONE);
                name.setText(StringUtils.sizeColorSpan("￥",18, ContextCompat.getColor(RedPackListActicity.this, R.color.white)));
                StringUtils.fitTextSize(name,StringUtils.dp2px(RedPackListActicity.this,84),StringUtils.formatMoney(Double.valueOf(moneyStr)));
                name.append(StringUtils.formatMoney(Double.valueOf(moneyStr)));
                redpack_name.setText(StringUtils.isEmpty(coupon.couponName)?"抵扣红包":coupon.couponName);
            } else {
                StringUtils.fitTextSize(name,StringUtils.dp2px(RedPackListActicity.this,86),StringUtils.formatMoney(Double.valueOf(moneyStr)));
                name.setText(StringUtils.formatMoney(Double.valueOf(moneyStr)));
                percent.setVisibility(View.VISIBLE);
                count.setVisibility(View.GONE);
                tv_time2.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            }



            // The background follows the tab, but any status-1 list replaces it with unser_bg
            // whatever the tab.
            Drawable layoutBg = ContextCompat.getDrawable(RedPackListActicity.this, tabIndex == 1 ? R.mipmap.redpack_bg : R.mipmap.coupon_bg);
            if (status == 1) {
                layoutBg = ContextCompat.getDrawable(RedPackListActicity.this, R.mipmap.unser_bg);
            }





            layout.setBackgroundDrawable(layoutBg);


            // 规则文字
            if (tabIndex == 1) {
                LogUtil.logError("==>"+coupon.requireItemCycle);

                // Clearing first leaves no rule text when both requirements are zero. An empty
                // requireAmount counts as 0, and the three checks below never overlap. Cycle 30
                // with "1000" uses redpack_rule1 (formatted 1000, then 30). Cycle 30 with "" uses
                // redpack_rule2 with "30". Cycle 0 with "500" uses redpack_rule3 with the
                // formatted 500.
                count.setText("");
                // 根据期限和起投金额选择规则文字
                if (coupon.requireItemCycle!=0&&Double.valueOf(!StringUtils.isEmpty(coupon.requireAmount) ? coupon.requireAmount : "0") == 0) {

                    count.setText(String.format(getString(R.string.redpack_rule2), "" + coupon.requireItemCycle));
                }
                if (coupon.requireItemCycle==0&&Double.valueOf(!StringUtils.isEmpty(coupon.requireAmount) ? coupon.requireAmount : "0") != 0) {
                    count.setText(String.format(getString(R.string.redpack_rule3), StringUtils.formatMoney(Double.valueOf(!StringUtils.isEmpty(coupon.requireAmount) ? coupon.requireAmount : "0"))));
                }
                if (coupon.requireItemCycle!=0&&Double.valueOf(!StringUtils.isEmpty(coupon.requireAmount) ? coupon.requireAmount : "0") != 0) {
                    count.setText(String.format(getString(R.string.redpack_rule1), StringUtils.formatMoney(Double.valueOf(!StringUtils.isEmpty(coupon.requireAmount) ? coupon.requireAmount : "0")), coupon.requireItemCycle));
                }
                tv_time.setVisibility(View.VISIBLE);
                // The expiry is formatted from expiredTime divided by 1000, e.g. 1500000 becomes
                // 1500.
                tv_time.setText(String.format(getString(R.string.coupon_rule), DateUtil.formatDate(coupon.expiredTime / 1000)));
            } else {
//                加息券显示两行
                redpack_name.setText(!StringUtils.isEmpty(coupon.maxAmount)?String.format(getString(R.string.coupon_rule3),"" + coupon.maxAmount):getString(R.string.coupon_rule7));
                // Coupons show two lines in redpack_name. The first comes from maxAmount, or
                // coupon_rule7 when maxAmount is empty. After a newline comes maxDay, or
                // coupon_rule8 when maxDay is 0.
                redpack_name.append(coupon.maxDay != 0 ? String.format("\n" + getString(R.string.coupon_rule4), "" + coupon.maxDay) : "\n" + getString(R.string.coupon_rule8));
                tv_time2.setVisibility(View.VISIBLE);
                tv_time2.setText(String.format(getString(R.string.coupon_rule), DateUtil.formatDate(coupon.expiredTime / 1000)));
            }

            // 显示状态的颜色
            if (coupon.status == 2) {
                // Coupon status 2 gets color txt_18 with redpack_title_11. Status 1 gets
                // redpacke_unser, and any other value gets redpack_untime, both in color txt_10.
                redpack_action.setTextColor(getResources().getColor(R.color.txt_18));
                redpack_action.setText(getString(R.string.redpack_title_11));
            } else if (coupon.status == 1) {
                redpack_action.setTextColor(getResources().getColor(R.color.txt_10));
                redpack_action.setText(getString(R.string.redpacke_unser));
            }else {
                redpack_action.setTextColor(getResources().getColor(R.color.txt_10));
                redpack_action.setText(getString(R.string.redpack_untime));
            }


            // Only status-0 lists set a click on the action label: it posts SwitchTabEvent(1) and
            // closes this screen.
            if (status == 0) {
                redpack_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RxBus.getInstance().post(new SwitchTabEvent(1));
                        finish();
                    }
                });
            }

        }
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Requests page mCurrentPage rather than the page argument, 20 items per page, for the
        // current user.
        mPresenter.loadCoupons(tabIndex,status, mUser.userId,mCurrentPage,20);
    }






    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider75px);
    }

    @Override
    public void showError(String string) {
        showToast(string);
        showEmptyOrFailure();
    }
    public void showCouponClaz(CouponClaz couponClaz) {
        // A null result, a null list and an empty list are all treated as empty.
        if (couponClaz == null || couponClaz.list == null || couponClaz.list.size()==0) {
            showEmptyOrFailure();

        } else {

            // Lists with a non-zero status cannot be pulled to refresh.
            if (status!=0) {
                recycler.disablePull();
            }
            // The page counter advances only after a non-empty page, so the next onRefresh asks
            // for the following page.
            mCurrentPage++;

            recycler.setBackground(getResources().getColor(R.color.color_app_bg));

            // paginator.hasNextPage tells the base list whether more pages can be loaded.
            loadSuccess(couponClaz.list,couponClaz.paginator.hasNextPage);
        }
    }

    private void subscribeExchangeEvent() {
        // The raw Action1 receives each event as an Object, which is cast to ExchangeEvent. The
        // registration is keyed to this activity.
        RxBus.getInstance().register(this, ExchangeEvent.class, new Action1() {
            @Override
            public void call(Object o) {
                onExchangeEvent((ExchangeEvent) o);
            }
            // Any exchange calls setRefreshing, which reloads the list.
            public void onExchangeEvent(ExchangeEvent event) {
                // 兑换后重新加载数据
                setRefreshing();
            }
        });
    }
    private void showEmptyOrFailure() {
        // Status-1 lists get no empty layout, only the failure state. Other lists get the tab's
        // own empty view.
        if (status != 1) {
            if (tabIndex == 1) {
                recycler.showNoMoreCoupons();
            } else {
                recycler.bindCouponEmptyLayout();
            }
        }
        // On every empty or failed load, this sets a coupon link that opens the status-1 list.
        recycler.setCouponClickListener(new PullRecycler.OnCouponClick() {
            @Override
            public void onCouponClick() {
                reopenWithStatusOne();
            }
        });

        // Empty data and showError both end here, so the base list treats them the same way.
        loadFailed();
    }

    /**
     * Starts a new instance instead of changing this one, since status is read only in initEnv.
     */
    private void reopenWithStatusOne() {
        Intent intent = new Intent(this, RedPackListActicity.class);
        intent.putExtra("tab_index", tabIndex);
        intent.putExtra("status", 1);
        startActivity(intent);
    }



    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens AddCouponListActivity before the base handler runs.
        startActivity(new Intent(this, AddCouponListActivity.class));
        return super.onMenuItemClick(item);
    }


}
