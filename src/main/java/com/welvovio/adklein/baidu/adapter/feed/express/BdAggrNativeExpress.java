/*
 * Adapts Baidu feed ads to the aggregate express format, in which the SDK draws each ad into its
 * own FeedNativeView. load() checks the activity, turns on Wi-Fi-only video caching and requests
 * feed ads. onNativeLoad wraps each NativeResponse in an AggrNativeExpressData tagged "bd". For
 * each one, bindAdListener builds a view, wires clicks to the SDK and forwards click and exposure
 * events to the express listener. The list reaches the load listener only if every entry got a
 * view. SDK failures are reported with the "bd" tag and adType.
 */
package com.welvovio.adklein.baidu.adapter.feed.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeExpressData;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrNativeExpress;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressLoadListener;
import com.welvovio.adklein.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BdAggrNativeExpress extends BaseAggrNativeExpress implements BaiduNativeManager.FeedAdListener {

    /**
     * Created in the constructor for the ad place id and reused on each load() call.
     */
    public BaiduNativeManager mBdNativeManager;

    public BdAggrNativeExpress(Activity activity, String adPlaceId, IAggrNativeExpressLoadListener expressAdLoadListener, IAggrNativeExpressListener nativeAdExpressListener, float baiduWeight, float baiduAdPrice) {
        super(activity, adPlaceId, expressAdLoadListener, nativeAdExpressListener, baiduWeight, baiduAdPrice);
        mBdNativeManager = new BaiduNativeManager(activity, adPlaceId);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // A null or empty result is reported as ERROR_NOAD, and no data objects are built.
        if (null == list || list.isEmpty()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOAD);
            return;
        }

        List<AggrNativeExpressData> adDatas = new ArrayList<>();
        for (NativeResponse nativeResponse : list) {
            // Each entry joins the list before its view is bound, so an early return below drops a
            // list that may be only partly filled.
            AggrNativeExpressData<NativeResponse> adData = new AggrNativeExpressData<>("bd", nativeResponse);
            adDatas.add(adData);
            // This sets the view on adData when the activity is alive, and the check below depends
            // on that.
            bindAdListener(nativeResponse, adData);
            // No view means ERROR_NOACTIVITY was reported, so the list is not handed up.
            if (adData.getView() == null) {
                return;
            }
        }
        // For example, three responses with a live activity arrive here as three entries, each
        // with its own FeedNativeView, in one call.
        loadListener._onAdLoaded(adDatas);

    }

    @Override
    public void onNativeFail(int code, String msg) {
        LogUtils.e("AdKleinSDK", "bd express native native error " + code + " " + msg);
        loadListener._onAdNotLoaded("bd", adType, code + " " + msg);
    }

    @Override
    public void onNoAd(int code, String msg) {
        LogUtils.e("AdKleinSDK", "bd express native load error " + code + " " + msg);
        loadListener._onAdNotLoaded("bd", adType, code + " " + msg);
    }

    @Override
    public void load() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        // Set before the request so that it applies to the ads this load returns.
        mBdNativeManager.setCacheVideoOnlyWifi(true);
        mBdNativeManager.loadFeedAd(null, this);
    }


    public final void bindAdListener(final NativeResponse nativeResponse, final AggrNativeExpressData<NativeResponse> adData) {
        // Without a live activity no view can be created. ERROR_NOACTIVITY is reported, and this
        // adData is left without a view, which ends onNativeLoad.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        // Each response gets a new view, built on the activity that the weak reference still
        // holds.
        final FeedNativeView feedNativeView = new FeedNativeView(activityRef.get());
        if (feedNativeView.getParent() != null) {
            ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
        }

        feedNativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the view go to the SDK, with the view itself passed as the clicked
                // target.
                nativeResponse.handleClick(feedNativeView);
            }
        });

        // setAdData takes an XAdNativeResponse, so the response is cast; the view then draws the
        // ad from it.
        feedNativeView.setAdData((XAdNativeResponse) nativeResponse);
        // The view is stored before this method returns, so onNativeLoad can check it right after
        // the call.
        adData.setView(feedNativeView);

        // Only click and exposure events from the registered view are forwarded to the express
        // listener.
        nativeResponse.registerViewForInteraction(feedNativeView, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                nativeExpressListener.onAdClicked();
            }

            @Override
            public void onADExposed() {
                nativeExpressListener.onAdShow();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }
}
