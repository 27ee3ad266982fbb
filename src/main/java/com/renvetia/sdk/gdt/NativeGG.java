/*
 * Loads native express ads through NativeExpressAD and delivers them as NativeBean wrappers,
 * falling back to other sources on failure. The constructor reads the placement id from
 * AdManager's static field. Call setCount before start: count stays 0 otherwise, and the same
 * count is also passed to the TT fallback. start creates the loader once, sized to full width and
 * content height with this object as its listener, then requests count ads. onADLoaded wraps and
 * renders each returned view, then hands the whole list over in one call. onNoAD logs the error,
 * then tries the TT info manager, then the API ad, then reports the error.
 */
package com.renvetia.sdk.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.renvetia.sdk.ad_api.NativeApiAd;
import com.renvetia.sdk.bean.NativeBean;
import com.renvetia.sdk.listener.NativeListener;
import com.renvetia.sdk.tt.InfoAdManager;
import com.renvetia.sdk.util.AdManager;

import java.util.ArrayList;
import java.util.List;

public class NativeGG implements NativeExpressAD.NativeExpressADListener {


    public String inforId;
    public NativeExpressAD expressAd;
    public int count;
    public boolean ttEnabled=true;
    public boolean apiEnabled=false;
    public Activity activity;
    public NativeListener listener;

    public NativeGG(Activity activity, NativeListener listener) {
        this.activity = activity;
        this.inforId = AdManager.gdtInforId;
        this.listener = listener;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void start() {
        if (null == expressAd)
            expressAd = new NativeExpressAD(activity, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), inforId, this);
        expressAd.loadAD(count);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // One bean per returned view, in SDK order; an empty adList still produces an empty list
        // passed to onAdContent.
        List<NativeBean> lists = new ArrayList<>();
        for (NativeExpressADView ad : adList) {
            NativeBean bean = new NativeBean();
            bean.setDesc(ad.getBoundData().getDesc());
            bean.setTitle(ad.getBoundData().getTitle());
            bean.setView(ad);
            lists.add(bean);
            // Rendering starts inside the loop, so the host may receive views whose render is
            // still in progress; render results are not forwarded, because onRenderSuccess and
            // onRenderFail are empty.
            ad.render();
            ad.setAdSize(new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        listener.onAdContent(lists);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.v("NativeError", "errorCode: " + adError.getErrorCode() + " errorMsg:" + adError.getErrorMsg());
        if (ttEnabled){
            new InfoAdManager(activity,count,listener).loadInfor();
        }else if (apiEnabled){
            new NativeApiAd(activity,listener).start();
        }else{
            listener.onAdError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    /**
     * This and the remaining SDK callbacks are empty, so clicks, exposures, closes and overlays
     * never reach NativeListener.
     */
    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }
}
