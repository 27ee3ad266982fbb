/*
 * Requests a native ad and reports failures with a numeric code to a NativeListener. start gets
 * the AdUtils singleton, creates the presenter once, and asks for the network IP with the handler
 * as the reply target. The handler passes the IP and the presenter into requestInforAd. The
 * presenter calls result or showToast, which turn failures into onAdError calls. start must run
 * before the handler's message arrives, since adUtils is set only there.
 */
package com.renvetia.sdk.ad_api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.renvetia.sdk.bean.AdSlotBean;
import com.renvetia.sdk.contract.AdContract;
import com.renvetia.sdk.listener.NativeListener;
import com.renvetia.sdk.presenter.AdPresenter;
import com.renvetia.sdk.util.AdUtils;

public class NativeApiAd implements AdContract.IView {

    public Activity activity;
    public NativeListener listener;
    public AdUtils adUtils;
    public AdPresenter presenter;

    public NativeApiAd(Activity activity, NativeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    /**
     * Built with the no-argument constructor, so it runs on the constructing thread's Looper. Only
     * what 0x0011 is handled, and obj is taken as the IP string.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0x0011){
                String net_ip = (String) msg.obj;
                adUtils.requestInforAd(net_ip,presenter);
            }
        }
    };
    public int unsetG = -999;
    public int unsetH = -999;
    public int unsetI = -999;
    public int unsetJ = -999;
    public int adType = 3;

    @Override
    public void showToast(String msg) {
        // Transport failures always report code 6000, and a null message is replaced by a fixed
        // network-failure text.
        if(msg==null){
            listener.onAdError(6000,"网络异常，请求失败");
        }else {
            listener.onAdError(6000,msg);
        }
    }

    @Override
    public void result(AdSlotBean body) {
        WebView webView = new WebView(activity);
        webView.getSettings().getUserAgentString();
        if(body.getCode()==0){
            body.getData().getAds();
            // a successful response is not handled and ends in a NullPointerException
            throw null;
        }else {
            // Server failures pass the response's own code, which lets a listener tell them apart
            // from the 6000 transport code.
            listener.onAdError(body.getCode(),body.getMsg());
        }
    }

    public void start() {
        adUtils = AdUtils.getInstance(activity);
        // The presenter is created only on the first start, and later calls reuse it.
        if(presenter==null){
            presenter = new AdPresenter(activity,this);
        }
        adUtils.getNetIp(0,handler);
    }
}
