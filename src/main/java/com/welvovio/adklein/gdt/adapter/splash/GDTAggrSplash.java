/*
 * Adapts a GDT SplashAD to the aggregate splash contract. The constructor builds the SplashAD with
 * this object as its listener; load() only fetches, and show() renders the fetched ad into
 * adContainer. SDK callbacks go to adListener for the load outcome, and to splashListener for
 * show, click, countdown tick and close. onZoomOut shrinks the displayed splash onto the
 * activity's content root and keeps the shrunken view. If finishingConfig is 1, onADDismissed then
 * removes that view instead of reporting a close.
 */
package com.welvovio.adklein.gdt.adapter.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrSplash;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrSplashListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

public class GDTAggrSplash extends BaseAggrSplash implements SplashADZoomOutListener {

    public SplashAD splashAD;
    public boolean isZoomOuted; // 开屏是否已进行过缩小动画
    public ViewGroup zoomOutView; // 缩小后的开屏视图

    public GDTAggrSplash(Activity activity, ViewGroup adContainer, String placeId, IAggrLoadListener adListener, IAggrSplashListener splashListener,
                         int fetchDelay, View skipView) {
        super(activity, adContainer, placeId, adListener, splashListener, fetchDelay, skipView);
        // 创建开屏广告
        splashAD = new SplashAD(activity, skipView, placeId, this, fetchDelay);
    }

    @Override
    public boolean isSupportZoomOut() {
        // Same finishingConfig value that onADDismissed checks before it takes the zoom-out
        // removal path.
        return finishingConfig == 1;
    }

    @Override
    public void show() {
        // 展示已拉取的广告
        splashAD.showAd(adContainer);
    }

    @Override
    public void load() {
        // 只拉取开屏广告，不展示
        splashAD.fetchAdOnly();
    }

    @Override
    public void onADDismissed() {
        // 广告关闭回调；已缩小的开屏只从父视图移除
        if (finishingConfig == 1 && isZoomOuted && zoomOutView != null) {
            // On this path splashListener.onAdClosed is not called.
            SplashZoomOutManager.removeFromParent(zoomOutView);
        } else {
            splashListener.onAdClosed();
        }
    }

    @Override
    public void onADExposure() {
        // 广告曝光回调
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // 广告加载成功回调
        adListener._onAdLoaded();
    }

    @Override
    public void onADClicked() {
        // 广告点击回调
        splashListener.onAdClicked();
    }

    @Override
    public void onNoAD(AdError error) {
        // 广告拉取失败回调
        LogUtils.e("AdKleinSDK", "gdt splash load error " + error.getErrorCode() + " " + error.getErrorMsg());
        // Reports the failure under the "gdt" tag, as a string of the form "code message".
        adListener._onAdNotLoaded("gdt", adType, error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onZoomOut() {
        // 开屏缩小动画回调
        isZoomOuted = true;
        SplashZoomOutManager manager = SplashZoomOutManager.getInstance();
        // The splash view must be the container's first child. If the container is empty,
        // isZoomOuted stays true but zoomOutView stays null, so onADDismissed falls through to
        // onAdClosed.
        View splashView = adContainer.getChildAt(0); // 获取开屏广告视图
        if (splashView != null) {
            splashView.setVisibility(View.VISIBLE);
        } else {
            LogUtils.e("AdKleinSDK", "在开屏展示的过程中进行了新的拉取，导致广告View被清空了");
            return;
        }

        // The content root is passed as both the animation parent and the target.
        ViewGroup activityRoot = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
        // The returned view is stored so that onADDismissed can detach it later.
        zoomOutView = manager.startZoomOut(splashView, activityRoot, activityRoot, new SplashZoomOutManager.AnimationCallBack() {
            @Override
            public void animationStart(int animationTime) {
            }

            @Override
            public void animationEnd() {
                // 通知 GDT 开屏广告的缩小动画执行完毕
                splashAD.zoomOutAnimationFinish();
            }
        });
    }

    @Override
    public void onZoomOutPlayFinish() {
        // 缩小后的开屏播放完毕
    }

    @Override
    public void onADPresent() {
        // 广告成功展示回调
        splashListener.onAdShow();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // 倒计时回调，按秒通知剩余时间
        splashListener.onAdTick((int) millisUntilFinished / 1000);
    }
}
