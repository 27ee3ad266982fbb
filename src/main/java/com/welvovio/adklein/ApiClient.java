/*
 * Sends the SDK's HTTP calls to one fixed API base through a single shared OkHttpClient held by a
 * lazily created singleton. asyncGet and asyncPost build the URL from the base, the path and the
 * RequestParams query string, enqueue the call asynchronously and hand the outcome to a
 * ResponseCallback through HttpCallbackAdapter. If building or enqueuing throws, the error is
 * given to the callback as an ApiException instead of being thrown. The fetch and report methods
 * fill RequestParams with their fields, adding the device udid in most of them, and choose the
 * path and verb.
 */
package com.welvovio.adklein;

import android.content.Context;

import com.welvovio.adklein.library.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApiClient {

    public static ApiClient instance = null;

    public OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * same object and so share one client.
     */
    synchronized public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public final void asyncGet(String path, RequestParams params, ResponseCallback handler) {
        try {
            // The three parts are joined with nothing in between: path "/media/place/config" gives
            // the base URL, then that path, then whatever params.toQueryString() returns.
            String getUrl = String.format("%s%s%s", "https://service.example/api", path, params.toQueryString());
            Request req = new Request.Builder().url(getUrl).build();
            HttpCallbackAdapter cb = new HttpCallbackAdapter(handler);
            if (LogUtils.isEnabled())
                LogUtils.d("AdKleinSDK", "asyncGet " + getUrl);
            // enqueue returns at once; the result reaches handler later through the adapter, not
            // on this call stack.
            this.client.newCall(req).enqueue(cb);
        } catch (Throwable e) {
            if (LogUtils.isEnabled())
                LogUtils.d("AdKleinSDK", "asyncGet exception: ", e);
            // Failures while building the URL or enqueuing become an ApiException result, so
            // callers handle one error path.
            handler.onResult(new ApiException(e));
        }
    }

    public final void asyncPost(String path, String userAgent, RequestParams queries, JSONObject params, ResponseCallback handler) {
        try {
            String url = String.format("%s%s%s", "https://service.example/api", path, queries.toQueryString());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toString());


            // User-Agent is removed before it is added so the request carries only the caller's
            // value; the tag "post" marks the call.
            Request req = new Request.Builder()
                    .url(url).addHeader("Content-Type", "application/json;charset=UTF-8")
                    .post(requestBody)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgent)
                    .tag("post")
                    .build();

            HttpCallbackAdapter cb = new HttpCallbackAdapter(handler);
            if (LogUtils.isEnabled())
                LogUtils.d("AdKleinSDK", "asyncPost " + url);
            this.client.newCall(req).enqueue(cb);
        } catch (Throwable e) {
            if (LogUtils.isEnabled())
                LogUtils.d("AdKleinSDK", "asyncPost exception：", e);
            if (handler != null)
                handler.onResult(new ApiException(e));
        }
    }

    public void fetchMediaConfig(ResponseCallback cb, Context context) {
        RequestParams params = new RequestParams();
        // The udid goes in the query string, while the device description from DeviceInfoJson is
        // sent as the JSON body.
        params.put("udid", DeviceInfo2.getInstance().getUdid());
        JSONObject jsonObj = DeviceInfoJson.toJson(context);
        this.asyncPost("/v2/media/config", UserAgent.create(null), params, jsonObj, cb);
    }

    public void fetchPlaceConfig(String placeId, int adType, ResponseCallback cb) {
        RequestParams params = new RequestParams();
        params.put("placeId", placeId);
        params.put("adType", adType);
        params.put("udid", DeviceInfo2.getInstance().getUdid());
        params.put("brand", DeviceInfoJson.getBrand());

        this.asyncGet("/media/place/config", params, cb);
    }

    /**
     * The event code is sent as type, the provider as adxId and providerKey under info; unlike the
     * other calls, no udid is added.
     */
    public void reportAdEvent(int event, String placeId, String provider, String providerKey, String adxMediaId, String adxSlotId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", event);
        params.put("placeId", placeId);
        params.put("adxId", provider);

        params.put("adxMediaId", adxMediaId);
        params.put("adxSlotId", adxSlotId);

        params.put("info", providerKey);
        this.asyncGet("/ad/event", params, callback);
    }

    /**
     * Parameters are renamed on the wire: module becomes source, adxId becomes provider and tag
     * becomes phase.
     */
    public void reportEvent(String module, int level, String placeId, String adxId, Integer adType, String tag, String code, String info, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("source", module);
        params.put("placeId", placeId);
        params.put("level", level);
        params.put("provider", adxId);
        params.put("adType", adType);
        params.put("phase", tag);
        params.put("info", info);
        params.put("code", code);
        params.put("udid", DeviceInfo2.getInstance().getUdid());

        this.asyncGet("/v1/report", params, callback);
    }
}
