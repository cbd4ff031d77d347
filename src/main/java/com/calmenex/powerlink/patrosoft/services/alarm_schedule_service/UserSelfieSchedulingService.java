package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import javax.inject.Inject;

/**
 * Uploads one pending user selfie per job and records progressStatus on it. A true result stores
 * SUBMITTEDANDSAVED; failure, token expiry or destruction mid-call store SUBMITTEDBUTNOTSAVED.
 */
public class UserSelfieSchedulingService extends JobIntentService {

    @Inject
    protected ITowerBusiness towerBusiness;
    /**
     * Job id kept distinct from TowerLocationUpdateService's 154.
     */
    static final int SERVICE_JOB_ID = 155;

    UserScheduleLogSelfie userScheduleLogSelfie = null;



    public boolean isAPICall = false;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UserSelfieSchedulingService.class, SERVICE_JOB_ID, work);
    }


    public UserSelfieSchedulingService() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
    }


    protected void onHandleIntent(Intent intent) {
        userScheduleLogSelfie = towerBusiness.getUserSelfieImage();
        // Nothing is uploaded when no pending selfie is stored.
        if (userScheduleLogSelfie == null) return;
        CallBackForTokenExpiry callBackForTokenExpiry = new CallBackForTokenExpiry<Boolean>() {
            // This job's record: the result lands on it even when a later job has taken another.
            UserScheduleLogSelfie userScheduleLogSelfie = UserSelfieSchedulingService.this.userScheduleLogSelfie;

            @Override
            public void callOnSuccess(Boolean data) {
                // A false result changes nothing: the record stays in progress until
                // UserSelfieImageAlarmReceiver puts it back in the queue.
                if(data){
                    userScheduleLogSelfie.progressStatus = ConstantManager.SUBMITTEDANDSAVED;
                    towerBusiness.updateUserSelfieToDb(userScheduleLogSelfie);
                    // Cleared once the result is stored.
                    userScheduleLogSelfie = null;
                }
            }

            @Override
            public void callOnFailure() {
                try {
                    if(userScheduleLogSelfie!=null) {
                        userScheduleLogSelfie.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateUserSelfieToDb(userScheduleLogSelfie);
                        userScheduleLogSelfie=null;
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void callOnFailureTokenExpiry() {
                if (userScheduleLogSelfie!=null) {
                    userScheduleLogSelfie.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    towerBusiness.updateUserSelfieToDb(userScheduleLogSelfie);
                    userScheduleLogSelfie = null;

                }
            }
        };

        // The result arrives through the callback, and the wake lock is released right after the
        // call is issued. The callback holds the record from here on, so onDestroy leaves it alone.
        towerBusiness.saveUserSelfieImagesReportAPI(callBackForTokenExpiry,userScheduleLogSelfie);
        userScheduleLogSelfie = null;


        UserSelfieImageAlarmReceiver.completeWakefulIntent(intent);

    }

    @Override
    public void onDestroy() {
        // A record still held here was never sent.
        if (userScheduleLogSelfie != null) {
            userScheduleLogSelfie.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
            towerBusiness.updateUserSelfieToDb(userScheduleLogSelfie);

        }
    }

}
