package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restores the report and tower-location alarms after a reboot. Both TowerFormAlarmReceiver and
 * TowerLocationUpdateAlarmReciever enable this receiver in setAlarm.
 */
public class TowerFormBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new TowerFormAlarmReceiver().setAlarm(context);
            new TowerLocationUpdateAlarmReciever().setAlarm(context);
        }
    }
}
