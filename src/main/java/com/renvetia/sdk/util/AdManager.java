/*
 * Holds, in static fields read directly by the rest of the SDK, the ad ids for three sources:
 * TTAdSdk, GDT and the in-house API. The same statics also hold a channel id, a package name and a
 * test flag. The nested Build class collects these values, and build copies them into the statics
 * through the instance setters. build then initialises GDTADManager and TTAdSdk with the given
 * Context. Because every setter writes a static, the AdManager returned by build carries no state
 * of its own, and the most recent build overwrites all earlier values.
 */
package com.renvetia.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.renvetia.sdk.R;

/**
 * 广告配置管理信息
 */

public class AdManager {

    //穿山甲的广告id
    public static String appId="YOUR_APP_ID";
    public static String bannerId="YOUR_BANNER_ID";
    public static String splashId="YOUR_SPLASH_ID";
    public static String inforId="YOUR_INFOR_ID";

    //广点通的id管理
    public static String gdtAppId="YOUR_APP_ID";
    public static String gdtBannerId="YOUR_BANNER_ID";
    public static String gdtSplashId="YOUR_SPLASH_ID";
    public static String gdtInforId="YOUR_INFOR_ID";

    //任务墙自身的广告ID
    public static String apiAppId="YOUR_APP_ID";
    public static String apiBannerId="YOUR_BANNER_ID";
    public static String apiSplashId="YOUR_SPLASH_ID";
    public static String apiInforId="YOUR_INFOR_ID";

    //默认的渠道id
    public static String channelId = "33";
    /**
     * Resource id of the launcher drawable. Build never sets it, so it keeps this value unless
     * assigned directly.
     */
    public static int logo = R.drawable.ic_launcher;

    public static String packageName = "download";

    public static boolean testApi = false;

    /**
     * Like every setter below, this instance method writes a static field, so calling it on any
     * AdManager changes the value for the whole process.
     */
    public void setAppId(String appId) {
        AdManager.appId = appId;
    }

    public void setBannerId(String bannerId) {
        AdManager.bannerId = bannerId;
    }

    public void setSplashId(String splashId) {
        AdManager.splashId = splashId;
    }

    public void setInforId(String inforId) {
        AdManager.inforId = inforId;
    }

    public void setGdtAppId(String gdtAppId) {
        AdManager.gdtAppId = gdtAppId;
    }

    public void setGdtBannerId(String gdtBannerId) {
        AdManager.gdtBannerId = gdtBannerId;
    }

    public void setGdtSplashId(String gdtSplashId) {
        AdManager.gdtSplashId = gdtSplashId;
    }

    public void setGdtInforId(String gdtInforId) {
        AdManager.gdtInforId = gdtInforId;
    }

    public void setApiAppId(String apiAppId) {
        AdManager.apiAppId = apiAppId;
    }

    public void setApiBannerId(String apiBannerId) {
        AdManager.apiBannerId = apiBannerId;
    }

    public void setApiSplashId(String apiSplashId) {
        AdManager.apiSplashId = apiSplashId;
    }

    public void setApiInforId(String apiInforId) {
        AdManager.apiInforId = apiInforId;
    }

    public void setChannelId(String channelId) {
        AdManager.channelId = channelId;
    }

    public void setPackageName(String packageName) {
        AdManager.packageName = packageName;
    }

    public void setTestApi(boolean testApi) {
        AdManager.testApi = testApi;
    }

    /**
     * The builder fields start with the same defaults as the statics. Any value not set through a
     * builder method still overwrites its static with that default when build runs.
     */
    public static class Build{

        //穿山甲的广告类型
        public String csjAppId = "YOUR_APP_ID";
        public String csjInforId = "YOUR_INFOR_ID";
        public String csjBannerId = "YOUR_BANNER_ID";
        public String csjSplashId = "YOUR_SPLASH_ID";

        //广点通
        public String gdtAppId = "YOUR_APP_ID";
        public String gdtInforId = "YOUR_INFOR_ID";
        public String gdtBannerId = "YOUR_BANNER_ID";
        public String gdtSplashId = "YOUR_SPLASH_ID";

        //自身任务墙的广告id
        public String apiAppId = "YOUR_APP_ID";
        public String apiInforId = "YOUR_INFOR_ID";
        public String apiBannerId = "YOUR_BANNER_ID";
        public String apiSplashId = "YOUR_SPLASH_ID";

        //默认的渠道id
        public String channelId = "33";

        // 打包名称
        public String packageName = "download";

        public boolean testApi = false;

        public String appName;
        public Context context;

        /**
         * Parameters come in app, splash, banner, info order, which differs from the field
         * declaration order; setCsjId and setGdtId use the same order.
         */
        public Build setApiId(String apiAppId, String apiSplashId, String apiBannerId, String apiInforId) {
            this.apiAppId = apiAppId;
            this.apiSplashId = apiSplashId;
            this.apiBannerId = apiBannerId;
            this.apiInforId = apiInforId;
            return this;
        }

        /**
         * Sets the channel id and the test flag together; build copies both into the statics.
         */
        public Build setApiType(String channelId,boolean testApi){
            this.channelId = channelId;
            this.testApi = testApi;
            return this;
        }

        public Build setAppName(String appName){
            this.appName = appName;
            return this;
        }

        /**
         * The csj fields are copied into AdManager's plain appId, splashId, bannerId and inforId.
         * SplashADManager reads splashId and appId from there.
         */
        public Build setCsjId(String appId, String splashId, String bannerId, String inforId) {
            this.csjAppId = appId;
            this.csjSplashId = splashId;
            this.csjBannerId = bannerId;
            this.csjInforId = inforId;
            return this;
        }

        public Build setGdtId(String appId, String splashId, String bannerId, String inforId) {
            this.gdtAppId = appId;
            this.gdtSplashId = splashId;
            this.gdtBannerId = bannerId;
            this.gdtInforId = inforId;
            return this;
        }

        public Build(Context context){
            this.context = context;
        }

        /**
         * All builder values are copied into the statics before any check. A build with a null
         * context still updates every id and skips only the SDK initialisation.
         */
        public AdManager build(){
            AdManager manager = new AdManager();

            //穿山甲的广告id
            manager.setAppId(csjAppId);
            manager.setSplashId(csjSplashId);
            manager.setInforId(csjInforId);
            manager.setBannerId(csjBannerId);

            //广点通
            manager.setGdtAppId(gdtAppId);
            manager.setGdtSplashId(gdtSplashId);
            manager.setGdtBannerId(gdtBannerId);
            manager.setGdtInforId(gdtInforId);

            manager.setApiAppId(apiAppId);
            manager.setApiSplashId(apiSplashId);
            manager.setApiBannerId(apiBannerId);
            manager.setApiInforId(apiInforId);
            manager.setTestApi(testApi);
            //默认的渠道编号
            manager.setChannelId(channelId);
            manager.setPackageName(packageName);
            //初始化广告管理
            if (context == null) {
                Log.e("adError", "初始化失败 context不能为null");
                return manager;
            }

            // A null appName is logged and replaced so that the TT config gets a non-null name.
            // The replacement is used only for initialisation and is not stored in any static.
            if (appName == null) {
                Log.e("adError", "初始化失败 appname不能为null");
                appName = "appname";
            }
            // An empty TT app id is replaced with "1" only for the TTAdSdk.init call below.
            // AdManager.appId was already set to the empty value above.
            if(TextUtils.isEmpty(csjAppId)){
                csjAppId = "1";
                Log.e("adError", "初始化失败 appId为空");
            }

            // 广点通初始化对象
            GDTADManager.getInstance().initWith(context,gdtAppId);

            // This call does not set TTAdManagerHolder.sInit. The first
            // TTAdManagerHolder.getInstance call therefore still runs its own TTAdSdk.init, using
            // the app id and name from the holder's map.
            TTAdSdk.init(context,
                    (new TTAdConfig.Builder())
                            .appId(csjAppId)
                            .useTextureView(false)
                            .appName(appName)
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(true)
                            .directDownloadNetworkType(4,3)
                            .supportMultiProcess(false)
                            .build());

            return manager;
        }
    }
}
