/*
 * Finds the device's IP address and builds the JSON bodies for banner, feed and splash requests to
 * the in-house ad API. getNetIp picks a method by connection type and answers through Handler
 * messages whose what is 17 and whose obj holds an address or null. On Wi-Fi it hands off to
 * getWifiIp, which queries the services in Constants.requestIps one after another on background
 * threads until one of them answers. The three request methods build the same layout (app info,
 * device info, slot info, and a body with user agent, request id, IP and channel) and pass it to
 * an AdPresenter. The state lives in one process-wide instance whose activity and attempt counter
 * all these calls share.
 */
package com.renvetia.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.renvetia.sdk.bean.AdSplashData;
import com.renvetia.sdk.bean.SplashAd;
import com.renvetia.sdk.presenter.AdPresenter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

import org.json.JSONObject;

public class AdUtils {
    public static AdUtils instance;
    /**
     * Replaced on every getInstance call. All system-service, WebView and device lookups below use
     * whichever Activity was passed last.
     */
    public Activity activity;
    public String userAgent;

    /**
     * Index of the next IP service to try. getNetIp sets it to the start index on Wi-Fi, and
     * getWifiIp advances it before each connection.
     */
    public int attemptCount = 0;
    public boolean enabled = false;

    public String apkFileName = "down.apk";
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Created lazily and not synchronised. The Activity passed last is kept, replacing the earlier
     * one.
     */
    public static AdUtils getInstance(Activity activity){
        if (instance == null){
            instance = new AdUtils();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Replies to handler with what 17. On mobile data it reads the local interfaces instead of
     * asking a remote service; on Wi-Fi it asks external services asynchronously; on Ethernet it
     * uses Utils.getLocalIp. Any other network type, and no connection at all, both report null.
     */
    public void getNetIp(final int index, final Handler handler){
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取当前活动的网络连接信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network, or one that is not connected, falls to the last branch and
        // reports null.
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()){
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                // 手机网络
                try {
                    // 遍历所有的网络接口
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                         en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        // 在所有的接口下再次遍历IP
                        for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                             enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // Each non-loopback IPv4 address on each interface produces its own
                            // message. The handler may therefore receive several messages, or none
                            // if no such address exists.
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                Message msg = new Message();
                                msg.obj = inetAddress.getHostAddress();
                                msg.what = 17;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                } catch (SocketException ex) {
                    // A SocketException ends the scan without sending any message, so the handler
                    // gets no reply in that case.
                    ex.printStackTrace();
                }
            }else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                // wifi
                attemptCount = index;
                getWifiIp(index,handler);
            }else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET){
                // 有线网络
                Message msg = new Message();
                msg.obj = Utils.getLocalIp();
                msg.what = 17;
                handler.sendMessage(msg);
            }else {
                // 未知
                Message msg = new Message();
                msg.obj = null;
                msg.what = 17;
                handler.sendMessage(msg);
            }
        }else {
            // 未连网
            Message msg = new Message();
            msg.obj = null;
            msg.what = 17;
            handler.sendMessage(msg);
        }
    }

    /**
     * Static accessors used from the anonymous Runnable in getWifiIp to read and advance the
     * counter.
     */
    public static int getAttemptCount(AdUtils adUtils) {
        return adUtils.attemptCount;
    }

    /**
     * Post-increment: returns the value before adding one, which the caller discards.
     */
    public static int incrementAttemptCount(AdUtils adUtils) {
        int count = adUtils.attemptCount;
        adUtils.attemptCount++;
        return count;
    }

    /**
     * Each call starts a new thread. Every failure path calls getWifiIp again with the advanced
     * counter, so retries run on fresh threads. The chain ends when a service answers or when the
     * index passes the end of Constants.requestIps, which reports null.
     */
    public void getWifiIp(final int index, final Handler handler){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // An index past the last service ends the chain with a null address; for
                    // example, index 3 with three services listed.
                    if (index >= Constants.requestIps.length){
                        Message msg = new Message();
                        msg.obj = null;
                        msg.what = 17;
                        handler.sendMessage(msg);
                        return;
                    }
                    String urlString = Constants.requestIps[index];
                    // The attempt is counted before connecting so that a failure moves the retry
                    // on to the next service. For example, on a lookup starting at 0, a
                    // failure leaves the count at 1, so the retry uses index 1. After a failure at
                    // index 2 the count is 3, and the bound check ends the lookup.
                    incrementAttemptCount(AdUtils.this);
                    URL url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    //set read timeout value.
                    connection.setReadTimeout(1000);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder sb = new StringBuilder();
                        String s = null;
                        while ((s = reader.readLine()) != null) {
                            sb.append(s + "\n");
                        }
                        reader.close();
                        // Bodies longer than 15 characters once newlines are removed are parsed as
                        // JSON, and shorter ones are taken as bare text. 15 is the length of the
                        // longest dotted IPv4 address, such as 255.255.255.255.
                        if (sb.toString().replaceAll("\n","").length() > 15 ){
                            JSONObject jsonObject = new JSONObject(sb.toString());
                            // A "code" field means the address is wrapped: code "0" carries it in
                            // data.ip, and any other code moves on to the next service.
                            if (jsonObject .has("code")){
                                String code = jsonObject.getString("code");
                                LogUtil.e("提示：" + sb.toString());
                                if (code.equals("0")){
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String ip = data.getString("ip");
                                    Message msg = new Message();
                                    msg.obj = ip;
                                    msg.what = 17;
                                    handler.sendMessage(msg);
                                    Log.e("提示", "您的IP地址是：" + ip);
                                }else {
                                    Log.e("提示", "IP接口异常，无法获取IP地址！");
                                    getWifiIp(getAttemptCount(AdUtils.this),handler);
                                }
                            }else if (jsonObject.has("ip")){
                                String ip = jsonObject.getString("ip");
                                Message msg = new Message();
                                msg.obj = ip;
                                msg.what = 17;
                                handler.sendMessage(msg);
                                Log.e("提示", "您的IP地址是：" + ip);
                            }else {
                                // JSON with neither a "code" nor an "ip" field counts as a
                                // failure, and the next service is tried.
                                getWifiIp(getAttemptCount(AdUtils.this),handler);
                            }
                        }else {
                            // The short body is sent as it is, without checking that it looks like
                            // an address. An empty body, for example, is reported as an empty
                            // string.
                            String result = sb.toString().replaceAll("\n","");
                            Message msg = new Message();
                            msg.obj = result;
                            msg.what = 17;
                            handler.sendMessage(msg);
                            Log.e("提示", "您的IP地址是：" + result);
                        }

                    } else {
                        // Any status other than 200 moves on to the next service.
                        Log.e("提示", "网络连接异常，无法获取IP地址！");
                        getWifiIp(getAttemptCount(AdUtils.this),handler);
                    }
                } catch (Exception e) {
                    // Connection errors and JSON parse errors, including a missing data or ip key,
                    // also move on to the next service. The finally block disconnects this
                    // attempt's connection on every path.
                    Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
                    getWifiIp(getAttemptCount(AdUtils.this),handler);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * 请求轮播图
     */
    public void requestBannerAd(String ip, AdPresenter presenter){
        // A new SplashAd supplies the app and device fields, including for banner and feed
        // requests.
        AdSplashData data = new SplashAd();
        //appinfoparam
        JsonObject appinfoparam = new JsonObject();
        appinfoparam.addProperty("appId",AdManager.apiBannerId);//广告位id
        appinfoparam.addProperty("appName",data.getAppName(activity));
        appinfoparam.addProperty("packageName",data.getPackgeName(activity));
        appinfoparam.addProperty("version",data.getVersion());
        appinfoparam.addProperty("storeUrl",data.getStoreUrl());

        //deviceInfoParam
        JsonObject deviceinfoparam = new JsonObject();
        deviceinfoparam.addProperty("deviceId",data.getDeviceId(activity));
        deviceinfoparam.addProperty("imei",data.getImei(activity));
        deviceinfoparam.addProperty("imsi", MacUtil.getIMSI(activity));
        deviceinfoparam.addProperty("deviceType",data.getDeviceType());
        deviceinfoparam.addProperty("os",data.getOs());
        deviceinfoparam.addProperty("osVersion",data.getOsVersion());
        deviceinfoparam.addProperty("vendor",data.getVendor());
        deviceinfoparam.addProperty("model",data.getModel());
        deviceinfoparam.addProperty("language",data.getLanguage());
        deviceinfoparam.addProperty("connType",data.getConnType(activity));
        deviceinfoparam.addProperty("screenWidth",data.getScreenWidth(activity));
        deviceinfoparam.addProperty("screenHeight",data.getScreenHeight(activity));
        deviceinfoparam.addProperty("mac",MacUtil.getMacAddress(activity));
        deviceinfoparam.addProperty("operatorType", MacUtil.getOperator(activity));

        //adSlotInfoParam
        JsonObject adInfoParam = new JsonObject();
        adInfoParam.addProperty("adType","1");//广告类型 1为Banner 2为信息流 3为开屏
        adInfoParam.addProperty("position","2");
        adInfoParam.addProperty("width",data.getWidth());
        adInfoParam.addProperty("height","90");

        //body 里面的数据
        JsonObject bodyParam = new JsonObject();
        // A temporary WebView is created only to read the default user agent and is then
        // destroyed. The value is also kept in the userAgent field, which each request overwrites.
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        userAgent = webSettings.getUserAgentString();
        webView.destroy();
        bodyParam.addProperty("userAgent",userAgent);
        bodyParam.addProperty("requestId",data.getRequestId());
        bodyParam.addProperty("apiVersion",data.getApiVersion());
        bodyParam.addProperty("ip", ip);
        bodyParam.addProperty("channelId", AdManager.channelId);
        bodyParam.add("appInfoParam", appinfoparam);
        bodyParam.add("deviceInfoParam", deviceinfoparam);
        bodyParam.add("adSlotInfoParam", adInfoParam);

        if (presenter == null){
            return;
        }

        // The presenter sends the body; the log after it records what was handed over.
        presenter.requestAd(bodyParam);

        Log.v("请求数据",bodyParam.toString());
    }

    /**
     * 请求信息流
     */
    public void requestInforAd(String ip, AdPresenter presenter){
        AdSplashData data = new SplashAd();
        //appinfoparam
        JsonObject appinfoparam = new JsonObject();
        appinfoparam.addProperty("appId", AdManager.apiInforId);//广告位id
        appinfoparam.addProperty("appName",data.getAppName(activity));
        appinfoparam.addProperty("packageName",data.getPackgeName(activity));
        appinfoparam.addProperty("version",data.getVersion());
        appinfoparam.addProperty("storeUrl",data.getStoreUrl());

        //deviceInfoParam
        JsonObject deviceinfoparam = new JsonObject();
        deviceinfoparam.addProperty("deviceId",data.getDeviceId(activity));
        deviceinfoparam.addProperty("imei",data.getImei(activity));
        deviceinfoparam.addProperty("imsi", MacUtil.getIMSI(activity));
        deviceinfoparam.addProperty("deviceType",data.getDeviceType());
        deviceinfoparam.addProperty("os",data.getOs());
        deviceinfoparam.addProperty("osVersion",data.getOsVersion());
        deviceinfoparam.addProperty("vendor",data.getVendor());
        deviceinfoparam.addProperty("model",data.getModel());
        deviceinfoparam.addProperty("language",data.getLanguage());
        deviceinfoparam.addProperty("connType",data.getConnType(activity));
        deviceinfoparam.addProperty("screenWidth",data.getScreenWidth(activity));
        deviceinfoparam.addProperty("screenHeight",data.getScreenHeight(activity));
        deviceinfoparam.addProperty("mac",MacUtil.getMacAddress(activity));

        //adSlotInfoParam
        JsonObject adInfoParam = new JsonObject();
        adInfoParam.addProperty("adType","2");//广告类型 1为Banner 2为信息流 3为开屏
        adInfoParam.addProperty("position","3");
        // Width is the screen width less 20 dp, and height is half of that; for example, a
        // 1080-pixel screen at 3x density gives 1080 - 60 = 1020 wide and 510 high.
        adInfoParam.addProperty("width", new ScreenUtil(activity).getScreenSize("width") - DensityUtil.dp2px(activity, 20.0F));
        adInfoParam.addProperty("height", (new ScreenUtil(activity).getScreenSize("width") - DensityUtil.dp2px(activity, 20.0F)) / 2);

        //body 里面的数据
        JsonObject bodyParam = new JsonObject();
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        userAgent = webSettings.getUserAgentString();
        webView.destroy();
        bodyParam.addProperty("userAgent",userAgent);
        bodyParam.addProperty("requestId",data.getRequestId());
        bodyParam.addProperty("apiVersion",data.getApiVersion());
        bodyParam.addProperty("ip", ip);
        bodyParam.addProperty("channelId", AdManager.channelId);
        bodyParam.add("appInfoParam", appinfoparam);
        bodyParam.add("deviceInfoParam", deviceinfoparam);
        bodyParam.add("adSlotInfoParam", adInfoParam);

        if (presenter == null){
            return;
        }

        presenter.requestAd(bodyParam);
        Log.v("请求数据",bodyParam.toString());
    }

    /**
     * 请求开屏广告
     */
    public void requestSplashAd(String ip, AdPresenter presenter){
        AdSplashData data = new SplashAd();
        //appinfoparam
        JsonObject appinfoparam = new JsonObject();
        appinfoparam.addProperty("appId",AdManager.apiSplashId);//广告位id
        appinfoparam.addProperty("appName",data.getAppName(activity));
        appinfoparam.addProperty("packageName",data.getPackgeName(activity));
        appinfoparam.addProperty("version",data.getVersion());
        appinfoparam.addProperty("storeUrl",data.getStoreUrl());

        //deviceInfoParam
        JsonObject deviceinfoparam = new JsonObject();
        deviceinfoparam.addProperty("deviceId",data.getDeviceId(activity));
        deviceinfoparam.addProperty("imei",data.getImei(activity));
        deviceinfoparam.addProperty("imsi", MacUtil.getIMSI(activity));
        deviceinfoparam.addProperty("deviceType",data.getDeviceType());
        deviceinfoparam.addProperty("os",data.getOs());
        deviceinfoparam.addProperty("osVersion",data.getOsVersion());
        deviceinfoparam.addProperty("vendor",data.getVendor());
        deviceinfoparam.addProperty("model",data.getModel());
        deviceinfoparam.addProperty("language",data.getLanguage());
        deviceinfoparam.addProperty("connType",data.getConnType(activity));
        deviceinfoparam.addProperty("screenWidth",data.getScreenWidth(activity));
        deviceinfoparam.addProperty("screenHeight",data.getScreenHeight(activity));
        deviceinfoparam.addProperty("mac",MacUtil.getMacAddress(activity));
        deviceinfoparam.addProperty("pixel",MacUtil.getDpi(activity));
        deviceinfoparam.addProperty("operatorType",MacUtil.getOperator(activity));

        //adSlotInfoParam
        JsonObject adInfoParam = new JsonObject();
        adInfoParam.addProperty("adType","3");//广告类型 1为Banner 2为信息流 3为开屏
        adInfoParam.addProperty("position",data.getPosition());
        adInfoParam.addProperty("width",data.getWidth());
        adInfoParam.addProperty("height",data.getHeight());

        //body 里面的数据
        JsonObject bodyParam = new JsonObject();
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        userAgent = webSettings.getUserAgentString();
        webView.destroy();
        bodyParam.addProperty("userAgent",userAgent);
        bodyParam.addProperty("requestId",data.getRequestId());
        bodyParam.addProperty("apiVersion",data.getApiVersion());
        bodyParam.addProperty("ip", ip);
        bodyParam.addProperty("channelId", AdManager.channelId);
        bodyParam.add("appInfoParam", appinfoparam);
        bodyParam.add("deviceInfoParam", deviceinfoparam);
        bodyParam.add("adSlotInfoParam", adInfoParam);

        // A null presenter means the built body is dropped without being sent or logged.
        if (presenter == null){
            return;
        }

        presenter.requestAd(bodyParam);

        Log.v("请求数据",bodyParam.toString());
    }
}
