/*
 * Lists the values a splash-screen ad request is built from: app, device, network and screen
 * details, plus fixed ad slot settings. Methods that take a Context read their value from the
 * running app or device, and the rest take no arguments. SplashAd supplies one implementation.
 */
package com.telrorix.draw.ui.bean.ad;

import android.content.Context;

/**
 * 开屏
 */
public interface AdSplashData {
    String getAppId();
    String getApiVersion();
    String getRequestId();
    String getAppName(Context context);
    String getPackgeName(Context context);
    String getVersion();
    String getStoreUrl();
    String getDeviceType();
    String getDeviceId(Context context);
    String getImei(Context context);
    String getOsVersion();
    String getVendor();
    String getModel();
    String getLanguage();
    String getOs();
    String getUserAgent();
    String getAdType();
    String getPosition();
    String getConnType(Context context);
    int getWidth();
    int getHeight();
    int getScreenWidth(Context context);
    int getScreenHeight(Context context);
    String getIp(Context context);
}
