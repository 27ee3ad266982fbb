/*
 * Shows the page named by the url extra under the title extra. initData sets up the WebView, loads
 * the page and installs HelloWebViewClient, which hands certain addresses to an outside app
 * through ACTION_VIEW and cancels loads whose certificate check fails. The back key walks WebView
 * history before leaving; the back row closes at once.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public void initData() {
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, a secure page is not allowed to pull in insecure resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadData(url, "text/html;charset=utf-8", "utf-8");
        webView.loadUrl(url);
        webView.setWebViewClient(new HelloWebViewClient());
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * 设置返回键动作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果WebView能返回，就返回
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //返回键退回
            webView.goBack();
            // Consumes the back key while the WebView has history; otherwise the base handling
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    //内部类
    public class HelloWebViewClient extends WebViewClient {
        /**
         * Private, so only WebActivity creates this client.
         */
        private HelloWebViewClient() {
        }

        /**
         * Matching addresses go to whatever app handles the Uri, and returning true stops the
         * WebView from loading them; returning false lets the WebView load the rest itself.
         * startActivity throws ActivityNotFoundException when no app can open the Uri.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //系统外的页面交给外部应用打开
            if (url.startsWith("https://open.weixin.qq.com") || url.contains("https://newsxmwb.xinmin.cn/special/classify/save.html")) {
                // Both tests compare raw strings: the first needs the exact prefix, the second
                // finds the address anywhere in the url, for example inside a query parameter.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else { //系统内页面跳转
                return false;
            }
            // Pages of other apps are handed to them; the WebView follows the rest itself, so
            // redirects and form posts keep their history and bodies.
            return true;
        }


        //证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }
}
