/*
 * Reads device and network identifiers: carrier type and IMSI from the telephony service, the
 * Wi-Fi MAC address through a route chosen by API level, and screen density. The telephony methods
 * check READ_PHONE_STATE first and return 0 or an empty string when it is missing.
 * getMacAddress(Context) picks one of three MAC readers by SDK version. Those readers return the
 * string 02:00:00:00:00:00, an empty string or null on different failures, so callers must handle
 * all three.
 */
package com.telrorix.draw.utils.ad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacUtil {

    /**
     * 获取 运营商 0未获取到 1移动 2电信 3联通
     */
    public static int getOperator(Context context) {
        int carrierType = 0;
        TelephonyManager sm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission the method returns 0 before calling getSubscriberId.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        String IMSI = sm.getSubscriberId();
        // The raw IMSI is written to the log at info level under a fixed tag.
        Log.i("qweqwes","运营商代码"+IMSI);
        if(IMSI!=null){
            // Matching is by the IMSI's leading five digits. For example, an IMSI starting 46001
            // yields 3, while an unlisted prefix or a null IMSI leaves 0.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                carrierType = 1;//中国移动
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
                carrierType = 3;//中国联通
            } else if (IMSI.startsWith("46003")) {
                carrierType = 2;//中国电信
            }
        }
        return carrierType;
    }

    //获取IMSI
    public static String getIMSI(Context context){
        String imsi = "";
        // Any exception is printed and swallowed, and the method then returns the initial empty
        // string.
        try {
            TelephonyManager sm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            imsi = sm.getSubscriberId();
            // A null subscriber ID is turned into an empty string, so this method never returns
            // null.
            if(imsi==null){
                imsi = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imsi;
    }

    public static String getMacAddress(Context context) {
        // The three branches cover every SDK level, so the final return is never reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getMacDefault(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return getMacAddress();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getMacFromHardware();
        }
        return "02:00:00:00:00:00";
    }

    //低于 23可以获取 MAC
    public static String getMacDefault(Context context) {
        if (context == null) return "02:00:00:00:00:00";

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) return "02:00:00:00:00:00";
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }

        // Unlike the other failure paths here, missing connection info returns null rather than
        // the fallback string.
        if (info == null) return null;
        String mac = info.getMacAddress();

        // Non-empty addresses are uppercased with the English locale so hex letters do not depend
        // on the device locale; for example aa:bb becomes AA:BB.
        if (!TextUtils.isEmpty(mac)) mac = mac.toUpperCase(Locale.ENGLISH);

        return mac;
    }

    /**
     * Android 6.0-Android 7.0 获取mac地址
     */
    public static String getMacAddress() {
        String result = "02:00:00:00:00:00";
        // Try-with-resources closes the reader even on error. Only the first line is returned, and
        // an empty file yields null.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            result = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 遍历循环所有的网络接口,找到接口是 wlan0
     *
     * @return MAC
     */
    public static String getMacFromHardware() {
        try {
            // Collections.list throws if getNetworkInterfaces returns null, and that case lands in
            // the catch and the fallback string.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the first interface named wlan0, compared case-insensitively, is used,
                // because the method returns from inside the loop.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();

                // An interface without a hardware address returns an empty string, not the
                // fallback.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is formatted as two uppercase hex digits plus a colon, with
                    // negative bytes shown unsigned. For the bytes 0x0A and 0xFF this builds
                    // 0A:FF: before trimming.
                    mac.append(String.format("%02X:", b));
                }

                // Removes the trailing colon. The length check covers an empty byte array, which
                // returns an empty string.
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取像素密度
     */
    public static int getDpi(Context context) {
        // Returns densityDpi from the context's display metrics, for example 480 on an xxhdpi
        // screen.
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
