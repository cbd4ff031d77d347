/*
 * Copies dependencies into a BaseBusiness's protected fields, which it can reach because it shares
 * the package. create wraps three providers. injectMembers then asks each provider for a value, in
 * the order Retrofit, HeadInterceptor, ErrorUtils, and hands it to the matching static inject
 * method, which assigns the field.
 */
package com.calmenex.powerlink.patrosoft.business;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.utils.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseBusiness_MembersInjector implements MembersInjector<BaseBusiness> {
    private final Provider<Retrofit> mRetrofitProvider;
    private final Provider<HeadInterceptor> mHeadInterceptorProvider;
    private final Provider<ErrorUtils> mErrorUtilsProvider;

    public BaseBusiness_MembersInjector(
            Provider<Retrofit> mRetrofitProvider,
            Provider<HeadInterceptor> mHeadInterceptorProvider,
            Provider<ErrorUtils> mErrorUtilsProvider) {
        this.mRetrofitProvider = mRetrofitProvider;
        this.mHeadInterceptorProvider = mHeadInterceptorProvider;
        this.mErrorUtilsProvider = mErrorUtilsProvider;
    }

    public static MembersInjector<BaseBusiness> create(
            Provider<Retrofit> mRetrofitProvider,
            Provider<HeadInterceptor> mHeadInterceptorProvider,
            Provider<ErrorUtils> mErrorUtilsProvider) {
        return new BaseBusiness_MembersInjector(
                mRetrofitProvider, mHeadInterceptorProvider, mErrorUtilsProvider);
    }

    @Override
    public void injectMembers(BaseBusiness instance) {
        // Each call asks the providers again, so whether two BaseBusiness objects share an
        // instance depends on each provider's scope, not on this class.
        injectMRetrofit(instance, mRetrofitProvider.get());
        injectMHeadInterceptor(instance, mHeadInterceptorProvider.get());
        injectMErrorUtils(instance, mErrorUtilsProvider.get());
    }

    /**
     * The static setters let a value be assigned without a provider, and they overwrite whatever
     * the field held before.
     */
    public static void injectMRetrofit(BaseBusiness instance, Retrofit mRetrofit) {
        instance.mRetrofit = mRetrofit;
    }

    public static void injectMHeadInterceptor(
            BaseBusiness instance, HeadInterceptor mHeadInterceptor) {
        instance.mHeadInterceptor = mHeadInterceptor;
    }

    public static void injectMErrorUtils(
            BaseBusiness instance, ErrorUtils mErrorUtils) {
        instance.mErrorUtils = mErrorUtils;
    }
}
