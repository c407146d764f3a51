/*
 * Opens a single message. It takes the id from the intent, fetches the message on an IO thread and
 * renders its HTML content in a WebView on the main thread. When the intent's "post" flag is true,
 * the success path also posts MsgRestEvent(1) on the RxBus, whether or not a message came back.
 * The request subscription is kept in a field so that onDestroy can cancel a fetch that is still
 * running. The progress bar is hidden only after the WebView finishes loading the page.
 */
package com.dorradex.xxlc.business.tabriches;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.event.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.MessageClaz;
import com.dorradex.xxlc.common.api.TabRichApi;
import com.dorradex.xxlc.common.event.MsgRestEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信息查看页面
 */
public class AcountDetailActivity extends BaseActivity4App {

    private ProgressBar progressBar;
    private Subscription subscription;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_notice_detail, "信息详情", -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AcountDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AcountDetailActivity");
    }

    @Override
    protected void setUpView() {
        // The key is spelled "articel_id" to match what AcountMsgActivity puts in the intent. A
        // missing extra requests id 0.
        int article_id = getIntent().getIntExtra("articel_id", 0);
        // AcountMsgActivity sets this to true only when the message was unread at the time it was
        // tapped.
        final boolean post = getIntent().getBooleanExtra("post", false);
        // subscribeOn moves the request to the IO scheduler. observeOn sends the callbacks to the
        // main thread, which they need because they touch views.
        subscription = ApiFactory.getInstance().createService(TabRichApi.class)
                .getSingleMessage(article_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        showMessage((MessageClaz.Message) o);
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }

                    public void showMessage(MessageClaz.Message message){
                        // A null message skips rendering, but the event below is still posted when
                        // post is true.
                        if (message!=null){
                            loadHtmlContent(message.content);
                        }
                        if (post) {
                            RxBus.getInstance().post(new MsgRestEvent(1));
                        }
                    }
                });
    }

    @Override
    protected void setUpData() {

    }

    protected void loadHtmlContent(String htmlStr) {
        WebView webView = (WebView) findViewById(R.id.webview);
        // progressBar is assigned only here. HelloWebViewClient's onPageFinished reads it, so that
        // callback depends on this method having run first.
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html", "utf-8", "");
        webView.setWebViewClient(new HelloWebViewClient());
    }

    private class HelloWebViewClient extends WebViewClient {

        /**
         * Returning true after loadUrl keeps every link the user taps inside this WebView instead
         * of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // subscription is null if the activity is destroyed before setUpView has run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
