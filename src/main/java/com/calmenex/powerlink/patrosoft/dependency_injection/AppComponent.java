/*
 * Declares the Dagger component that AppModule feeds. Its inject methods fill the injectable
 * fields of business objects, alarm receivers, scheduling services, activities and fragments. The
 * implementation is in DaggerAppComponent, and App caches a single instance of it. Because the
 * component is singleton-scoped, every object injected from the same component instance shares one
 * head interceptor, one Retrofit, one ErrorUtils and one user and tower business object. Overloads
 * are chosen by the static type of the argument, so only the fields that the named class itself
 * declares are filled.
 */
package com.calmenex.powerlink.patrosoft.dependency_injection;

import com.calmenex.powerlink.patrosoft.business.BaseBusiness;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateAlarmReciever;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioSchedulingService;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieImageAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieSchedulingService;
import com.calmenex.powerlink.patrosoft.ui.activities.BaseActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.DynamicFormFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleMapFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Fills Retrofit, the head interceptor and ErrorUtils. A subclass passed here gets only these
     * BaseBusiness fields.
     */
    void inject(BaseBusiness baseBusiness);
    /**
     * This overload and the nine receiver and service overloads after it each receive only the
     * tower business object.
     */
    void inject(TowerFormAlarmReceiver towerFormAlarmReceiver);
    void inject(TowerFormSchedulingService towerFormSchedulingService);
    void inject(TowerImagesAlarmReceiver towerImagesAlarmReceiver);
    void inject(TowerImagesSchedulingService towerImagesSchedulingService);
    void inject(TowerLocationUpdateAlarmReciever towerLocationUpdateAlarmReciever);
    void inject(TowerLocationUpdateService towerLocationUpdateService);
    void inject(UserAudioAlarmReceiver userAudioAlarmReceiver);
    void inject(UserAudioSchedulingService userAudioSchedulingService);
    void inject(UserSelfieImageAlarmReceiver userSelfieImageAlarmReceiver);
    void inject(UserSelfieSchedulingService userSelfieSchedulingService);
    /**
     * BaseActivity and TowerListTabFragment also receive the head interceptor. It is the same
     * instance the Retrofit client sends requests through, so any state set on it there reaches
     * that client.
     */
    void inject(BaseActivity baseActivity);
    void inject(ScheduleMapFragment scheduleMapFragment);
    void inject(TowerListFragment towerListFragment);
    void inject(TowerListTabFragment towerListTabFragment);
    void inject(DynamicFormFragment dynamicFormFragment);
}
