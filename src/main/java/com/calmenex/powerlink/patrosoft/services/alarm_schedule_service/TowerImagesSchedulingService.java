package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import javax.inject.Inject;

/**
 * Uploads one TowerImage from the db per job and records the result in progressStatus.
 */
public class TowerImagesSchedulingService extends JobIntentService {


    /**
     * Fixed job id for this class. It differs from TowerFormSchedulingService's 152 so the two
     * queues stay separate.
     */
    static final int SERVICE_JOB_ID = 153;


    @Inject
    protected ITowerBusiness towerBusiness;
    TowerImage towerImageCache = null;

    public boolean isAPICall = false;
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, TowerImagesSchedulingService.class, SERVICE_JOB_ID, intent);
    }

    public TowerImagesSchedulingService() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
         onHandleIntent(intent);
    }

    protected void onHandleIntent(Intent intent) {

        // A null result means no image is waiting, and the job returns before any API call.
        towerImageCache = towerBusiness.getTowerImage();
        if(towerImageCache == null){
            return;
        }

        CallBackForTokenExpiry callBackForTokenExpiry = new CallBackForTokenExpiry<Boolean>() {
            // This job's image: the result lands on it even when a later job has taken another.
            TowerImage towerImageCache = TowerImagesSchedulingService.this.towerImageCache;

            @Override
            public void callOnSuccess(Boolean saved) {
                // A false result changes nothing: the image stays in progress until
                // TowerImagesAlarmReceiver puts it back in the queue.
                if (saved) {
                    towerImageCache.progressStatus = ConstantManager.SUBMITTEDANDSAVED;
                    towerBusiness.updateTowerImagesToDb(towerImageCache);
                    towerImageCache = null;
                    return;
                }

            }

            @Override
            public void callOnFailure() {
                try {
                    if(towerImageCache != null) {
                        towerImageCache.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateTowerImagesToDb(towerImageCache);
                        towerImageCache = null;
                        return;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callOnFailureTokenExpiry() {
                try {
                    if(towerImageCache != null) {
                        towerImageCache.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateTowerImagesToDb(towerImageCache);
                        towerImageCache = null;
                        return;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

         // The wake lock below is released right after the upload is started, not after a
         // callback. The callback holds the image from here on, so onDestroy leaves it alone.
         towerBusiness.saveTowerImagesReportAPI(callBackForTokenExpiry,towerImageCache);
         towerImageCache = null;

        // Release the wake lock provided by the BroadcastReceiver.
        TowerImagesAlarmReceiver.completeWakefulIntent(intent);
    }

    @Override
    public void onDestroy(){

        // An image still held here was never sent.
        if(towerImageCache != null){
            towerImageCache.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
            towerBusiness.updateTowerImagesToDb(towerImageCache);
        }

    }

}
