/*
 * Shows one notice's HTML body in a WebView and returns to the notice list on its own back button
 * or the device back key. setUpView reads the article id from the intent, fetches the article on
 * an IO thread and delivers it on the main thread. On success, loadContent configures the WebView
 * and loads the HTML; errors show a toast. The subscription is kept so onDestroy can cancel a
 * request still in flight, and the progress bar is hidden once the page finishes loading. Both
 * back paths go through backToList, which opens a new NoticeActivity and finishes this screen.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrovio.http.ApiFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.Advertisement;
import com.dorradex.xxlc.common.api.TabDisApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeDetailActivity extends BaseActivity4App {
    TextView back;
    /**
     * Held so onDestroy can unsubscribe; it stays null until setUpView runs.
     */
    private Subscription subscription;
    /**
     * Assigned only in loadContent; HelloWebViewClient hides it when a page finishes.
     */
    private ProgressBar progressBar;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_notice_detail, "公告中心", -1, 0);
    }

    @Override
    protected void setUpView() {
        // A missing "articel_id" extra yields 0, which is still sent to getArticleContent.
        int articleId = getIntent().getIntExtra("articel_id", 0);
        subscription = ApiFactory.getInstance().createService(TabDisApi.class)
                .getArticleContent(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Advertisement>() {
                    @Override
                    public void onSuccess(Advertisement article) {
                        // A null article loads nothing and shows no message.
                        if (article != null) {
                            loadContent(article.content);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        showToast(errMsg);
                    }
                });
        back = (TextView) findViewById(R.id.return_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToList();
            }
        });

    }

        @Override
        protected void onResume() {
            super.onResume();
            MobclickAgent.onPageStart("NoticeDetailActivity");
        }

        @Override
        protected void onPause() {
            super.onPause();
            MobclickAgent.onPageEnd("NoticeDetailActivity");
        }

        protected void loadContent(String content) {
            WebView webView = (WebView) findViewById(R.id.webview);
            progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
            WebSettings settings = webView.getSettings();

            settings.setLoadWithOverviewMode(true);//是否使用预览模式加载界面
            settings.setSupportZoom(false);//禁止缩放
            //设置字符编码
            settings.setDefaultTextEncodingName("utf-8");
            // 设置js可用
            settings.setJavaScriptEnabled(true);
            // File access is turned off for the page, including access from file URLs, even though
            // the base URL below is an asset file path.
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            //自动加载图片
            settings.setBlockNetworkImage(false);
            //排版适应屏幕
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // The HTML is loaded from a string with the app's asset folder as the base URL, so
            // relative links in the content resolve against the assets.
            webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", "");
            // The client is set right after the load starts; its onPageFinished hides progressBar,
            // which was assigned just above.
            webView.setWebViewClient(new HelloWebViewClient());
        }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, routing to backToList; every key, back included, returns
        // false without calling super.
        switch (keyCode) {
             case KeyEvent.KEYCODE_BACK :
                     backToList();
                break;
            default:
                break;
        }
        return false;
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links open inside this same WebView, not in an outside browser. Other schemes
            // are not followed.
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // progressBar is non-null here because loadContent assigns it before the page load
            // starts.
            progressBar.setVisibility(View.GONE);
        }
    }

    private void backToList(){
        Intent intent = new Intent(this, NoticeActivity.class);
        startActivity(intent);
        finish();
    }

}
