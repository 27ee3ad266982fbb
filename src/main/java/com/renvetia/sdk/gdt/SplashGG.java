/*
 * Fetches a splash ad through SplashAD, shows it once loaded and relays its events to a
 * SplashListener, falling back to other sources when no ad arrives. start reuses one SplashAD,
 * built on the first fetch from the skip view, the splash id from AdManager and fetchDelay, and
 * asks it only to fetch. onADLoaded then shows the ad in the container. The presented flag links
 * the callbacks: onADPresent sets it, onNoAD clears it, and onADDismissed is forwarded only while
 * it is true. On failure the TT splash manager is tried if ttEnabled, else the API splash if
 * apiEnabled, else the error text is reported.
 */
package com.renvetia.sdk.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.renvetia.sdk.ad_api.SplashApiAd;
import com.renvetia.sdk.listener.SplashListener;
import com.renvetia.sdk.tt.SplashADManager;
import com.renvetia.sdk.util.AdManager;

public class SplashGG implements SplashADListener {


    public String splashId;
    public ViewGroup container;
    public SplashAD splashAd;
    public int fetchDelay;
    public View skipView;
    public SplashListener listener;
    public Activity activity;
    public boolean ttEnabled = true;
    public boolean apiEnabled = false;
    public boolean presented = false;

    public SplashGG(Activity activity, ViewGroup container, View skipView, SplashListener listener) {
        this.activity = activity;
        this.container = container;
        this.skipView = skipView;
        this.splashId = AdManager.gdtSplashId;
        this.listener = listener;
    }

    public void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer, String posId, SplashADListener adListener) {
        if (splashAd == null)
            splashAd = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        this.splashAd.fetchAdOnly();
    }

    public void start() {
        fetchSplashAD(activity, container, skipView, splashId, this);
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure() {
        listener.onADExposured();
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {
        listener.onADClicked();
    }

    /**
     * 广告倒计时回调
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        // Converts milliseconds to whole seconds by integer division, so 4999 ms is reported as 4.
        listener.onADTick(millisUntilFinished / 1000);
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onADDismissed() {
        // Skips a dismissal that arrives before any successful presentation, so the host never
        // sees a dismiss for an ad that was never shown.
        if (presented == false) return;
        listener.onADDismissed();
    }

    /**
     * 广告加载回调
     */
    @Override
    public void onADLoaded(long l) {
        // Showing is a separate step here, because fetchAdOnly loads without displaying.
        splashAd.showAd(container);
    }

    /**
     * 广告展示成功回调
     */
    @Override
    public void onADPresent() {
        presented = true;
        listener.onADShow();
    }

    /**
     * 加载广告失败回调
     */
    @Override
    public void onNoAD(AdError e) {
        // Cleared so that a dismissal arriving after this failure is not forwarded.
        presented = false;
        Log.e("splashError", "错误码: " + e.getErrorCode() + " 内容: " + e.getErrorMsg());
        if (ttEnabled) {
            new SplashADManager(activity, container, skipView, listener).start();
        } else if (apiEnabled) {
            SplashApiAd splashApiAd = new SplashApiAd(activity, container, listener);
            splashApiAd.setSkipView(skipView);
            splashApiAd.start();
        } else {
            // The message is the SDK text, six dashes, then the error code.
            listener.onNoAD(e.getErrorMsg() + "------" + e.getErrorCode());
        }
    }
}
