/*
 * Supplies the AdSplashData values for a splash ad request. Fixed strings and numbers are mixed
 * with values read at call time from the context, Build, the default Locale and helper utilities.
 * No state is kept: each call works out its value again, and the screen-size methods build a fresh
 * ScreenUtil on every call.
 */
package com.telrorix.draw.ui.bean.ad;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.telrorix.draw.utils.Utils;
import com.telrorix.draw.utils.ad.AppUtils;
import com.telrorix.draw.utils.ad.NetUtils;
import com.telrorix.draw.utils.ad.ScreenUtil;

import java.util.Locale;

public class SplashAd implements AdSplashData{

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getApiVersion() {
        return "2.0";
    }

    @Override
    public String getRequestId() {
        // A fixed value, identical on every call.
        return "867182039802366";
    }

    @Override
    public String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    @Override
    public String getPackgeName(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String getStoreUrl() {
        return "http://www.baidu.com";
    }

    @Override
    public String getDeviceType() {
        return "1";
    }

    @Override
    public String getDeviceId(Context context) {
                 // Looks up the ANDROID_ID setting through the content resolver of the given
                 // context.
                 return Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getImei(Context context) {
        return Utils.getIMEL(context);
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE + "";
    }

    @Override
    public String getVendor() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.DEVICE;
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getOs() {
        return "android";
    }

    @Override
    public String getUserAgent() {
        return "MQQBrowser/26 Mozilla/5.0 (Linux; U; Android 2.3.7; zh-cn; MB200 Build/GRJ22; CyanogenMod-7) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
    }

    @Override
    public String getAdType() {
        return "3";
    }

    @Override
    public String getPosition() {
        return "5";
    }

    @Override
    public String getConnType(Context context) {
        // The network state from NetUtils is turned into a string by concatenating it with an
        // empty string.
        return NetUtils.getNetworkState(context)+"";
    }

    @Override
    public int getWidth() {
        // The requested ad size is fixed at 1080 by 1920, whatever the real screen size reported
        // by getScreenWidth and getScreenHeight.
        return 1080;
    }

    @Override
    public int getHeight() {
        return 1920;
    }

    @Override
    public int getScreenWidth(Context context) {
        // ScreenUtil picks the dimension from the string key: width here, height in
        // getScreenHeight.
        return new ScreenUtil(context).getScreenSize("width");
    }

    @Override
    public int getScreenHeight(Context context) {
        return new ScreenUtil(context).getScreenSize("height");
    }

    @Override
    public String getIp(Context context) {
        return Utils.getIpAddress(context);
    }
}
