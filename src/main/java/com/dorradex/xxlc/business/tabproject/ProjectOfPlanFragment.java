/*
 * Shows a paged list that mixes presell plan rows with matched project rows, using the list base's
 * mDataList, mCurrentPage, loadSuccess and loadFailed. A refresh sends the presell request and the
 * matched-projects request together and zips both replies into one ProjectPlanBean. That bean is
 * flattened into ProjectPlanData entries tagged 1 for presell and 2 for matched. The tag drives
 * getItemType, and through it which holder getViewHolder creates; each holder then reads its entry
 * back from mDataList by position. Presell rows are added only while mCurrentPage is below 2, so
 * later pages append matched rows alone.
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

import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.ProjectExcellentPlanBean;
import com.dorradex.xxlc.bean.ProjectPlanBean;
import com.dorradex.xxlc.bean.ProjectPlanCompleteBean;
import com.dorradex.xxlc.bean.ProjectPlanData;
import com.dorradex.xxlc.common.api.TabProApi;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 项目-计划
 */

public class ProjectOfPlanFragment extends BaseListFragment4App {
    private DividerItemDecoration itemDecoration;

    /**
     * Holds the last value passed to setUserVisibleHint. It stays false until that first call, so
     * onResume does not refresh a page never marked visible.
     */
    private boolean userVisible;
    private Bundle bundle;

    /**
     * Plain factory. No arguments Bundle is set, so nothing is passed in at creation.
     */
    public static ProjectOfPlanFragment newInstance() {
        ProjectOfPlanFragment fragment = new ProjectOfPlanFragment();
        return fragment;
    }

    @Override
    protected void onActivityCreat() {

    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        itemDecoration = new DividerItemDecoration(getContext(), R.drawable.widget_list_divider75px);
        bundle = new Bundle();
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh runs on resume only when the page was last reported visible. A hidden page
        // resumes without any network call.
        if (userVisible) {
            setRefreshing();
        }
    }

    @Override
    public void onRefresh(int action) {
        // super.onRefresh runs before the request below reads mCurrentPage to choose the page to
        // fetch.
        super.onRefresh(action);
        // zip waits for one reply from each request and combines them in the Func2. The list
        // therefore updates only once both replies have arrived. If either request fails, onError
        // runs and neither reply is shown. The matched request asks for 20 rows at mCurrentPage.
        rx.Observable.zip(
                ApiFactory.getInstance().createService(TabProApi.class).getPresellList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                ApiFactory.getInstance().createService(TabProApi.class).getMatchedProjects(20, mCurrentPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new Func2<ApiResult<List<ProjectExcellentPlanBean>>, ApiResult<ProjectPlanCompleteBean>, ProjectPlanBean>() {
                    @Override
                    public ProjectPlanBean call(ApiResult<List<ProjectExcellentPlanBean>> listApiResult, ApiResult<ProjectPlanCompleteBean> projectPlanCompleteBeanApiResult) {
                        List<ProjectExcellentPlanBean> projectExcellentPlanBeen = null;
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the List element type, which a plain Class
                            // cannot carry. The presell payload is re-parsed from the text of
                            // listApiResult.data. A parse failure is only printed and leaves the
                            // list null; handleResult then adds no presell rows.
                            Type type = new TypeToken<List<ProjectExcellentPlanBean>>() {
                            }.getType();
                            projectExcellentPlanBeen = gson.fromJson(listApiResult.data.toString(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The matched payload goes through getResultBean outside the try. An
                        // exception thrown here reaches onError, whereas a presell parse failure
                        // does not.
                        return new ProjectPlanBean(projectExcellentPlanBeen,
                                projectPlanCompleteBeanApiResult.getResultBean(ProjectPlanCompleteBean.class));
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            // Failures in either request or in the combiner end here. A toast is shown and
            // loadFailed is reported to the list base.
            @Override
            public void onError(Throwable e) {
                showToast("系统异常");
                loadFailed();
            }

            @Override
            public void onNext(Object o) {
                // The raw Observer receives Object, so the zipped ProjectPlanBean is cast back
                // before use.
                handleResult((ProjectPlanBean) o);
            }

            // Presell rows (type 1) come first and matched rows (type 2) follow. The type values
            // must match getViewHolder and getItemType. If the presell list is null on the first
            // page, no presell rows are added, but the matched rows still are.
            public void handleResult(ProjectPlanBean projectPlanBean) {
                // Rows for this reply only. They reach the list base through loadSuccess below.
                List<ProjectPlanData> result = new ArrayList<>();
                try {
                    // Example: with mCurrentPage 1, three presell plans and ten matched items,
                    // result holds 3 type-1 rows followed by 10 type-2 rows. With mCurrentPage 2,
                    // only the 10 type-2 rows are built.
                    if (mCurrentPage < 2 && projectPlanBean.getProjectExcellentPlanBeen() != null) {
                        for (ProjectExcellentPlanBean projectExcellentPlanBeen : projectPlanBean.getProjectExcellentPlanBeen()) {
                            ProjectPlanData planData = new ProjectPlanData(1, projectExcellentPlanBeen, null);
                            result.add(planData);
                        }
                    }
                    // If the matched list is null, the exception is caught and printed. The rows
                    // built before it are still delivered.
                    for (ProjectPlanCompleteBean.ListBean listBean : projectPlanBean.getProjectPlanCompleteBean().getList()) {
                        ProjectPlanData planData = new ProjectPlanData(2, null, listBean);
                        result.add(planData);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // mCurrentPage advances after every reply, even one that yields no rows. The next
                // load asks for the following page, and presell rows stop once the value reaches
                // 2.
                mCurrentPage++;
                // hasNextPage from the matched paginator tells the list base whether more pages
                // exist to load.
                ProjectOfPlanFragment.this.loadSuccess((ArrayList) result, projectPlanBean.getProjectPlanCompleteBean().
                        getPaginator().isHasNextPage());
            }
        });
    }

    /**
     * Type 1 inflates the presell layout into viewHolder, and type 2 inflates the matched layout
     * into viewHolderTwo. Any other type returns null, so getItemType must only yield 1 or 2.
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fragment_project_plan_list_item, parent, false));
                break;
            case 2:
                viewHolder = new viewHolderTwo(LayoutInflater.from(getContext()).inflate(R.layout.fragment_project__plan_list_two_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    protected int getItemType(int position) {
        // Returns the tag that handleResult set on the row, which is 1 or 2 for every row it
        // builds.
        return ((ProjectPlanData) mDataList.get(position)).getDataType();
    }

    /**
     * Holder for presell rows (type 1). Its fields are filled by the viewHolder binding classes.
     */
    class viewHolder extends BaseViewHolder {
        @BindView(R.id.pro_name)
        TextView proName;
        @BindView(R.id.img_status)
        ImageView imgStatus;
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
        @BindView(R.id.tv_money_plan)
        TextView tvMoneyPlan;


        public viewHolder(View itemView) {
            super(itemView);
            // The bind call must run before onBindViewHolder touches any @BindView field.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            ProjectPlanData data = (ProjectPlanData) mDataList.get(position);
            if (data.getDataType() == 1) {
                ProjectExcellentPlanBean projectPlanBean = data.getProjectExcellentPlanBean();
                proName.setText(projectPlanBean.getPresellName());
                // Status 0 shows imgStatus and switches the row's colors to txt_1. Any other value
                // hides the image but keeps its space (INVISIBLE, not GONE) and uses the theme and
                // txt_2 colors.
                int status = projectPlanBean.getIsInvestStatus();
                if (status == 0) {
                    imgStatus.setVisibility(View.VISIBLE);
                } else {
                    imgStatus.setVisibility(View.INVISIBLE);
                }

                // compareTo is used so that 0.00 counts as zero, which BigDecimal.equals would not
                // treat as zero. With a non-zero added rate, the view reads: bold base rate at
                // size 30, then '+', then the added rate at size 19.
                if (projectPlanBean.getPresellAddRate().compareTo(new BigDecimal("0")) != 0) {
                    baseRate.setText(StringUtils.getStyledSpan(StringUtils.formatMoney(projectPlanBean.getPresellRate().doubleValue()), 30,
                            ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.app_theme_color),
                            new StyleSpan(Typeface.BOLD)));
                    String text = StringUtils.formatMoney(projectPlanBean.getPresellAddRate().doubleValue());
                    baseRate.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.app_theme_color)));
                    SpannableString spannableString = StringUtils.sizeColorSpan(
                            text, 19, ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.app_theme_color));
                    baseRate.append(spannableString);
                } else {
                    // Without an added rate, setRateText writes the formatted base rate and draws
                    // any digits after the decimal point smaller.
                    setRateText(StringUtils.formatRateText(projectPlanBean.getPresellRate().toString()), baseRate, R.color.app_theme_color, status);
                }

                // Both branches above leave baseRate ending in a rate, so the '%' always follows
                // the number.
                baseRate.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.app_theme_color)));

                extraRate.setText(StringUtils.getStyledSpan(String.valueOf(projectPlanBean.getPresellCycle()), 30,
                        ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.txt_2), new StyleSpan(Typeface.BOLD)));
                // Cycle unit codes 1, 2 and 3 pick the first three suffixes. Any other code,
                // including 0, gets the last one.
                String small = (projectPlanBean.getPresellCycleUnit() == 1) ? "天" : ((projectPlanBean.getPresellCycleUnit() == 2) ?
                        "个月" : ((projectPlanBean.getPresellCycleUnit() == 3) ? "季" : "年"));
                SpannableString smallSpannableString = StringUtils.sizeColorSpan(small, 19, ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.txt_2));
                extraRate.append(smallSpannableString);

                moneyRate.setText(StringUtils.getStyledSpan(String.valueOf(projectPlanBean.getPresellMatchAmountVo()), 30,
                        ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.txt_2), new StyleSpan(Typeface.BOLD)));
                // setRateText writes moneyRate with setText, so its output replaces the styled
                // amount set just above. The amount shows at size 30, with digits after its
                // decimal point at 26. The unit suffix is appended after it.
                setRateText(projectPlanBean.getPresellMatchAmountVo(), moneyRate, R.color.txt_2, status);
                SpannableString spannableString1 = StringUtils.sizeColorSpan("万", 19, ContextCompat.getColor(getContext(), status == 0 ? R.color.txt_1 : R.color.txt_2));
                moneyRate.append(spannableString1);

                // The matched-amount line uses a fixed size of 13 and fixed colors whatever the
                // status: a label in txt_1, the amount in txt_2, then a suffix in txt_1.
                tvMoneyPlan.setText(StringUtils.getStyledSpan("已撮合", 13, ContextCompat.getColor(getContext(), R.color.txt_1), new StyleSpan(Typeface.NORMAL)));
                SpannableString spannableString2 = StringUtils.sizeColorSpan(projectPlanBean.getMatchAmount(), 13, ContextCompat.getColor(getContext(), R.color.txt_2));
                tvMoneyPlan.append(spannableString2);
                SpannableString spannableString3 = StringUtils.sizeColorSpan("元", 13, ContextCompat.getColor(getContext(), R.color.txt_1));
                tvMoneyPlan.append(spannableString3);
                // Both branches set every label color because RecyclerView reuses holders.
                // Otherwise a row would keep the previous row's colors.
                if (status == 0) {
                    tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                    extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                    moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                } else {
                    tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                    extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                    moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                }
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            ProjectPlanData data = (ProjectPlanData) mDataList.get(position);
            Intent intent = null;
            if (data.getDataType() == 1) {
                ProjectUDetailActivity.launch(getContext(), data.getProjectExcellentPlanBean().getId(),
                        data.getProjectExcellentPlanBean().getIsInvestStatus());
            } else {
                // Matched rows put their id under the "pro_id" extra for ProjectDetailActivity.
                intent = new Intent(getContext(), ProjectDetailActivity.class);
                intent.putExtra("pro_id", data.getProjectPlanCompleteBean().getId());
            }
        }
    }

    /**
     * Holder for matched rows (type 2). Its layout also carries a header block, layoutTop, with a
     * divider line; both are shown only on the first matched row that follows presell rows.
     */
    class viewHolderTwo extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.pro_name)
        TextView proName;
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

        public viewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position) {
            // data is the previous row, clamped so that position 0 compares the row with itself.
            // data1 is the row being drawn.
            ProjectPlanData data = (ProjectPlanData) mDataList.get(Math.max(0, position - 1));
            ProjectPlanData data1 = (ProjectPlanData) mDataList.get(position);

            // Example: for rows of types [1, 1, 2, 2], the header and line appear at position 2
            // only. With no presell rows, position 0 compares 2 with 2 and hides them. GONE is set
            // explicitly because holders are reused.
            if (data.getDataType() == 1 && data1.getDataType() == 2) {
                layoutTop.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                layoutTop.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            // getItemType routes only type-2 rows to this holder, so the branch is taken for each
            // row it draws.
            if (data1.getDataType() == 2) {
                ProjectPlanCompleteBean.ListBean projectPlanCompleteBean = data1.getProjectPlanCompleteBean();
                proName.setText(projectPlanCompleteBean.getItemName());
                double itemScale = Double.valueOf(projectPlanCompleteBean.getItemScale());
                // The seek bar takes the whole part of the scale, so 45.67 gives progress 45. The
                // label below shows the formatted value plus '%'.
                progressbar.setProgress((int) itemScale);
                progressbar.setCanDrag(false);
                progress.setText(StringUtils.formatMoney(Double.valueOf(projectPlanCompleteBean.getItemScale()).doubleValue()) + "%");

                // Item status 20 or above shows the status image and uses txt_1. Below 20, the
                // image is hidden and the theme and txt_2 colors are used. This is the same split
                // presell rows make on status 0.
                if (projectPlanCompleteBean.getItemStatus() >= 20) {
                    status.setVisibility(View.VISIBLE);
                    tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                    extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                    moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_1));
                } else {
                    status.setVisibility(View.INVISIBLE);
                    tvCash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                    extraRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                    moneyRate1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                }

                // An added rate above zero gives base, '+' and added rate. Zero or a negative
                // value falls through to setRateText with the base rate alone.
                if (Double.valueOf(projectPlanCompleteBean.getItemAddRate()) > 0) {
                    baseRate.setText(StringUtils.getStyledSpan(StringUtils.formatMoney(Double.valueOf(projectPlanCompleteBean.getItemRate()).doubleValue()), 30,
                            ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.app_theme_color),
                            new StyleSpan(Typeface.BOLD)));
                    String text = StringUtils.formatMoney(Double.valueOf(projectPlanCompleteBean.getItemAddRate()).doubleValue());
                    baseRate.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.app_theme_color)));
                    SpannableString spannableString = StringUtils.sizeColorSpan(
                            text, 19, ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.app_theme_color));
                    baseRate.append(spannableString);
                } else {
                    // setRateText treats status 0 as the txt_1 case, so an item status of 20 or
                    // more is mapped to 0 and anything lower to 1.
                    setRateText(StringUtils.formatRateText(projectPlanCompleteBean.getItemRate()), baseRate, R.color.app_theme_color,
                            projectPlanCompleteBean.getItemStatus() >= 20 ? 0 : 1);
                }
                // The '%' is appended after either branch, in the same status-based color.
                baseRate.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.app_theme_color)));

                extraRate.setText(StringUtils.getStyledSpan(String.valueOf(projectPlanCompleteBean.getItemCycle()), 30,
                        ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.txt_2), new StyleSpan(Typeface.BOLD)));
                // Uses the same code-to-suffix mapping as presell rows: codes outside 1 to 3 get
                // the last suffix.
                String small = (projectPlanCompleteBean.getItemCycleUnit() == 1) ? "天" : ((projectPlanCompleteBean.getItemCycleUnit() == 2) ?
                        "个月" : ((projectPlanCompleteBean.getItemCycleUnit() == 3) ? "季" : "年"));
                SpannableString smallSpannableString = StringUtils.sizeColorSpan(small, 19, ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.txt_2));
                extraRate.append(smallSpannableString);

                moneyRate.setText(StringUtils.getStyledSpan(projectPlanCompleteBean.getItemAccountVo(), 30,
                        ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.txt_2), new StyleSpan(Typeface.BOLD)));
                // As in presell rows, this setText replaces the styled amount set just above. The
                // unit suffix is then appended to the split amount.
                setRateText(projectPlanCompleteBean.getItemAccountVo(), moneyRate, R.color.txt_2, projectPlanCompleteBean.getItemStatus() >= 20 ? 0 : 1);
                SpannableString spannableString1 = StringUtils.sizeColorSpan("万", 19, ContextCompat.getColor(getContext(), projectPlanCompleteBean.getItemStatus() >= 20 ? R.color.txt_1 : R.color.txt_2));
                moneyRate.append(spannableString1);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Only type-2 rows reach this holder, so the else branch is the one taken. It starts
            // ProjectDetailActivity with the item id under "pro_id".
            ProjectPlanData data = (ProjectPlanData) mDataList.get(position);
            Intent intent = null;
            if (data.getDataType() == 1) {
                ProjectUDetailActivity.launch(getContext(), data.getProjectExcellentPlanBean().getId(),
                        data.getProjectExcellentPlanBean().getIsInvestStatus());
            } else {
                intent = new Intent(getContext(), ProjectDetailActivity.class);
                intent.putExtra("pro_id", data.getProjectPlanCompleteBean().getId());
            }
            getContext().startActivity(intent);
        }
    }

    // Status 0 replaces the given color with txt_1; the part after the decimal point is drawn smaller.
    private void setRateText(String text, TextView textView, int color, int status) {
        // Status 0 overrides the caller's color with txt_1. The holders pass 0 for the status-0
        // presell case and for matched items at status 20 or above.
        if (status == 0) {
            color = R.color.txt_1;
        }

        // Example: "8.50" is written as "8" at size 30 followed by ".50" at size 26, both bold.
        // Text without a point becomes one size-30 span.
        if (text.contains(".")) {
            int endIndex = text.indexOf(".");
            textView.setText(StringUtils.getStyledSpan(text.substring(0, endIndex), 30, ContextCompat.getColor(getContext(), color), new StyleSpan(Typeface.BOLD)));
            textView.append(StringUtils.getStyledSpan(text.substring(endIndex), 26, ContextCompat.getColor(getContext(), color), new StyleSpan(Typeface.BOLD)));
        } else {
            textView.setText(StringUtils.getStyledSpan(text, 30, ContextCompat.getColor(getContext(), color), new StyleSpan(Typeface.BOLD)));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the flag is stored here; no refresh starts. The next onResume acts on it.
        userVisible = isVisibleToUser;

    }
}
