/*
 * Entry point that checks the init arguments and hands them to AdInitializer.
 */
package com.welvovio.adklein.ad;

import android.content.Context;
import android.text.TextUtils;

import com.welvovio.adklein.AdInitializer;
import com.welvovio.adklein.library.utils.LogUtils;
import com.welvovio.adklein.AppInfoUtils;

/**
 * SDK
 */

public class AdKleinSDK {

    /**
     * 初始化SDK
     *
     * @param initConfig 配置项
     */
    public synchronized static void init(Context context, AdKleinInitConfig initConfig, AdKleinInitCompleteListener listener) {
        // Runs before the checks, so their error logs already follow the debug flag. initConfig
        // must be non-null because it is read first, even before the context check.
        LogUtils.enable(initConfig.isDebug());

        if (context == null) {
            LogUtils.e("AdKleinSDK", "AdKleinSDK: context不能为空");
            return;
        }

        if (TextUtils.isEmpty(initConfig.getMediaId())) {
            LogUtils.e("AdKleinSDK", "AdKleinSDK: 媒体id不能为空");
            return;
        }

        // Each failed check only logs and returns, and the listener is never called, so a caller
        // waiting on it hears nothing.
        if (!AppInfoUtils.isMainThread()) {
            LogUtils.e("AdKleinSDK", "AdKleinSDK: SDK初始化必须在主线程");
            return;
        }

        AdInitializer.getInstance().init(context, initConfig, listener);
    }

    /**
     * 初始化SDK
     *
     * @param initConfig 配置项
     */
    public synchronized static void init(Context context, AdKleinInitConfig initConfig) {
        init(context, initConfig, null);
    }
}
