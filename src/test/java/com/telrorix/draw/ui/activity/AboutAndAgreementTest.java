/*
 * Checks the about screen and the web pages reached from the my page. Each tap on a my-page link
 * is caught as the next started intent. That intent then builds the target activity, so its title
 * and loaded URL can be read. A separate test starts WebActivity directly with url and title
 * extras. It checks the mixed-content setting and how the WebViewClient routes WeChat links and
 * other links.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutAndAgreementTest extends AppTestBase {

    @Test
    public void aboutShowsVersionAndAgreementPagesLoad() {
        MainActivity main = openMyPage();
        MyFragment my = main.myFragment;

        tap(my.getView().findViewById(R.id.tv_about));
        // Feeding the started intent into buildActivity gives the about screen the same extras
        // MainActivity put in.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("关于", about.tvTitle.getText().toString());
        assertEquals("1.0.0", about.tvVersion.getText().toString()); // the manifest's versionName

        agreementPage(main, R.id.tv_agreement, "用户协议", "http://www.legal.example/01/01user.html?app=抽签");
        agreementPage(main, R.id.tv_privacy, "隐私协议", "http://www.legal.example/01/01privacy.html?app=抽签");
    }

    /**
     * Shared by both agreement links: the tap must start UserAgreementActivity with the given
     * title, and its WebView must last load the given address. getNextStartedActivity consumes the
     * intent, so each call sees only its own tap.
     */
    static void agreementPage(MainActivity main, int link, String title, String url) {
        tap(main.myFragment.getView().findViewById(link));
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(title, page.tvTitle.getText().toString());
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void webActivityLoadsItsUrlAndHandsWeChatLinksOut() {
        String url = "http://www.example.com/help.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(app(), WebActivity.class).putExtra("url", url).putExtra("title", "帮助")).setup().get();
        assertEquals("帮助", web.tvTitle.getText().toString());
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // A secure page loads no plain-http scripts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());

        // A link to WeChat goes to another app; any other link stays in the page.
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        String weixin = "https://open.weixin.qq.com/connect?id=1";
        assertTrue(client.shouldOverrideUrlLoading(web.webView, weixin));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse(weixin), out.getData());
        // Handing the link to another app leaves the WebView on the original page.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        String next = "http://www.example.com/next.html";
        assertFalse(client.shouldOverrideUrlLoading(web.webView, next));
        // Returning false lets the WebView load the link itself, so no activity is started.
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }
}
