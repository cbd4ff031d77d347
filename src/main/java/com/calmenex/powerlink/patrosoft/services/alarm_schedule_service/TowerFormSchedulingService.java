/*
 * Uploads the current user's pending tower inspection report in the background and records the
 * outcome. A job enqueued through enqueueWork reaches onHandleIntent, which reads the report from
 * the database, posts its schedule id on EventBus, and builds a callback that writes the save
 * status back and raises a notification. It then starts the upload with that callback and calls
 * TowerFormAlarmReceiver.completeWakefulIntent. The userScheduleCache field passes from the job to
 * the callback and is cleared once the upload has started, and onDestroy only marks a report still
 * left in the field. sendNotification chooses the activity a notification opens from a status
 * code.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.ui.activities.LoginActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TowerFormSchedulingService extends JobIntentService {

    /**
     * Name of the private SharedPreferences file that onHandleIntent reads for its "text" and
     * "region" entries.
     */
    public static final String MY_PREFS_NAME = "RegionUrlFile";
    /**
     * Passed with every enqueueWork call for this service; JobIntentService expects one fixed job
     * id per service class.
     */
    static final int SERVICE_JOB_ID = 152;

    NotificationCompat.Builder builder;

    private NotificationManager mNotificationManager;


    /**
     * Set by the constructor's inject call; every database read, update and upload in this class
     * goes through it.
     */
    @Inject
    protected ITowerBusiness towerBusiness;
    /**
     * Report picked by the running job: set in onHandleIntent, handed to the callback, cleared
     * once the upload starts, and checked by onDestroy.
     */
    UserScheduleCache userScheduleCache;

    public boolean isAPICall = false;

    /**
     * The builder and the channel created on Android O and later both use this id, so
     * notifications land in that channel; name is the channel's user-visible label.
     */
    String CHANNEL_ID = "my_channel_03";
    CharSequence name = "PatrosoftNotification";

    /**
     * Entry point for callers: hands the intent to JobIntentService under SERVICE_JOB_ID, which
     * runs onHandleWork later on a background thread.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, TowerFormSchedulingService.class, SERVICE_JOB_ID, intent);
    }

    /**
     * Injection happens when the system creates the service, so towerBusiness is set before
     * onHandleWork can run.
     */
    public TowerFormSchedulingService() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
    }

    protected void onHandleIntent(Intent intent) {
        // If no report is stored, the method returns here, before the toast, the upload and the
        // completeWakefulIntent call.
        userScheduleCache = towerBusiness.getUserScheduleReportOfCurrentUserFromDb();
        if (userScheduleCache == null) {
            return;
        }
        // The schedule id is posted once here, before the upload, and again by the success path
        // after the save is recorded.
        EventBus.getDefault().post(userScheduleCache.getUser_Schedule_Id());

        // Each outcome sets the callback's userScheduleCache to null once it has recorded a status.
        CallBackForTokenExpiry callBack = new CallBackForTokenExpiry<UserSchedule>() {
            // This job's report: the result lands on it even when a later job has taken another.
            UserScheduleCache userScheduleCache = TowerFormSchedulingService.this.userScheduleCache;

            // A null result is treated as a failed save. A non-null result marks the report as
            // saved, updates it, stores the returned schedule, posts the id again, notifies, and
            // then passes both records to updateTowerDevStageLogIdToImageAndAudio.
            @Override
            public void callOnSuccess(UserSchedule saved) {
                if (saved == null) {
                    userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
                    // This message uses Tower_Id, while the other messages use Tower_No.
                    sendNotification("Tower " + userScheduleCache.Tower_Id + " submitted by " + userScheduleCache.Inspected_User_Name + " Saved Failed ", userScheduleCache, 0);

                    userScheduleCache = null;
                    return;
                } else {
                    userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDANDSAVED;
                    towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
                    towerBusiness.addUserScheduleAfterSavedToDb(saved);
                    EventBus.getDefault().post(userScheduleCache.getUser_Schedule_Id());

                    sendNotification("Saved Successfully ! Tower " + userScheduleCache.Tower_No + " submitted by " + userScheduleCache.Inspected_User_Name, userScheduleCache, 0);
                    towerBusiness.updateTowerDevStageLogIdToImageAndAudio(saved, userScheduleCache.User_Schedule_Id);
                    userScheduleCache = null;
                }

            }

            // The null check skips the work when an outcome has already been recorded, and any
            // exception is printed rather than passed back to the caller of the callback.
            @Override
            public void callOnFailure() {
                try {
                    if (userScheduleCache != null) {
                        userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
                        sendNotification("Failed to save ! Tower " + userScheduleCache.Tower_No + " submitted by " + userScheduleCache.Inspected_User_Name, userScheduleCache, 0);

                        userScheduleCache = null;
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // Code 401 makes sendNotification open LoginActivity with the inspector's employee
            // code instead of MainActivity.
            @Override
            public void callOnFailureTokenExpiry() {
                try {
                    if (userScheduleCache != null) {
                        userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
                        sendNotification("Authentication issue Submission Failed for Tower " + userScheduleCache.Tower_No + " submitted by " + userScheduleCache.Inspected_User_Name + " on " + userScheduleCache.Inspection_Date.toString() + " ", userScheduleCache, 401);

                        userScheduleCache = null;
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // Unlike the other outcomes, this one deletes the report from the database instead of
            // updating it, so the status set just before is not saved through an update; code 406
            // opens MainActivity.
            @Override
            public void callOnFailureTowerNotExist() {
                try {
                    if (userScheduleCache != null) {
                        userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                        towerBusiness.deleteCurrentUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
                        sendNotification("Tower Deleted! Please refresh from settings... Info Tower No." + userScheduleCache.Tower_No + " submitted by " + userScheduleCache.Inspected_User_Name + " on " + userScheduleCache.Inspection_Date.toString() + " ", userScheduleCache, 406);

                        userScheduleCache = null;
                        return;

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };

        // The toast only shows when the prefs hold a "text" entry. A missing "region" shows the
        // literal default string. The job runs on a worker thread, so the toast is shown from the
        // main thread.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        if (prefs.getString("text", null) != null) {
            final String region = prefs.getString("region", "No name defined");//"No name defined" is the default value.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), region, Toast.LENGTH_LONG).show();
                }
            });

        }
        // The outcome arrives later through callBack, so nothing after this line can rely on the
        // save result.
        towerBusiness.saveTowerStatusReportAPI(callBack, userScheduleCache);
        // The callback holds the report from here on, so onDestroy leaves it alone.
        userScheduleCache = null;

        // Runs as soon as the upload has been started, without waiting for any callback outcome.
        TowerFormAlarmReceiver.completeWakefulIntent(intent);
    }

    /**
     * Code 401 opens LoginActivity with "TokenExpired" and the employee code. 406 and every other
     * code open MainActivity with "LocalNotification", so those two branches build the same
     * intent.
     */
    private void sendNotification(String msg, UserScheduleCache userScheduleCache, int code) {
        Intent notificationIntent = null;
        if (code == 401) {
            notificationIntent = new Intent(this, LoginActivity.class);
            notificationIntent.putExtra("broadcastMessage", "TokenExpired");
            notificationIntent.putExtra("empId", userScheduleCache.Inspected_Emp_Code);
        } else if (code == 406) {
            notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.putExtra("broadcastMessage", "LocalNotification");
        } else {
            notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.putExtra("broadcastMessage", "LocalNotification");
        }
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed and it receives this intent.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id below is also the request code, so each notification has its own
        // PendingIntent. FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        int notificationId = (int) Long.parseLong("" + userScheduleCache.Tower_Id + userScheduleCache.Inspection_By);
        PendingIntent intent = PendingIntent.getActivity(this, notificationId,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext());
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(msg);
        // BigTextStyle shows the whole message when the notification is expanded, and auto-cancel
        // removes it once it is tapped.
        notification = builder.setSmallIcon(R.mipmap.aptransco_logo).setTicker("Patrosoft").setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("Form Status")
                .setContentIntent(intent)
                .setChannelId(CHANNEL_ID)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.aptransco_logo))
                .setContentText(msg).setStyle(bigText).build();

        NotificationManager notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating a channel whose id already exists does
        // not reset the settings the user chose for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The notification id is Tower_Id and Inspection_By joined as decimal text, e.g. 12 and
        // 345 give 12345. The same pair replaces the earlier notification.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        // A report still held here was never sent, so it is marked as submitted but not saved.
        if (userScheduleCache != null) {
            // The status is set on the object before the update call, which writes it to the
            // database.
            userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
            towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(userScheduleCache);
        }
    }
}
