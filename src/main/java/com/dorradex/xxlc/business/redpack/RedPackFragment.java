/*
 * Lists one category of the user's red packets, selected by the tab index passed to newInstance.
 * Once the host activity exists, the fragment reads the index and the current user, then starts a
 * refresh. Each refresh asks the presenter for coupons of that index at the current page, and a
 * non-empty result advances the page and feeds the base list. Rows show the amount, the usage rule
 * and the expiry date. The tab index also picks each row's background, its button label, and
 * whether the button switches the app to another tab.
 */
package com.dorradex.xxlc.business.redpack;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.Coupon;
import com.dorradex.xxlc.bean.CouponClaz;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.UserManager;

public class RedPackFragment extends BaseListFragment4App <TabPresenter,TabModel,Coupon> implements TabRichContract.View{

    /**
     * Stays 0 if the fragment has no arguments; it is set from tab_index in onActivityCreat.
     */
    private int tabIndex=0;
    private User mUser;

    @Override
    public void showResult(Object routing) {
        onCouponsLoaded((CouponClaz) routing);
    }

    public static RedPackFragment newInstance(int tabIndex) {

        Bundle args = new Bundle();
        // Stored in the arguments bundle, which Android restores when the fragment is recreated.
        args.putInt("tab_index",tabIndex);
        RedPackFragment fragment = new RedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), R.drawable.widget_list_divider75px);
    }


    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.activity_redpack_list_item, parent, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RedPackFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RedPackFragment");
    }
    @Override
    protected void onActivityCreat() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_index");
        }
        // Cached once here; onRefresh reads mUser.userId, so this must run before any refresh.
        mUser =  UserManager.getInstance().getUser();
        setRefreshing();
    }


    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Arguments are 1, the tab index, the user id, mCurrentPage and 20. The page comes from
        // the counter, not from the page parameter.
        mPresenter.loadCoupons(1,tabIndex,mUser.userId,mCurrentPage, 20);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        loadFailed();
    }

    public void onCouponsLoaded(CouponClaz result) {
        // Null or empty results count as a failed load and keep the page counter unchanged.
        if (result == null || result.list == null || result.list.size() == 0) {
            loadFailed();
        } else {
            mCurrentPage++;
            recycler.finishLoad();
            loadSuccess(result.list, result.paginator.hasNextPage);
        }
    }

    /**
     * 红包列表项
     */
    class viewHolder extends BaseViewHolder {
        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.redpack_layout)
        RelativeLayout layout;
        @BindView(R.id.redpack_rate)
        TextView name;
        @BindView(R.id.redpack_name)
        TextView count;
        @BindView(R.id.redpack_action)
        TextView redpack_action;


        @Override
        public void onBindViewHolder(int position) {
            final Coupon item = mDataList.get(position);

            // The amount view is rebuilt on every bind. A small currency-sign span comes first,
            // then the text size is fitted so the formatted amount fits within 84dp, then the
            // amount itself is appended with a trailing space.
            name.setText("");
            name.setText(StringUtils.sizeColorSpan("￥", 18, ContextCompat.getColor(getContext(), R.color.redpack_)));
            StringUtils.fitTextSize(name, StringUtils.dp2px(getActivity(), 84.0F), StringUtils.formatMoney(Double.valueOf(item.amount)));
            name.append(StringUtils.formatMoney(Double.valueOf(item.amount))+" ");

            // Only tab index 2 gets the usable background; indices 1 and 3 share the other image.
            Drawable drawable1 = ContextCompat.getDrawable(getContext(), tabIndex ==2 ? R.mipmap.bg_redpack : R.mipmap.bg_red_pack_unuseful);

            layout.setBackgroundDrawable(drawable1);

            count.setText(StringUtils.sizeColorSpan("红包", 18, ContextCompat.getColor(getContext(), R.color.txt_2)));
            // At most one rule is added, depending on which of cycle and amount are non-zero, and
            // none when both are zero. For example, cycle 3 with amount 0 formats rule2 with "3",
            // while cycle 0 with amount 100 formats rule3 on a new line.
            if (item.requireItemCycle != 0 && Double.valueOf(item.requireAmount) == 0) {
                count.append(String.format(getString(R.string.redpack_rule2), "" + item.requireItemCycle));
            }
            if (item.requireItemCycle == 0 && Double.valueOf(item.requireAmount) != 0) {
                count.append("\n" + String.format(getString(R.string.redpack_rule3), StringUtils.formatMoney(Double.valueOf(item.requireAmount))));
            }
            if (item.requireItemCycle != 0 && Double.valueOf(item.requireAmount) != 0) {
                count.append(String.format(getString(R.string.redpack_rule1),StringUtils.formatMoney(Double.valueOf(item.requireAmount)), item.requireItemCycle));
            }
            // The expiry date always follows, with expiredTime divided by 1000 before formatting.
            count.append(String.format(getString(R.string.coupon_rule), DateUtil.formatDate(item.expiredTime/1000)));


            // The label depends on the index: 2 gives title_11, 1 gives title_22, and any other
            // value gives title_33.
            redpack_action.setText(tabIndex==2?getString(R.string.redpack_title_11):tabIndex==1?getString(R.string.redpack_title_22):getString(R.string.redpack_title_33));
            // Only index 2 attaches a listener. A tap posts SwitchTabEvent(1) on the bus and
            // closes the host activity.
            if(tabIndex ==2) {
                redpack_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 切换tab并关闭当前页面
                        RxBus.getInstance().post(new SwitchTabEvent(1));
                        getMyActivity().finish();
                    }
                });
            }
        }
    }
}
