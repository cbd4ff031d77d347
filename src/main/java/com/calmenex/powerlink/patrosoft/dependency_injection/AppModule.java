/*
 * Supplies the network and business objects that AppComponent hands out. The head interceptor is
 * built first and may take a saved server URL. Retrofit then wraps it in an OkHttp client with a
 * Gson converter, and ErrorUtils is built on that same Retrofit. The user and tower business
 * objects take no arguments.
 */
package com.calmenex.powerlink.patrosoft.dependency_injection;

import android.content.Context;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.business.TowerBusiness;
import com.calmenex.powerlink.patrosoft.business.UserBusiness;
import com.calmenex.powerlink.patrosoft.utils.ErrorUtils;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    /**
     * The one interceptor that carries the access token. A server URL stored under "region" in
     * RegionUrlFile redirects every request to that server.
     */
    @Provides
    @Singleton
    HeadInterceptor provideHeadInterceptor() {
        HeadInterceptor headInterceptor = new HeadInterceptor();
        // This reads App's context, so it only works after App.attachBaseContext has run.
        String region = App.getContext().getSharedPreferences("RegionUrlFile", Context.MODE_PRIVATE)
                .getString("region", "");
        // The empty default stands for a missing key. In that case the interceptor is returned
        // without a URL set.
        if (!region.isEmpty()) {
            headInterceptor.setURLInterceptor(region);
        }
        return headInterceptor;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(HeadInterceptor headInterceptor) {
        // Gson uses this date pattern to write and read every java.util.Date in request and
        // response bodies.
        return new Retrofit.Builder()
                .baseUrl("http://172.16.241.46:8128/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .create()))
                .client(new OkHttpClient.Builder().addInterceptor(headInterceptor).build())
                .build();
    }

    @Provides
    @Singleton
    ErrorUtils provideErrorUtils(Retrofit retrofit) {
        return new ErrorUtils(retrofit);
    }

    @Provides
    @Singleton
    IUserBusiness provideUserBusiness() {
        return new UserBusiness();
    }

    @Provides
    @Singleton
    ITowerBusiness provideTowerBusiness() {
        return new TowerBusiness();
    }
}
