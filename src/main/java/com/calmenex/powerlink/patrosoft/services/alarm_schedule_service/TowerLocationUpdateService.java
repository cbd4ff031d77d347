/*
 * Handles each queued job by reading the current tower from the database and sending it through
 * ITowerBusiness.updateTowerDetailsAPI, with an anonymous CallBackForTokenExpiry recording the
 * outcome. Every outcome writes a status code onto that tower, saves it with
 * updateTowerDetailsToDb and posts a "Form Status" notification that opens MainActivity. The
 * towerDetails field is the state shared by onHandleIntent and onDestroy, and the callback keeps
 * its own reference to the same tower.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import java.util.Random;

import javax.inject.Inject;

/**
 * JobIntentService runs onHandleWork on a background thread, one job at a time, so the database
 * and API calls here stay off the main thread.
 */
public class TowerLocationUpdateService extends JobIntentService {

    @Inject
    protected ITowerBusiness towerBusiness;
    /**
     * Job id passed to JobIntentService for this class; keep it distinct from other services' ids,
     * such as the selfie service's 155.
     */
    static final int SERVICE_JOB_ID = 154;

    TowerDetails towerDetails;


    public boolean isAPICall = false;

    int notifyID = 1;
    /**
     * Channel used for every notification from Android O on; name below is its label shown to the
     * user.
     */
    String CHANNEL_ID = "my_channel_01";
    CharSequence name = "Patrosoft";
    private NotificationManager mNotificationManager;
    public static final String NOTIFICATION_CHANNEL_ID = "4565";


    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, TowerLocationUpdateService.class, SERVICE_JOB_ID, work);
    }


    public TowerLocationUpdateService() {
        // Injection runs in the constructor, so towerBusiness is set before any job is handled.
        App.getDependencyComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
    }


    protected void onHandleIntent(Intent intent) {
        // With no current tower the job ends here: no API call, no status change and no
        // notification.
        towerDetails = towerBusiness.getTowerDetailsOfCurrentFromDb();
        if (towerDetails == null) return;
        CallBackForTokenExpiry callBackForTokenExpiry = new CallBackForTokenExpiry<Boolean>() {
            // This job's tower: the result lands on it even when a later job has taken another.
            TowerDetails towerDetails = TowerLocationUpdateService.this.towerDetails;

            @Override
            public void callOnSuccess(Boolean data) {
                // Success records status 3 and saves it, then notifies with the tower number.
                towerDetails.UpdateStatusOfTower = 3L;
                towerBusiness.updateTowerDetailsToDb(towerDetails);

                sendNotification("Tower " + towerDetails.Tower_No + " location updated");
                // Cleared once the result is stored.
                towerDetails = null;

            }

            @Override
            public void callOnFailure() {
                // The null check stops a second report once this callback has stored a result;
                // exceptions from saving or notifying are printed, not thrown.
                try {
                    if(towerDetails!=null) {
                        towerDetails.UpdateStatusOfTower = 2L;
                        towerBusiness.updateTowerDetailsToDb(towerDetails);

                        sendNotification("Tower " + towerDetails.Tower_No + " location update failed");
                        // Cleared for the same reason as on success.
                        towerDetails = null;
                    }
                    
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void callOnFailureTokenExpiry() {
                try {
                    if(towerDetails!=null) {
                        // Token expiry stores SUBMITTEDBUTNOTSAVED rather than 2, which keeps this
                        // case apart from a plain failure in the database.
                        towerDetails.UpdateStatusOfTower = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateTowerDetailsToDb(towerDetails);

                        sendNotification("Authentication issue for location update for Tower " + towerDetails.Tower_No);
                        towerDetails = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // The outcome arrives through the callback, which holds the tower from here on. Only a
        // tower that was never sent is still set when the service is destroyed, and onDestroy
        // records failure for it.
        towerBusiness.updateTowerDetailsAPI(callBackForTokenExpiry,towerDetails);
        towerDetails = null;


        TowerFormAlarmReceiver.completeWakefulIntent(intent);

    }

    /**
     * Posts one notification titled "Form Status" with the given text; any exception is printed
     * and swallowed, so a notification problem never reaches the callbacks.
     */
    private void sendNotification(String notificationDetails) {
        // Create a pending intent to start MainActivity when user
        // taps on the notification
        try {

            Intent resultIntent = new Intent(this, MainActivity.class);
            resultIntent.putExtra("broadcastMessage", "LocalNotification");
            // CLEAR_TOP closes activities above an existing MainActivity instead of stacking a new
            // one on top.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT means the pending intent can be sent only once.
            PendingIntent pending =
                    PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

            Notification notification;
            // From Android O a channel id is required; earlier versions set the default
            // notification sound on the notification itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.aptransco_logo)
                        .setContentTitle("Form Status")
                        .setContentText(notificationDetails)
                        .setAutoCancel(true)
                        .setChannelId(CHANNEL_ID)
                        .setContentIntent(pending)
                        .build();
            } else {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                notification = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.aptransco_logo)
                        .setContentTitle("Form Status")
                        .setContentText(notificationDetails)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pending)
                        .build();


            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating a channel whose id already exists does not add another, so repeating
                // this on every call is harmless.
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            Random random = new Random();
            // A random id in 0..9999, so this notification normally sits beside earlier ones
            // instead of replacing them.
            int notificationId = random.nextInt(10000);

            mNotificationManager.notify(notificationId, notification);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public void onDestroy() {
        // Saves status 2, the same code callOnFailure writes, for a tower still held when the
        // service ends.
        if (towerDetails != null) {
            towerDetails.UpdateStatusOfTower = 2L;
            towerBusiness.updateTowerDetailsToDb(towerDetails);
        }

    }

}
