/*
 * Gathers device and screen properties into an AdInfo. getDeviceInfo builds that object once
 * through collectDeviceInfo and caches it in a static field. After that, each call refreshes only
 * the OAID and the app id stored by setAppId, then returns the same shared instance. Several
 * getters wrap a system-service lookup and return a fallback on failure: -1, 0, null, an empty
 * string or "unknow".
 */
package com.welvovio.mobius.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Filled on the first getDeviceInfo call and reused afterwards, so values such as screen size,
     * orientation and elapsed time are not read again.
     */
    public static AdInfo cachedInfo;
    /**
     * Copied into the AdInfo on every getDeviceInfo call.
     */
    public static String appId;

    /**
     * Stores value only while appId is still null, so the first non-null id sticks and later calls
     * change nothing.
     */
    public static synchronized void setAppId(String value) {
        if (appId == null) {
            appId = value;
        }
    }

    /**
     * Synchronized, so two threads cannot both find cachedInfo null and collect twice; every
     * caller gets the same object.
     */
    public static synchronized AdInfo getDeviceInfo(Context context) {
        if (cachedInfo == null) {
            cachedInfo = collectDeviceInfo(context);
        }

        // Unlike the other fields, these two are set again on every call, so a setAppId made after
        // the first call still reaches the cached object.
        cachedInfo.setOaid(IdentifierProvider.getOaid(context));
        cachedInfo.setAppId(appId);

        return cachedInfo;
    }

    /**
     * Builds a new AdInfo on each call, with no caching; the platform field is always the literal
     * "android".
     */
    public static AdInfo collectDeviceInfo(Context context) {
        AdInfo dto = new AdInfo();

        dto.setAndroidId(getAndroidId(context));
        dto.setDeviceId(getDeviceId(context));
        dto.setPlatform("android");
        dto.setOsVersion(getOsVersion());
        dto.setScreenWidth(getScreenWidth(context));
        dto.setScreenHeight(getScreenHeight(context));
        dto.setBrand(getBrand());
        dto.setModel(getModel());
        dto.setLanguage(getLanguage());
        dto.setMacAddress(getWifiMacAddress());
        dto.setOrientation(getOrientation(context));
        dto.setDensityDpi(getDensityDpi(context));
        dto.setSubscriberId(getSubscriberId(context));
        dto.setDisplayVersion(getDisplayVersion());
        dto.setAppVersionCode(getAppVersionCode(context));
        dto.setScreenDpi(getScreenDpi(context));
        dto.setElapsedRealtime(getElapsedRealtime());

        return dto;
    }

    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings({"deprecation"})
    public static String getDeviceId(Context context) {
        // Starts as an empty string, so an exception (for example a missing permission) yields "",
        // while a null returned by getDeviceId is passed through as null.
        String deviceId = "";
        try {
            final TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {

        }

        return deviceId;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the default display's size through Display.getSize and returns -1 on any failure;
     * getScreenHeight does the same for the y value.
     */
    public static int getScreenWidth(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getSize(screenSize);

            return screenSize.x;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static int getScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getSize(screenSize);

            return screenSize.y;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only an interface named wlan0, compared case-insensitively, is used, and the
                // method returns on the first match.
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macInBytes = intf.getHardwareAddress();
                if (macInBytes == null) {
                    // An interface without a hardware address gives null, the same result as
                    // finding no wlan0 or catching an exception.
                    return null;
                }

                StringBuilder buf = new StringBuilder();
                for (byte b : macInBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is then cut: bytes 0x0A and 0x1B give "0A:1B".
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static int getOrientation(Context context) {
        if (context == null) {
            return 0;
        }
        int orientation;
        try {
            orientation = context.getResources().getConfiguration().orientation;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return 0;
        }

        // Portrait maps to 1 and every other orientation, undefined included, to 2; 0 means there
        // was no context or the lookup threw.
        return orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // Looks up the package that PackageUtil derives from the brand string; any failure,
            // including the package not being found, returns -1.
            String packageName = PackageUtil.toPackageName(getBrand());
            return context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (Throwable t) {
            return -1;
        }
    }

    public static int getDensityDpi(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            return dm.densityDpi;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static int getScreenDpi(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            wm.getDefaultDisplay().getMetrics(dm);

            int width = dm.widthPixels;
            int height = dm.heightPixels;

            int dpi = dm.densityDpi;

            // For 1080x1920 at 480 dpi, the diagonal is about 2202.9 px and screenSize about 4.59,
            // so the division returns about 480, truncated to an int after double rounding.
            double diagonalPixels = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            double screenSize = diagonalPixels / dpi;

            return (int) (diagonalPixels / screenSize);
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * A thrown lookup is logged and gives "unknow"; a null returned by the service is passed
     * through unchanged.
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (Throwable t) {
            MobiusLog.error("MobiusAd", t.toString());
        }
        return "unknow";
    }

    public static String getDisplayVersion() {
        return Build.DISPLAY;
    }

    /**
     * Milliseconds since boot, deep sleep included; the value is read once at collection time and
     * stays fixed in the cached AdInfo.
     */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
