/*
 * Queues UserSelfieSchedulingService work whenever its alarm fires. setAlarm registers a repeating
 * RTC_WAKEUP alarm aimed back at this receiver and enables UserSelfieBootReceiver, and cancelAlarm
 * undoes both. On each alarm, onReceive asks ITowerBusiness whether a selfie upload is already in
 * progress and uses isServiceRunnning to check whether the service is alive. It enqueues new work
 * only when no upload is in progress or the service that held it has stopped.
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

public  class UserSelfieImageAlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * Set only by setAlarm; cancelAlarm cancels the alarm only if setAlarm ran earlier on this
     * same instance.
     */
    private AlarmManager userSelfieAlarmMgr;
    private PendingIntent alarmIntent;
    @Inject
    protected ITowerBusiness towerBusiness;

    public UserSelfieImageAlarmReceiver() {
        App.getDependencyComponent().inject(this);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the Intent to deliver to our service.
        ComponentName comp = new ComponentName(context.getPackageName(),
                UserSelfieSchedulingService.class.getName());
        boolean isServiceRunning = isServiceRunnning(context);
        // Start the service, keeping the device awake while it is launching.

        if(!towerBusiness.isAnyProgressUserSelfie()){
            UserSelfieSchedulingService.enqueueWork(context, (intent.setComponent(comp)));
        }
        else {
            if(!isServiceRunning)
            {
                //change status of progress
                towerBusiness.updateUserSelfieStatus();
                UserSelfieSchedulingService.enqueueWork(context, (intent.setComponent(comp)));

            }
        }
        isServiceRunning = isServiceRunnning(context);

    }

    public boolean isServiceRunnning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by class name over all running services and returns on the first hit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (UserSelfieSchedulingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public void setAlarm(Context context)
    {
        userSelfieAlarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, UserSelfieImageAlarmReceiver.class);
        // Request code 0 and no flags: a later setAlarm yields an equal PendingIntent, so the
        // alarm is replaced rather than duplicated.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        Calendar calendar = Calendar.getInstance();

        // Starts now and repeats about every 4000 ms; because it is inexact, the system may shift
        // deliveries.
        userSelfieAlarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),4000,alarmIntent);

        // Enable {@code UserSelfieBootReceiver} to automatically restart the alarm when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, UserSelfieBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the app process running while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
    public void cancelAlarm(Context context)
    {
        // If the alarm has been set, cancel it.
        if (userSelfieAlarmMgr!= null) {
            userSelfieAlarmMgr.cancel(alarmIntent);
        }

        // Disable {@code UserSelfieBootReceiver} so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, UserSelfieBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }


}
