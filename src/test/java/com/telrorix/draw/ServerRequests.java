package com.telrorix.draw;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** GET and DELETE straight to the server, for reading what it holds and for what another user did. */
public class ServerRequests {

    public static JsonObject call(String method, String path, JsonObject body) throws Exception {
        RequestBody requestBody = body == null ? null
                : RequestBody.create(MediaType.parse("application/json"), body.toString());
        Request request = new Request.Builder()
                .url(AppTestBase.app().getString(R.string.base_url) + path)
                .method(method, requestBody)
                .build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        return new Gson().fromJson(reply, JsonObject.class);
    }

    /** A JSON body written in Gson's lenient form, e.g. json("{userId:%d,name:'x'}", 3). */
    public static JsonObject json(String format, Object... args) {
        return new Gson().fromJson(String.format(format, args), JsonObject.class);
    }

    public static JsonObject get(String path) throws Exception {
        return call("GET", path, null);
    }
}
