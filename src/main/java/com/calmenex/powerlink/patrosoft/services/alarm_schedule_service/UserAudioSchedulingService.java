package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import javax.inject.Inject;

/**
 * Uploads one pending voice note per job and records progressStatus on it. A true result stores
 * SUBMITTEDANDSAVED; failure, token expiry or destruction mid-call store SUBMITTEDBUTNOTSAVED.
 */
public class UserAudioSchedulingService extends JobIntentService {

    @Inject
    protected ITowerBusiness towerBusiness;
    /**
     * Job id kept distinct from UserSelfieSchedulingService's 155.
     */
    static final int SERVICE_JOB_ID = 156;

    UserScheduleLogAudio userScheduleLogAudio = null;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UserAudioSchedulingService.class, SERVICE_JOB_ID, work);
    }


    public UserAudioSchedulingService() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
    }


    protected void onHandleIntent(Intent intent) {
        userScheduleLogAudio = towerBusiness.getUserRecrdingAudio();
        // Nothing is uploaded when no pending voice note is stored.
        if (userScheduleLogAudio == null) return;
        CallBackForTokenExpiry callBackForTokenExpiry = new CallBackForTokenExpiry<Boolean>() {
            // This job's record: the result lands on it even when a later job has taken another.
            UserScheduleLogAudio userScheduleLogAudio = UserAudioSchedulingService.this.userScheduleLogAudio;

            @Override
            public void callOnSuccess(Boolean data) {
                // A false result changes nothing: the record stays in progress until
                // UserAudioAlarmReceiver puts it back in the queue.
                if(data){
                    userScheduleLogAudio.progressStatus = ConstantManager.SUBMITTEDANDSAVED;
                    towerBusiness.updateAudioDetailsToDb(userScheduleLogAudio);
                    // Cleared once the result is stored.
                    userScheduleLogAudio = null;
                }
            }

            @Override
            public void callOnFailure() {
                try {
                    if(userScheduleLogAudio!=null) {
                        userScheduleLogAudio.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateAudioDetailsToDb(userScheduleLogAudio);
                        userScheduleLogAudio=null;
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void callOnFailureTokenExpiry() {
                if (userScheduleLogAudio!=null) {
                    userScheduleLogAudio.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    towerBusiness.updateAudioDetailsToDb(userScheduleLogAudio);
                    userScheduleLogAudio = null;

                }
            }
        };

        // The result arrives through the callback, and the wake lock is released right after the
        // call is issued. The callback holds the record from here on, so onDestroy leaves it alone.
        towerBusiness.saveUserRecordingAudioReportAPI(callBackForTokenExpiry,userScheduleLogAudio);
        userScheduleLogAudio = null;


        UserAudioAlarmReceiver.completeWakefulIntent(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A record still held here was never sent.
        if (userScheduleLogAudio != null) {
            userScheduleLogAudio.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
            towerBusiness.updateAudioDetailsToDb(userScheduleLogAudio);

        }
    }

}
