/*
 * getInstance is a synchronized lazy singleton. initRetrofit builds a new Retrofit and Api proxy
 * on every call, with Gson for bodies and RxJava2 call adapters, on the client from
 * MyApplication.initOKHttp. Callers that keep the returned Api avoid rebuilding it for each
 * request.
 */
package com.evnenex.iot.fit.myapp.utils;

import com.evnenex.iot.fit.BuildConfig;
import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.api.Api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old pages' server API, on the application's shared client. The server is BuildConfig.URL
 * unless the fit.server setting names another.
 */
public class RetrofitUtil {
    private static RetrofitUtil instance;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) instance = new RetrofitUtil();
        return instance;
    }

    public Api initRetrofit() {
        String url = System.getProperty("fit.server", BuildConfig.URL);
        return new Retrofit.Builder()
                .client(MyApplication.initOKHttp())
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }
}
