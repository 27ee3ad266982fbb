/*
 * Initialises TTAdSdk lazily from a static map holding "appId" and "name", which setMap must fill
 * before the first getInstance call. getInstance checks sInit, then takes the class lock and
 * checks again, so only its first call runs initSdk. Later calls return the SDK's ad manager
 * directly.
 */
package com.renvetia.sdk.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;

/**
 * 穿山甲SDK的初始化管理
 */
public class TTAdManagerHolder {

    public static boolean sInit;
    public static HashMap<String,String> map;

    /**
     * Reads the static map directly, so a null map throws NullPointerException, and a missing key
     * passes null to the builder.
     */
    public static void initSdk(TTAdManager ttAdManager,Context context) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(map.get("appId"))  // 头条广告的appId
                .useTextureView(false) //不使用TextureView控件播放视频
                .appName(map.get("name"))  // 展示给用户的名称
                .titleBarTheme(1)  //落地页主题
                .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true)  //是否在锁屏场景支持展示广告落地页
                .debug(true)  //打开调试日志
                .directDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .build();
        TTAdSdk.init(context,config);
    }


    /**
     * 初始化穿山甲的sdk管理
     */
    public static TTAdManager getInstance(Context context) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        if (sInit) {
            return ttAdManager;
        } else {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    initSdk(ttAdManager,context);
                    TTAdSdk.getAdManager().createAdNative(context);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    /**
     * An instance method that writes the static field, so calling it on any instance replaces the
     * map for every caller.
     */
    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
