/*
 * Builds Retrofit service proxies that talk to a fixed base URL, parse JSON with Gson and send
 * requests through a HeadInterceptor. The client and Retrofit builders are static and shared, so
 * each createService call reconfigures and rebuilds from them.
 */
package com.calmenex.powerlink.patrosoft.api_manager;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    /**
     * Dates are written in this pattern, with no milliseconds or time zone.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();

    private static Retrofit.Builder sBuilder =
            new Retrofit.Builder()
                    .baseUrl("http://172.16.241.46:8128/")
                    .addConverterFactory(GsonConverterFactory.create(ServiceGenerator.gson));

    public static <S> S createService(Class<S> sClass) {
        // 720000 ms is a 12-minute read timeout, and the 360000 ms connect timeout below is 6
        // minutes.
        httpClient.readTimeout(720000, TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(360000, TimeUnit.MILLISECONDS);
        httpClient.addInterceptor(new HeadInterceptor());
        Retrofit retrofit = sBuilder.client(httpClient.build()).build();
        return retrofit.create(sClass);
    }
}
