/*
 * Repeating alarm trigger that feeds TowerImagesSchedulingService. setAlarm schedules a wake-up
 * broadcast back to this receiver and enables TowerImagesBootReceiver, and cancelAlarm cancels the
 * alarm and disables that receiver. On each broadcast, onReceive enqueues an images job when no
 * image is in progress. When images are in progress but the service is not running, it first
 * resets their status through towerBusiness and then enqueues a job. isServiceRunnning decides the
 * second case by looking the service up among running services.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import java.util.Calendar;

import javax.inject.Inject;

public class TowerImagesAlarmReceiver extends WakefulBroadcastReceiver {
    /**
     * Only setAlarm sets this field and alarmIntent, so cancelAlarm on an instance where setAlarm
     * never ran skips the cancel step and only disables the boot receiver.
     */
    private AlarmManager towerImagesAlarmMgr;
    private PendingIntent alarmIntent;
    @Inject
    protected ITowerBusiness towerBusiness;


    public TowerImagesAlarmReceiver() {
        App.getDependencyComponent().inject(this);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that TowerImagesSchedulingService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), TowerImagesSchedulingService.class.getName());

        // Looked up before the progress check, so the reset decision uses the state at the moment
        // the broadcast arrived.
        boolean serviceRunnning = isServiceRunnning(context);

        boolean isAnyProgressTowerImage = towerBusiness.isAnyProgressTowerImage();
        if (!isAnyProgressTowerImage){
            TowerImagesSchedulingService.enqueueWork(context, intent.setComponent(comp));
        }else{
            // Images stuck in progress without a running service get reset and resubmitted.
            if(!serviceRunnning){
                towerBusiness.updateTowerImagesStatus();
                TowerImagesSchedulingService.enqueueWork(context, intent.setComponent(comp));
            }
        }

        isServiceRunnning(context);

    }

    /**
     * Matches on the fully qualified class name, so this string has to change if
     * TowerImagesSchedulingService is renamed or moved.
     */
    public boolean isServiceRunnning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isrunning = false;
        for(ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if("com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesSchedulingService".equals(service.service.getClassName())) {
                isrunning = true;
                break;
            }
        }
        return isrunning;
    }

    public void setAlarm(Context context) {
        towerImagesAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, TowerImagesAlarmReceiver.class);
        // With request code 0 and no flags, later calls return a matching PendingIntent, so
        // calling setAlarm again replaces the earlier alarm instead of adding a second one.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Start now and repeat roughly every 4 seconds.
        Calendar calendar = Calendar.getInstance();
        towerImagesAlarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                4000 , alarmIntent);



        ComponentName receiver = new ComponentName(context, TowerImagesBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP lets the process keep running while the component's enabled state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (towerImagesAlarmMgr!= null) {
            towerImagesAlarmMgr.cancel(alarmIntent);
        }

        // Disable the boot receiver so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, TowerImagesBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }
}
