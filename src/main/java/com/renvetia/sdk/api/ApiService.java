/*
 * Retrofit endpoints that POST a JSON body to a test or production ad path and emit the parsed
 * AdSlotBean as an RxJava Observable.
 */
package com.renvetia.sdk.api;

import com.google.gson.JsonObject;
import com.renvetia.sdk.bean.AdSlotBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 测试接口
     */
    @POST("media_test")
    Observable<AdSlotBean> test(@Body JsonObject media_test);

    /**
     * 正式接口
     */
    @POST("media_ad")
    Observable<AdSlotBean> formalMedia(@Body JsonObject media_ad);


}
