/*
 * Shows one fixed web page in a WebView. setUpView configures the view, exposes a JavaScript
 * bridge, loads Env.aboutUrl and installs a client. That client keeps ordinary link navigation
 * inside the same view, hands tel: links to the system, and hides the progress bar when a page
 * finishes. Back presses step through the WebView's history before closing the screen. Page start
 * and end are reported to the analytics agent from onResume and onPause.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrovio.util.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.base.BaseActivity4App;

/**
 * Suppresses the lint warning that setUpView triggers by enabling JavaScript.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AboutUsActivity extends BaseActivity4App{

    /**
     * Assigned by AboutUsActivity_ViewBinding when the activity is bound.
     */
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_safeguarant, R.string.dis_aboutus, -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics agent
        // can pair the two calls.
        MobclickAgent.onPageStart("AboutUsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutUsActivity");
    }

    @Override
    protected void setUpView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);               //图片自适应手提屏大小
        webSettings.setLoadWithOverviewMode(true);          //适应手机屏幕的大小
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // The WebView injects JsObject as a global named postMessage, so page script reaches it as
        // postMessage.postMessage().
        webView.addJavascriptInterface(new JsObject(), "postMessage");
        webView.loadUrl(Env.aboutUrl);
        //跳转新页面
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void setUpData() {
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: URLs go out as an ACTION_VIEW intent for another app to handle, and every other
            // URL is loaded in this same view. Returning true in both cases tells the WebView that
            // the app has handled the navigation itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logError(url + "onPageFinished");
            // The bar stays visible until the first page finishes and is hidden again on every
            // later finish.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages opened inside the view and closes the activity only when there
        // is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else{
            finish();
        }
    }

    /**
     * JS调用android的方法
     * @JavascriptInterface仍然必不可少
     */
    class JsObject {
        @JavascriptInterface
        public void postMessage(){
            showToast("injectedObject");
        }
    }
}
