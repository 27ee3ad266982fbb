package com.telrorix.draw.api;

import android.content.Context;

import com.telrorix.draw.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds ApiService. ApiService uses the same paths ("insert", "update", ...) for draws, choices
 * and tasks, so each area gets its own base path under the server address of R.string.base_url.
 */
public class RetrofitClient {

    public static final String USER = "user/";
    public static final String DRAW = "draw/";
    public static final String CHOICE = "choice/";
    public static final String TASK = "task/";

    public static Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService get(Context context, String area) {
        ApiService service = services.get(area);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url) + area)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(area, service);
        }
        return service;
    }

    /**
     * Runs the request off the main thread and hands the reply to the observer on the main thread.
     */
    public static <T> void request(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
