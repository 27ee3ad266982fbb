/*
 * Loads a banner through UnifiedBannerView and falls back to other sources when no ad comes back.
 * The constructor copies the banner id from AdManager's static fields, so those must be set before
 * construction. start passes refreshTime and an adapter listener to init. init builds the banner
 * view only on its first call, then applies the refresh interval and loads. A received ad hands
 * the view to the BannerListener. A no-ad result tries the TT banner manager if ttEnabled,
 * otherwise the API banner if apiEnabled, otherwise it reports an error. Set the refresh time
 * before start; the two flags are read only when a failure arrives.
 */
package com.renvetia.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.renvetia.sdk.ad_api.BannerApiAd;
import com.renvetia.sdk.listener.BannerListener;
import com.renvetia.sdk.tt.BannerAdManager;
import com.renvetia.sdk.util.AdManager;

public class BannerGG {


    public String appId;
    public String bannerId;
    public UnifiedBannerView bannerView;
    public int refreshTime = 0;
    public boolean ttEnabled = true;
    public boolean apiEnabled = false;
    public BannerListener listener;
    public Activity activity;


    public BannerGG(Activity activity, BannerListener listener) {
        this.activity = activity;
        this.appId = AdManager.gdtAppId;
        this.bannerId = AdManager.gdtBannerId;
        this.listener = listener;
    }

    public void init(Activity activity, final String bannerId, final AbstractBannerADListener adListener, int time) {
        // The existing view is reused on repeat calls, so once it exists, a later bannerId or
        // adListener argument is ignored.
        if (null == bannerView) {
            bannerView = new UnifiedBannerView(activity, bannerId, new UnifiedBannerADListener() {

                @Override
                public void onADReceive() {
                    adListener.onADReceiv();
                }

                @Override
                public void onNoAD(AdError adError) {
                    adListener.onNoAD(adError);
                }

                @Override
                public void onADExposure() {
                    adListener.onADExposure();
                }

                @Override
                public void onADClosed() {
                    adListener.onADClosed();
                }

                @Override
                public void onADClicked() {
                    adListener.onADClicked();
                }

                @Override
                public void onADLeftApplication() {
                    adListener.onADLeftApplication();
                }

                @Override
                public void onADOpenOverlay() {
                    adListener.onADOpenOverlay();
                }

                @Override
                public void onADCloseOverlay() {
                    adListener.onADCloseOverlay();
                }


            });
        }
        // Applied on every call, even when the view is reused.
        bannerView.setRefresh(time);
        bannerView.loadAD();
    }

    /**
     * Returns this for chaining; it only takes effect if called before start.
     */
    public BannerGG setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public void start() {
        init(activity, bannerId, new AbstractBannerADListener() {
            @Override
            public void onADReceiv() {
                // The UnifiedBannerView itself is the view the host adds to its layout.
                listener.onBannerLoad(bannerView);
            }

            @Override
            public void onNoAD(AdError adError) {
                if (ttEnabled) {
                    new BannerAdManager(activity, listener).loadBanner();
                } else if (apiEnabled) {
                    new BannerApiAd(activity, listener).start();
                } else {
                    // Joins the code and the text, e.g. code 100 with message m becomes the string
                    // 100: m.
                    listener.onBannerError(adError.getErrorCode() + ": " + adError.getErrorMsg());
                }
            }
        }, refreshTime);
    }
}
