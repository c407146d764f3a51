/*
 * Shows the user's paged list of signed money entries with a drop-down filter, and opens
 * ExchargeDetailActivity for a tapped row. Any toolbar menu item toggles the DropDownMenu.
 * Choosing an entry stores its position in selectedFilter, clears the list and reloads from page
 * 1, and onRefresh passes that filter to TabPresenter.loadExchanges. Results come back through
 * showResult into loadExchangeData, while showError shows a toast and fails the load.
 */
package com.dorradex.xxlc.business.recharge;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.belrovio.widget.pull.layoutmanager.HeaderDividerItemDecoration;
import com.belrovio.widget.pupwindow.DropDownMenu;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.ExchangeClaz;
import com.dorradex.xxlc.business.tabriches.TabModel;
import com.dorradex.xxlc.business.tabriches.TabPresenter;
import com.dorradex.xxlc.business.tabriches.TabRichContract;
import com.dorradex.xxlc.util.AppUtil;

import java.util.HashMap;

public class ExchangeListActivity extends BaseListActivity4App<TabPresenter, TabModel, ExchangeClaz.Exchange> implements TabRichContract.View {

    private int tabIndex;
    private String title;
    // 筛选菜单
    private DropDownMenu mDropDownMenu;
    // 筛选项名称
    private String[] filterNames = new String[]{"全部", "充值", "提现", "投资", "回款", "奖励", "冻结"};
    // 筛选类型
    private int selectedFilter = 0;

    @Override
    public void showResult(Object result) {
        loadExchangeData((ExchangeClaz) result);
    }

    @Override
    protected void initEnv() {
        super.initEnv();
        this.tabIndex = getIntent().getIntExtra("tab_index", 0);
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_exchange_list, R.string.rich_jyjl,
                R.menu.menu_exchange, 0);
    }

    @Override
    protected void setUpData() {
        super.setUpData();
        AppUtil.setStatusBarTransparent(this);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        mToolbar.setBackgroundColor(-1);
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        mDropDownMenu.setDropDownMenu(buildFilterMenu());
        // 筛选菜单项点击事件
        mDropDownMenu.setOnDefultMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onMenuSelected(int pos, String value) {
                // Clearing mDataList before onRefresh(1) drops the old filter's rows so they are
                // not mixed with the new filter's first page.
                selectedFilter = pos;
                mDataList.clear();
                recycler.setLoadState(2);
                onRefresh(1);
            }
        });
        recycler.addItemDecoration(new HeaderDividerItemDecoration(this, R.drawable.widget_list_divider));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchangeListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExchangeListActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_exchange_list_item, parent, false));
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The page argument only reaches super; the request uses mCurrentPage and the current
        // selectedFilter, 20 items per page.
        mPresenter.loadExchanges(mUser.userId, selectedFilter, 20, mCurrentPage);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        loadFailed();
    }

    public void loadExchangeData(ExchangeClaz exchangeClaz) {
        // Every result advances mCurrentPage, even a null or empty one. A null result becomes a
        // null list with hasNextPage false, and an empty list still goes to loadSuccess.
        mCurrentPage++;
        loadSuccess(exchangeClaz == null ? null : exchangeClaz.list, exchangeClaz == null ? false : exchangeClaz.paginator.hasNextPage);
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.lt_name)
        LabelTextView lt_name;
        @BindView(R.id.lt_money)
        LabelTextView lt_money;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int index) {
            ExchangeClaz.Exchange balance = mDataList.get(index);
            lt_name.setText(DateUtil.formatDate(balance.addtime / 1000L));
            lt_name.setLabelTextLeft(TextUtils.isEmpty(balance.name) ? "--" : balance.name);
            // Only a sign of exactly "-" selects txt_out; a null, empty or other sign uses txt_in.
            if (!StringUtils.isEmpty(balance.sign) && "-".equals(balance.sign)) {
                lt_money.setTextColor(getResources().getColor(R.color.txt_out));
            } else {
                lt_money.setTextColor(getResources().getColor(R.color.txt_in));
            }
            // The text is the sign (or nothing) followed by the formatted operMoney, e.g. sign "-"
            // and operMoney "12.5" give "-" plus formatMoney(12.5). An empty operMoney leaves only
            // the sign.
            lt_money.setText((!StringUtils.isEmpty(balance.sign) ? balance.sign : "") + (TextUtils.isEmpty(balance.operMoney) ? "" : StringUtils.formatMoney(Double.valueOf(balance.operMoney))));
            // An empty usable shows "--"; otherwise the formatted amount fills the
            // acount_useable_money format string.
            lt_money.setLabelTextLeft(TextUtils.isEmpty(balance.usable) ? "--" : String.format(getString(R.string.acount_useable_money), StringUtils.formatMoney(Double.valueOf(balance.usable))));
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            Intent intent = new Intent(ExchangeListActivity.this, ExchargeDetailActivity.class);
            // No "index" extra is sent, so ExchargeDetailActivity reads it as 0 and unpacks this
            // item as ExchangeClaz.Exchange.
            intent.putExtra("exchange", (Parcelable) mDataList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        mDropDownMenu.toggleMenu();
        // Returning false reports the menu click as not consumed.
        return false;
    }

    /**
     * 构建下拉筛选菜单数据
     *
     * @return HashMap<String, Object>
     */
    private HashMap<String, Object> buildFilterMenu() {
        // DropDownMenu.setDropDownMenu reads this map by the "type_key" and "type_value" keys. The
        // labels under "type_value" are the entries whose positions become selectedFilter.
        HashMap<String, Object> filterMenu = new HashMap<>();
        filterMenu.put("type_key", 3);
        filterMenu.put("type_value", filterNames);

        return filterMenu;
    }
}
