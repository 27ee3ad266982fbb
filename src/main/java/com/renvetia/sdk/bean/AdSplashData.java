package com.renvetia.sdk.bean;

import android.content.Context;

/**
 * Fields for an ad request. Getters that take a Context read from the running app or device. The
 * others need no Context.
 */
public interface AdSplashData {


    //Api版本
    String getApiVersion();

    //应用的包名
    String getPackgeName(Context context);

    //应用的名字
    String getAppName(Context context);

    //应用的版本
    String getVersion();

    //应用的下载的Url
    String getStoreUrl();

    //应用唯一标识
    String getRequestId();

    //广告宽度
    int getWidth();

    //广告高度
    int getHeight();

    //广告位的类型
    String getPosition();

    //操作系统名称
    String getOs();

    //操作系统版本
    String getOsVersion();

    //设备的类型
    String getDeviceType();

    //设备的制造商
    String getVendor();

    //设备的型号
    String getModel();

    //设备宽度
    int getScreenWidth(Context context);

    //设备高度
    int getScreenHeight(Context context);

    //设备的连接类型
    String getConnType(Context context);

    //设备语言
    String getLanguage();

    //设备IMEI
    String getImei(Context context);

    //设备的UUID
    String getDeviceId(Context context);

}
