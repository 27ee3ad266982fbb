package com.telrorix.draw.utils.qiniu;

import com.google.gson.Gson;
import com.qiniu.android.utils.StringMap;

public final class Json {

    /**
     * 编码函数，使用Gson
     *
     * @param obj json类对象
     * @return string json字符串
     */
    public static String encode(StringMap obj) {
        Gson gson = new Gson();
        // Serialises the map returned by obj.map(), not the StringMap wrapper.
        return gson.toJson( obj.map());

    }

}
