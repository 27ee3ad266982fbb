/*
 * Wraps a Baidu banner AdView as one source in the aggregate banner flow. The constructor creates
 * the view and registers this object as its listener. load() then places that view into the
 * container. The SDK's callbacks are turned into calls on two listeners: the shared load listener
 * hears ready or failed, and the banner listener hears show, click and close.
 */
package com.welvovio.adklein.baidu.adapter.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrBanner;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrBannerListener;
import com.welvovio.adklein.library.utils.LogUtils;

import org.json.JSONObject;

public class BdAggrBanner extends BaseAggrBanner implements AdViewListener {
    /**
     * Created once in the constructor from the activity and ad place id, then shared by load(),
     * onAdClose() and destroy().
     */
    public final AdView adView;

    public BdAggrBanner(Activity activity, String adPlaceId, ViewGroup viewContainer, IAggrBannerListener bannerAdLoadListener, IAggrLoadListener loadListener, int bannerSize, float baiduWeight, float baiduAdPrice) {
        super(activity, adPlaceId, viewContainer, bannerAdLoadListener, loadListener, bannerSize, baiduWeight, baiduAdPrice);
        adView = new AdView(activity, adPlaceId);
        adView.setListener(this);
    }

    @Override
    public void show() {

    }

    @Override
    public void onAdReady(AdView adView) {
        loadListener._onAdLoaded();
    }

    @Override
    public void onAdShow(JSONObject jsonObject) {
        bannerListener.onAdShow();
    }

    @Override
    public void onAdClick(JSONObject jsonObject) {
        bannerListener.onAdClicked();
    }

    @Override
    public void onAdFailed(String reason) {
        LogUtils.e("AdKleinSDK", "bd banner load error " + reason);
        // The SDK's reason text is passed on with the source tag "bd" and this adapter's adType,
        // the same form the other adapters here use.
        loadListener._onAdNotLoaded("bd", adType, reason);
    }

    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdClose(JSONObject jsonObject) {
        // The view is destroyed and detached from the container before the banner listener is
        // told, so the listener sees an empty container.
        if (adView != null) {
            adView.destroy();
            adContainer.removeAllViews();
        }
        bannerListener.onAdClose();
    }

    @Override
    public void load() {
        // A missing or finishing activity fails the load at once with ERROR_NOACTIVITY, before the
        // container is touched.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        if (adView != null) {
            // Clearing first keeps only this one view in the container, so a second load() call
            // can re-add the same view without it already having a parent.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public void destroy() {
        // Unlike onAdClose(), this leaves the view in the container and notifies no listener.
        if (adView != null) {
            adView.destroy();
        }
    }
}
