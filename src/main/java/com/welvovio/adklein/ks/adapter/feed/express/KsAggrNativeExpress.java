/*
 * Adapts KsAdSDK express (template-rendered) feed ads to BaseAggrNativeExpress. Each load() builds
 * a scene from placeId and adCount, requests config feed ads, and wraps each returned KsFeedAd
 * with its pre-rendered view in an AggrNativeExpressData tagged "ks". Before the list is reported,
 * each ad gets its sound setting and an interaction listener that forwards click, show and dislike
 * events to nativeExpressListener.
 */
package com.welvovio.adklein.ks.adapter.feed.express;

import android.app.Activity;
import android.view.View;

import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeExpressData;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrNativeExpress;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressLoadListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手聚合广告
 **/

public class KsAggrNativeExpress extends BaseAggrNativeExpress {

    public KsScene ksScene;

    public KsAggrNativeExpress(Activity activity, String serviceId,
                               IAggrNativeExpressLoadListener loadListener, IAggrNativeExpressListener nativeExpressListener, float w, float h) {
        super(activity, serviceId, loadListener, nativeExpressListener, w, h);
    }

    @Override
    public void load() {
        // Rebuilt on every load so the current placeId and adCount apply. It is built before the
        // Activity check, so a non-numeric placeId throws even when the Activity is gone.
        ksScene = new KsScene.Builder(Long.parseLong(placeId)).adNum(adCount).build();

        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        KsAdSDK.getLoadManager().loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("AdKleinSDK", "ks express native load error " + code + " " + msg);
                loadListener._onAdNotLoaded("ks", adType, code + " " + msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                if (null == list || list.isEmpty()) {
                    // Null or empty results are treated as no fill (ERROR_NOAD).
                    loadListener._onAdNotLoaded(AdKleinError.ERROR_NOAD);
                } else {
                    ArrayList<AggrNativeExpressData> adList = new ArrayList<>();
                    for (KsFeedAd ad : list) {
                        // The feed view is created with the current Activity; each KsFeedAd yields
                        // one prebuilt view.
                        View view = ad.getFeedView(activityRef.get());
                        adList.add(new AggrNativeExpressData("ks", ad, view));
                        // Sound is on unless the base isAdPlayWithMute flag is set.
                        ad.setVideoSoundEnable(!isAdPlayWithMute);
                        // Listeners are attached before _onAdLoaded, so events from views the
                        // caller shows right away are not missed.
                        bindAdListener(ad);
                    }
                    loadListener._onAdLoaded(adList);
                }
            }
        });
    }

    public final void bindAdListener(KsFeedAd expressAdData) {
        expressAdData.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                nativeExpressListener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                nativeExpressListener.onAdShow();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDislikeClicked() {
                // A dislike is reported as a close and carries the specific KsFeedAd, so the
                // caller can tell which item to remove.
                nativeExpressListener.onAdClose(expressAdData);
            }
        });
    }
}
