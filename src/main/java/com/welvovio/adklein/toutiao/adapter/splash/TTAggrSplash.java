/*
 * Loads and shows ByteDance open ad SDK splash ads behind the aggregate splash contract. load()
 * must succeed first, because its callback stores the ad in ttSplashAd, which show() reads. show()
 * attaches the ad view to adContainer and routes click, show, skip and countdown-end events to
 * splashListener. When a container is present, show() also registers the ad with the
 * SplashClickEyeManager singleton and a SplashClickEyeListener. That listener animates the
 * container into the activity's content root, and can finish the activity once the SDK reports the
 * animation done.
 */
package com.welvovio.adklein.toutiao.adapter.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrSplash;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrSplashListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.welvovio.adklein.toutiao.adapter.AggrTTSdk;

import java.lang.ref.SoftReference;

public class TTAggrSplash extends BaseAggrSplash {
    public TTAdNative ttAdNative;
    /**
     * Null until onSplashAdLoad runs; while it is null, show() reports ERROR_NOAD.
     */
    public TTSplashAd ttSplashAd;

    public TTAggrSplash(Activity activity, ViewGroup container, String pid, IAggrLoadListener adListener, IAggrSplashListener splashListener, int fetchDelay, View skipView) {
        super(activity, container, pid, adListener, splashListener, fetchDelay, skipView);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * activityRef.get() is dereferenced here without a check, so the activity must still be alive;
     * show() checks this just before calling. A finishingConfig of 1 turns on the listener's
     * animation and finishing steps.
     */
    public final void initSplashClickEyeData(TTSplashAd ad, View splashView) {
        if ((null == ad) || (null == splashView)) {
            return;
        }
            ad.setSplashClickEyeListener(new SplashClickEyeListener(activityRef.get(), ad, adContainer, finishingConfig == 1));
            SplashClickEyeManager.getInstance().init(activityRef.get());
            SplashClickEyeManager.getInstance().setSplashInfo(ad, splashView, activityRef.get().getWindow().getDecorView());

    }

    @Override
    public void load() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            adListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        // The splash button type is 2 when splashLimitClickArea is 1, and 1 otherwise. The
        // download type is 1 only when the compliance popup switch is 1. If the container reports
        // zero width or height, as it does before layout, that dimension falls back to 1080 or
        // 1920 on its own.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placeId)
                .setSupportDeepLink(true)
                .setSplashButtonType(splashLimitClickArea == 1? 2 : 1)
                .setDownloadType(AggrTTSdk.getInstance().getCompliancePopupSwitch() != 1? 0 : 1)
                .setImageAcceptedSize(adContainer.getWidth() == 0? 1080 : adContainer.getWidth(),
                        adContainer.getHeight() == 0? 1920 : adContainer.getHeight())
                .build();

        // The request uses the inherited timeout. onTimeout reports ERROR_TIMEOUT rather than an
        // SDK code and message.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("AdKleinSDK", "tt splash load error " + code + " " + msg);

                adListener._onAdNotLoaded("csj", adType, code + " " + msg);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ttSplashAd = ad;

                adListener._onAdLoaded();
            }

            @Override
            public void onTimeout() {
                adListener._onAdNotLoaded(AdKleinError.ERROR_TIMEOUT);
            }
        }, timeout);
    }

    @Override
    public void show() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            splashListener.onError(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        // Covers show() called before load() succeeded, or after a failed load.
        if (ttSplashAd == null) {
            splashListener.onError(AdKleinError.ERROR_NOAD);
            return;
        }

        final View splashView = ttSplashAd.getSplashView();
        if (adContainer != null) {
            // Click-eye data is set up before the view is attached, and only when a container
            // exists. With no container, the ad view is never added, but the interaction listener
            // is still set.
            initSplashClickEyeData(ttSplashAd, splashView);

            // Removes anything already in the container so that only the splash view remains.
            adContainer.removeAllViews();
            adContainer.addView(splashView);
            // A custom skip view replaces the SDK countdown
            if(skipView != null) {
                ttSplashAd.setNotAllowSdkCountdown();
            }
        }
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                splashListener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                splashListener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                // Skipping and the countdown ending both arrive as onAdClosed, so listeners cannot
                // tell them apart.
                splashListener.onAdClosed();
            }

            @Override
            public void onAdTimeOver() {
                splashListener.onAdClosed();
            }
        });
    }

    /**
     * Receives the SDK's click-eye animation events for one splash ad. The activity is held
     * through a SoftReference, so startSplashAnimationStart and finishActivity both check it for
     * null and do nothing if it has been cleared.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        public boolean mIsFromSplashClickEye = false;

        public View mSplashContainer;

        public TTSplashAd mSplashAd;

        public SoftReference<Activity> mActivity;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View splashContainer, boolean isFromSplashClickEye) {
            this.mActivity = new SoftReference<>(activity);
            this.mSplashAd = splashAd;
            this.mSplashContainer = splashContainer;
            this.mIsFromSplashClickEye = isFromSplashClickEye;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // The animation runs only when the flag given at construction is set.
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            boolean clickEyeSwitch = clickEyeManager.isSupportSplashClickEye();
            // The activity is finished only when the flag is set and the manager recorded support
            // through isSupportSplashClickEye. The manager's static data is cleared in every case.
            if (mIsFromSplashClickEye && clickEyeSwitch) {
                finishActivity();
            }
            clickEyeManager.clearSplashStaticData();

        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Stores the SDK's answer so that onSplashClickEyeAnimationFinish can read it; the
            // method returns false whatever value is passed.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(isSupport);
            return false;
        }

        public final void startSplashAnimationStart() {
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            ViewGroup rootView = (ViewGroup) mActivity.get().findViewById(android.R.id.content);
            // The activity's content root is passed as both target views. When the animation ends,
            // the ad is told through splashClickEyeAnimationFinish.
            clickEyeManager.startSplashClickEyeAnimation(mSplashContainer, rootView, rootView,
                    new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationTime) {
                        }

                        @Override
                        public void animationEnd() {
                            if(mSplashAd != null) {
                                mSplashAd.splashClickEyeAnimationFinish();
                            }
                        }
                    });
        }

        public final void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }
    }
}
