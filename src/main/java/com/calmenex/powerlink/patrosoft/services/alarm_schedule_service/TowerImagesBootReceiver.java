package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restores the tower-image alarm after a reboot. TowerImagesAlarmReceiver enables this receiver
 * in setAlarm.
 */
public class TowerImagesBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new TowerImagesAlarmReceiver().setAlarm(context);
        }
    }
}
