/*
 * Repeating alarm trigger that feeds TowerLocationUpdateService. setAlarm schedules a wake-up
 * broadcast back to this receiver and enables TowerFormBootReceiver, and cancelAlarm cancels the
 * alarm and disables that same receiver. On each broadcast, onReceive enqueues a location job when
 * no tower is being updated. When towers are being updated but the service is not running, it
 * first calls updateTowerLocationForService and then enqueues a job. isServiceRunnning decides
 * that case by looking the service up among running services.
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

public class TowerLocationUpdateAlarmReciever extends WakefulBroadcastReceiver {
    /**
     * Only setAlarm sets this field and alarmIntent, so cancelAlarm on an instance where setAlarm
     * never ran skips the cancel step and only disables the boot receiver.
     */
    private AlarmManager localNotificationAlarmMgr;
    private PendingIntent alarmIntent;

    @Inject
    protected ITowerBusiness towerBusiness;

    public TowerLocationUpdateAlarmReciever() {
        App.getDependencyComponent().inject(this);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that TowerLocationUpdateService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), TowerLocationUpdateService.class.getName());

        // Looked up before the update check, so the reset decision uses the state at the moment
        // the broadcast arrived.
        boolean serviceRunnning = isServiceRunnning(context);

        boolean IsAnyTowerBeingUpdated = towerBusiness.isAnyTowerBeingUpdated();
        if (!IsAnyTowerBeingUpdated){
            TowerLocationUpdateService.enqueueWork(context, intent.setComponent(comp));
        }else{
            // Towers stuck in update without a running service get reset and resubmitted.
            if(!serviceRunnning){
                towerBusiness.updateTowerLocationForService();
                TowerLocationUpdateService.enqueueWork(context, intent.setComponent(comp));
            }
        }

        isServiceRunnning(context);


    }

    /**
     * Matches on the fully qualified class name, so this string has to change if
     * TowerLocationUpdateService is renamed or moved.
     */
    public boolean isServiceRunnning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isrunning = false;
        for(ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if("com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateService".equals(service.service.getClassName())) {
                isrunning = true;
                break;
            }
        }
        return isrunning;
    }

    public void setAlarm(Context context) {
        localNotificationAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, TowerLocationUpdateAlarmReciever.class);
        // With request code 0 and no flags, later calls return a matching PendingIntent, so
        // calling setAlarm again replaces the earlier alarm instead of adding a second one.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Start now and repeat roughly every 3 seconds.
        Calendar calendar = Calendar.getInstance();
        localNotificationAlarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                3000 , alarmIntent);



        // The boot receiver toggled here and in cancelAlarm is TowerFormBootReceiver, so changing
        // it in one method means changing it in the other.
        ComponentName receiver = new ComponentName(context, TowerFormBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (localNotificationAlarmMgr!= null) {
            localNotificationAlarmMgr.cancel(alarmIntent);
        }

        // Disable the boot receiver so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, TowerFormBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }
}
