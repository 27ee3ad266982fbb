/*
 * Adapts a Baidu splash ad to the aggregate splash flow in two steps: load() requests the ad, and
 * show() draws it into the container. The constructor builds the SplashAd with this object as the
 * listener for both loading and interaction events, and passes fetchDelay as the request timeout.
 * Load success and load failure go to adListener. Show, click and close events go to
 * splashListener.
 */
package com.welvovio.adklein.baidu.adapter.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrSplash;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrSplashListener;
import com.welvovio.adklein.library.utils.LogUtils;

public class BdAggrSplash extends BaseAggrSplash implements SplashAdListener, SplashInteractionListener {
    public SplashAd splashAd;

    public BdAggrSplash(Activity activity, ViewGroup viewContainer, String adPlaceId, IAggrLoadListener adListener, IAggrSplashListener splashListener, int fetchDelay, View view) {
        super(activity, viewContainer, adPlaceId, adListener, splashListener, fetchDelay, view);
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Extras are strings, so fetchDelay is converted; for example, 3000 becomes "3000".
        builder.addExtra("timeout", "" + fetchDelay);
        builder.addExtra("use_dialog_frame", "true");
        // Passing this object means it receives both the SplashAdListener and the
        // SplashInteractionListener callbacks.
        splashAd = new SplashAd(activity, adPlaceId, builder.build(), this);
    }

    @Override
    public void load() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            // A missing activity is reported to adListener here, but a null splashAd just below
            // goes to splashListener instead.
            adListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        if (splashAd == null) {
            splashListener.onError(AdKleinError.ERROR_NOAD);
            return;
        }
        splashAd.load();
    }

    @Override
    public void show() {
        // At show time both failure cases are reported to splashListener as errors.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            splashListener.onError(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        if (splashAd == null) {
            splashListener.onError(AdKleinError.ERROR_NOAD);
            return;
        }
        // Draws the ad into the adContainer kept by the base class.
        splashAd.show(adContainer);
    }


    @Override
    public void onAdClick() {
        splashListener.onAdClicked();
    }

    @Override
    public void onAdPresent() {
        splashListener.onAdShow();
    }

    @Override
    public void onAdDismissed() {
        splashListener.onAdClosed();
    }

    @Override
    public void onAdFailed(String reason) {
        LogUtils.e("AdKleinSDK", "bd splash load error " + reason);
        // Uses the same "bd" tag and adType form as the other adapters.
        adListener._onAdNotLoaded("bd", adType, reason);
    }

    @Override
    public void onADLoaded() {
        // Only reports success; nothing is drawn until show() is called.
        adListener._onAdLoaded();
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }
}
