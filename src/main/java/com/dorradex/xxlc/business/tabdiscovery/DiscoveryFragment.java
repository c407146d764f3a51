/*
 * Builds the discovery tab: three action tabs, a banner image, a WeChat-article teaser and a
 * four-column shortcut grid. init adds the tabs, then starts an asynchronous request for remote
 * icons. Whether that request succeeds, fails or returns fewer than ten icons, its callback
 * reaches bindTabIcons, which falls back to bundled icons when given null. onStart asks the
 * presenter for the latest article unless the fragment is hidden. showData stores that article so
 * a tap on the article panel can open its link.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.http.ApiFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseFragment4App;
import com.dorradex.xxlc.bean.TabIcon;
import com.dorradex.xxlc.bean.WxArtical;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.business.tabmain.NavigateLayout;
import com.dorradex.xxlc.common.api.TabHomeApi;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoveryFragment extends BaseFragment4App<TabDisPresenter, TabDisModel> implements TabDisContract.View {

    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;

    @BindView(R.id.msgTitle)
    TextView msgTitle;

    @BindView(R.id.msgSecTitle)
    TextView msgSecTitle;

    @BindView(R.id.navigateLayout)
    NavigateLayout navigateLayout;

    @BindView(R.id.guide)
    ImageView guide;

    @BindView(R.id.dis_wx)
    ImageView dis_wx;

    /**
     * Last article passed to showWxArtical. It stays null until then, and the wxdetail click does
     * nothing while it or its jumpurl is null.
     */
    private WxArtical wxArtical;

    //微信文章获取成功
    @Override
    public void showData(Object obj) {
        // Any argument that is not a WxArtical throws ClassCastException here, so the presenter
        // must only pass articles.
        WxArtical artical = (WxArtical) obj;
        showWxArtical(artical);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_fragment_discovery;
    }

    @Override
    public void init() {
        // The tabs are added synchronously, but the icon request finishes later on the main
        // thread, so the grid stays empty until a callback binds it.
        initNavigateTabs();

        loadTabIcons();
    }

    @Override
    public void onStart() {
        super.onStart();
        // hidden is changed only in onHiddenChanged, so it is false until the fragment is first
        // hidden. While hidden, returning to the foreground skips the article reload.
        if (!hidden) {
            mPresenter.loadArtical("app", 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the span while
        // this fragment is resumed.
        MobclickAgent.onPageStart("DiscoveryFragment");//统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoveryFragment");
    }

    /**
     * The listener below handles checked ids 0, 1 and 2 and finds the button by that same id. Its
     * cases therefore have to line up with the three tabs added here.
     */
    private void initNavigateTabs() {
        navigateLayout.addTab(
                new NavigateLayout.NavigateTab(getContext(), getString(R.string.dis_goodcom), R.color.txt_2, R.mipmap.icon_dis_com));

        navigateLayout.addTab(
                new NavigateLayout.NavigateTab(getContext(), getString(R.string.dis_sugesstion), R.color.txt_2, R.mipmap.icon_dis_suggestion));

        navigateLayout.addTab(
                new NavigateLayout.NavigateTab(getContext(), getString(R.string.dis_curversion), R.color.txt_2, R.mipmap.icon_dis_curvesion));

        navigateLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case 0://跳转应用市场进行评论
                        openMarket();
                        break;
                    case 1://意见反馈
                        JumpManger.startActivityIfLoggedIn(DiscoveryFragment.this.getMyActivity(),
                                DiscoveryFragment.this.getChildFragmentManager(),
                                new Intent(getContext(), SugesstionActivity.class));
                        break;
                    case 2://当前版本
                        getActivity().startActivity(new Intent(getContext(), VersionActivity.class));
                        break;
                }
                // Unchecking at once makes each tab act like a button: a radio group does not
                // report a tap on a button that is already checked, so a second tap would
                // otherwise do nothing.
                RadioButton radioButton = (RadioButton) navigateLayout.findViewById(i);
                radioButton.setChecked(false);
            }
        });
    }

    private void openMarket() {
        try {
            // The market: URI points at this app's own store listing. When no installed app
            // handles it, startActivity throws, and the catch shows a toast instead of crashing.
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("没找到应用市场！");
        }
    }

    /**
     * tabIconList is either null or has at least ten entries, because handleTabIcons checks this.
     * Entry 0 feeds the banner, entry 9 the article icon, and entries 1 to 8 the eight grid cells
     * in order. With null, the two images keep what the layout gives them and every cell uses its
     * bundled icon.
     */
    private void bindTabIcons(ArrayList<TabIcon> tabIconList) {
        //bind guide image
        if (null != tabIconList) {
            PicUtils.loadImageWithPlaceholder(getMyActivity(), guide,
                    tabIconList.get(0).basePic, R.mipmap.icon_discovery_banner);
        }

        if (null != tabIconList) {
            PicUtils.loadImageWithPlaceholder(getMyActivity(), dis_wx,
                    tabIconList.get(9).basePic, R.mipmap.icon_dis_wx);
        }

        // Four columns lay the eight cells out as two rows of four.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 4);
        RecyclerView.setLayoutManager(layoutManage);

        ArrayList<TabSpace> data = new ArrayList<>();
        data.add(new TabSpace(R.mipmap.icon_dis_aboutus, R.string.dis_aboutus, null == tabIconList ? null : tabIconList.get(1)
                .basePic, AboutUsActivity.class));
        // The safety and compliance cells both open SafetyGuarantActivity. GridAdapter tells them
        // apart only by positions 1 and 2 and passes each its own url extra, so reordering this
        // list changes which page each cell opens.
        data.add(new TabSpace(R.mipmap.icon_safe, R.string.tab_home_safe, null == tabIconList ? null : tabIconList.get(2)
                .basePic, SafetyGuarantActivity.class));
        data.add(new TabSpace(R.mipmap.icon_compliance, R.string.tab_compliance, null == tabIconList ? null : tabIconList
                .get(3)
                .basePic, SafetyGuarantActivity.class));
        data.add(new TabSpace(R.mipmap.icon_operational, R.string.operational_data, null == tabIconList ? null : tabIconList
                .get(4)
                .basePic, OperationalDataActivity.class));
        data.add(new TabSpace(R.mipmap.icon_dis_cip, R.string.dis_vip, null == tabIconList ? null : tabIconList.get(5)
                .basePic, VipActivity.class));
        data.add(new TabSpace(R.mipmap.icon_dis_newactivity, R.string.dis_newactivity, null == tabIconList ? null : tabIconList.get(6)
                .basePic, NewListActivity.class));
        data.add(new TabSpace(R.mipmap.icon_dis_kefu, R.string.dis_help, null == tabIconList ? null : tabIconList.get(7)
                .basePic, HelpActivity.class));
        data.add(new TabSpace(R.mipmap.icon_dis_notice, R.string.dis_notice, null == tabIconList ? null : tabIconList.get
                (8).basePic, NoticeActivity.class));
        GridAdapter adapter = new GridAdapter(
                getChildFragmentManager(),
                getContext(),
                data);
        RecyclerView.setAdapter(adapter);
    }

    /**
     * These three ids are wired to this method by DiscoveryFragment_ViewBinding. Any other id
     * falls through the switch and is ignored.
     */
    @OnClick({R.id.wxdetail, R.id.guide, R.id.disMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide: {   //新手引导
                Intent intent = new Intent(getContext(), SafetyGuarantActivity.class);
                intent.putExtra("url", Env.longGuideImageUrl);
                intent.putExtra("title", "新手引导");
                startActivity(intent);
            }
            break;
            case R.id.disMore: { // 文章列表
                Intent intent = new Intent(getContext(), SafetyGuarantActivity.class);
                intent.putExtra("url", Env.articleUrl);
                intent.putExtra("title", getString(R.string.wx_title));
                // The list page gets action -1, while a single article below gets action 1.
                intent.putExtra("action", -1);

                startActivity(intent);
            }
            break;
            case R.id.wxdetail://跳转到网页
                if (null != wxArtical && null != wxArtical.jumpurl) {
                    Intent intent = new Intent(getContext(), SafetyGuarantActivity.class);
                    intent.putExtra("url", wxArtical.jumpurl);
                    intent.putExtra("title", getString(R.string.wx_title));
                    intent.putExtra("action", 1);

                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * The article is stored before the views are filled, so a later wxdetail tap opens this one. A
     * null argument throws at the name lookup.
     */
    public void showWxArtical(WxArtical wxArtical) {
        this.wxArtical = wxArtical;
        msgTitle.setText(wxArtical.name);
        msgSecTitle.setText(wxArtical.summary);
    }

    /**
     * Set only by onHiddenChanged and read in onStart; it defaults to false.
     */
    private boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }


    /**
     * Calls getHomeButtons(1, 3) on an IO thread and observes on the main thread, so the callbacks
     * may touch views directly.
     */
    public void loadTabIcons() {
        ApiFactory.getInstance().createService(TabHomeApi.class)
                .getHomeButtons(1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleTabIcons((ArrayList<TabIcon>) data);
                    }

                    public void handleTabIcons(ArrayList<TabIcon> tabIconList) {
                        // Fewer than ten icons is treated the same as none, because bindTabIcons
                        // reads indexes 0 to 9. For example, a list of 9 falls back entirely to
                        // bundled icons rather than mixing remote and bundled ones.
                        if (null != tabIconList && tabIconList.size() >= 10) {
                            bindTabIcons(tabIconList);
                        } else {
                            bindTabIcons(null);
                        }
                    }

                    @Override
                    public void onError(String errorDesc) {
                        //加载默认图标
                        bindTabIcons(null);
                    }
                });
    }

}
