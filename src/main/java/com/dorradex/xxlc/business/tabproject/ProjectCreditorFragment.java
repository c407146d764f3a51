/*
 * Shows the list of transfer items in two phases. The active transfer list is paged in first, and
 * the ended transfer list is then paged in behind it under a header row. onRefresh picks the
 * presenter call from inSecondPhase and mCurrentPage. showCreditorList takes each page, appends it
 * to list, advances the page, and switches phase when the active list runs out or comes back
 * empty. totalCount tells the row holder where the ended section begins. An RxBus subscription
 * made in onActivityCreat redraws the list and is dropped in onDestroy.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.ProjectCreditorClaz;
import com.dorradex.xxlc.bean.ProjectExcellentTransferBean;
import com.dorradex.xxlc.business.makeover.TranferDetailActivity;
import com.dorradex.xxlc.common.event.TranferEvent;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * @description:债权转让标列表
 */

public class ProjectCreditorFragment extends BaseListFragment4App<TabProPresenter, TabProModel, ProjectExcellentTransferBean> implements TabProContract.View {

    private Bundle extras;

    /**
     * Mirrors setUserVisibleHint; onResume reloads only while this is true.
     */
    private boolean userVisible;

    /**
     * Accumulates the rows given to loadSuccess, active rows first and then ended rows. It is
     * emptied at the start of every onRefresh call.
     */
    private ArrayList<ProjectExcellentTransferBean> list = new ArrayList<>();
    /**
     * 是否跳过本次加载成功的回调
     */
    private boolean skipLoadSuccess;
    /**
     * 是否已开始加载转让结束的标
     */
    private boolean inSecondPhase;

    /**
     * 第一类标的总数
     */
    private int totalCount;
    private DividerItemDecoration dividerDecoration;
    /**
     * True when the active list came back empty on page 1. An empty ended list then shows the
     * failure view instead of an empty success.
     */
    private boolean firstPhaseEmpty;


    public static ProjectCreditorFragment newInstance() {
        return new ProjectCreditorFragment();
    }

    /**
     * Starts the first load and subscribes to TranferEvent. Only status 1 redraws the adapter;
     * every other status is ignored.
     */
    @Override
    protected void onActivityCreat() {
        setRefreshing();
        RxBus.getInstance().register(this, TranferEvent.class, new Action1<TranferEvent>() {
            @Override
            public void call(TranferEvent event) {
                switch (event.status) {
                    case 1:
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    /**
     * Fills dividerDecoration and extras as a side effect, although no decoration is returned.
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        dividerDecoration = new DividerItemDecoration(getContext(), R.drawable.widget_list_divider75px);
        extras = new Bundle();
        // 不使用分割线
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads on every resume, but only while setUserVisibleHint last reported this page as
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible)
            setRefreshing();
    }

    /**
     * id 1 restarts at page 1 of the active list. Any other id continues the current phase at
     * mCurrentPage, which showCreditorList advanced after the last page. Both lists are requested
     * 20 rows at a time.
     */
    @Override
    public void onRefresh(int id) {
        super.onRefresh(id);
        // The list is cleared on every call, not only when id is 1.
        if (list != null && list.size() != 0)
            list.clear();
        if (id == 1) {
            mCurrentPage = 1;
            inSecondPhase = false;
        }
        if (inSecondPhase) {
            mPresenter.loadEndedTransferList(mCurrentPage, 20);
        } else {
            mPresenter.loadTransferList(mCurrentPage, 20);
        }
    }


    /**
     * Every row uses the same layout, whatever the viewType.
     */
    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ProjectCreditorFragment.viewHolderTwo(LayoutInflater.from(getContext()).inflate(R.layout.fragment_project__plan_list_two_item, parent, false));
    }

    /**
     * Row holder whose fields ButterKnife binds in the constructor.
     */
    class viewHolderTwo extends BaseViewHolder {
        @BindView(R.id.tv_title2)
        TextView tvTitle;
        @BindView(R.id.pro_name)
        TextView proName;
        @BindView(R.id.pro_name2)
        TextView proName2;
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.counDownTv)
        CounDownTextView counDownTv;
        @BindView(R.id.base_rate)
        TextView baseRate;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.extra_rate)
        TextView extraRate;
        @BindView(R.id.extra_rate1)
        TextView extraRate1;
        @BindView(R.id.extra_layout)
        LinearLayout extraLayout;

        @BindView(R.id.money_rate)
        TextView moneyRate;
        @BindView(R.id.money_rate1)
        TextView moneyRate1;
        @BindView(R.id.money_layout)
        LinearLayout moneyLayout;
        @BindView(R.id.progressbar)
        UnDragSeekBar progressbar;
        @BindView(R.id.progress)
        TextView progress;
        @BindView(R.id.layout_top)
        LinearLayout layoutTop;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.lt_rest_money)
        LabelTextView lt_rest_money;

        private String repayMethodText;

        public viewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Labels and visibilities are reset on every bind, because holders are reused for other
         * positions.
         */
        @Override
        public void onBindViewHolder(int pos) {
            moneyRate1.setText("转让债权");
            extraRate1.setText("剩余期限");
            proName.setVisibility(View.GONE);
            proName2.setVisibility(View.VISIBLE);
            lt_rest_money.setVisibility(View.VISIBLE);
            ProjectExcellentTransferBean bean = mDataList.get(pos);

            // The header goes on the first ended row. With 5 active items, totalCount is 5, so the
            // header sits at pos 5. If the active list was empty, totalCount is 0 and the header
            // sits at pos 0.
            if (inSecondPhase && pos == totalCount) {
                tvTitle.setText("转让结束项目");
                layoutTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                layoutTop.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            // A value outside 1 to 4 assigns nothing, so the label keeps this holder's text from
            // its previous bind, or null on its first bind.
            switch (bean.itemRepayMethod) {
                case 1:
                    repayMethodText = "一次性还款";
                    break;
                case 2:
                    repayMethodText = "等额本息";
                    break;
                case 3:
                    repayMethodText = "先息后本";
                    break;
                case 4:
                    repayMethodText = "等额本金";
                    break;
            }
            lt_rest_money.setLabelTextLeft(repayMethodText);
            // transferRest must parse as a double, or Double.valueOf throws NumberFormatException.
            lt_rest_money.setText(String.format(getString(R.string.pro_creditors), StringUtils.formatMoney(
                    Double.valueOf(bean.transferRest))));

            proName2.setText(bean.transferName);
            double transferScale = Double.valueOf(bean.transferScale);
            // The bar takes the integer part of the scale, so 37.8 gives 37. The text beside it
            // shows the formatted full value with a percent sign.
            progressbar.setProgress((int) transferScale);
            progressbar.setCanDrag(false);
            progress.setText(StringUtils.formatMoney(Double.valueOf(bean.transferScale)) + "%");

            // Status 2 shows the status icon and draws the texts in txt_1. Any other status uses
            // txt_2 and hides the icon with INVISIBLE, so its space is kept.
            if (bean.transferStatus == 2) {
                status.setVisibility(View.VISIBLE);
                tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                extraRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                moneyRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
            } else {
                status.setVisibility(View.INVISIBLE);
                tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                extraRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                moneyRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));

            }

            // With an added rate above zero, the text is the base rate in bold at size 30, then a
            // plus sign, then the added rate at size 19. These use txt_1 for status 2 and the
            // theme color otherwise. With no added rate, setColoredText splits the formatted rate
            // at its decimal point instead.
            if (Double.valueOf(bean.transferAddRate) > 0) {

                baseRate.setText(StringUtils.getStyledSpan(
                        StringUtils.formatMoney(Double.valueOf(bean.transferRate)), 30,
                        ContextCompat.getColor(getContext(), bean.transferStatus == 2 ? R.color.txt_1 : R.color.app_theme_color),
                        new StyleSpan(Typeface.BOLD)));
                String extraRate = StringUtils.formatMoney(Double.valueOf(bean.transferAddRate));
                baseRate.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(), bean.transferStatus == 2 ? R.color.txt_1 : R.color.app_theme_color)));
                SpannableString spannableString = StringUtils.sizeColorSpan(extraRate, 19, ContextCompat.getColor(getContext(), bean.transferStatus == 2 ? R.color.txt_1 : R.color.app_theme_color));
                baseRate.append(spannableString);

            } else {
                setColoredText(StringUtils.formatRateText(bean.transferRate + ""), baseRate, R.color.app_theme_color, bean.transferStatus == 2 ? 0 : 1);
            }
            // The percent sign is appended in both branches, after whatever baseRate already
            // holds.
            baseRate.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(), bean.transferStatus == 2 ? R.color.txt_1 : R.color.app_theme_color)));

            extraRate.setText(bean.transferTime);

            setColoredText(bean.transferPrincipalAmount + "", moneyRate, R.color.txt_2, bean.transferStatus == 2 ? 0 : 1);
            moneyRate.setText(StringUtils.formatMoney(Double.valueOf(bean.transferPrincipalAmount)) + "元");
            // The countdown runs only for status 1 with a positive transferCount; in every other
            // case it is hidden.
            if (bean.transferStatus == 1 && bean.transferCount > 0) {
                counDownTv.setVisibility(View.VISIBLE);
                counDownTv.startCountDown(bean.transferCount, null);
            } else {
                counDownTv.setVisibility(View.GONE);
            }
        }

        /**
         * Opens the detail screen for the tapped row with its id and itemId; isTurn is always 1
         * from this list.
         */
        @Override
        public void onItemClick(View v, int pos) {
            super.onItemClick(v, pos);
            ProjectExcellentTransferBean bean = mDataList.get(pos);
            Intent intent = new Intent(getContext(), TranferDetailActivity.class);
            intent.putExtra("pro_id", bean.id);
            intent.putExtra("itemId", bean.itemId);
            intent.putExtra("isTurn", 1);
            getContext().startActivity(intent);
        }

    }


    /**
     * Draws rate in bold, split at its first dot: "9.60" gives "9" at size 30 and ".60" at size
     * 26. Without a dot, the whole string is drawn at size 30. A status of 0 forces txt_1; any
     * other status uses resId.
     */
    private void setColoredText(String rate, TextView textview, int resId, int status) {
        int color = status == 0 ? R.color.txt_1 : resId;
        if (rate.contains(".")) {
            int index = rate.indexOf(".");
            String firstPart = rate.substring(0, index);
            String secondPart = rate.substring(index);
            textview.setText(StringUtils.getStyledSpan(
                    firstPart, 30, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
            textview.append(StringUtils.getStyledSpan(
                    secondPart, 26, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
        } else {
            textview.setText(StringUtils.getStyledSpan(
                    rate, 30, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
        }
    }

    /**
     * Shows the message as a toast and switches the list to its failure state.
     */
    @Override
    public void showError(String string) {
        showToast(string);
        loadFailed(getString(R.string.text_feild_bg));
    }


    /**
     * Expects a ProjectCreditorClaz; any other type throws ClassCastException.
     */
    @Override
    public void showData(Object o) {
        showCreditorList((ProjectCreditorClaz) o);
    }

    /**
     * Handles one page from either presenter call. The branch is chosen by inSecondPhase, not by
     * which request returned.
     */
    public void showCreditorList(ProjectCreditorClaz claz) {
        if (!inSecondPhase) {
            skipLoadSuccess = false;
            // An empty active page moves straight to the ended list from page 1. On page 1 it
            // also records that the active phase was empty.
            if (claz == null || claz.list == null || claz.list.size() == 0) {
                inSecondPhase = true;
                firstPhaseEmpty = mCurrentPage == 1;
                if (firstPhaseEmpty)
                    totalCount = 0;
                mCurrentPage = 1;
                mPresenter.loadEndedTransferList(mCurrentPage, 20);
                return;
            } else {
                firstPhaseEmpty = false;
                mCurrentPage++;
                list.addAll(claz.list);
                // totalCount takes the active list's total from the paginator, and later serves as
                // the row index of the ended header.
                totalCount = claz.paginator.total;
                if (!claz.paginator.hasNextPage) {
                    //第一类标已加载完，从第一页开始加载转让结束的标
                    inSecondPhase = true;
                    mCurrentPage = 1;
                    // Holds back loadSuccess for this last active page. Its rows stay in list and
                    // are shown together with the first ended page when that page arrives.
                    skipLoadSuccess = true;
                    mPresenter.loadEndedTransferList(mCurrentPage, 20);

                }
            }
        } else {
            skipLoadSuccess = false;
            // Both lists are empty, so the failure view is shown instead of an empty list.
            if ((claz == null || claz.list == null || claz.list.size() == 0) && firstPhaseEmpty) {
                loadFailed(getString(R.string.text_feild_bg));
                return;
            }
            // When the ended response has no list after active rows were loaded, paging stops and
            // the rows already loaded are shown.
            if (claz == null || claz.list == null) {
                loadSuccess(list, false, getString(R.string.text_feild_bg));
                return;
            }
            // An ended page that is empty but not null still advances the page and reports the
            // paginator's next-page flag.
            mCurrentPage++;
            list.addAll(claz.list);
        }
        // Reached after any active page except the last, or after an ended page that passed the
        // checks above. The whole list goes to the base class with the paginator's next-page flag.
        if (!skipLoadSuccess) {
            loadSuccess(list, claz.paginator.hasNextPage, getString(R.string.text_feild_bg));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Drops the RxBus subscription taken in onActivityCreat.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }
}
