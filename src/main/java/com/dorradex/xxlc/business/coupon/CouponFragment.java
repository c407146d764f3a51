/*
 * Shows one tab of the user's coupons as a paged list. onActivityCreat reads the tab index from
 * the arguments that newInstance sets, and it also reads the current user. Both values then drive
 * the request that onRefresh sends through the presenter. The presenter answers through showResult
 * or showError, which lead to displayCoupons or loadFailed in the base list. Each row holder reads
 * the shared mDataList and tabIndex to choose its background, labels and click action.
 */
package com.dorradex.xxlc.business.coupon;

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

/**
 * 我的加息券
 */

public class CouponFragment extends BaseListFragment4App<TabPresenter, TabModel, Coupon> implements TabRichContract.View {

    /**
     * Stays 0 when the fragment is created without arguments, for example through
     * Fragment.instantiate with null arguments.
     */
    private int tabIndex = 0;
    private User mUser;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), R.drawable.widget_list_divider75px);
    }

    @Override
    protected com.belrovio.widget.pull.BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.activity_redpack_list_item, parent, false));
    }

    @Override
    protected void onActivityCreat() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This is read before the first refresh, so the request and every row use the chosen
            // tab.
            this.tabIndex = bundle.getInt(TabIndex);
        }
        // The user is captured once here, and onRefresh later reads mUser.userId from it.
        mUser = UserManager.getInstance().getUser();
        setRefreshing();
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The request uses mCurrentPage, which displayCoupons advances, instead of the page
        // argument. tabIndex and the user's id select which coupons are requested.
        mPresenter.loadCoupons(2, tabIndex, mUser.userId, mCurrentPage, 20);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Ends the loading state so the list does not keep refreshing after an error.
        loadFailed();
    }
    public static final String TabIndex = "tab_index";
    /**
     * Stores the tab under TabIndex so that onActivityCreat can read it back. Without these
     * arguments the fragment shows tab 0.
     */
    public static CouponFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt(TabIndex, tabIndex);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    class viewHolder extends BaseViewHolder {

        @BindView(R.id.redpack_layout)
        RelativeLayout layout;
        @BindView(R.id.redpack_rate)
        TextView name;
        @BindView(R.id.redpack_name)
        TextView count;
        @BindView(R.id.redpack_action)
        TextView redpack_action;
        @BindView(R.id.percent)
        TextView percent;

        public viewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view, as the matching ViewBinding does.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Holders are reused across rows, so this is set on every bind.
            percent.setVisibility(View.VISIBLE);
            Coupon coupon = mDataList.get(position);
            // The amount is appended below, so the text is cleared first. Otherwise a reused
            // holder would keep the previous row's text.
            name.setText("");
            // 84sp is converted to pixels and passed to fitTextSize with the formatted amount, so
            // the text size is chosen before the text itself is appended.
            int amountTextSize = StringUtils.spToPx(getActivity(), 84.f);
            StringUtils.fitTextSize(name, amountTextSize, StringUtils.formatMoney(Double.valueOf(coupon.amount)));
            name.append(StringUtils.formatMoney(Double.valueOf(coupon.amount)) + " ");
            // Only tab 2 gets the bg_redpack background. Every other tab uses
            // bg_red_pack_unuseful.
            Drawable drawable = ContextCompat.getDrawable(getContext(), (tabIndex == 2) ? R.mipmap.bg_redpack : R.mipmap.bg_red_pack_unuseful);
            layout.setBackgroundDrawable(drawable);
            int brnGrayColor = ContextCompat.getColor(getContext(), R.color.txt_2);
            // Starts the description with a fixed label at size 18 in the txt_2 color. Each later
            // rule is appended after it.
            count.setText(StringUtils.sizeColorSpan("加息券", 18, brnGrayColor));
            // The maximum-amount rule is added only when maxAmount is non-empty.
            if(!StringUtils.isEmpty(coupon.maxAmount)) {
                count.append(String.format(getString(R.string.coupon_rule3), coupon.maxAmount + ""));
            }
            // A maxDay of 0 leaves out the day rule. When present, that rule starts on its own
            // line.
            if(coupon.maxDay != 0) {
                count.append(String.format("\n" + getString(R.string.coupon_rule4), coupon.maxDay + ""));
            }
            // expiredTime is divided by 1000 before formatting, so 5000 becomes 5.
            count.append(String.format(getString(R.string.coupon_rule), DateUtil.formatDate(coupon.expiredTime/1000)));
            // Tab 2 shows redpack_title_11, tab 1 shows redpack_title_22, and any other tab shows
            // redpack_title_33.
            redpack_action.setText((tabIndex == 2) ? getString(R.string.redpack_title_11) : (tabIndex == 1) ? getString(R.string.redpack_title_22) : getString(R.string.redpack_title_33));
            // Only rows in tab 2 get a click listener on the action view.
            if(tabIndex == 2) {
                redpack_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts a request to switch to tab 1, then closes the host activity.
                        RxBus.getInstance().post(new SwitchTabEvent(1));
                        getMyActivity().finish();
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CouponFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CouponFragment");
    }

    public void refresh(){
        setRefreshing();
    }

    public void displayCoupons(CouponClaz couponClaz) {
        // A null result, a null list or an empty list counts as a failed load and leaves
        // mCurrentPage unchanged.
        if(couponClaz == null || couponClaz.list == null || couponClaz.list.size() == 0) {
            loadFailed();
            return;
        }
        // The page counter advances only after a non-empty page, so the next request built from
        // mCurrentPage asks for the following page.
        mCurrentPage++;
        recycler.finishLoad();
        // The paginator's hasNextPage is passed along with the rows.
        loadSuccess(couponClaz.list, couponClaz.paginator.hasNextPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showResult(Object o) {
        // The presenter's result is cast to CouponClaz, so any other type throws
        // ClassCastException here.
        displayCoupons((CouponClaz)o);
    }
}
