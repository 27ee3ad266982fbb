/*
 * Turns an HTTP response into an object of the requested class, read from its data field. It
 * returns null for a missing or non-OK response, a nonzero code, or any error while reading or
 * mapping.
 */
package com.welvovio.mobius.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ResponseParser {

    public static <T> T parseResponse(HttpResponse response, Class clazz) {
        if (response == null || response.getStatus() != HttpResponse.ResultStatus.OK) {
            return null;
        }

        try {
            JsonObject body = response.getJson();

            int resultCode = body.get("code").getAsInt();
            if (resultCode != 0) {
                return null;
            }

            Gson gson = new Gson();
            // Now, it should be data field
            JsonObject jsonObject;
            // With DataCodec enabled, data arrives as a string that decodes to JSON text;
            // otherwise data is already a JSON object.
            if (DataCodec.enabled) {
                String encoded = body.get("data").getAsString();
                String decoded = DataCodec.decode(encoded);

                jsonObject = gson.fromJson(decoded, JsonObject.class);
            } else {
                jsonObject = body.getAsJsonObject("data");
            }
            return (T) gson.fromJson(jsonObject, clazz);
        } catch (Throwable t) {
            return null;
        }
    }
}
