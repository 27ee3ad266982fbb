/*
 * Initializes KsAdSDK from an app id, app name and debug flag, with download notifications always
 * enabled.
 */
package com.welvovio.adklein.ks.adapter;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class AggrKsSdk {

    public static void init(Context context, String appId, String name, boolean isDebug) {
        SdkConfig config = new SdkConfig.Builder()
                // 配置SDK初始化所需的AppId、AppName
                .appId(appId)
                .appName(name)
                // 展示下载通知
                .showNotification(true)
                // 配置是否调试模式
                .debug(isDebug)
                .build();
        // Hands the built configuration to the SDK together with the given context.
        KsAdSDK.init(context, config);
    }
}
