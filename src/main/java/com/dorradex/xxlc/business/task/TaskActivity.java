/*
 * Displays a list with one points header row followed by six task rows, loaded through
 * TaskPresenter for the logged-in user. onRefresh asks the presenter for the task record.
 * onTaskLoaded stores the usable points, turns off refresh and load-more, and passes a fixed list
 * of six tasks to loadSuccess. The header shows a draw button only while at least 30 points
 * remain. A confirmed draw calls the lottery service directly, shows the prize name, subtracts 30
 * locally and redraws row 0. Adapter positions are offset by one throughout, because row 0 is the
 * header.
 */
package com.dorradex.xxlc.business.task;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.Lottery;
import com.dorradex.xxlc.bean.TaskClaz;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.util.AppUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskActivity extends BaseListActivity4App<TaskPresenter, TaskModel, TaskActivity.taskItem>
        implements TaskContract.View {


    /**
     * Points available for drawing. The value is copied from the task record on each load, reduced
     * by 30 after each successful draw, and read again each time the header is rebound.
     */
    private int usable;

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(R.string.tab_home_activitys);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("TaskActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaskActivity");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration is used; each row draws its own divider through splitView.
        return null;
    }

    @Override
    protected int getItemType(int position) {
        // For example, position 0 gives header type 0, and positions 1 to 6 give task row type 1.
        // getViewHolder switches on exactly these values.
        return position == 0 ? 0 : 1;

    }

    // one extra row for the header
    @Override
    protected int getDataCounts() {
        // With six tasks loaded this returns 7. With an empty list it still returns 1, so the
        // header row stays.
        return super.getDataCounts() + 1;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates a task row.
        if (viewType == 0) {
            return new viewHeaderHolder(LayoutInflater.from(this).inflate(R.layout.activity_task_header, parent, false));
        } else {
            return new viewHoler(LayoutInflater.from(this).inflate(R.layout.activity_task_list_item, parent, false));
        }
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Without a logged-in user nothing is requested, so this refresh never reaches
        // onTaskLoaded.
        if (mUser != null){
            mPresenter.loadTask(mUser.userId);
        }

    }

    class viewHeaderHolder extends BaseViewHolder {

        @BindView(R.id.task_gifts)
        TextView taskGifts;
        @BindView(R.id.task_instruction)
        ImageView instruction;
        @BindView(R.id.open_gift)
        ImageView openGift;

        public viewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The instruction icon is forced visible. Tapping it opens ConfirmDialog with only a
            // title, so the layout's own body text and button label are kept.
            instruction.setVisibility(View.VISIBLE);
            instruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmDialog.newInstance("任务积分",null,null).show(getSupportFragmentManager(), "dialog");
                }
            });
            openGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDrawConfirm();
                }
            });
        }

        @Override
        public void onBindViewHolder(int position) {
            // The threshold works like this: usable 45 shows the draw button and usable 29 hides
            // it. The value is read on every rebind, so notifyItemChanged(0) refreshes it.
            taskGifts.setText(String.valueOf(usable));
            if (usable < 30) {
                openGift.setVisibility(View.GONE);
            } else {
                openGift.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDrawConfirm() {

        // A draw starts only when the tip dialog reports which == 1; any other value does nothing.
        AppUtil.showTipDialog(getSupportFragmentManager(), "温馨提示", "确认要抽奖吗？", "取消", "确定", new OnClickListner() {
            @Override
            public void onClick(int which, View view) {

                if (which == 1) {
                    drawLottery();
                }
            }
        });
    }

    private void drawLottery() {

        // The progress bar is shown before the request and hidden again in both onSuccess and
        // onError.
        handProgressbar(true);
        ApiFactory.getInstance().createService(TabHomeApi.class)
                .drawIntegralLottery(mUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast to Lottery, and the prize's goodsName becomes the
                        // dialog text.
                        onLotteryWon((Lottery) result);
                    }

                    public void onLotteryWon(Lottery lottery) {
                        handProgressbar(false);
                        String text = lottery.goodsName;

                        AppUtil.showConfirmDialog(getSupportFragmentManager(), "恭喜", text, null, true, null);

                        // a draw uses 30 points
                        usable = usable - 30;
                        // Rebinding row 0 shows the new total. For example, 45 becomes 15, which
                        // is below 30, so the draw button is hidden.
                        mAdapter.notifyItemChanged(0);
                    }

                    @Override
                    public void onError(String msg) {
                        handProgressbar(false);
                        showToast(msg);
                    }
                });

    }

    @Override
    public void showError(String message) {

        // A failed load shows the message and leaves the list state to loadFailed.
        showToast(message);
        loadFailed();
    }

    @Override
    public void onTaskLoaded(TaskClaz taskClaz) {


        // A null record is handled like an error: neither usable nor the list changes.
        if (taskClaz == null) {
            loadFailed();
        } else {
            usable = taskClaz.usable;
            // The whole task list arrives in one response, so load-more and pull refresh are
            // switched off once the data comes in.
            recycler.disableLoadMore();
            recycler.setRefreshEnabled(false);
            recycler.finishLoad();
            ArrayList<taskItem> data = new ArrayList<>();

            // Each row takes a title, a subtitle, its reward points, the button text, a
            // background, no target class and a completed flag. The flag is true when the record's
            // field is 0, and the same check selects task_compeletion_null as the button text.
            data.add(new taskItem(R.string.ervery_day_sign, R.string.ervery_day_signok, 10, taskClaz.sign == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_sign, null, taskClaz.sign == 0));

            data.add(new taskItem(R.string.ervery_day_verst, R.string.ervery_day_verst_1, 10, taskClaz.first == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_touzi, null, taskClaz.first == 0));
            data.add(new taskItem(R.string.verst_total, R.string.verst_total_1, 20, taskClaz.listThousand == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_total, null, taskClaz.listThousand == 0));
            data.add(new taskItem(R.string.verst_step, R.string.verst_step1, 50, taskClaz.listTenThousand == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_step, null, taskClaz.listTenThousand == 0));

            data.add(new taskItem(R.string.verst_share, R.string.verst_share_1, 10, taskClaz.share == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_share, null, taskClaz.share == 0));

            data.add(new taskItem(R.string.sugeestion, R.string.sugeestion_1, 10, taskClaz.invitation == 0 ? R.string.task_compeletion_null : R.string.task_compeletion, R.mipmap.bg_task_suggestion, null, taskClaz.invitation == 0));

            // mCurrentPage is advanced once per successful load, before the list is handed to
            // loadSuccess.
            mCurrentPage++;
            loadSuccess(data, false);
        }


    }

    class viewHoler extends BaseViewHolder {

        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.title2)
        TextView title2;
        @BindView(R.id.actiondo)
        TextView actiondo;
        @BindView(R.id.splitView)
        View splitView;
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;

        LinearLayout rootLayout;

        public viewHoler(View view) {
            super(view);
            rootLayout = (LinearLayout) view;
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {

            // position 0 is the header
            final int truePosition = position - 1;


            // For example, adapter position 3 maps to truePosition 2, the third task built in
            // onTaskLoaded (the listThousand row).
            taskItem item = mDataList.get(truePosition);
            // Only the first task row hides its divider; every later row shows it.
            if (truePosition == 0) {
                splitView.setVisibility(View.GONE);
            } else {
                splitView.setVisibility(View.VISIBLE);
            }

            contentLayout.setBackgroundResource(item.backgroundRes);
            title1.setText(getString(item.titleRes));
            // The reward is appended as a sized, colored span. For example, repayment 20 becomes "
            // +20" at size 19 in app_red.
            title1.append(StringUtils.sizeColorSpan("  +" + String.valueOf(item.repayment), 19, ContextCompat.getColor(TaskActivity.this, R.color.app_red)));
            title2.setText(getString(item.subtitleRes));
            actiondo.setText(getString(item.buttonRes));
            // When completed is true the button text uses txt_2; otherwise it uses
            // app_theme_color.
            actiondo.setTextColor(ContextCompat.getColor(TaskActivity.this, item.completed ? R.color.txt_2 : R.color.app_theme_color));
            actiondo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


        }
    }


    /**
     * Holds one task row's resource ids, reward points and flag. Every row built in onTaskLoaded
     * passes null for targetClass.
     */
    class taskItem {

        int titleRes;
        int subtitleRes;
        int repayment;
        int buttonRes;
        int backgroundRes;
        Class targetClass;
        boolean completed;

        public taskItem(int titleRes, int subtitleRes, int repayment, int buttonRes, int backkground, Class cls, boolean completed) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.repayment = repayment;
            this.buttonRes = buttonRes;
            this.backgroundRes = backkground;
            this.targetClass = cls;
            this.completed = completed;
        }

    }
}
