/*
 * Shows an HTML introduction page in a WebView and, for some entry modes, lets the user share it.
 * Intent extras read in initEnv set the title, decide which URL setUpView loads and whether
 * sharing is offered. With action -1, every finished page load records its URL and title and
 * installs the share menu; a menu click builds a web share item from those fields and opens a
 * share dialog. Page JavaScript can call postMessage with a "goto" event to set jumpUrl. Once
 * jumpUrl is no longer "0", the back key steps back through WebView history instead.
 */
package com.dorradex.xxlc.business.tabproject;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.dialog.ShareDialog;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.common.api.UserApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectIntrodutionActivity extends BaseActivity4App {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    private String title;
    private String url;
    private String itemId;
    /**
     * Values 1 and -1 load the url extra as given; any other value loads an item or presell
     * description page. Only -1 installs the share menu after a page loads.
     */
    private int action;

    /**
     * Set only in onPageFinished when action is -1, so it stays null until a page has finished
     * loading.
     */
    String pageUrl;//页面URL
    String pageTitle;//页面title
    String description;//描述
    String shareContent;
    //判断当前显示toolbar右上角菜单项
    int menuResId = -1;
    boolean isFromUser;
    /**
     * "0" marks that no jump has been reported yet; any other value, set from page JavaScript,
     * makes the back key navigate WebView history.
     */
    String jumpUrl = "0";//跳转的url

    @Override
    protected void initEnv() {
        super.initEnv();
        // Missing extras give null strings, 0 for action and false for isU.
        itemId = getIntent().getStringExtra("item_id");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        action = getIntent().getIntExtra("action", 0);
        isFromUser = getIntent().getBooleanExtra("isU", false);
    }

    @Override
    protected void setUpContentView() {
        // Falls back to a fixed default title when the title extra is absent or empty.
        setContentView(R.layout.activity_safeguarant, TextUtils.isEmpty(title)?"项目介绍":title , -1,
                0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the period this
        // screen is in the foreground.
        MobclickAgent.onPageStart("ProjectIntrodutionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProjectIntrodutionActivity");
    }

    @Override
    protected void setUpView() {

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Bypasses the cache so every load fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        //是否自动加载图片
        settings.setBlockNetworkImage(false);
        // Exposes this activity to page scripts under the name postMessage; JavaScript can call
        // only methods marked @JavascriptInterface, which here means postMessage.
        webView.addJavascriptInterface(this, "postMessage");
        // Example: action 0, isU false and item_id "42" loads itemDescriptionUrl followed by "42";
        // action 1 loads the url extra unchanged.
        if (action == 1 || action == -1) {
            webView.loadUrl(url);
        } else {
            if (isFromUser) {
                webView.loadUrl(Env.presellDescriptionUrl);
            } else {
                webView.loadUrl(Env.itemDescriptionUrl + itemId);
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new HelloWebViewClient());
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Keeps all link navigation inside this WebView and hides the progress bar when a page
     * finishes.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps the navigation in this WebView rather
            // than passing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Refreshed on every finished page, including pages reached by links, so a later share
            // uses the latest title.
            pageTitle = view.getTitle();
            // For actions other than -1, pageUrl stays null and no share menu appears.
            if (action == -1 && url != null) {
                pageUrl = url;
                menuResId = R.menu.menu_share;
                setUpMenu(menuResId);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The share item is built only for actions 1 and -1; otherwise the click does nothing.
        // False is returned in every case.
        if (action == 1 || action == -1) {
            ShareDialog dialog = ShareDialog.newInstance(0);
            UMWeb web = new UMWeb(pageUrl);
            web.setTitle(pageTitle);
            web.setThumb(new UMImage(this, R.mipmap.ic_launcher));//缩略图
            web.setDescription(" ");//描述
            dialog.setWebMedia(web);
            dialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareResult(int i, SHARE_MEDIA share_media, String msg) {
                    // Result 1 is success, -1 failure and 0 cancellation; any other value shows no
                    // message.
                    switch (i) {
                        case 1:
                            // When mUser is set, the share is reported to the server on an io
                            // thread and the reply is handled on the main thread. The success
                            // toast is shown at once, without waiting for that reply.
                            if (mUser != null) {
                                UserApi userApi = ApiFactory.getInstance().createService(UserApi.class);
                                userApi.getShareInfo(mUser.userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiObserver() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            handleResult((JsonElement) o);
                                        }

                                        public void handleResult(JsonElement result) {
                                        }

                                        @Override
                                        public void onError(String message) {
                                            showToast(message);
                                        }
                                    });
                                showToast("分享成功");
                            }
                            break;
                        case -1:
                            showToast("分享失败了");
                            break;
                        case 0:
                            showToast("您取消了分享");
                            break;
                    }

                }
            });
            dialog.showDialog(getSupportFragmentManager());
        }
        return false;
    }

    /**
     * Runs on a WebView background thread, not the main thread. Only the "goto" event is handled,
     * and its param replaces jumpUrl; other events are ignored.
     */
    @JavascriptInterface
    public void postMessage(String event, String param) {
        if ("goto".equals(event)) {
            jumpUrl = param;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows that opened another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key. If jumpUrl differs from "0", it goes back in WebView history;
        // otherwise it falls back to onBackPressed. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!"0".equals(jumpUrl)) {
                webView.goBack();
            } else {
                onBackPressed();
            }
        }
        return false;
    }
}
