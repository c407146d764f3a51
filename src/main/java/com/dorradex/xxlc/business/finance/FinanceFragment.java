/*
 * Shows one tab of the current user's investments as a paged, sortable list. onActivityCreat reads
 * the tab index and the user, sets the initial sort and its label, wires a drop-down menu and
 * starts a refresh. onRefresh asks the TabPresenter for a page using tabIndex, sort, filterKeyword
 * and mCurrentPage, and the presenter answers through showResult or showError. showInverstData
 * appends a non-empty page and advances mCurrentPage, while a sort change or setFilterKeyword
 * clears the list and calls onRefresh(1). Rows are drawn from mDataList by viewHolder, or by
 * viewHolderTwo when tabIndex is 3, and tapping a row opens a detail screen.
 */
package com.dorradex.xxlc.business.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.belrovio.widget.pupwindow.DropDownMenu;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.Inverst;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.util.PicUtils;

import java.util.HashMap;
import java.util.Map;

public class FinanceFragment extends BaseListFragment4App<TabPresenter, TabModel, Inverst.InverstDetail> implements TabRichContract.View {
    /**
     * Tab taken from the tab_index argument. A value of 3 switches to the match layout and the
     * parameter-map query, 0 and 1 pick the initial sort, and other values get no special setup.
     */
    private int tabIndex;
    /**
     * Keyword set by setFilterKeyword and passed to loadInvest, except on tab 0, which sends null;
     * the tab-3 query map leaves it out.
     */
    private String filterKeyword;
    private User mUser;
    /**
     * Sort index sent with every request. It is set from the tab in onActivityCreat and replaced
     * by the position picked in the drop-down.
     */
    private int sort;
    /**
     * Menu labels per tab: tab 1 uses expirySortOptions, tab 3 uses matchSortOptions and every
     * other tab uses repaySortOptions. The array position of a label is the value stored in sort.
     */
    private String[]    expirySortOptions = new String[]{"投资时间排序", "到期时间排序"};
    private String[]    repaySortOptions  = new String[]{"投资时间排序", "即将回款"};
    private String[]    matchSortOptions  = new String[]{"投资时间排序", "按待撮合金额排序"};
    private RelativeLayout rl;
    private LinearLayout ll;
    private TextView tv_status;
    private ImageView iv_chose;
    private DropDownMenu mDropDownMenu;

    @Override
    public void showResult(Object t) {
        // Expects the presenter to deliver an Inverst here; any other type fails the cast.
        showInverstData((Inverst) t);
    }

    /**
     * Passes the tab through the arguments Bundle under tab_index, which onActivityCreat reads
     * back.
     */
    public static FinanceFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("tab_index", index);
        FinanceFragment fragment = new FinanceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), R.drawable.widget_list_divider16px,true);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on tabIndex and viewType is ignored, so all rows of one fragment
        // share one holder type.
        if (tabIndex == 3) {
            return new viewHolderTwo(LayoutInflater.from(getContext()).inflate(R.layout.item_finance_money_match, parent, false));
        } else {
            return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fragment_financial_list_item, parent, false));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, so Umeng records each visible
        // period of this screen under the same name.
        MobclickAgent.onPageStart("FinanceFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FinanceFragment");
    }

    @Override
    protected void onActivityCreat() {
        Bundle bd = getArguments();
        // Without arguments, tabIndex keeps 0.
        if (null != bd) {
            tabIndex = bd.getInt("tab_index", 0);
        }
        // The user is read once here, and its userId feeds every later onRefresh.
        mUser = UserManager.getInstance().getUser();
        rl = (RelativeLayout) getView().findViewById(R.id.rl);
        ll = (LinearLayout) getView().findViewById(R.id.ll);
        tv_status = (TextView) getView().findViewById(R.id.tv_status);
        iv_chose = (ImageView) getView().findViewById(R.id.iv_chose);
        mDropDownMenu = (DropDownMenu) getView().findViewById(R.id.dropDownMenu);
        rl.setVisibility(View.VISIBLE);
        // The initial sort matches buildMenuData's type_position: tab 1 starts at index 1, and
        // tabs 0 and 3 start at index 0. Other tabs set neither sort nor the label text here.
        if (tabIndex == 1) {
            tv_status.setText(expirySortOptions[1]);
            sort = 1;
        } else if (tabIndex == 0) {
            tv_status.setText(repaySortOptions[0]);
            sort = 0;
        } else if (tabIndex == 3) {
            tv_status.setText(matchSortOptions[0]);
            sort = 0;
        }

        mDropDownMenu.setDropDownMenu(buildMenuData());
        mDropDownMenu.setOnDefultMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onMenuSelected(int index, String name) {
                tv_status.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_status.setText(name);
                // The picked index becomes the sort value. Rows are cleared before reloading so
                // old rows do not mix with the new order.
                sort = index;
                mDataList.clear();
                recycler.setLoadState(2);
                onRefresh(1);
            }
        });
        mDropDownMenu.setOnCloseMenuListener(new DropDownMenu.OnCloseMenuListener() {
            @Override
            public void onMenuClosed() {
                // The arrow returns to the down icon whenever the menu closes, mirroring the up
                // icon set when ll opens it.
                iv_chose.setImageResource(R.mipmap.icon_down);
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDropDownMenu.setVisibility(View.VISIBLE);
                mDropDownMenu.openMenu();
                iv_chose.setImageResource(R.mipmap.icon_up);
            }
        });

        // Runs last, so any load it starts sees the tabIndex, sort and mUser set above.
        setRefreshing();
    }

    @Override
    public void onRefresh(int action) {
        super.onRefresh(action);
        // Tab 3 sends a string map of userId, sort, pageSize and pageNum. For example, sort 0 with
        // mCurrentPage 2 gives sort "0", pageSize "20" and pageNum "2".
        if (tabIndex == 3) {
            Map<String,String> queryMap = new HashMap<>();
            queryMap.put("userId",String.valueOf(mUser.userId));
            queryMap.put("sort",String.valueOf(sort));
            queryMap.put("pageSize",String.valueOf(20));
            queryMap.put("pageNum",String.valueOf(mCurrentPage));
            mPresenter.loadInvestByParams(queryMap);
        } else {
            // Other tabs pass positional arguments: the same page size 20 and current page, the
            // tab itself, and the filter keyword, which tab 0 replaces with null.
            mPresenter.loadInvest(mUser.userId,sort, tabIndex == 0 ? null : filterKeyword, tabIndex, 20, mCurrentPage);
        }
    }

    /**
     * Clears the shown rows, stores the keyword and reloads with onRefresh(1); on tab 0 the
     * request still omits the keyword.
     */
    public void setFilterKeyword(String name) {
        mDataList.clear();
        this.filterKeyword=name;
        recycler.setLoadState(2);
        onRefresh(1);
    }


    @Override
    public void showError(String msg) {
        // An error shows a toast and ends the load through loadFailed, the same path an empty page
        // takes.
        showToast(msg);
        loadFailed();
    }

    public void showInverstData(Inverst ivs) {

        // A null result, a null list or an empty list each end the load without advancing the
        // page.
        if (null == ivs || null == ivs.list || ivs.list.size() == 0) {
            loadFailed();
            return;
        }
        // The page counter moves on only after a non-empty page, so the next onRefresh asks for
        // the following page.
        mCurrentPage++;
        recycler.showContentView();
        recycler.setBackground(getResources().getColor(R.color.color_app_bg));
        // paginator.hasNextPage tells the base list whether further pages can be loaded.
        loadSuccess(ivs.list, ivs.paginator.hasNextPage);
    }

    /**
     * 获取dropdownmenu 的填充数据
     */
    private HashMap<String, Object> buildMenuData() {
        // Builds the map the DropDownMenu reads: type_key 1, the tab's label array as type_value,
        // and a starting position of 1 for tab 1 and 0 otherwise. This matches the sort that
        // onActivityCreat sets for tabs 0, 1 and 3.
        HashMap<String, Object> data = new HashMap<>();
        data.put("type_key", 1);
        if (tabIndex != 3)
            data.put("type_value", tabIndex == 1 ? expirySortOptions : repaySortOptions);
        else
            data.put("type_value", matchSortOptions);

        data.put("type_position", tabIndex == 1 ? 1 : 0);
        return data;
    }

    // holder
    class viewHolder extends BaseViewHolder {

        @BindView(R.id.financial_logo)
        ImageView financialLogo;
        @BindView(R.id.financial_name)
        TextView financialName;
        @BindView(R.id.turnover_amount)
        LabelTextView turnover_amount;
        @BindView(R.id.finance_forward)
        LabelTextView finance_forward;
        @BindView(R.id.financial_time)
        LabelTextView financialTime;
        @BindView(R.id.financial_statu)
        TextView financialStatu;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry leaves the recycled row's views as they were.
            Inverst.InverstDetail ivd = mDataList.get(position);
            if (ivd != null) {
                // When the URL is null or empty, PicUtils.loadDefaultImage is still called, with
                // null as the URL.
                if (null != ivd.itemLogoUrl && !"".equals(ivd.itemLogoUrl)) {
                    financialLogo.setVisibility(View.VISIBLE);
                    PicUtils.loadDefaultImage(getContext(), financialLogo, ivd.itemLogoUrl);
                } else {
                    PicUtils.loadDefaultImage(getContext(), financialLogo, null);
                }


                financialName.setText(ivd.itemName);
                // investStatus picks the time label and the status text. Status 0 shows the
                // investment time, left empty when investTime is 0, along with the finance_title_1
                // text. Timestamps are divided by 1000 before DateUtil.formatDate.
                if (ivd.investStatus == 0) {
                    financialTime.setLabelTextLeft(getString(R.string.finance_inverst_time));
                    financialTime.setText(ivd.investTime == 0 ? "" : DateUtil.formatDate(ivd.investTime / 1000));
                    financialStatu.setText(R.string.finance_title_1);
                } else if (ivd.investStatus == 1) {
                    financialTime.setLabelTextLeft(getString(R.string.finance_expritime));
                    // A deadline of 0 or less shows the same-day repayment text; otherwise the
                    // deadline fills the fiance_limit format string, so 5 is written into its
                    // placeholder.
                    if(ivd.deadline<=0){
                        financialStatu.setText("今天有回款");
                    }else {
                        financialStatu.setText(String.format(getString(R.string.fiance_limit), ivd.deadline));
                    }

                    financialTime.setText(DateUtil.formatDate(ivd.repayTime / 1000));

                } else {
                    financialTime.setLabelTextLeft(getString(R.string.finance_expritime));

                    // Any other status shows principal plus interest. Status 3 uses
                    // actualCollectInterest and counts an empty value as "0"; the rest use
                    // collectInterest. For example, investAmount "1000" with collectInterest
                    // "50.5" gives 1050.5 before formatMoney, and Double.valueOf throws on text
                    // that is not a number.
                    financialStatu.setText("已收本息" + StringUtils.formatMoney(Double.valueOf(ivd.investAmount)+Double.valueOf(ivd.investStatus == 3 ? StringUtils.isEmpty(ivd.actualCollectInterest) ? "0" : ivd.actualCollectInterest : ivd.collectInterest)));

                    // Only statuses 2 and 3 set the time here, from repayTime and actualRepayTime
                    // respectively, and a time of 0 shows "-".
                    if(ivd.investStatus == 2){
                        financialTime.setText(ivd.repayTime==0?"-":DateUtil.formatDate(ivd.repayTime / 1000));
                    }else if(ivd.investStatus == 3){
                        financialTime.setText(ivd.actualRepayTime==0?"-":DateUtil.formatDate(ivd.actualRepayTime / 1000));
                    }

                }
                // Amount and expected interest are set for every status, parsed from strings with
                // Double.valueOf.
                turnover_amount.setText(StringUtils.formatMoney(Double.valueOf(ivd.investAmount)));
                finance_forward.setText(StringUtils.formatMoney(Double.valueOf(ivd.collectInterest)));
            }
        }


        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Sends investId, itemId, the tab and investStatus to FinanceDetailActivity, and hands
            // the intent to JumpManger.startActivityIfLoggedIn instead of starting it directly.
            Inverst.InverstDetail ivd = mDataList.get(position);
            Intent intent = new Intent(getMyActivity(),
                    FinanceDetailActivity.class);
            intent.putExtra("investId", ivd.investId);
            intent.putExtra("itemId", ivd.itemId);
            intent.putExtra("tab_index", tabIndex);
            intent.putExtra("investStatus", mDataList.get(position).investStatus);
            JumpManger.startActivityIfLoggedIn(getMyActivity(), getChildFragmentManager(), intent);
        }
    }

    /**
     * Row holder used only when tabIndex is 3, inflated from item_finance_money_match; it shows
     * each entry's name, unmatched amount and unfreeze time.
     */
    class viewHolderTwo extends BaseViewHolder {

        @BindView(R.id.label_title)
        LabelTextView labelTitle;
        @BindView(R.id.label_money)
        LabelTextView labelMoney;
        @BindView(R.id.label_time)
        LabelTextView labelTime;

        viewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            Inverst.InverstDetail item = mDataList.get(position);
            // The title's left label carries the item name, while its text is the fixed 待撮合 tag;
            // the unfreeze time uses the yyyy-MM-dd HH:mm pattern.
            labelTitle.setLabelTextLeft(item.getPresellName());
            labelTitle.setText("待撮合");
            labelMoney.setText(item.getPresellInvestUnmatchAmount());
            labelTime.setText(DateUtil.formatTime(item.getPresellUnfreezeTime(), "yyyy-MM-dd HH:mm"));
        }


        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Inverst.InverstDetail ivd = mDataList.get(position);
            // Opens FinancePlanDetailActivity with the entry's getId(), which that activity reads
            // back from its id extra.
            FinancePlanDetailActivity.start(mActivity, ivd.getId());
        }
    }

}
