package com.calmenex.powerlink.patrosoft.dependency_injection;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.BaseBusiness;
import com.calmenex.powerlink.patrosoft.business.BaseBusiness_MembersInjector;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.utils.ErrorUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * The implementation Dagger generates for AppComponent, written by hand (no annotation processing).
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AppComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponentImpl(appModule);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private Provider<HeadInterceptor> provideHeadInterceptorProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<ErrorUtils> provideErrorUtilsProvider;
        private Provider<IUserBusiness> provideUserBusinessProvider;
        private Provider<ITowerBusiness> provideTowerBusinessProvider;

        private AppComponentImpl(AppModule appModuleParam) {
            initialize(appModuleParam);
        }

        private void initialize(final AppModule appModuleParam) {
            this.provideHeadInterceptorProvider = DoubleCheck.provider(
                    (Provider<HeadInterceptor>) appModuleParam::provideHeadInterceptor);
            this.provideRetrofitProvider = DoubleCheck.provider(
                    (Provider<Retrofit>) () -> appModuleParam.provideRetrofit(provideHeadInterceptorProvider.get()));
            this.provideErrorUtilsProvider = DoubleCheck.provider(
                    (Provider<ErrorUtils>) () -> appModuleParam.provideErrorUtils(provideRetrofitProvider.get()));
            this.provideUserBusinessProvider = DoubleCheck.provider(
                    (Provider<IUserBusiness>) appModuleParam::provideUserBusiness);
            this.provideTowerBusinessProvider = DoubleCheck.provider(
                    (Provider<ITowerBusiness>) appModuleParam::provideTowerBusiness);
        }

        @Override
        public void inject(BaseBusiness baseBusiness) {
            injectBaseBusiness(baseBusiness);
        }

        private BaseBusiness injectBaseBusiness(BaseBusiness instance) {
            BaseBusiness_MembersInjector.injectMRetrofit(instance, provideRetrofitProvider.get());
            BaseBusiness_MembersInjector.injectMHeadInterceptor(instance, provideHeadInterceptorProvider.get());
            BaseBusiness_MembersInjector.injectMErrorUtils(instance, provideErrorUtilsProvider.get());
            return instance;
        }
    }
}
