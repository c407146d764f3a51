/*
 * Shows a paged list of projects in a RecyclerView, with each row showing the rate, term, amount,
 * funded percentage, an optional countdown and an optional tag image. Refreshing calls onRefresh,
 * which asks the presenter for a page. The presenter answers through showData and showProjects,
 * which advance mCurrentPage, hand the list to the base class, and slot topProject in at index 0
 * after the first page. Each viewHolder reads its Project from mDataList when bound and opens
 * ProjectDetailActivity on click. Row text colours depend on itemStatus, where 20 or more turns
 * the row grey, and on itemScale, where 100 greys the rate.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrovio.http.ApiFactory;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.ProjectClaz;
import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.event.RefreshEven;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProjectFragmentList extends BaseListFragment4App<TabProPresenter, TabProModel, Project> implements TabProContract.View {
    /**
     * Pinned project that showProjects inserts at index 0; onItemClick passes its countDown only
     * for position 0.
     */
    private Project topProject;

    @Override
    public void showData(Object value) {
        showProjects((ProjectClaz) value);
    }

    public static ProjectFragmentList newInstance() {
        return new ProjectFragmentList();
    }

    private DividerItemDecoration itemDecoration;
    private Bundle pageBundle;

    public void setTopProject(Project topProject) {
        this.topProject = topProject;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Besides the divider, this also creates pageBundle, so pageBundle stays null until the
        // base class asks for the decoration.
        itemDecoration = new DividerItemDecoration(getContext(), R.drawable.widget_list_divider75px);
        pageBundle = new Bundle();
        return itemDecoration;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page as soon as the host activity exists, whether or not this fragment
        // is visible.
        setRefreshing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Later restarts refresh only when setUserVisibleHint last reported the fragment as
        // visible, so hidden pages in a pager do not reload.
        if (userVisible) {
            setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that the analytics
        // library pairs the two calls.
        MobclickAgent.onPageStart("ProjectFragmentList");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProjectFragmentList");
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fragment_project_list_item, parent, false));
    }

    @Override
    protected void onActivityCreat() {
        // The listener is keyed by the host activity, and onDestroy unregisters with the same key.
        RxBus.getInstance().register(getActivity(), RefreshEven.class, new Action1() {
            @Override
            public void call(Object o) {
                handleRefresh((RefreshEven) o);
            }

            public void handleRefresh(RefreshEven even) {
                if (even.refresh) {
                }
            }
        });
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor; the binding
     * class for this holder must assign every annotated field.
     */
    class viewHolder extends BaseViewHolder {
        @BindView(R.id.base_rate)
        TextView baseRate;
        @BindView(R.id.progressbar)
        UnDragSeekBar seekBar;
        @BindView(R.id.extra_rate)
        TextView extraRateTv;
        @BindView(R.id.extra_rate1)
        TextView extraRateTv1;
        @BindView(R.id.money_rate)
        TextView moneyRateTv;
        @BindView(R.id.money_rate1)
        TextView moneyRateTv1;
        @BindView(R.id.proname)
        TextView proname;
        @BindView(R.id.counDownTv)
        CounDownTextView countDownTv;
        @BindView(R.id.progress)
        TextView progress;
        @BindView(R.id.statu)
        ImageView statu;
        @BindView(R.id.tv_cash)
        TextView tv_cash;
        @BindView(R.id.extra_layout)
        LinearLayout extralayout;
        @BindView(R.id.money_layout)
        LinearLayout moneylayout;


        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(final int position) {
            // A null entry leaves the recycled row showing whatever it displayed before.
            final Project item = mDataList.get(position);
            if (item == null) return;
            // Assumes the host is MainActivity; its screen width picks the tag image size below.
            final int screenWidth = ((MainActivity) getMyActivity()).screenWidth;
            proname.setText(item.itemName);
            // The tag marks which item this row currently shows, so the background image load can
            // tell whether the row was recycled meanwhile.
            proname.setTag(item);

            if (item.itemTagUrl != null) {
                // Glide's get blocks until the bitmap is ready, so it runs on a new thread and the
                // result is posted back to the view's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap src = null;
                        try {
                            // A 720-pixel-wide screen gets a 102x36 dp tag; every other width gets
                            // 141x50 dp.
                            switch (screenWidth) {
                                case 720:
                                    src = Glide.with(getActivity()).load(item.itemTagUrl)
                                            .asBitmap().centerCrop().into(StringUtils.dp2px(getActivity(), 102.0F), StringUtils.dp2px(getActivity(), 36.0F)).get();
                                    break;
                                default:
                                    src = Glide.with(getActivity()).load(item.itemTagUrl)
                                            .asBitmap().centerCrop().into(StringUtils.dp2px(getActivity(), 141.0F), StringUtils.dp2px(getActivity(), 50.0F)).get();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final Drawable tagDrawable = new BitmapDrawable(src);
                        proname.post(new Runnable() {
                            @Override
                            public void run() {
                                // If the row was rebound to another item while loading, the tag no
                                // longer matches and the stale image is discarded.
                                if (proname.getTag() == item) {
                                    proname.setCompoundDrawablesWithIntrinsicBounds(tagDrawable, null, null, null);
                                }
                            }
                        });

                    }
                }).start();
            } else {
                proname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            //项目利率：有加息利率时显示 基础利率+加息利率
            String baseStr = StringUtils.formatMoney(Double.valueOf(item.itemRate));
            // With an add-on rate the text is the base rate, then "+", then the add-on rate at
            // size 19; without one, setRateText styles only the base rate. In both cases "%" is
            // appended next.
            if (Double.valueOf(item.itemAddRate) > 0) {
                // Each rate part is grey (txt_9) when itemScale is exactly 100, otherwise the
                // theme colour.
                baseRate.setText(StringUtils.getStyledSpan(baseStr, 31, ContextCompat.getColor(getContext(), Double.valueOf(item.itemScale) == 100 ? R.color.txt_9 : R.color.app_theme_color), new StyleSpan(Typeface.BOLD)));
                String extraStr1 = StringUtils.formatMoney(Double.valueOf(item.itemAddRate));
                baseRate.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(), Double.valueOf(item.itemScale) == 100 ? R.color.txt_9 : R.color.app_theme_color)));
                SpannableString extraSpan = StringUtils.sizeColorSpan(extraStr1, 19, ContextCompat.getColor(getContext(), Double.valueOf(item.itemScale) == 100 ? R.color.txt_9 : R.color.app_theme_color));
                baseRate.append(extraSpan);
            } else {
                setRateText(baseStr, baseRate, R.color.app_theme_color, item.itemStatus);
            }
            baseRate.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(), Double.valueOf(item.itemScale) == 100 ? R.color.txt_9 : R.color.app_theme_color)));
            //项目期限
            String cycleStr = "年";
            // Unit code 1 gives 天, 2 gives 个月, 3 gives 季; any other value keeps 年.
            if (item.itemCycleUnit == 1) {
                cycleStr = "天";
            } else if (item.itemCycleUnit == 2) {
                cycleStr = "个月";
            } else if (item.itemCycleUnit == 3) {
                cycleStr = "季";
            }
            extraRateTv.setText(StringUtils.sizeColorSpan("" + item.itemCycle, 31, ContextCompat.getColor(getContext(), R.color.txt_2)));
            extraRateTv.append(cycleStr);
            extraRateTv1.setText(getString(R.string.item_limit));
            extralayout.setGravity(Gravity.CENTER);
            setRateText(item.itemAccountVo, moneyRateTv, R.color.txt_2, item.itemStatus);
            moneyRateTv.append("万");
            moneyRateTv1.setText(getString(R.string.item_amout));
            // Status 20 or above shows the statu image and greys every text view.
            if (item.itemStatus >= 20) {
                statu.setVisibility(View.VISIBLE);
                tv_cash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                baseRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                extraRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                extraRateTv1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                moneyRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                moneyRateTv1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_9));
                // The term and amount are rebuilt here because their spans carry their own colour,
                // which setTextColor alone would not override; setText replaces the earlier text,
                // so "万" is not doubled.
                extraRateTv.setText(StringUtils.sizeColorSpan("" + item.itemCycle, 31, ContextCompat.getColor(getContext(), R.color.txt_9)));
                extraRateTv.append(cycleStr);
                setRateText(item.itemAccountVo, moneyRateTv, R.color.txt_9, item.itemStatus);
                moneyRateTv.append("万");
            } else {
                // The else branch restores visibility and colours, since recycled rows may still
                // carry the grey state from another item.
                statu.setVisibility(View.GONE);
                tv_cash.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                baseRate.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                extraRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                extraRateTv1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                moneyRateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
                moneyRateTv1.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_2));
            }


            double d = Double.valueOf(item.itemScale);
            // The seek bar takes the truncated percentage (99.7 shows as 99), while the text
            // beside it shows the formatted value.
            seekBar.setProgress((int) d);
            progress.setText(StringUtils.formatMoney(Double.valueOf(item.itemScale)) + "%");

            //倒计时
            if (item.countDown > 0) {
                // A positive countDown shows the timer and starts it for this item; zero or less
                // hides it.
                countDownTv.setVisibility(View.VISIBLE);
                countDownTv.startCountDown(item.countDown, item);
            } else {
                countDownTv.setVisibility(View.GONE);
            }
            seekBar.setCanDrag(false);
        }


        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Project project = mDataList.get(position);
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("pro_id", project.id);
            intent.putExtra("itemScale", project.itemScale);
            // Only the first row gets topProject's countdown; every other row, including row 0
            // when topProject is null, passes 0.
            if (position == 0 && topProject != null) {
                intent.putExtra("countDown", topProject.countDown);
            } else {
                intent.putExtra("countDown", 0);
            }
            getContext().startActivity(intent);
        }
    }

    @Override
    protected int getDataCounts() {
        return super.getDataCounts();
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Requests mCurrentPage with 20 items per page; showProjects advances mCurrentPage only
        // after a non-empty reply.
        mPresenter.loadProjectList(mCurrentPage, 20);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        loadFailed();
    }

    public void showProjects(ProjectClaz projects) {
        // A null reply, a missing list or an empty list all count as a failed load.
        if (projects != null && projects.list != null && projects.list.size() != 0) {
            mCurrentPage++;
            loadSuccess(projects.list, projects.paginator.hasNextPage);
            // After the page increment, mCurrentPage equal to 2 is the point where the pinned
            // project is inserted at the front, after loadSuccess has received the page.
            if (mCurrentPage == 2 && topProject != null) {
                mDataList.add(0, topProject);
            }
        } else {
            loadFailed();
        }
    }

    private void loadTopProject() {
        // Fetches the pinned project on an IO thread and handles the result on the main thread.
        ApiFactory.getInstance().createService(TabHomeApi.class).getSelectedItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                handleTopProject((Project) data);
            }

            public void handleTopProject(Project project) {
                // Stores the pinned project and then requests the list page, so showProjects can
                // insert it once that page arrives.
                mPresenter.loadProjectList(mCurrentPage, 20);
                topProject = project;
            }

            @Override
            public void onError(String msg) {
                loadFailed();
                showToast(msg);
            }
        });
    }

    /**
     * Sets tv to str in bold with the given colour resource; a status i of 20 or more replaces the
     * colour with txt_9.
     */
    private void setRateText(String str, TextView tv, int color, int i) {
        if (i >= 20) {
            color = R.color.txt_9;
        }
        // Splits at the first dot so that the whole part is larger than the fraction: "8.50"
        // becomes "8" at size 34 followed by ".50" at size 30, while a value without a dot is
        // shown at size 31.
        if (str.contains(".")) {
            int k = str.indexOf(".");
            tv.setText(StringUtils.getStyledSpan(str.substring(0, k), 34, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
            tv.append(StringUtils.getStyledSpan(str.substring(k), 30, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
        } else {
            tv.setText(StringUtils.getStyledSpan(str, 31, ContextCompat.getColor(getContext(), color),
                    new StyleSpan(Typeface.BOLD)));
        }
    }

    private boolean userVisible;//Fragment是否可见

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cached for onStart, which uses it to decide whether to refresh.
        userVisible = isVisibleToUser;
    }

    private boolean autoRefresh = true;
    private CountDownTimer countDownTimer;


    private long time;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus listener registered in onActivityCreat, using the same activity key.
        RxBus.getInstance().unregister(getActivity());
    }
}
