/*
 * Builds the home tab screen. It fills a featured project card, a recommended plan card, a banner
 * carousel, a notice marquee and three shortcut icons from the show callbacks of
 * TabHomeContract.View. init sets up the scroll and refresh listeners, installs placeholder
 * banners and starts the first presenter loads; each callback then binds its data and usually ends
 * the pull-to-refresh state. Binding also writes projectId, itemScale, planId, sevenItemScale,
 * isPresell and status, which the click handlers read to open detail screens. A popup banner
 * becomes an ActivityDialog that a delayed handler message shows; if state has been saved, it is
 * held in pendingDialogTask until onResume.
 */
package com.dorradex.xxlc.business.tabhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrovio.http.ApiFactory;
import com.belrovio.util.DateUtil;
import com.belrovio.util.SpUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.UIUtil;
import com.belrovio.widget.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseFragment4App;
import com.dorradex.xxlc.bean.Advertisement;
import com.dorradex.xxlc.bean.AdvertisementClaz;
import com.dorradex.xxlc.bean.Banner;
import com.dorradex.xxlc.bean.HomeRecommendPlanBean;
import com.dorradex.xxlc.bean.Project;
import com.dorradex.xxlc.bean.TabHomeSign;
import com.dorradex.xxlc.bean.TabIcon;
import com.dorradex.xxlc.business.gold.GoldMallActivity;
import com.dorradex.xxlc.business.tabdiscovery.InviteActivity;
import com.dorradex.xxlc.business.tabdiscovery.NoticeDetailActivity;
import com.dorradex.xxlc.business.tabmain.MainActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectUDetailActivity;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.event.OnClickListner;
import com.dorradex.xxlc.common.event.onFragmentIntercepterListner;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.util.AppUtil;
import com.dorradex.xxlc.util.NotificationsUtils;
import com.dorradex.xxlc.util.PicUtils;
import com.dorradex.xxlc.util.TextUtil;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.SwipeRefreshLayout1;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.youth.banner.listener.OnBannerClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is the View of TabHomeContract and receives callbacks from mPresenter. It is also
 * the refresh listener and banner click listener for its own widgets, registered in initListeners
 * and setUpData.
 */
public class HomeFragment extends BaseFragment4App<TabHomePresenter, TabHomeModel>
        implements
        TabHomeContract.View,
        SwipeRefreshLayout1.OnRefreshListener,
        OnBannerClickListener {

    /**
     * These card-2 views are switched by bindRecommendPlanItem: layoutPlan and moneyLayout2 show
     * for a regular plan, and tvMoneyPlan shows instead for a presale plan.
     */
    @BindView(R.id.layout_plan)
    LinearLayout layoutPlan;
    @BindView(R.id.tv_money_plan)
    TextView tvMoneyPlan;
    @BindView(R.id.money_layout2)
    LinearLayout moneyLayout2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout1 swipeRefreshLayout;
    @BindView(R.id.hint)
    TextView mHint;
    /**
     * Frame animation taken from iv in init. onRefresh starts it, and stop() and showReleaseHint
     * reset it to frame 0, so those calls depend on init having run first.
     */
    private AnimationDrawable refreshAnimation;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.proname)
    TextView proname;
    @BindView(R.id.base_rate)
    TextView baseRate;
    @BindView(R.id.extra_layout)
    LinearLayout extralayout;
    @BindView(R.id.extra_layout2)
    LinearLayout extralayout2;
    @BindView(R.id.money_rate)
    TextView moneyRateTv;
    @BindView(R.id.money_rate1)
    TextView moneyRateTv1;
    @BindView(R.id.money_layout)
    LinearLayout moneylayout;
    @BindView(R.id.extra_rate)
    TextView extraRateTv;
    @BindView(R.id.extra_rate1)
    TextView extraRateTv1;
    @BindView(R.id.progressbar)
    UnDragSeekBar seekBar;

    /**
     * Countdown views for card 1 and card 2. Their remaining time text is passed to
     * ProjectDetailActivity as "countDown".
     */
    @BindView(R.id.counDownTv)
    CounDownTextView countDownTv;
    @BindView(R.id.counDownTv2)
    CounDownTextView countDownTv2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    com.youth.banner.Banner banner;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.toolbar_view)
    TextView toolbarView;
    @BindView(R.id.notice_next)
    ImageView mNoticeNext;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.proname2)
    TextView proname2;
    @BindView(R.id.base_rate2)
    TextView baseRate2;
    @BindView(R.id.extra_rate2)
    TextView extraRateTv2;
    @BindView(R.id.extra_rate12)
    TextView extraRateTv12;
    @BindView(R.id.money_rate2)
    TextView moneyRateTv2;
    @BindView(R.id.money_rate12)
    TextView moneyRateTv12;
    @BindView(R.id.progress2)
    TextView progress2;
    @BindView(R.id.progressbar2)
    UnDragSeekBar seekBar2;
    /**
     * The three shortcut icons, in the order sign, invite and gold mall. setTabIcons replaces
     * their images by position.
     */
    @BindView(R.id.iv_pic)
    ImageView iv1;
    @BindView(R.id.iv_pic2)
    ImageView iv2;
    @BindView(R.id.iv_pic3)
    ImageView iv3;
    /**
     * Status badges for card 1 and card 2. Their visibility and image are chosen during binding.
     */
    @BindView(R.id.statu)
    ImageView statu;
    @BindView(R.id.statu2)
    ImageView statu2;
    @BindView(R.id.rl_mv)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.tv_cash2)
    TextView tv_cash2;

    /**
     * Read from the "USER_ID" preference only when the sign shortcut is tapped, and passed to
     * loadSign.
     */
    private int userId;
    private boolean isPresell;  //是否为预售计划
    private int status; //预售项目的抢购状态
    /**
     * Stays true until the first onStart, which only clears it. Projects and plans are therefore
     * reloaded on later starts only.
     */
    private boolean firstStart = true;
    /**
     * Theme color whose top alpha byte setToolbarAlpha rewrites in place. The RGB bits are kept
     * across calls.
     */
    private int toolbarColor;
    private int whiteColor;
    /**
     * Mirrors onHiddenChanged so that onStart can skip reloading while the tab is hidden.
     */
    private boolean hidden;
    private int projectId;  //项目的id
    private int planId; //七日计划的id
    //底部导航监听
    private onFragmentIntercepterListner fragmentListener;
    /**
     * Kept so the marquee item click can map a position back to an article id.
     */
    private ArrayList<Advertisement> advertisements;
    /**
     * The last list given to showBanners. OnBannerClick indexes it with position - 1.
     */
    private ArrayList<Banner> banners;
    private double itemScale;//项目进度条进度
    private double sevenItemScale;//活动七日计划的进度条
    /**
     * showBanner overwrites this only for picture subtypes 1 and 2. Otherwise it keeps its
     * previous value, which is null at first, and the handler shows nothing.
     */
    private ActivityDialog activityDialog;
    /**
     * Set in onSaveInstanceState and cleared in onResume. While true, dialogs queued by the
     * handler are deferred.
     */
    private boolean stateSaved;
    /**
     * Set once the dialog has been shown or the show has run. onResume runs pendingDialogTask only
     * while this is false.
     */
    private boolean dialogShown;
    /**
     * A deferred show of activityDialog, queued by the handler while stateSaved is true. The task
     * is not cleared after running, so dialogShown is what stops it from showing again on later
     * resumes.
     */
    private Runnable pendingDialogTask;

    /**
     * Receives the one message that showBanner posts 2000 ms after a popup banner arrives.
     * Committing a fragment dialog after onSaveInstanceState is refused by the support library, so
     * while stateSaved is true the show is stored for onResume instead of run.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: if the message arrives while the screen is resumed, the dialog shows now
            // and dialogShown becomes true. If it arrives after the app went to the background,
            // dialogShown becomes false and the task waits for onResume.
            if (!stateSaved) {
                if (activityDialog != null) {
                    activityDialog.showDialog(getChildFragmentManager());
                }
                dialogShown = true;
            } else {
                dialogShown = false;
                pendingDialogTask = new Runnable() {
                    public void run() {
                        if (activityDialog != null) {
                            activityDialog.showDialog(getChildFragmentManager());
                        }
                        dialogShown = true;
                    }
                };

            }
            super.handleMessage(msg);
        }


    };
    /**
     * Looping frame animation of the notice icon. init starts it once.
     */
    private AnimationDrawable noticeAnimation;


    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment_home;
    }

    @Override
    public void init() {
        initListeners();
        setUpData();
        //初始化滑动刷新动画
        iv.setImageResource(R.drawable.refresh_animation);
        refreshAnimation = (AnimationDrawable) iv.getDrawable();
        //初始化公告动画
        notice.setImageResource(R.drawable.animation);
        noticeAnimation = (AnimationDrawable) notice.getDrawable();
        noticeAnimation.start();
    }

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		stateSaved = true;
	}
	
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
        stateSaved = false;
        if (pendingDialogTask != null && !dialogShown) {
			pendingDialogTask.run();
		}
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    /**
     * Both colors are read before setToolbarAlpha(0), so the toolbar starts fully transparent over
     * the banner. heightPixels is the scroll distance of 110 dp over which the toolbar fades in.
     */
    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        toolbarColor = getResources().getColor(R.color.app_theme_color);
        whiteColor = getResources().getColor(R.color.white);
        final int heightPixels = UIUtil.dipToPx(getContext(), 110);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //获取marquee在屏幕上的位置
                int[] marqueePos = new int[2];
                marqueeView.getLocationOnScreen(marqueePos);
                if (marqueePos[1] < 0) {
                    //y坐标小于0，则说明marqueeView已滚出界面
                    marqueeView.setFlipEnabled(false);
                } else {
                    marqueeView.setFlipEnabled(false);
                }
                // Pull-to-refresh is enabled only when the scroll view is exactly at the top, so
                // dragging down in the middle of the content scrolls instead of refreshing.
                swipeRefreshLayout.setEnabled(scrollView.getScrollY() != 0 ? false : true);
                // Alpha grows linearly with scroll. With heightPixels 330 (110 dp at 3x density),
                // scrollY 165 gives 165*255/330 = 127. Any scrollY above 330 is pinned at 255.
                if (scrollY > heightPixels) {
                    setToolbarAlpha(255);
                } else {
                    setToolbarAlpha(scrollY * 255 / heightPixels);
                }
            }
        });
        setToolbarAlpha(0);
    }

    /**
     * Replaces only the top byte of the ARGB color, because & binds before |. For example, alpha
     * 128 turns 0xFFrrggbb into 0x80rrggbb. The title text gets the same fraction as view alpha,
     * 128/255 ≈ 0.50.
     */
    private void setToolbarAlpha(int alpha) {
        toolbarColor = toolbarColor & 0x00ffffff | (alpha << 24);
        toolbarLayout.setBackgroundColor(toolbarColor);
        toolbarView.setAlpha((float) alpha / 255);
    }

    /**
     * Starts the carousel with three copies of a bundled image so it has content before
     * showBanners swaps in server pictures through banner.update. It then starts every initial
     * load. The rich value is requested only when mUser exists, and the tab icons go straight
     * through ApiFactory rather than the presenter.
     */
    private void setUpData() {
        List list = new ArrayList();
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        list.add(R.mipmap.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list)
                .setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerClickListener(this)
                .setOffscreenPageLimit(6)
                .start();
        mPresenter.loadBanners();
        mPresenter.loadProjects();
        mPresenter.loadRecommendPlans();
        mPresenter.loadAdvertisements("wzgg", 1, 10);

        if (mUser != null) {
            mPresenter.loadRichValue(mUser.userId);
        }
        loadTabIcons();

    }

    /**
     * 检测弹窗和推送
     */
    private void checkPopAndPush() {
        Long last_pop_unix = SpUtil.getInstance(getContext()).getLong("last_pop_unix");
        Long last_push_unix = SpUtil.getInstance(getContext()).getLong("last_push_unix");
        long currentUnix = System.currentTimeMillis();
        boolean popForToday = DateUtil.isSameDay(last_pop_unix, currentUnix);
        boolean withinLastWeek = DateUtil.isWithinWeek(last_push_unix, currentUnix);
        if (!popForToday) {
            mPresenter.loadBanner();
        }
        if (!withinLastWeek) {
			if(!NotificationsUtils.isNotificationEnabled(getMyActivity())){
                SpUtil.getInstance(getContext()).putLong("last_push_unix", System.currentTimeMillis());
                AppUtil.showTipDialog(getFragmentManager(), "", "开启推送通知", "取消", "确认", new OnClickListner() {
                    @Override
                    public void onClick(final int which, View view) {
                        // Only which == 1 opens the settings screen; any other value is ignored.
                        if (which == 1) {
                            requestPermission();
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the app's system details page, where notifications can be switched on. On API 9 and
     * above it uses APPLICATION_DETAILS_SETTINGS with a package: URI for this app.
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
     */
    private void requestPermission() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof onFragmentIntercepterListner) {
            fragmentListener = (onFragmentIntercepterListner) activity;
        }
    }

    @OnClick(R.id.ll_item1)
    void go2ProDetail() {
        Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
        intent.putExtra("pro_id", projectId);
        intent.putExtra("countDown",countDownTv.getTextTime());
        intent.putExtra("itemScale", itemScale);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.ll_item_1)
    void go2sevenProDetail() {

        if (isPresell) {
            ProjectUDetailActivity.launch(getContext(), planId, status);
        } else {
            //点击进入计划详情界面
            Intent intent = new Intent(getContext(),ProjectDetailActivity.class);
            intent.putExtra("pro_id",planId);
            intent.putExtra("countDown",countDownTv2.getTextTime());
            intent.putExtra("itemScale",sevenItemScale);
            getContext().startActivity(intent);
        }
    }


    @Override
    public void showError(String errorMsg) {
        stop();
        handProgressbar(false);
        showToast(errorMsg);
    }


    @Override
    public void showBanners(ArrayList<Banner> banners) {
        this.banners = banners;
        if (banners != null && banners.size() > 0) {
        	List<String> bannerUrls = new ArrayList();
            for (int i = 0; i < banners.size(); i++) {
                bannerUrls.add(banners.get(i).picturePath);
            }
            if (banner != null) {
                banner.update(bannerUrls);
            }
			swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void showProject(Project project) {
        bindProjectItem(project, proname, baseRate, extraRateTv, extraRateTv1, extralayout, moneyRateTv, moneyRateTv1, countDownTv, 1);
    }

    @Override
    public void showRecommendPlan(HomeRecommendPlanBean mainPresellBean) {
		bindRecommendPlanItem(mainPresellBean, proname2, baseRate2, extraRateTv2, extraRateTv12, extralayout2, moneyRateTv2, moneyRateTv12, countDownTv2, 2);
    }


    @Override
    public void showAdvertisement(AdvertisementClaz advertisement) {
        if (advertisement != null) {
            this.advertisements = advertisement.list;
            if (advertisements != null && advertisements.size() != 0) {
                List<CharSequence> noticeTv = new ArrayList<>();
                for (int i = 0; i < 1; i++) {
                    noticeTv.add(advertisements.get(i).name);
                }
                marqueeView.startWithList(noticeTv);
                // Automatic flipping is switched off, so the marquee changes only through the next
                // button.
                marqueeView.setFlipEnabled(false);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView tv) {
                        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                        intent.putExtra("articel_id", advertisements.get(position).id);
                        startActivity(intent);
                    }
                });
                // Steps exactly one item with no transition. The in and out animations are removed
                // around showNext and restored afterwards, and the interval goes briefly to 100 ms
                // and then back to 2000 ms.
                mNoticeNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marqueeView.setFlipInterval(100);

                        Animation loadAnimation = marqueeView.getInAnimation();
                        Animation loadAnimation2 = marqueeView.getOutAnimation();

                        marqueeView.setInAnimation(null);
                        marqueeView.setOutAnimation(null);
                        marqueeView.showNext();
                        marqueeView.setFlipInterval(2000);

                        marqueeView.setInAnimation(loadAnimation);
                        marqueeView.setOutAnimation(loadAnimation2);
                    }
                });
                stop();
            }

        }
    }

    @Override
    public void showSign(TabHomeSign sign) {
        if (sign.isSigned == 0) {
            //弹出签到弹框
            SignDialog dialog = SignDialog.newInstance(sign.maxSignDays);
            dialog.showDialog(getChildFragmentManager());
        } else {
            startActivity(new Intent(getContext(), SignActivity.class));
        }

    }

    @Override
    public void showBanner(Banner banner) {
        SpUtil.getInstance(getContext()).putLong("last_pop_unix", System.currentTimeMillis());
        if (banner != null && banner.pictureUrl != null && !"/".equals(banner.pictureUrl)) {
            if (banner.pictureSubType == 1) {
                activityDialog = ActivityDialog.newInstance(banner.pictureUrl, banner.picturePath, banner.pictureName, 1);
            } else if (banner.pictureSubType == 2) {
                activityDialog = ActivityDialog.newInstanceWithDescription(banner.picturePath, banner.pictureUrl, banner.content, banner.description, 3);
            }
            Message message = handler.obtainMessage();
            handler.sendMessageDelayed(message, 2000);
        }
    }

    @Override
    public void showRichValue(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("msg_count", count);
        bundle.putInt("indicator_index", 3);
        if (fragmentListener != null) {
            fragmentListener.onIntercept(bundle);
        }
    }

    @OnClick(R.id.tab_sign)
    public void onTabSignClick() {
        if (JumpManger.checkLoggedIn(getChildFragmentManager())) {
            userId = SpUtil.getInstance(getActivity()).getInt("USER_ID");
            mPresenter.loadSign(userId);
        }
    }

    @OnClick(R.id.tab_task)
    public void onTabTaskClick() {
        if (JumpManger.checkLoggedIn(getChildFragmentManager())) {
            startActivity(new Intent(getContext(), GoldMallActivity.class));
        }
    }

    @OnClick(R.id.tab_safe)
    public void onTabSafeClick() {
        if (JumpManger.checkLoggedIn(getChildFragmentManager())) {
            startActivity(new Intent(getContext(), InviteActivity.class));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
        } else {
            if (!hidden) {
                mPresenter.loadProjects();
                mPresenter.loadRecommendPlans();
            }
        }
		banner.startAutoPlay();
        checkPopAndPush();
    }

    @Override
	public void onStop() {
		super.onStop();
		banner.stopAutoPlay();
	}

    @Override
    public void OnBannerClick(int position) {
        if (banners != null && position >= 1 && position <= banners.size() && !TextUtils.isEmpty(banners.get(position - 1).picturePath) && !"/".equals(banners.get(position - 1).pictureUrl)) {
            Intent intent = new Intent(getContext(), SafetyGuarantActivity.class);
            intent.putExtra("url", banners.get(position - 1).pictureUrl);
            intent.putExtra("title", banners.get(position - 1).pictureName);
            startActivity(intent);
        }

    }

    @Override
    public void showPullHint() {
        mHint.setText("下拉刷新");
    }

    @Override
    public void showReleaseHint() {
        mHint.setVisibility(View.VISIBLE);
        refreshAnimation.selectDrawable(0);
        mHint.setText("释放刷新");
    }

    @Override
    public void onRefresh() {
        refreshAnimation.start();
        mPresenter.loadProjects();
        mPresenter.loadRecommendPlans();
        countDownTv.cancelSubscription();
        mPresenter.loadBanners();
        mHint.setText("正在刷新");
        mPresenter.loadAdvertisements("wzgg",1,15);
    }

    /**
     * finishRefreshing is called only while the animation runs, which is during a refresh started
     * by onRefresh. After that, the animation stops and returns to frame 0, and the hint shows the
     * pull text again.
     */
    private void stop() {
        swipeRefreshLayout.setRefreshing(false);
        if (refreshAnimation.isRunning()) {
            swipeRefreshLayout.finishRefreshing();
        }
        refreshAnimation.stop();
        refreshAnimation.selectDrawable(0);
        mHint.setVisibility(View.VISIBLE);
        mHint.setText("下拉刷新");
    }

    /**
     * Fills one project card from the widgets passed in. pos 1 selects the card-1 badge, seek bar
     * and progress text and writes projectId and itemScale; any other pos uses the card-2
     * counterparts. A null project returns at once, leaving the old content and the spinner
     * unchanged.
     */
    private void bindProjectItem(final Project project, final TextView item_name, TextView baseRateTV, TextView itemCycleTV, TextView limitLabelTV, LinearLayout linearLayout, TextView itemlimitTV, final TextView itemAmountLabelTV, CounDownTextView counDownTextView, int pos) {
        if (project == null) {
            return;
        }
        // The cast requires the host to be MainActivity. A 720 px wide screen gets a smaller tag
        // image of 102x36 dp; other widths get 141x50 dp.
        final int screen = ((MainActivity) getMyActivity()).screenWidth;
        item_name.setText(project.itemName);

        if (project.itemTagUrl != null) {
            // Glide's get() blocks, so the tag image is loaded on a plain background thread and
            // applied on the UI thread. If loading throws, the exception is printed, bitmap stays
            // null and the drawable is still built and applied.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Bitmap bitmap = null;
                    try {
                        switch (screen) {
                            case 720:
                                bitmap = Glide.with(getActivity())
                                        .load(project.itemTagUrl)
                                        .asBitmap()
                                        .centerCrop()
                                        .into(StringUtils.dp2px(getActivity(), 102),
                                                StringUtils.dp2px(getActivity(), 36)).get();
                                break;
                            default:
                                bitmap = Glide.with(getActivity())
                                        .load(project.itemTagUrl)
                                        .asBitmap()
                                        .centerCrop()
                                        .into(StringUtils.dp2px(getActivity(), 141),
                                                StringUtils.dp2px(getActivity(), 50)).get();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final Drawable drawable = new BitmapDrawable(bitmap);

                    // getActivity returns null if the fragment detached while the image loaded,
                    // and the result is then dropped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            item_name
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                            drawable, null, null, null);
                        }
                    });
                }
            }).start();
        } else {
            item_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null,  null);
        }

        // With an add-on rate above 0, the text is the base rate in bold at size 31, then "+",
        // then the add-on at size 19. Otherwise setPriceText writes the base rate alone. "%" is
        // appended in both cases.
        String rate = StringUtils.formatMoney(Double.valueOf(project.itemRate));
        if (Double.valueOf(project.itemAddRate) > 0) {
            baseRateTV.setText(StringUtils.getStyledSpan(rate,
                    31,
                    ContextCompat.getColor(getContext(),R.color.app_theme_color),
                    new StyleSpan(Typeface.BOLD)));
            String itemAddRate = StringUtils.formatMoney(Double.valueOf(project.itemAddRate));
            baseRateTV.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(),R.color.app_theme_color)));
            baseRateTV.append(StringUtils.sizeColorSpan(itemAddRate,
                    19,
                    ContextCompat.getColor(getContext(),R.color.app_theme_color)));
        } else {
            TextUtil.setPriceText(rate, baseRateTV, R.color.app_theme_color);
        }
        baseRateTV.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(),R.color.app_theme_color)));
        // Cycle unit codes: 1 is day (天), 2 is month (个月), 3 is quarter (季), and any other value
        // is year (年). For example, cycle 3 with unit 2 shows 3 at size 31 followed by 个月.
        String str = project.itemCycleUnit == 1 ? "天" :
                project.itemCycleUnit == 2 ? "个月" :
                        project.itemCycleUnit == 3 ? "季" : "年";
        itemCycleTV.setText(StringUtils.sizeColorSpan(project.itemCycle + "",
                31,
                ContextCompat.getColor(getContext(),R.color.txt_2)));
        itemCycleTV.append(str);

        limitLabelTV.setText(getString(R.string.item_limit));
        linearLayout.setGravity(Gravity.CENTER);
        // The amount is followed by 万 (ten thousand).
        TextUtil.setPriceText(project.itemAccountVo, itemlimitTV, R.color.txt_2);
        itemlimitTV.append("万");
        itemAmountLabelTV.setText(getString(R.string.item_amout));
        // Item status 20 or higher shows this card's badge; any lower status hides it.
        if (project.itemStatus >= 20) {
            if (pos == 1) {
                statu.setVisibility(View.VISIBLE);
            } else {
                statu2.setVisibility(View.VISIBLE);
            }

        } else {
            if (pos == 1) {
                statu.setVisibility(View.GONE);
            } else {
                statu2.setVisibility(View.GONE);
            }
        }
        // The seek bar gets the progress truncated to int, while the text uses the formatted
        // value. For example, 45.67 sets progress 45 and the text formatMoney(45.67) plus "%".
        double progress = Double.valueOf(project.itemScale);
        if (pos == 1) {
            seekBar.setProgress((int) progress);
            this.progress.setText(StringUtils.formatMoney(progress) + "%");
        } else {
            seekBar2.setProgress((int) progress);
            progress2.setText(StringUtils.formatMoney(progress) + "%");

        }

        //项目显示倒计时
        if (project.itemIscountdown == 1 && project.countDown > 0) {
            counDownTextView.setVisibility(View.VISIBLE);
            counDownTextView.startCountDown(project.countDown, project);
        } else {
            counDownTextView.setVisibility(View.GONE);
        }

        if (pos == 1) {
            seekBar.setCanDrag(false);
        } else {
            seekBar2.setCanDrag(false);
        }
        // The click handlers read these values. pos 2 writes planId, which bindRecommendPlanItem
        // also writes, so the last bind decides where card 2 leads.
        if (pos == 1) {
            projectId = project.id;
            itemScale = Double.valueOf(project.itemScale);
        } else {
            planId = project.id;
            sevenItemScale = Double.valueOf(project.itemScale);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Chooses the layout by whether basPresellExt is present. Without it, the plan is a regular
     * item bound like bindProjectItem into the card-2 widgets. With it, the plan is a presale plan
     * whose colors dim to txt_1 when isInvestStatus is 0.
     */
    private void bindRecommendPlanItem(HomeRecommendPlanBean bean, final TextView item_name, TextView baseRateTV, TextView itemCycleTV, TextView limitLabelTV, LinearLayout linearLayout, TextView itemlimitTV, final TextView itemAmountLabelTV, CounDownTextView counDownTextView, int pos) {
        if (bean.getBasPresellExt() == null) {
            isPresell = false;
            layoutPlan.setVisibility(View.VISIBLE);
            moneyLayout2.setVisibility(View.VISIBLE);
            tvMoneyPlan.setVisibility(View.GONE);
            // In this branch getBasItemExt must be non-null, because its getters are called
            // directly.
            final HomeRecommendPlanBean.BasItemExtBean basItemExt = bean.getBasItemExt();
            final int screen = ((MainActivity) getMyActivity()).screenWidth;
            item_name.setText(basItemExt.getItemName());

            if (basItemExt.getItemTagUrl() != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bitmap = null;
                        try {
                            switch (screen) {
                                case 720:
                                    bitmap = Glide.with(getActivity())
                                            .load(basItemExt.getItemTagUrl())
                                            .asBitmap()
                                            .centerCrop()
                                            .into(StringUtils.dp2px(getActivity(), 102),
                                                    StringUtils.dp2px(getActivity(), 36)).get();
                                    break;
                                default:
                                    bitmap = Glide.with(getActivity())
                                            .load(basItemExt.getItemTagUrl())
                                            .asBitmap()
                                            .centerCrop()
                                            .into(StringUtils.dp2px(getActivity(), 141),
                                                    StringUtils.dp2px(getActivity(), 50)).get();
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        final Drawable drawable = new BitmapDrawable(bitmap);

                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                item_name
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                drawable, null, null, null);
                            }
                        });
                    }
                }).start();
            } else {
                item_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            }

            String rate = StringUtils.formatMoney(Double.valueOf(basItemExt.getItemRate()));
            if (Double.valueOf(basItemExt.getItemAddRate()) > 0) {

                baseRateTV.setText(StringUtils.getStyledSpan(rate,
                        31,
                        ContextCompat.getColor(getContext(),R.color.app_theme_color),
                        new StyleSpan(Typeface.BOLD)));
                String itemAddRate = StringUtils.formatMoney(Double.valueOf(basItemExt.getItemAddRate()));
                baseRateTV.append(StringUtils.getColoredSpan("+", ContextCompat.getColor(getContext(),R.color.app_theme_color)));
                baseRateTV.append(StringUtils.sizeColorSpan(itemAddRate,
                        19,
                        ContextCompat.getColor(getContext(),R.color.app_theme_color)));
            } else {
                TextUtil.setPriceText(rate, baseRateTV, R.color.app_theme_color);
            }
            baseRateTV.append(StringUtils.getColoredSpan("%", ContextCompat.getColor(getContext(),R.color.app_theme_color)));
            String str = basItemExt.getItemCycleUnit() == 1 ? "天" :
                    basItemExt.getItemCycleUnit() == 2 ? "个月" :
                            basItemExt.getItemCycleUnit() == 3 ? "季" : "年";
            itemCycleTV.setText(StringUtils.sizeColorSpan(basItemExt.getItemCycle() + "",
                    31,
                    ContextCompat.getColor(getContext(),R.color.txt_2)));
            itemCycleTV.append(str);

            limitLabelTV.setText(getString(R.string.item_limit));
            linearLayout.setGravity(Gravity.CENTER);
            TextUtil.setPriceText(basItemExt.getItemAccountVo(), itemlimitTV, R.color.txt_2);
            itemlimitTV.append("万");
            itemAmountLabelTV.setText(getString(R.string.item_amout));
            // Status 20 or higher shows the icon_pro_saleall badge; a lower status hides it.
            if (basItemExt.getItemStatus() >= 20) {
                statu2.setVisibility(View.VISIBLE);
                statu2.setBackgroundResource(R.mipmap.icon_pro_saleall);
            } else {
                statu2.setVisibility(View.GONE);
            }

            double progress = Double.valueOf(basItemExt.getItemScale());
            seekBar2.setProgress((int) progress);
            progress2.setText(StringUtils.formatMoney(Double.valueOf(basItemExt.getItemScale())) + "%");


            //项目显示倒计时
            if (basItemExt.getItemIscountdown() == 1 && basItemExt.getCountDown() > 0) {
                counDownTextView.setVisibility(View.VISIBLE);
                // The regular plan's countdown starts with a null project, unlike card 1.
                counDownTextView.startCountDown(basItemExt.getCountDown(), null);
            } else {
                counDownTextView.setVisibility(View.GONE);
            }
            seekBar2.setCanDrag(false);

            // planId and sevenItemScale feed the non-presale path of go2sevenProDetail.
            planId = basItemExt.getId();

            sevenItemScale = Double.valueOf(basItemExt.getItemScale());
        } else {
            // Hides the plan layout and amount row and shows the matched-amount text instead.
            // planId and status feed ProjectUDetailActivity.launch.
            isPresell = true;
            layoutPlan.setVisibility(View.GONE);
            moneyLayout2.setVisibility(View.GONE);
            tvMoneyPlan.setVisibility(View.VISIBLE);
            HomeRecommendPlanBean.BasPresellExtBean basPresellExt = bean.getBasPresellExt();

            item_name.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_project_plan), null, null, null);
            item_name.setText(basPresellExt.getPresellName());


            planId = basPresellExt.getId();
            status =  basPresellExt.getIsInvestStatus();

            String rate = StringUtils.formatMoney(basPresellExt.getPresellRate().doubleValue());
            int isInvestStatus = basPresellExt.getIsInvestStatus();
            // The add-on rate is compared with compareTo, so 0 and 0.00 both count as zero and
            // take the single-rate path. Each colored part uses txt_1 when isInvestStatus is 0,
            // and the theme color or txt_2 otherwise.
            if (basPresellExt.getPresellAddRate().compareTo(new BigDecimal("0")) != 0) {
                baseRateTV.setText(StringUtils.getStyledSpan(rate,
                        31,
                        ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.app_theme_color),
                        new StyleSpan(Typeface.BOLD)));
                String itemAddRate = StringUtils.formatMoney(basPresellExt.getPresellAddRate().doubleValue());
                baseRateTV.append(StringUtils.getColoredSpan("+",ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.app_theme_color)));
                baseRateTV.append(StringUtils.sizeColorSpan(itemAddRate,
                        19,
                        ContextCompat.getColor(getContext(),basPresellExt.getIsInvestStatus() == 0 ? R.color.txt_1 : R.color.app_theme_color)));
            } else {
                TextUtil.setPriceText(rate, baseRateTV, isInvestStatus == 0 ? R.color.txt_1 : R.color.app_theme_color);
            }
            baseRateTV.append(StringUtils.getColoredSpan("%",ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.app_theme_color)));
            String str = basPresellExt.getPresellCycleUnit() == 1 ? "天" :
                    basPresellExt.getPresellCycleUnit() == 2 ? "个月" :
                            basPresellExt.getPresellCycleUnit() == 3 ? "季" : "年";
            itemCycleTV.setText(StringUtils.sizeColorSpan(basPresellExt.getPresellCycle() + "",
                    31,
                    ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.txt_2)));
            itemCycleTV.append(StringUtils.sizeColorSpan(str, 19, ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.txt_2)));

            // The presale card uses the date label and the "already matched" label instead of the
            // limit and amount labels.
            limitLabelTV.setText(getString(R.string.text_pro_date));
            linearLayout.setGravity(Gravity.CENTER);
            TextUtil.setPriceText(basPresellExt.getPresellMatchAmountVo(), itemlimitTV, isInvestStatus == 0 ? R.color.txt_1 : R.color.txt_2);
            itemlimitTV.append(StringUtils.sizeColorSpan("万", 19, ContextCompat.getColor(getContext(),isInvestStatus == 0 ? R.color.txt_1 : R.color.txt_2)));
            itemAmountLabelTV.setText(getString(R.string.text_already_match));

            tv_cash2.setTextColor(isInvestStatus == 0 ? ContextCompat.getColor(getContext(),R.color.txt_1) : ContextCompat.getColor(getContext(),R.color.txt_2));
            limitLabelTV.setTextColor(isInvestStatus == 0 ? ContextCompat.getColor(getContext(),R.color.txt_1) : ContextCompat.getColor(getContext(),R.color.txt_2));
            itemAmountLabelTV.setTextColor(isInvestStatus == 0 ? ContextCompat.getColor(getContext(),R.color.txt_1) : ContextCompat.getColor(getContext(),R.color.txt_2));

            // Builds 已撮合, then the matched amount, then 元, all at size 13. Only the amount uses
            // txt_2.
            tvMoneyPlan.setText(StringUtils.getStyledSpan("已撮合", 13,ContextCompat.getColor(getContext(),R.color.txt_1), new StyleSpan(Typeface.NORMAL)));
            SpannableString AlreadMatchNum = StringUtils.sizeColorSpan(basPresellExt.getMatchAmount(), 13, ContextCompat.getColor(getContext(),R.color.txt_2));
            tvMoneyPlan.append(AlreadMatchNum);
            SpannableString mathchUnit = StringUtils.sizeColorSpan("元", 13, ContextCompat.getColor(getContext(),R.color.txt_1));
            tvMoneyPlan.append(mathchUnit);

            // Invest status 0 shows the cannot-invest badge. Otherwise the badge is INVISIBLE,
            // keeping its space, rather than GONE as in the regular branch.
            if (basPresellExt.getIsInvestStatus()==0) {
                statu2.setVisibility(View.VISIBLE);
                statu2.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_project_cannot));
            } else {
                statu2.setVisibility(View.INVISIBLE);
            }
        }

        // Both branches end the refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //记录是否隐藏，onStart 时隐藏状态下不刷新数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    //查询tab下方的接口
    public void loadTabIcons() {
        // Calls TabHomeApi directly instead of going through the presenter. The request runs on
        // the io scheduler and the result arrives on the main thread. Errors are ignored, so the
        // default icons stay, and the data is cast unchecked to ArrayList<TabIcon>.
        ApiFactory.getInstance().createService(TabHomeApi.class)
                .getHomeButtons(1,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleTabIcons((ArrayList<TabIcon>) data);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });

    }

    private void handleTabIcons(ArrayList<TabIcon> data) {
        // A null list or one with fewer than three entries leaves the default icons in place.
        if (data != null && data.size() >= 3) {
            setTabIcons(data);
        }

    }

    /**
     * Positions are fixed: index 0 goes to iv1 (sign), 1 to iv2 (invite) and 2 to iv3 (gold mall),
     * each with its bundled icon as placeholder. handleTabIcons ensures there are at least three
     * entries.
     */
    private void setTabIcons(ArrayList<TabIcon> data) {
        PicUtils.loadImageWithPlaceholder(getMyActivity(), iv1, data.get(0).basePic, R.mipmap.icon_sign);
        PicUtils.loadImageWithPlaceholder(getMyActivity(), iv2, data.get(1).basePic, R.mipmap.icon_dis_invite);
        PicUtils.loadImageWithPlaceholder(getMyActivity(), iv3, data.get(2).basePic, R.mipmap.icon_gold_mall);
    }

}
