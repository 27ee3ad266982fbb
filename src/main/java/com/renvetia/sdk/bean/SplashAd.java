/*
 * Supplies the fields of an ad request. Some are read from the device or app at call time and
 * others are fixed constants. Methods that take a Context, such as package, app name, screen size,
 * connection type, IMEI and device id, query it on every call, so nothing is cached and each call
 * reflects the current state. The API version, app version, store link, request id, ad size,
 * position and device type return the same literals on every call, whatever device runs them.
 */
package com.renvetia.sdk.bean;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.renvetia.sdk.util.AppUtils;
import com.renvetia.sdk.util.NetUtils;
import com.renvetia.sdk.util.ScreenUtil;
import com.renvetia.sdk.util.Utils;

import java.util.Locale;

public class SplashAd implements AdSplashData {


    //Api版本
    @Override
    public String getApiVersion() {
        return "2.0";
    }

    //应用的包名
    @Override
    public String getPackgeName(Context context) {
        return context.getPackageName();
    }

    //应用的名字
    @Override
    public String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    //应用的版本
    @Override
    public String getVersion() {
        return "1.0";
    }

    //应用的下载的Url
    @Override
    public String getStoreUrl() {
        return "http://www.baidu.com";
    }

    //应用唯一标识
    @Override
    public String getRequestId() {
        return "867182039802366";
    }

    //广告宽度
    @Override
    public int getWidth() {
        // The ad size is fixed at 1080 by 1920 and does not depend on the real screen size
        // reported by getScreenWidth and getScreenHeight.
        return 1080;
    }

    //广告高度
    @Override
    public int getHeight() {
        return 1920;
    }

    //广告位的类型
    @Override
    public String getPosition() {
        return "5";
    }

    //操作系统名称
    @Override
    public String getOs() {
        return "android";
    }

    //操作系统版本
    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE + "";
    }

    //设备的类型
    @Override
    public String getDeviceType() {
        return "1";
    }

    //设备的制造商
    @Override
    public String getVendor() {
        return Build.BRAND;
    }

    //设备的型号
    @Override
    public String getModel() {
        return Build.MODEL;
    }

    //设备宽度
    @Override
    public int getScreenWidth(Context context) {
        // Creates a new ScreenUtil on each call and picks the dimension by its key string;
        // getScreenHeight passes "height" instead.
        return new ScreenUtil(context).getScreenSize("width");
    }

    //设备高度
    @Override
    public int getScreenHeight(Context context) {
        return new ScreenUtil(context).getScreenSize("height");
    }

    //设备的连接类型
    @Override
    public String getConnType(Context context) {
        // Appending an empty string turns whatever getNetworkState returns into its text form.
        return NetUtils.getNetworkState(context) + "";
    }

    //设备语言
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    //设备IMEI
    @Override
    public String getImei(Context context) {
        return Utils.getIMEL(context);
    }

    //设备的UUID
    @Override
    public String getDeviceId(Context context) {
        // Reads the ANDROID_ID key through the context's content resolver and returns the stored
        // string as is.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
