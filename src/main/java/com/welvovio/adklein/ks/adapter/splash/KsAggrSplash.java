/*
 * Adapts the KsAdSDK splash ad to BaseAggrSplash in two steps. load() fetches a KsSplashScreenAd
 * and stores it, then signals _onAdLoaded. show() must come after that: it renders the stored ad
 * into adContainer, with this object as the interaction listener. Show-time callbacks go to
 * splashListener, except show errors, which are reported through adListener as a failed load.
 */
package com.welvovio.adklein.ks.adapter.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrSplash;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrSplashListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 快手开屏广告
 **/

public class KsAggrSplash extends BaseAggrSplash implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final KsScene ksScene;

    /**
     * Stays null until onSplashScreenAdLoad runs; show() checks it to detect that load() has not
     * finished.
     */
    public KsSplashScreenAd ksSplashScreenAd;

    public KsAggrSplash(Activity activity,
                        ViewGroup adContainer,
                        String serviceId,
                        IAggrLoadListener adListener,
                        IAggrSplashListener splashListener,
                        int fetchDelay,
                        View skipContainer) {
        super(activity, adContainer, serviceId, adListener, splashListener, fetchDelay, skipContainer);
        // Throws NumberFormatException from Long.parseLong if serviceId is not numeric.
        ksScene = new KsScene.Builder(Long.parseLong(serviceId)).build();
    }

    @Override
    public void load() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            adListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        KsAdSDK.getLoadManager().loadSplashScreenAd(ksScene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("AdKleinSDK", "ks splash load error " + code + " " + msg);
                adListener._onAdNotLoaded("ks", adType, code + " " + msg);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // Keeps the loaded ad for show(); it is not displayed here, only announced as
                // loaded.
                KsAggrSplash.this.ksSplashScreenAd = ksSplashScreenAd;
                adListener._onAdLoaded();
            }
        });
    }

    @Override
    public void onAdClicked() {
        splashListener.onAdClicked();
    }

    @Override
    public void onSkippedAd() {
        // Skipping and the natural end of display (onAdShowEnd) both map to onAdClosed, so the
        // listener cannot tell them apart.
        splashListener.onAdClosed();
    }

    @Override
    public void onAdShowStart() {
        splashListener.onAdShow();
    }

    @Override
    public void onAdShowEnd() {
        splashListener.onAdClosed();
    }

    @Override
    public void onAdShowError(int code, String msg) {
        LogUtils.e("AdKleinSDK", "ks splash show error " + code + " " + msg);
        // A display failure goes to the load listener as a not-loaded result, not to
        // splashListener.onError.
        adListener._onAdNotLoaded("ks", adType, code + " " + msg);
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void show() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            splashListener.onError(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        // Calling show() before a successful load reports ERROR_NOAD instead of throwing.
        if (null == ksSplashScreenAd) {
            splashListener.onError(AdKleinError.ERROR_NOAD);
            return;
        }
        View view = ksSplashScreenAd.getView(activityRef.get(), this);
        adContainer.removeAllViews();
        // Layout params are forced to MATCH_PARENT in both directions, so the splash fills
        // adContainer after the container is cleared.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer.addView(view);
    }
}
