/*
 * Loads a splash ad through the TTAdNative SDK into a caller-supplied container and forwards its
 * lifecycle events to a SplashListener. The constructor first stores a map with the app id and app
 * name in TTAdManagerHolder, then asks the holder for the shared TTAdManager, so the SDK is
 * initialised from those values on first use. start builds an AdSlot from the instance fields and
 * passes this object as the load callback. onSplashAdLoad swaps the ad view into the container.
 * onError and onTimeout either launch a SplashApiAd on the same container, listener and skip view,
 * or report the failure, depending on fallbackToApi.
 */
package com.renvetia.sdk.tt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvetia.sdk.ad_api.SplashApiAd;
import com.renvetia.sdk.listener.SplashListener;
import com.renvetia.sdk.util.AdManager;
import com.renvetia.sdk.util.AppUtils;

import java.util.HashMap;

/**
 * 穿山甲开屏广告加载，失败或超时时可改用API开屏广告
 */

public class SplashADManager implements TTAdNative.SplashAdListener {
    public Context context;
    public Activity activity;

    public String codeId = "YOUR_DEFAULT_SPLASH_ID";
    public TTAdNative adNative;

    public ViewGroup container;
    public int adCount = 1;
    public boolean supportDeepLink = true;

    public int orientation = 1;
    public SplashListener listener;
    public View skipView;

    public int errorCount = 0;

    public String extraMessage = "";
    public int errorCode = 0;

    public String pendingTag = "";
    public String pendingNote = "";
    // 是否进行兜底，默认调用兜底api接口
    public boolean fallbackToApi = true;

    //开屏的超时时间
    public int timeoutMs;
    public int retryCount = 0;
    public SplashADManager(Context context, ViewGroup container, View skipView,SplashListener listener){
        this.context = context;
        // Callers must pass an Activity, because the cast throws ClassCastException for any other
        // Context.
        activity = (Activity) context;
        this.container = container;
        this.listener = listener;
        this.skipView =skipView;
        // The field default is replaced with the static splash id in AdManager, which
        // AdManager.Build.build sets, so the builder has to run before this constructor for its id
        // to apply.
        codeId = AdManager.splashId;
        HashMap<String,String> map = new HashMap<>();
        map.put("appId",AdManager.appId);
        map.put("name", AppUtils.getAppName(context));
        // setMap writes a static field, and TTAdManagerHolder.initSdk reads that field. The map
        // therefore has to be in place before getInstance on the next line, which may run the
        // first initialisation.
        new TTAdManagerHolder().setMap(map);// 用于后续模块初始化
        TTAdManager ttAdManager = TTAdManagerHolder.getInstance(context);
        adNative = ttAdManager.createAdNative(context);
    }

    /**
     * Requests adCount ads with a 1080x1920 accepted image size. codeId, supportDeepLink and
     * adCount are read when this is called, so changes made to them before start still take
     * effect.
     */
    public AdSlot adSlot(){
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080,1920)
                .setSupportDeepLink(supportDeepLink)// 设置是否支持deeplink
                .setAdCount(adCount)
                .build();
    }

    @Override
    public void onError(int code, String message) {
        // With fallbackToApi set, a load error hands the container, listener and skip view to
        // SplashApiAd instead of reporting anything. Otherwise the SDK message, with a dash suffix
        // appended, goes to onNoAD.
        if(fallbackToApi) {
            SplashApiAd ad = new SplashApiAd(activity, container, listener);
            ad.setSkipView(skipView);
            ad.start();
        }else {
            listener.onNoAD(message+"---------------");
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {

        Log.v("splash","成功");
        //获取SplashView
        View view = ad.getSplashView();


        // Clears any earlier content so that the splash view is the container's only child.
        container.removeAllViews();
        //把SplashView 添加到ViewGroup中
        container.addView(view);


        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.v("splash","广告被点击");
                getListener(SplashADManager.this).onADClicked();
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.v("splash","开屏广告展示");
                // The caller's own skip view is hidden once the ad shows; a null skipView means
                // none was supplied.
                if(skipView!=null) {
                    skipView.setVisibility(View.GONE);
                }
                getListener(SplashADManager.this).onADShow();
            }

            @Override
            public void onAdSkip() {
                Log.v("splash","广告跳过");
                // Both a skip and the end of the countdown report onADDismissed, so the listener
                // gets the same call for either.
                getListener(SplashADManager.this).onADDismissed();

            }

            @Override
            public void onAdTimeOver() {
                Log.v("splash","开屏广告倒计时结束");
                getListener(SplashADManager.this).onADDismissed();

            }
        });
    }

    /**
     * Lets the anonymous interaction listener reach the outer listener field. The field is read at
     * event time, so a listener replaced after loading still receives the events.
     */
    public static SplashListener getListener(SplashADManager manager) {
        return manager.listener;
    }

    @Override
    public void onTimeout() {
        // Same choice as onError: the timeout either starts the API splash ad or is reported
        // through onTimeout.
        if(fallbackToApi) {
            SplashApiAd ad = new SplashApiAd(activity, container, listener);
            ad.setSkipView(skipView);
            ad.start();
        }else {
            listener.onTimeout();
        }
    }

    public void start() {
        // timeoutMs stays 0 unless it is set before start, and it is passed unchanged to the SDK.
        loadSplash(adSlot(),timeoutMs);

    }




    public void loadSplash(AdSlot adSlot,int timeoutMs){

        // When adNative is null the load is skipped and no listener callback fires.
        if(adNative!=null){
            adNative.loadSplashAd(adSlot,this,timeoutMs);
        }
    }



}
