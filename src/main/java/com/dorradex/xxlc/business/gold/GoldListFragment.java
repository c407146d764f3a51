/*
 * Lists gold-earning tasks for one tab without any network paging; the rows are rebuilt in memory
 * from task flags passed through the fragment's arguments. A factory stores the tab index and
 * either a daily or a new-user task object in the Bundle. init reads them back and starts a
 * refresh, and onRefresh turns the flags into a fixed set of rows. The inner holder then renders
 * each row's title, extra number, tip, icon and action text.
 */
package com.dorradex.xxlc.business.gold;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.core.BaseListFragment;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.GoldClaz;

import java.util.ArrayList;

public class GoldListFragment extends BaseListFragment<GoldClaz> {

    /**
     * Zero selects the daily task list; any other value selects the new-user list.
     */
    private int tabIndex = 0;

    private GoldClaz.DailyTask dailyTask;

    private GoldClaz.NewTask newTask;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoldListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoldListFragment");
    }

    /**
     * Pair this factory with tab index 0, since only that tab reads the daily task; the other
     * factory's task is read for every other index.
     */
    public static GoldListFragment createWithDailyTask(int tab_index, GoldClaz.DailyTask task) {
        Bundle b = new Bundle();
        b.putInt("tab_index", tab_index);
        b.putParcelable("gold_daily", task);
        GoldListFragment _fragment = new GoldListFragment();
        _fragment.setArguments(b);
        return _fragment;
    }

    public static GoldListFragment createWithNewTask(int tab_index, GoldClaz.NewTask task) {
        Bundle b = new Bundle();
        b.putInt("tab_index", tab_index);
        b.putParcelable("gold_new", task);
        GoldListFragment _fragment = new GoldListFragment();
        _fragment.setArguments(b);
        return _fragment;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fragment_gold_list_item, parent,
                false));
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: tab 0 and both tasks null.
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_index");
            dailyTask = bundle.getParcelable("gold_daily");
            newTask = bundle.getParcelable("gold_new");
        }
        // Called after the fields are read, so they are already in place if it leads to onRefresh.
        setRefreshing();
    }


    @Override
    public void onRefresh(int currentPage) {
        // currentPage is not used; the rows come entirely from the stored task flags.
        ArrayList<GoldClaz> datas = new ArrayList<>();

        // Tab 0 builds five daily rows and other tabs build nine new-user rows. A flag equal to 1
        // picks the completed string and also sets the row's final boolean. For example, daySign 1
        // gives task_compeletion and true, while 0 gives task_compeletion_null and false.
        if (tabIndex == 0) {
            datas.add(new GoldClaz(R.mipmap.icon_rich_sign, 0, R.string.ervery_day_sign, R.string.sign_every_day_extra, dailyTask.daySign == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, dailyTask.daySign == 1));
            datas.add(new GoldClaz(R.mipmap.icon_rich_inverst, 1, R.string.golg_item2, R.string.golg_item2_tip, dailyTask.invest == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, dailyTask.invest == 1));
            datas.add(new GoldClaz(R.mipmap.icon_rich_invite, 60, R.string.golg_item3, R.string.golg_item3_tip, dailyTask.invitedfirstInvest == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, dailyTask.invitedfirstInvest == 1));
            datas.add(new GoldClaz(R.mipmap.icon_rich_award, 0, R.string.golg_item5, R.string.golg_item5_tip, dailyTask.inviteInvest == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, dailyTask.inviteInvest == 1));
            datas.add(new GoldClaz(R.mipmap.icon_rich_share, 2, R.string.golg_item6, R.string.golg_item6_tip, dailyTask.share == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, dailyTask.share == 1));
        } else {
            // New-user rows after the first use gold_task_complete for finished tasks and an
            // action string otherwise.
            datas.add(new GoldClaz(R.mipmap.ic_vertify, 20, R.string.gold_1, R.string.gold_1_tip, newTask.realname == 1 ? R.string.task_compeletion : R.string.task_compeletion_null, newTask.realname == 1));
            datas.add(new GoldClaz(R.mipmap.icon_bank_card, 20, R.string.golg_item7, R.string.golg_item7_tip, newTask.bindCard == 1 ? R.string.gold_task_complete : R.string.gold_1_action, newTask.bindCard == 1));
            datas.add(new GoldClaz(R.mipmap.ic_invest_first, 60, R.string.golg_item4, R.string.golg_item4_tip, newTask.firstInvest == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.firstInvest == 1));
            datas.add(new GoldClaz(R.mipmap._vip1, 30, R.string.gold_vip1, R.string.gold_vip1_tip, newTask.vip1 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip1 == 1));
            datas.add(new GoldClaz(R.mipmap._vip2, 100, R.string.gold_vip2, R.string.gold_vip2_tip, newTask.vip2 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip2 == 1));
            datas.add(new GoldClaz(R.mipmap._vip3, 200, R.string.gold_vip3, R.string.gold_vip3_tip, newTask.vip3 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip3 == 1));
            datas.add(new GoldClaz(R.mipmap._vip4, 300, R.string.gold_vip4, R.string.gold_vip4_tip, newTask.vip4 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip4 == 1));
            datas.add(new GoldClaz(R.mipmap._vip5, 400, R.string.gold_vip5, R.string.gold_vip5_tip, newTask.vip5 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip5 == 1));
            datas.add(new GoldClaz(R.mipmap._vip7, 500, R.string.gold_vip6, R.string.gold_vip6_tip, newTask.vip6 == 1 ? R.string.gold_task_complete : R.string.golg_item2_action, newTask.vip6 == 1));
        }

        // The whole list is known up front, so load-more and pull-to-refresh are switched off. The
        // load is then closed with false as the has-next flag, the same slot where the activity
        // passes paginator.hasNextPage.
        recycler.disableLoadMore();
        recycler.setRefreshEnabled(false);
        recycler.finishLoad();
        loadSuccess(datas, false);
    }

    class viewHolder extends BaseViewHolder {

        @BindView(R.id.gold_name)
        TextView name;

        @BindView(R.id.gold_count)
        TextView count;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            GoldClaz claz = mDataList.get(position);
            name.setText(getString(claz.title));
            // A zero extra adds nothing; otherwise a size-19 app_red suffix follows the title, so
            // an extra of 60 appends "  +60".
            if (claz.extra != 0) {
                name.append(StringUtils.sizeColorSpan("  +" + claz.extra, 19, ContextCompat.getColor(getContext(), R.color.app_red)));
            }
            // The tip goes on a new line in size 14 and the txt_9 colour, so the name view holds
            // the title, the optional bonus and the tip as one styled text.
            name.append(StringUtils.sizeColorSpan("\n" + getString(claz.dec), 14, ContextCompat.getColor(getContext(), R.color.txt_9)));
            count.setText(getString(claz.action));
            // The row icon is placed to the left of the name text.
            name.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), claz.logoRes), null, null, null);
            count.setText(getString(claz.action));
            // Done rows show their action text in the theme colour, and open ones in txt_2.
            count.setTextColor(ContextCompat.getColor(getContext(), claz.done ? R.color.app_theme_color : R.color.txt_2));
        }
    }
}
