/*
 * Converts the SDK's JSON configuration strings to and from AdConfig, RequestConfig and DeviceInfo
 * objects, and looks up one provider's mediaId in raw ad-config JSON without building objects. The
 * serializers write the same keys the parsers read. The one exception is the per-request
 * autoSwitchInterval, which parsing copies from the top level. Every parse, serialize and lookup
 * method catches only JSONException and passes it to logParseError, which logs it and also sends a
 * report. After that, the parsers and findMediaId return null or whatever they had built so far,
 * and the serializers return an empty string.
 */
package com.welvovio.adklein;

import com.welvovio.adklein.library.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigCodec {

    /************************* adConfig ********************************/

    public static AdConfig parseAdConfig(String adConfigJson) {
        // Returns null for null or empty input. Keys read with getX are required and a missing one
        // throws JSONException; optX keys fall back to 0 or false. After a JSONException null is
        // returned too, so a missing "report" or "providerConfigs" gives no half-filled AdConfig.
        AdConfig adConfig = null;

        if (adConfigJson == null || adConfigJson.isEmpty()) {
            return null;
        }

        try {
            adConfig = new AdConfig();

            JSONObject jsonObject = new JSONObject(adConfigJson);
            adConfig.setReport(jsonObject.getInt("report"));
            adConfig.setSplashThrottle(jsonObject.optInt("splashThrottle"));

            JSONArray providerList = jsonObject.getJSONArray("providerConfigs");
            ArrayList<ProviderConfig> providerConfigList = new ArrayList<>();

            // Provider entries keep their JSON order in the list. An empty array gives an AdConfig
            // with an empty list, not null. One element that is not an object, or one entry
            // missing adxId, mediaId or mediaName, discards the whole config.
            for (int i = 0; i < providerList.length(); i++) {
                JSONObject pro = providerList.getJSONObject(i);

                ProviderConfig providerConfig = new ProviderConfig();
                providerConfig.setAdxId(pro.getString("adxId"));
                providerConfig.setDownloadSwitch(pro.optBoolean("downloadSwitch"));
                providerConfig.setMediaId(pro.getString("mediaId"));
                providerConfig.setMediaName(pro.getString("mediaName"));
                providerConfig.setCompliancePopupSwitch(pro.optInt("compliancePopupSwitch"));
                providerConfig.setDownloadTipsType(pro.optInt("downloadTipsType"));

                providerConfigList.add(providerConfig);
            }

            adConfig.setProviderConfigs(providerConfigList);
        } catch (JSONException e) {
            logParseError(e);
            adConfig = null;
        }

        return adConfig;
    }

    /**
     * 解析请求配置
     *
     * @param requestConfigJson 请求配置的json
     * @return 请求配置对象
     */
    public static RequestConfig parseRequestConfig(String requestConfigJson) {
        // Same contract as parseAdConfig: null for null or empty input or after a JSONException.
        // "info", "requestConfigs" and each element's placeId, source and timeout are required.
        RequestConfig requestConfig = null;

        if (requestConfigJson == null || requestConfigJson.isEmpty()) {
            return null;
        }

        try {
            requestConfig = new RequestConfig();

            JSONObject jsonObject = new JSONObject(requestConfigJson);
            // tolerateTimeout and autoSwitchInterval fall back to 0 when absent.
            requestConfig.setTolerateTimeout(jsonObject.optInt("tolerateTimeout"));
            requestConfig.setAutoSwitchInterval(jsonObject.optInt("autoSwitchInterval"));
            requestConfig.setInfo(jsonObject.getString("info"));

            JSONArray reqList = jsonObject.getJSONArray("requestConfigs");
            ArrayList<AdRequest> requestList = new ArrayList<>();
            for (int i = 0; i < reqList.length(); i++) {
                JSONObject req = reqList.getJSONObject(i);

                AdRequest adRequest = new AdRequest();
                adRequest.setPlaceId(req.getString("placeId"));
                adRequest.setSource(req.getString("source"));
                // getInt also accepts a numeric string or a fractional number, so "3000" and
                // 3000.9 both give 3000.
                adRequest.setTimeout(req.getInt("timeout"));
                adRequest.setSplashLimitClickArea(req.optInt("splashLimitClickArea"));
                // Each request reads autoSwitchInterval from the top-level object, not from its
                // own element. With
                // {"autoSwitchInterval":5,"requestConfigs":[{...,"autoSwitchInterval":9}]}, every
                // AdRequest gets 5. serializeRequestConfig writes the value only at the top level,
                // and a round trip still restores it on every request.
                adRequest.setAutoSwitchInterval(jsonObject.optInt("autoSwitchInterval"));

                requestList.add(adRequest);
            }

            requestConfig.setRequestConfigs(requestList);
        } catch (JSONException e) {
            logParseError(e);
            requestConfig = null;
        }

        return requestConfig;
    }

    /**
     * 解析device信息
     *
     * @param deviceInfoJson 设备信息的json
     * @return 设备信息对象
     */
    public static DeviceInfo parseDeviceInfo(String deviceInfoJson) {
        // There is no empty-input check here, and the catch does not reset the result. A
        // JSONException therefore returns a DeviceInfo holding the fields read before the failing
        // key. For example, JSON with androidId and oaid but no imei keeps those two values and
        // never sets imei or udid.
        DeviceInfo deviceInfo = null;

        try {
            deviceInfo = new DeviceInfo();

            JSONObject jsonObject = new JSONObject(deviceInfoJson);
            deviceInfo.setAndroidId(jsonObject.getString("androidId"));
            deviceInfo.setOaid(jsonObject.getString("oaid"));
            deviceInfo.setImei(jsonObject.getString("imei"));
            deviceInfo.setUdid(jsonObject.getString("udid"));
        } catch (JSONException e) {
            logParseError(e);
        }

        return deviceInfo;
    }

    /**
     * ad config json序列化
     *
     * @param adConfig ad config对象
     * @return json信息
     */
    public static String serializeAdConfig(AdConfig adConfig) {
        // adConfig and its providerConfigs list must be non-null, since only JSONException is
        // caught. parseAdConfig(serializeAdConfig(c)) rebuilds c's values only while adxId,
        // mediaId and mediaName are non-null. put with a null value removes the key, and
        // parseAdConfig then rejects the whole string.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("report", adConfig.getReport());
            jsonObject.put("splashThrottle", adConfig.getSplashThrottle());

            JSONArray providerConfigs = new JSONArray();

            for (int i = 0; i < adConfig.getProviderConfigs().size(); i++) {
                ProviderConfig provider = adConfig.getProviderConfigs().get(i);
                JSONObject providerJson = new JSONObject();
                providerJson.put("adxId", provider.getAdxId());
                providerJson.put("downloadSwitch", provider.getDownloadSwitch());
                providerJson.put("mediaId", provider.getMediaId());
                providerJson.put("mediaName", provider.getMediaName());
                providerJson.put("compliancePopupSwitch", provider.getCompliancePopupSwitch());
                providerJson.put("downloadTipsType", provider.getDownloadTipsType());

                providerConfigs.put(providerJson);
            }

            jsonObject.put("providerConfigs", providerConfigs);

            return jsonObject.toString();
        } catch (JSONException e) {
            logParseError(e);
        }

        // Reached only after a JSONException; parseAdConfig turns the empty string back into null.
        return "";
    }

    /**
     * 请求配置json序列化
     *
     * @param requestConfig 请求配置对象
     * @return json信息
     */
    public static String serializeRequestConfig(RequestConfig requestConfig) {
        // Same non-null precondition and empty-string fallback as serializeAdConfig. A null info,
        // placeId or source has its key dropped by put, so parseRequestConfig returns null for the
        // output.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tolerateTimeout", requestConfig.getTolerateTimeout());
            jsonObject.put("autoSwitchInterval", requestConfig.getAutoSwitchInterval());
            jsonObject.put("info", requestConfig.getInfo());

            JSONArray requestConfigs = new JSONArray();

            for (int i = 0; i < requestConfig.getRequestConfigs().size(); i++) {
                AdRequest request = requestConfig.getRequestConfigs().get(i);
                JSONObject requestJson = new JSONObject();
                requestJson.put("placeId", request.getPlaceId());
                requestJson.put("source", request.getSource());
                requestJson.put("timeout", request.getTimeout());
                requestJson.put("splashLimitClickArea", request.getSplashLimitClickArea());

                requestConfigs.put(requestJson);
            }

            jsonObject.put("requestConfigs", requestConfigs);

            return jsonObject.toString();
        } catch (JSONException e) {
            logParseError(e);
        }

        return "";
    }

    /**
     * 从配置中读取媒体ID
     *
     * @param adConfigJson ad config json
     * @return 媒体ID
     */
    public static String findMediaId(String adConfigJson, String adxId) {
        // Scans providerConfigs in order and returns the mediaId of the first entry whose adxId
        // equals the argument. For example,
        // [{adxId:"gdt",mediaId:"m1"},{adxId:"csj",mediaId:"m2"}] with "csj" gives "m2". The
        // result is null when nothing matches or on a JSONException, including when an entry
        // before the match lacks adxId. adxId must be non-null because equals is called on it.
        String mediaId = null;

        try {
            JSONObject jsonObject = new JSONObject(adConfigJson);
            JSONArray providerList = jsonObject.getJSONArray("providerConfigs");

            for (int i = 0; i < providerList.length(); i++) {
                JSONObject pro = providerList.getJSONObject(i);
                if (adxId.equals(pro.getString("adxId"))) {
                    mediaId = pro.getString("mediaId");
                    break;
                }
            }
        } catch (JSONException e) {
            logParseError(e);
        }

        return mediaId;
    }

    /************************* deviceInfo ********************************/

    /**
     * 设备信息json序列化
     *
     * @param deviceInfo 设备信息对象
     * @return json信息
     */
    public static String serializeDeviceInfo(DeviceInfo deviceInfo) {
        // deviceInfo must be non-null. A null field drops its key, and parseDeviceInfo then treats
        // that key as missing.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("androidId", deviceInfo.getAndroidId());
            jsonObject.put("oaid", deviceInfo.getOaid());
            jsonObject.put("imei", deviceInfo.getImei());
            jsonObject.put("udid", deviceInfo.getUdid());

            return jsonObject.toString();
        } catch (JSONException e) {
            logParseError(e);
        }

        return "";
    }


    /************************* common ********************************/

    public static void logParseError(JSONException e) {
        // Serialize and lookup failures are also reported here, always under the AD_REQUEST event
        // type, whatever the caller was doing.
        LogUtils.e("AdKleinSDK", "数据解析失败：" + e.toString());
        ReportLogger.log(ReportEventType.AD_REQUEST.getValue(), "数据解析失败：" + e.toString());
    }
}
