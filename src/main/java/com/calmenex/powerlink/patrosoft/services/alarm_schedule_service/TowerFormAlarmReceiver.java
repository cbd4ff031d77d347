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

/**
 * Alarm-driven receiver that enqueues TowerFormSchedulingService to upload a pending tower status
 * report.
 */
public class TowerFormAlarmReceiver extends WakefulBroadcastReceiver {
    private AlarmManager towerFormAlarmMgr;
    private PendingIntent alarmIntent;
    @Inject
    protected ITowerBusiness towerBusiness;

    public TowerFormAlarmReceiver() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that TowerFormSchedulingService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), TowerFormSchedulingService.class.getName());

        boolean serviceRunnning = isServiceRunnning(context);

        // With no report in progress, an upload always starts. With a report in progress and the
        // service running, nothing is enqueued, so two uploads never overlap.
        boolean isAnyProgressSchedule = towerBusiness.isAnyProgressSchedule();
        if (!isAnyProgressSchedule) {
            TowerFormSchedulingService.enqueueWork(context, intent.setComponent(comp));
        } else {
            // A report stuck in progress without a running service gets reset and resubmitted.
            if (!serviceRunnning) {
                towerBusiness.updateTowerStatusOfUserSchedule();
                TowerFormSchedulingService.enqueueWork(context, intent.setComponent(comp));
            }
        }
    }

    /**
     * Matches running services by class name. On newer Android versions getRunningServices reports
     * only the caller's own services.
     */
    public boolean isServiceRunnning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TowerFormSchedulingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void setAlarm(Context context) {
        towerFormAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, TowerFormAlarmReceiver.class);
        // Request code 0 with an identical intent gives back the same PendingIntent. Calling
        // setAlarm again replaces the alarm rather than adding a second one.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Start now and repeat roughly every 3 seconds. The repeat is inexact, so the system may
        // batch it with other alarms.
        Calendar calendar = Calendar.getInstance();
        towerFormAlarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                3000, alarmIntent);

        // This enables TowerFormBootReceiver so the alarm can be restored after a reboot.
        ComponentName receiver = new ComponentName(context, TowerFormBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * The alarm fields are only set by setAlarm on this same instance. On any other instance, only
     * the receiver-disable step below takes effect.
     */
    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (towerFormAlarmMgr != null) {
            towerFormAlarmMgr.cancel(alarmIntent);
        }

        // Disable TowerFormBootReceiver so that it doesn't automatically restart the alarm when
        // the device is rebooted.
        ComponentName receiver = new ComponentName(context, TowerFormBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
