/*
 * Wraps the ByteDance open ad SDK's native express ads behind the aggregate native express
 * contract. load() builds a request from the place id, ad count and size, and passes this object
 * as the SDK callback. onError and onNativeExpressAdLoad then report through loadListener. Each
 * loaded ad is wrapped in an AggrNativeExpressData tagged "csj", and bindAdListener routes its
 * click, show, render failure and dislike events to nativeExpressListener. Rendering starts only
 * when the caller invokes render on the wrapper's data listener.
 */
package com.welvovio.adklein.toutiao.adapter.feed.express;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.AdKleinNativeExpressAdDataListener;
import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeExpressData;
import com.welvovio.adklein.ad.impls.aggregate.base.BaseAggrNativeExpress;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeExpressLoadListener;
import com.welvovio.adklein.library.utils.LogUtils;
import com.welvovio.adklein.toutiao.adapter.AggrTTSdk;

import java.util.ArrayList;
import java.util.List;

public class TTAggrNativeExpress extends BaseAggrNativeExpress implements TTAdNative.NativeExpressAdListener {
    /**
     * Created once in the constructor from the activity given there, and reused by every load()
     * call.
     */
    public TTAdNative ttAdNative;

    public TTAggrNativeExpress(Activity activity, String pid, IAggrNativeExpressLoadListener loadListener, IAggrNativeExpressListener nativeExpressListener, float width, float height) {
        super(activity, pid, loadListener, nativeExpressListener, width, height);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Called for each ad before the list reaches loadListener, so listeners are attached before
     * callers see the ad.
     */
    public final void bindAdListener(final TTNativeExpressAd expressAdData, AggrNativeExpressData<TTNativeExpressAd> data) {
        expressAdData
                .setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        nativeExpressListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        nativeExpressListener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e("AdKleinSDK", "tt express native render error " + code + " " + msg);

                        nativeExpressListener.onRenderFail(expressAdData, AdKleinError.ERROR_RENDER_ERR);
                    }

                    // Render success is not forwarded. Only failures reach nativeExpressListener,
                    // and the SDK's code and message appear only in the log.
                    @Override
                    public void onRenderSuccess(View view, float width_, float height_) {

                    }
                });

        // Hands the ad.render() call to whoever holds the wrapper; the result comes back through
        // the interaction listener above.
        data.setDataListener(new AdKleinNativeExpressAdDataListener<TTNativeExpressAd>() {
            @Override
            public void render(TTNativeExpressAd ad) {
                ad.render();
            }
        });

        bindDislike(expressAdData);
    }

    /**
     * Reports the ad as closed when the user picks a dislike reason.
     */
    public final void bindDislike(final TTNativeExpressAd expressAdData) {
        // Without a live activity no dislike callback is attached, so that ad never reports
        // onAdClose.
        if(activityRef.get() == null) {
            return;
        }

        expressAdData.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String reason, boolean b) {
                LogUtils.i("AdKleinSDK", "tt express native close, reason = " + reason);
                nativeExpressListener.onAdClose(expressAdData);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void load() {
        // A missing or finishing activity fails at once with ERROR_NOACTIVITY, and no SDK request
        // is made.
        if(activityRef.get() == null || activityRef.get().isFinishing()) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOACTIVITY);
            return;
        }

        // The ad count is capped at 3, so adCount 5 requests 3. Width and height go through px2dp,
        // but a height within 1e-05 of zero is sent as 0. The download type is 1 only when the
        // compliance popup switch equals 1, and 0 otherwise.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placeId)
                .setSupportDeepLink(true)
                .setAdCount(Math.min(adCount, 3))
                .setExpressViewAcceptedSize(px2dp(activityRef.get(), width), Math.abs(height) < 1e-05 ? 0 : px2dp(activityRef.get(), height))
                .setImageAcceptedSize(640, 320)
                .setDownloadType(AggrTTSdk.getInstance().getCompliancePopupSwitch() != 1? 0 : 1)
                .build();

        ttAdNative.loadNativeExpressAd(adSlot, this);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.e("AdKleinSDK", "tt express native load error " + code + " " + msg);

        // SDK failures carry the "csj" tag, the ad type, and the code and message joined by a
        // space, instead of the fixed error constants used elsewhere.
        loadListener._onAdNotLoaded("csj", adType, code + " " + msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result counts as no fill, not as an SDK error.
        if(ads == null || ads.size() == 0) {
            loadListener._onAdNotLoaded(AdKleinError.ERROR_NOAD);
            return;
        }

        // Wrappers keep the SDK's order, and each holds the ad's express view taken at load time.
        ArrayList<AggrNativeExpressData> dataList = new ArrayList<>();
        for (TTNativeExpressAd data : ads) {
            AggrNativeExpressData<TTNativeExpressAd> nativeExpressData = new AggrNativeExpressData<>("csj",
                    data, data.getExpressAdView());
            bindAdListener(data, nativeExpressData);
            dataList.add(nativeExpressData);
        }

        loadListener._onAdLoaded(dataList);
    }

    /**
     * Divides by density and adds 0.5 without truncating. For example, 721 px at density 2.0 gives
     * 361.0, and 720 px gives 360.5.
     */
    public final float px2dp(Context c, float pxValue) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        float density = metrics.density;
        // A zero or negative density is treated as 1, so the division cannot yield infinity or
        // flip the sign.
        density = density <= 0 ? 1 : density;
        return (pxValue / density + 0.5f);
    }
}
