package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restores the selfie and voice-note alarms after a reboot. Both UserSelfieImageAlarmReceiver and
 * UserAudioAlarmReceiver enable this receiver in setAlarm.
 */
public class UserSelfieBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new UserSelfieImageAlarmReceiver().setAlarm(context);
            new UserAudioAlarmReceiver().setAlarm(context);
        }
    }
}
