/*
 * Adapts the KsAdSDK native (self-rendered) feed ad to the aggregate BaseAggrNative contract.
 * load() requests ads with a scene built from the numeric serviceId, and the SDK answers through
 * onNativeAdLoad or onError on this same object. Each returned KsNativeAd is wrapped in a
 * NativeData, with its description, image URLs and a display type, and handed back in an
 * AggrNativeData list. Later, bindView unwraps the stored KsNativeAd to attach its video and
 * register clicks, routing SDK click and show events to nativeListener.
 */
package com.welvovio.adklein.ks.adapter.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdDataListener;
import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeData;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrNative;
import com.welvovio.adklein.ad.impls.aggregate.base.NativeData;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeLoadListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手聚合广告
 **/

public class KsAggrNativeAd extends BaseAggrNative implements KsLoadManager.NativeAdListener, AdKleinNativeAdDataListener {

    /**
     * Built once in the constructor with no ad count set, and reused by every load() call.
     */
    public KsScene ksScene;

    public KsAggrNativeAd(Activity activity, String serviceId, IAggrNativeLoadListener loadListener,
                          IAggrNativeListener nativeListener, float w, float h) {
        super(activity, serviceId, loadListener, nativeListener, w, h);
        // Long.parseLong throws NumberFormatException if serviceId is not a decimal number, so
        // construction fails for non-numeric ids.
        ksScene = new KsScene.Builder(Long.parseLong(serviceId)).build();
    }

    @Override
    public void load() {
        // A missing or finishing Activity stops the request before the SDK is called, and the
        // failure is reported as ERROR_NOACTIVITY.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        KsAdSDK.getLoadManager().loadNativeAd(ksScene, this);
    }

    @Override
    public void bindView(AggrNativeData aggrData, ViewGroup adContainer, View adView, ViewGroup videoContainer, List<View> clickViews) {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }
        // Relies on onNativeAdLoad having stored the KsNativeAd through setClazz; data from any
        // other source would fail this cast.
        KsNativeAd ksNativeAd = (KsNativeAd) aggrData.getNativeData().getClazz();
        KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(true) //是否有声音
                .dataFlowAutoStart(true) //非wifi环境，是否可以自动播放
                .build();
        View videoView = ksNativeAd.getVideoView(activityRef.get(), playConfig);
        // The video is attached only when the SDK returned a view that has no parent yet, so a
        // view already placed in another container is left where it is. videoContainer must be a
        // FrameLayout or the cast throws.
        if (videoView != null && videoView.getParent() == null) {
            FrameLayout frameLayout = (FrameLayout) videoContainer;
            frameLayout.removeAllViews();
            frameLayout.addView(videoView);
        }
        // Clearing first means that binding again replaces the previous adView instead of stacking
        // views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        ksNativeAd.registerViewForInteraction(activityRef.get(), adContainer, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                nativeListener.onAdClicked();
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                nativeListener.onAdShow();
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                // Returning false leaves the download confirmation to the SDK's own handling
                // instead of consuming it here.
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }

    @Override
    public void destroy(AggrNativeData aggrData) {
        // Only forwards the close to the listener; the KsNativeAd itself is not released here.
        nativeListener.onAdClose(aggrData);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.e("AdKleinSDK", "ks native load error " + code + " " + msg);
        // Reported with the "ks" tag and this adapter's adType, plus the SDK code and message
        // joined by a space, e.g. "40003 no fill".
        loadListener._onAdNotLoaded("ks", adType, code + " " + msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // A null or empty result counts as no fill and reports ERROR_NOAD instead of passing back
        // an empty list.
        if (null == list || list.isEmpty()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOAD);
        } else {
            ArrayList<AggrNativeData> adList = new ArrayList<>();
            for (KsNativeAd ksNativeAd : list) {
                ArrayList<String> urlList = new ArrayList<>();
                // A null image list leaves urlList empty, which is typical for video ads.
                if (null != ksNativeAd.getImageList()) {
                    for (KsImage image : ksNativeAd.getImageList()) {
                        urlList.add(image.getImageUrl());
                    }
                }
                // The title slot is always the empty string and the description goes in the second
                // argument. Passing this lets the wrapper call back into bindView and destroy.
                NativeData ad = new NativeData("", ksNativeAd.getAdDescription(), urlList, this);
                int type = ksNativeAd.getMaterialType();
                // Material types 0 to 3 map to small single image, video, large single image and
                // three small images. Any other value skips setType.
                switch (type) {
                    case 0:
                        ad.setType(AdKleinNativeAdData.AdType.IMAGE_SINGLE_SMALL);
                        break;
                    case 1:
                        ad.setType(AdKleinNativeAdData.AdType.VIDEO);
                        break;
                    case 2:
                        ad.setType(AdKleinNativeAdData.AdType.IMAGE_SINGLE_LARGE);
                        break;
                    case 3:
                        ad.setType(AdKleinNativeAdData.AdType.IMAGE_THREE_SMALL);
                        break;
                }
                ad.setClazz(ksNativeAd);
                adList.add(new AggrNativeData(ad));
            }
            loadListener._onAdLoaded(adList);
        }
    }
}
