/*
 * Adapts Baidu feed ads to the aggregate self-rendered native format. load() checks the activity
 * and asks BaiduNativeManager for feed ads, with this object as the listener. onNativeLoad turns
 * each NativeResponse into an AggrNativeData holding the title, description, image urls, a layout
 * type and the raw response, then hands the whole list to the load listener. Later, bindView takes
 * that raw response back out to attach the caller's view, send clicks to the SDK and forward click
 * and exposure events to the native listener. SDK failures reach the load listener tagged "bd".
 */
package com.welvovio.adklein.baidu.adapter.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdDataListener;
import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeData;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrNative;
import com.welvovio.adklein.ad.impls.aggregate.base.NativeData;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeLoadListener;
import com.welvovio.adklein.library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BdAggrNativeAd extends BaseAggrNative implements BaiduNativeManager.FeedAdListener,
        AdKleinNativeAdDataListener {
    /**
     * Built in the constructor for the ad place id and reused by every load() call.
     */
    public BaiduNativeManager mBaiduNativeManager;

    public BdAggrNativeAd(Activity activity, String adPlaceId, IAggrNativeLoadListener nativeAdLoadListener, IAggrNativeListener nativeAdListener, float baiduWeight, float baiduAdPrice) {
        super(activity, adPlaceId, nativeAdLoadListener, nativeAdListener, baiduWeight, baiduAdPrice);

        mBaiduNativeManager = new BaiduNativeManager(activity, adPlaceId);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // A null or empty result is reported as ERROR_NOAD, and _onAdLoaded is not called.
        if (list == null || list.isEmpty()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOAD);
            return;
        }

        List<AggrNativeData> nativeDatas = new ArrayList<>();
        for (NativeResponse nativeResponse : list) {
            List<String> images = new ArrayList<>();
            // Multi-picture ads supply all their urls; otherwise the list holds just the main
            // image url.
            if (nativeResponse.getMultiPicUrls() != null) {
                images.addAll(nativeResponse.getMultiPicUrls());
            } else {
                images.add(nativeResponse.getImageUrl());
            }
            NativeData<NativeResponse> data = new NativeData<>(nativeResponse.getTitle(), nativeResponse.getDesc(), images, this);
            // Only more than two images select the three-small layout: three urls give
            // IMAGE_THREE_SMALL, while one or two give IMAGE_SINGLE_LARGE.
            data.setType(images.size() > 2 ? AdKleinNativeAdData.AdType.IMAGE_THREE_SMALL : AdKleinNativeAdData.AdType.IMAGE_SINGLE_LARGE);
            // The raw response is kept so that bindView can recover it later through getClazz().
            data.setClazz(nativeResponse);
            AggrNativeData nativeData = new AggrNativeData(data);
            nativeDatas.add(nativeData);
        }
        // Every entry from one SDK callback is reported together in a single call.
        loadListener._onAdLoaded(nativeDatas);
    }

    @Override
    public void onNativeFail(int code, String msg) {
        LogUtils.e("AdKleinSDK", "bd native native error " + code + "msg:" + msg);
        // The error text joins the code and the message with a space; for example, code 10 and msg
        // "x" become "10 x".
        loadListener._onAdNotLoaded("bd", adType, code + " " + msg);
    }

    @Override
    public void onNoAd(int code, String msg) {
        LogUtils.e("AdKleinSDK", "bd native load error " + code + " " + msg);
        loadListener._onAdNotLoaded("bd", adType, code + " " + msg);
    }

    @Override
    public void load() {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        // Because this object is passed as the listener, the result arrives in onNativeLoad,
        // onNativeFail or onNoAd.
        mBaiduNativeManager.loadFeedAd(null, this);
    }

    @Override
    public void bindView(AggrNativeData nativeData, ViewGroup parents, View nativeView, ViewGroup adContainer, List<View> clickViews) {
        // The cast holds for data built by onNativeLoad, which stored a NativeResponse through
        // setClazz.
        final NativeResponse nativeResponse = (NativeResponse) nativeData.getNativeData().getClazz();

        // The parent is cleared so that it holds only the caller's ad view.
        parents.removeAllViews();
        parents.addView(nativeView);
        // A click anywhere on the parent goes to the SDK's handleClick, with the parent passed as
        // the clicked view.
        parents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeResponse.handleClick(parents);
            }
        });
        // The parent is registered with the SDK, and only its click and exposure callbacks are
        // passed on to the native listener.
        nativeResponse.registerViewForInteraction(parents, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                nativeListener.onAdClicked();
            }

            @Override
            public void onADExposed() {
                nativeListener.onAdShow();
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
    public void destroy(AggrNativeData nativeData) {
        // Only notifies the native listener that this data was closed.
        nativeListener.onAdClose(nativeData);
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
