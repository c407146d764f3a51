/*
 * Shows a web page or a bundled image in a WebView, sending the user's token as an x-access-token
 * header, and lets the page drive native screens through a JavaScript bridge object named
 * postMessage. Intent extras give the URL, the title and an action code that decides whether a
 * share menu is offered. HelloWebViewClient keeps currentPageUrl in step with each load, and every
 * bridge call is ignored unless isTrustedUrl accepts that URL. Pages can ask for a share screen, a
 * project detail, a tab switch, login or a risk-status check. Back presses go through handleBack,
 * which may load a URL the page stored earlier.
 */
package com.dorradex.xxlc.business.tabhome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.http.ApiFactory;
import com.belrovio.util.LogUtil;
import com.belrovio.widget.dialog.ShareDialog;
import com.belrovio.widget.event.RxBus;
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
import com.dorradex.xxlc.business.coupon.CouponActivity;
import com.dorradex.xxlc.business.login.LoginActivity;
import com.dorradex.xxlc.business.login.RegisterActivity;
import com.dorradex.xxlc.business.personcenter.RiskActivity;
import com.dorradex.xxlc.business.redpack.RedPackActivity;
import com.dorradex.xxlc.business.tabdiscovery.InviteActivity;
import com.dorradex.xxlc.business.tabproject.ProjectDetailActivity;
import com.dorradex.xxlc.business.tabproject.ProjectIntrodutionActivity;
import com.dorradex.xxlc.common.api.UserApi;
import com.dorradex.xxlc.common.event.LoginEvent;
import com.dorradex.xxlc.common.event.RiskEvent;
import com.dorradex.xxlc.common.event.SwitchTabEvent;
import com.dorradex.xxlc.common.manger.JumpManger;
import com.dorradex.xxlc.common.manger.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SafetyGuarantActivity extends BaseActivity4App {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;
    String title;
    String url;
    TextView back;
    String pageTitle;
    String description;
    /**
     * Filled from the risk-status response and passed on in both the RiskEvent and the
     * RiskActivity intent.
     */
    private int investLimit;

    /**
     * Action codes used in this class: 1 means the share menu is active, 3 forces the bundled
     * image, and the default -1 lets onPageFinished turn sharing on for the first qualifying page.
     */
    int action = -1;
    int menuId = -1;
    /**
     * "0" means no page has stored a return URL through the goto bridge call; handleBack checks
     * for it.
     */
    String jumpUrl = "0";
    /**
     * Written by onPageStarted on the UI thread and read by the bridge methods, which WebView
     * calls on a background thread, hence volatile.
     */
    volatile String currentPageUrl;

    @Override
    protected void initEnv() {
        super.initEnv();
        // Missing extras leave url and title null; setUpView and the title fallbacks handle that.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        action = getIntent().getIntExtra("action", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same name is used in onPause so the analytics start and end calls pair up; a null or
        // empty title falls back to a fixed name.
        MobclickAgent.onPageStart(TextUtils.isEmpty(title) ? "安全保障" : title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TextUtils.isEmpty(title) ? "安全保障" : title);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_safeguarant, TextUtils.isEmpty(title) ? getString(R.string.safe_grante) : title, -1, 0);
        back = (TextView) findViewById(R.id.return_back);
        // The toolbar back view takes the same path as the hardware back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

    }

    @Override
    protected void setUpView() {
        // setUpView runs again after a login event and from handleBack, so the token is read fresh
        // each time.
        String token = UserManager.getInstance().getToken();
        if (action == 1) {
            menuId = R.menu.menu_share;
            setUpMenu(menuId);
        }

        // An empty url, or action 3 whatever the url, shows the bundled image asset instead.
        if (TextUtils.isEmpty(url) || action ==3) {
            url = "file:///android_asset/long_safe_.png";
        }

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // Page scripts call postMessage.postMessage with one, two or three strings, matching the
        // JsObject overloads by argument count.
        webView.addJavascriptInterface(new JsObject(), "postMessage");
        Map<String, String> map = new HashMap<String, String>();
        // A logged-out user sends the header with an empty value rather than leaving it out.
        map.put("x-access-token", token == null ? "" : token);
        // Set before loading so bridge calls made during the first load are checked against this
        // URL; onPageStarted keeps it current afterwards.
        currentPageUrl = url;
        webView.loadUrl(url, map);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
        });

        webView.setWebViewClient(new HelloWebViewClient());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing is offered only when action is 1, either from the intent or after onPageFinished
        // switches it on; otherwise the click does nothing and false is returned.
        if (action == 1) {
            ShareDialog dialog = ShareDialog.newInstance(0);
            // Shares the current url, which onPageFinished may have replaced with the loaded
            // page's address, titled with the last finished page's title.
            UMWeb web = new UMWeb(url);
            web.setTitle(pageTitle);
            web.setThumb(new UMImage(this, R.mipmap.ic_launcher));
            web.setDescription(" ");
            dialog.setWebMedia(web);
            dialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareResult(int result, SHARE_MEDIA share_media, String msg) {
                    // Result -1 is a failure and 0 a cancel, each shown as a toast; any other
                    // value shows nothing.
                    switch (result) {
                        case -1: {
                            showToast("分享失败了");
                            break;
                        }
                        case 0: {
                            showToast("您取消了分享");
                            break;
                        }
                        case 1: {
                            // The success toast and the share-info request both need a signed-in
                            // user; without one a successful share shows no message.
                            if (mUser != null) {
                                ApiFactory.getInstance().createService(UserApi.class).getShareInfo(mUser.userId).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ApiObserver() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                handleData((JsonElement) data);
                                            }

                                            public void handleData(JsonElement shareInfo) {

                                            }

                                            @Override
                                            public void onError(String desc) {
                                                showToast(desc);
                                            }
                                        });
                                showToast("分享成功");
                            }
                            break;
                        }
                    }
                }
            });
            dialog.showDialog(getSupportFragmentManager());
        }
        return false;
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Every overload first returns early unless currentPageUrl passes isTrustedUrl, so only pages
     * on the accepted host or bundled assets can start native screens.
     */
    class JsObject {
        @JavascriptInterface
        public void postMessage(String action) {
            LogUtil.logError("=========>" + action);
            if (!isTrustedUrl(currentPageUrl)) {
                return;
            }
            // Here action is the parameter, which shadows the activity field. invite, coupon and
            // redpack proceed only when JumpManger.checkLoggedIn allows; coupon and redpack also
            // close this screen, invite does not.
            if ("invite".equals(action)) {
                if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
                    Intent intent = new Intent();
                    intent.setClass(SafetyGuarantActivity.this, InviteActivity.class);
                    startActivity(intent);
                }

            } else if ("login".equals(action)) {
                // The listener is registered before LoginActivity starts; a LoginEvent with action
                // 0 reruns setUpView so the page reloads with the new token.
                RxBus.getInstance().register(this, LoginEvent.class, new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoginEvent((LoginEvent) o);
                    }

                    public void onLoginEvent(LoginEvent event) {
                        if (event.action == 0) {
                            setUpView();
                        }
                    }
                });
                Intent intent = new Intent();
                intent.setClass(SafetyGuarantActivity.this, LoginActivity.class);
                startActivity(intent);
            } else if ("register".equals(action)) {
                Intent intent = new Intent();
                intent.setClass(SafetyGuarantActivity.this, RegisterActivity.class);
                startActivity(intent);
            } else if ("coupon".equals(action)) {
                if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
                    Intent intent = new Intent();
                    intent.setClass(SafetyGuarantActivity.this, CouponActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if ("redpack".equals(action)) {
                if (JumpManger.checkLoggedIn(getSupportFragmentManager())) {
                    Intent intent = new Intent();
                    intent.setClass(SafetyGuarantActivity.this, RedPackActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if ("project".equals(action)) {
                // project and index ask the host screen through RxBus to switch to tab 1 or 0 and
                // then close this one; index also returns RESULT_OK with the original intent.
                RxBus.getInstance().post(new SwitchTabEvent(1));
                finish();
            } else if ("index".equals(action)) {
                RxBus.getInstance().post(new SwitchTabEvent(0));
                SafetyGuarantActivity.this.setResult(RESULT_OK, getIntent());
                finish();
            }else if ("risk".equals(action)){
                // risk fetches the user's status and, on success, opens RiskActivity; see
                // checkRiskStatus.
                checkRiskStatus();
            }
        }

        @JavascriptInterface
        public void postMessage(String type, String id) {
            Log.e("invite", "" + type);
            Log.e("id", "" + id);
            if (!isTrustedUrl(currentPageUrl)) {
                return;
            }
            // id must be a decimal integer string, such as "42", which is passed on as pro_id 42.
            if ("projectdetail".equals(type) && !"".equals(id)) {
                Intent intent = new Intent();
                intent.putExtra("pro_id", Integer.valueOf(id));
                intent.setClass(SafetyGuarantActivity.this, ProjectDetailActivity.class);
                startActivity(intent);
                finish();
            } else if ("goto".equals(type) && isTrustedUrl(id)) {
                jumpUrl = id;
            }
        }

        @JavascriptInterface
        public void postMessage(String action, String title, String url) {
            if (!isTrustedUrl(currentPageUrl)) {
                return;
            }
            if ("share".equals(action) && !"".equals(url)) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("action", -1);
                intent.setClass(SafetyGuarantActivity.this, ProjectIntrodutionActivity.class);
                startActivity(intent);
            }
        }

    }

    /**
     * Keeps navigation inside this WebView and tracks the load steps that the bridge check and the
     * share menu depend on.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links followed this way load without the x-access-token header that setUpView sends.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updating at the start of each load means bridge calls are judged by the page now
            // loading, not the one before it.
            currentPageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Saved as the share title used in onMenuItemClick.
            pageTitle = view.getTitle();
            if (action == -1 && url != null && !url.contains("finance-app.example") && !url.contains("file://")) {
                SafetyGuarantActivity.this.url = url;
                menuId = R.menu.menu_share;
                setUpMenu(menuId);
                action = 1;
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts bundled asset URLs, and URLs whose host equals the host of Env.baseUrl exactly, so a
     * subdomain of that host does not match; null, or a string with no host, returns false.
     */
    private boolean isTrustedUrl(String u) {
        if (u == null) {
            return false;
        }
        if (u.startsWith("file:///android_asset/")) {
            return true;
        }
        String host = Uri.parse(u).getHost();
        return host != null && host.equals(Uri.parse(Env.baseUrl).getHost());
    }

    /**
     * Returns silently when no user is stored; otherwise requests the user's status and, on
     * success, copies it into the stored user, posts a RiskEvent with the risk type and limit,
     * opens RiskActivity and closes this screen.
     */
    private void checkRiskStatus() {
        mUser = UserManager.getInstance().getUser();
        if (mUser == null) {
            return;
        }
        ApiFactory.getInstance().createService(UserApi.class).getUserStatus(mUser.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleData((JsonElement) data);
                    }

                    public void handleData(JsonElement userStatus) {
                        handProgressbar(false);
                        // Every value is read before mUser is changed, so a missing key throws
                        // JSONException first and leaves the stored user as it was; the error is
                        // only printed and the screen stays open.
                        try {
                            JSONObject data = new JSONObject(userStatus.toString());
                            int realnameStatus = data.getInt("realnameStatus");
                            int autoInvestStatus = data.getInt("autoInvestStatus");
                            int bankStatus = data.getInt("bankStatus");
                            int isTradPassword = data.getInt("isTradPassword");
                            int surveyStatus = data.getInt("surveyStatus");

                            JSONObject investSurvey = data.getJSONObject("result");
                            String surveyType = investSurvey.getString("description");//风险评测类型描述
                            investLimit = investSurvey.getInt("investLimit");
                            mUser.realnameStatus = realnameStatus;
                            mUser.autoInvestStatus = autoInvestStatus;
                            mUser.bankStatus = bankStatus;
                            mUser.isTradPassword = isTradPassword;
                            mUser.surveyStatus = surveyStatus;
                            mUser.surveyType = surveyType;


                            UserManager.getInstance().saveUser(mUser);

                            RxBus.getInstance().post(new RiskEvent(mUser.surveyType, investLimit));

                            Intent intent = new Intent();
                            // The extra key is spelled categroy; RiskActivity must read the same
                            // key.
                            intent.putExtra("categroy", mUser.surveyType);
                            intent.putExtra("investLimit", investLimit);
                            intent.setClass(SafetyGuarantActivity.this, RiskActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String desc) {
                        handProgressbar(false);
                        showToast(desc);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the share SDK the activity results that its share flows return through.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to handleBack; false is returned for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    private void handleBack() {
        // Reads the system build.prop to detect MIUI; an IOException, such as an unreadable file,
        // is printed and the in-app back logic below runs.
        Properties properties = new Properties();
        try {
            FileInputStream in = new FileInputStream(
                    new File(Environment.getRootDirectory(), "build.prop"));
            try {
                properties.load(in);
            } finally {
                in.close();
            }

            if (properties.getProperty("ro.miui.ui.version.name") != null) {
                //如果是miui，
                //就把版本名的首字符去掉,然后拿到版本号
                //版本号不大于8，就使用自己的返回逻辑
                //大于8就使用默认的逻辑
                if (Double.valueOf(properties.getProperty("ro.miui.ui.version.name").substring(1)) > 8) {
                    // E.g. a version name "V10" becomes 10.0, which is above 8, so the default
                    // back handling runs and the WebView history is not checked.
                    onBackPressed();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When a page stored a goto URL and there is history, the WebView steps back and setUpView
        // then loads jumpUrl with a fresh token header. jumpUrl stays set, so later back presses
        // repeat this while history remains; otherwise the normal back handling runs.
        if (!"0".equals(jumpUrl) && webView.canGoBack()) {
            webView.goBack();
            url = jumpUrl;
            setUpView();
        } else {
            onBackPressed();
        }
    }
}
