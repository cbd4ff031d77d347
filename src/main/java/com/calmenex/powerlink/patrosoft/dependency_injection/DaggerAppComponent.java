/*
 * Builds the AppComponent object graph from an AppModule and fills the fields of each injectable
 * class. Each of the five AppModule providers is wrapped in a DoubleCheck provider, so nothing is
 * created at build time. Each object is made on its first get() and then reused for the life of
 * the component. Retrofit is built around the same head interceptor that activities and fragments
 * receive, and ErrorUtils is built around that same Retrofit. Each public inject method passes its
 * argument to a private helper, which hands each value to the class's MembersInjector.
 */
package com.calmenex.powerlink.patrosoft.dependency_injection;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.BaseBusiness;
import com.calmenex.powerlink.patrosoft.business.BaseBusiness_MembersInjector;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormAlarmReceiver_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormSchedulingService_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesAlarmReceiver_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesSchedulingService_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateAlarmReciever;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateAlarmReciever_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateService_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioAlarmReceiver_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioSchedulingService_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieImageAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieImageAlarmReceiver_MembersInjector;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieSchedulingService_MembersInjector;
import com.calmenex.powerlink.patrosoft.ui.activities.BaseActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.BaseActivity_MembersInjector;
import com.calmenex.powerlink.patrosoft.ui.fragments.DynamicFormFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.DynamicFormFragment_MembersInjector;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleMapFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleMapFragment_MembersInjector;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment_MembersInjector;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment_MembersInjector;
import com.calmenex.powerlink.patrosoft.utils.ErrorUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * The implementation Dagger generates for AppComponent, written by hand (no annotation processing).
 */
public final class DaggerAppComponent {
    /**
     * The private constructor means instances come only through builder() or create().
     */
    private DaggerAppComponent() {
    }

    /**
     * Use this when a specific AppModule must be supplied. Otherwise create() is enough.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with the default AppModule. Each call yields an independent graph
     * with its own singletons.
     */
    public static AppComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * A null module throws at once through checkNotNull instead of failing later inside a
         * provider.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * When no module was set, a plain AppModule is created. This is the path create() takes.
         */
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Holds one cached provider per AppModule method. These fields are the only state that
     * injections share.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<HeadInterceptor> provideHeadInterceptorProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<ErrorUtils> provideErrorUtilsProvider;
        private Provider<IUserBusiness> provideUserBusinessProvider;
        private Provider<ITowerBusiness> provideTowerBusinessProvider;

        /**
         * Only wires the providers. No module method runs here, so SharedPreferences are not read
         * until the first get().
         */
        private AppComponentImpl(AppModule appModuleParam) {
            initialize(appModuleParam);
        }

        private void initialize(final AppModule appModuleParam) {
            // DoubleCheck.provider caches the first result, so provideHeadInterceptor runs at most
            // once per component. The cast gives the lambda or method reference its target type.
            this.provideHeadInterceptorProvider = DoubleCheck.provider(
                    (Provider<HeadInterceptor>) appModuleParam::provideHeadInterceptor);
            // The lambda reads the interceptor provider when it is called, not when it is created.
            // Retrofit therefore always gets the same cached interceptor that the injectors hand
            // out.
            this.provideRetrofitProvider = DoubleCheck.provider(
                    (Provider<Retrofit>) () -> appModuleParam.provideRetrofit(provideHeadInterceptorProvider.get()));
            // The first get() here also triggers Retrofit creation if that has not happened yet,
            // and through it the interceptor.
            this.provideErrorUtilsProvider = DoubleCheck.provider(
                    (Provider<ErrorUtils>) () -> appModuleParam.provideErrorUtils(provideRetrofitProvider.get()));
            // The business providers have no dependencies, so their order among the assignments
            // does not matter.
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

        @Override
        public void inject(TowerFormAlarmReceiver towerFormAlarmReceiver) {
            injectTowerFormAlarmReceiver(towerFormAlarmReceiver);
        }

        /**
         * This helper and the matching helpers for the other nine receivers and services all pass
         * the same cached tower business object. Every such component holds one shared instance.
         */
        private TowerFormAlarmReceiver injectTowerFormAlarmReceiver(TowerFormAlarmReceiver instance) {
            TowerFormAlarmReceiver_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerFormSchedulingService towerFormSchedulingService) {
            injectTowerFormSchedulingService(towerFormSchedulingService);
        }

        private TowerFormSchedulingService injectTowerFormSchedulingService(TowerFormSchedulingService instance) {
            TowerFormSchedulingService_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerImagesAlarmReceiver towerImagesAlarmReceiver) {
            injectTowerImagesAlarmReceiver(towerImagesAlarmReceiver);
        }

        private TowerImagesAlarmReceiver injectTowerImagesAlarmReceiver(TowerImagesAlarmReceiver instance) {
            TowerImagesAlarmReceiver_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerImagesSchedulingService towerImagesSchedulingService) {
            injectTowerImagesSchedulingService(towerImagesSchedulingService);
        }

        private TowerImagesSchedulingService injectTowerImagesSchedulingService(TowerImagesSchedulingService instance) {
            TowerImagesSchedulingService_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerLocationUpdateAlarmReciever towerLocationUpdateAlarmReciever) {
            injectTowerLocationUpdateAlarmReciever(towerLocationUpdateAlarmReciever);
        }

        private TowerLocationUpdateAlarmReciever injectTowerLocationUpdateAlarmReciever(TowerLocationUpdateAlarmReciever instance) {
            TowerLocationUpdateAlarmReciever_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerLocationUpdateService towerLocationUpdateService) {
            injectTowerLocationUpdateService(towerLocationUpdateService);
        }

        private TowerLocationUpdateService injectTowerLocationUpdateService(TowerLocationUpdateService instance) {
            TowerLocationUpdateService_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(UserAudioAlarmReceiver userAudioAlarmReceiver) {
            injectUserAudioAlarmReceiver(userAudioAlarmReceiver);
        }

        private UserAudioAlarmReceiver injectUserAudioAlarmReceiver(UserAudioAlarmReceiver instance) {
            UserAudioAlarmReceiver_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(UserAudioSchedulingService userAudioSchedulingService) {
            injectUserAudioSchedulingService(userAudioSchedulingService);
        }

        private UserAudioSchedulingService injectUserAudioSchedulingService(UserAudioSchedulingService instance) {
            UserAudioSchedulingService_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(UserSelfieImageAlarmReceiver userSelfieImageAlarmReceiver) {
            injectUserSelfieImageAlarmReceiver(userSelfieImageAlarmReceiver);
        }

        private UserSelfieImageAlarmReceiver injectUserSelfieImageAlarmReceiver(UserSelfieImageAlarmReceiver instance) {
            UserSelfieImageAlarmReceiver_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(UserSelfieSchedulingService userSelfieSchedulingService) {
            injectUserSelfieSchedulingService(userSelfieSchedulingService);
        }

        private UserSelfieSchedulingService injectUserSelfieSchedulingService(UserSelfieSchedulingService instance) {
            UserSelfieSchedulingService_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * The head interceptor passed here is the instance already inside Retrofit, or it is
         * created now if nothing has asked for it yet.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivity_MembersInjector.injectUserBusiness(instance, provideUserBusinessProvider.get());
            BaseActivity_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            BaseActivity_MembersInjector.injectMHeadInterceptor(instance, provideHeadInterceptorProvider.get());
            return instance;
        }

        @Override
        public void inject(ScheduleMapFragment scheduleMapFragment) {
            injectScheduleMapFragment(scheduleMapFragment);
        }

        /**
         * Both business objects come from argument-free providers, so the order of these two calls
         * has no effect.
         */
        private ScheduleMapFragment injectScheduleMapFragment(ScheduleMapFragment instance) {
            ScheduleMapFragment_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            ScheduleMapFragment_MembersInjector.injectUserBusiness(instance, provideUserBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerListFragment towerListFragment) {
            injectTowerListFragment(towerListFragment);
        }

        /**
         * Gets the same user and tower objects as ScheduleMapFragment and BaseActivity.
         */
        private TowerListFragment injectTowerListFragment(TowerListFragment instance) {
            TowerListFragment_MembersInjector.injectUserBusiness(instance, provideUserBusinessProvider.get());
            TowerListFragment_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }

        @Override
        public void inject(TowerListTabFragment towerListTabFragment) {
            injectTowerListTabFragment(towerListTabFragment);
        }

        /**
         * Receives the same three values as BaseActivity, including the interceptor shared with
         * the Retrofit client.
         */
        private TowerListTabFragment injectTowerListTabFragment(TowerListTabFragment instance) {
            TowerListTabFragment_MembersInjector.injectUserBusiness(instance, provideUserBusinessProvider.get());
            TowerListTabFragment_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            TowerListTabFragment_MembersInjector.injectMHeadInterceptor(instance, provideHeadInterceptorProvider.get());
            return instance;
        }

        @Override
        public void inject(DynamicFormFragment dynamicFormFragment) {
            injectDynamicFormFragment(dynamicFormFragment);
        }

        /**
         * Only the tower business object is set. Any other injectable field this fragment might
         * have stays untouched.
         */
        private DynamicFormFragment injectDynamicFormFragment(DynamicFormFragment instance) {
            DynamicFormFragment_MembersInjector.injectTowerBusiness(instance, provideTowerBusinessProvider.get());
            return instance;
        }
    }
}
