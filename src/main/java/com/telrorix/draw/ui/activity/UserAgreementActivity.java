/*
 * Shows one of two fixed agreement pages in a WebView under a title bar. start() picks the title
 * and page address from an index and passes both as Intent extras; initData() reads them back,
 * sets up the WebView to skip and clear caches, and loads the page. The back key steps back
 * through WebView history before leaving, while the back row finishes the activity at once.
 */
package com.telrorix.draw.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Index 0 selects the user agreement page; any other value, negative ones included, selects
     * the privacy page. The app name from resources is appended as the app query parameter.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        String appName = context.getString(R.string.app_name);
        if (index == 0) {
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "http://www.legal.example/01/01user.html?app=" + appName);
        } else {
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", "http://www.legal.example/01/01privacy.html?app=" + appName);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, so an activity started other than
        // through start() gets a null title and url.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        String url = getIntent().getStringExtra("url");

        // Looks the WebView up again from the content view, replacing whatever the bound field
        // held.
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // LOAD_NO_CACHE, together with the clear calls below, makes each opening fetch the page
        // again instead of showing a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // Clearing history before loadUrl means canGoBack in onKeyDown only sees pages reached
        // during this visit.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // setOffscreenPreRaster exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webSettings.setOffscreenPreRaster(false);
        }
        webView.loadUrl(url);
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
            // Returning true consumes the back key so the activity stays open; when there is no
            // history, the base handling runs instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Views are bound only after super.onCreate returns, so the bound fields are set from that
     * point on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The back row closes the page outright, without walking back through WebView history as the
     * back key does.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_user_agreement;
    }


}
