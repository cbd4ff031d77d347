/*
 * Tests the background upload path under Robolectric against a local server on port 8128. A
 * signed-in start schedules one alarm per upload receiver. fire() re-broadcasts an alarm's saved
 * intent, the receiver enqueues JobIntentService work, and run() calls the service's onHandleWork
 * itself on a worker thread. Each test then checks three things: the records the server holds, the
 * rows re-read from the DaoSession, and the notifications posted. The JobIntentService enqueuer
 * cache must be emptied before each test, or work would go to a JobScheduler from an earlier test.
 */
package com.calmenex.powerlink.patrosoft.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.app.JobIntentService;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.*;
import com.calmenex.powerlink.patrosoft.ui.ScreenTestBase;
import com.calmenex.powerlink.patrosoft.ui.activities.LoginActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.StandInServer;

/** Background uploads, from the alarm's broadcast through the receiver and its service, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends ScreenTestBase {

    /**
     * The five alarm receivers. The tests find, fire and re-check each one's alarm by matching
     * this class name against the component of the alarm's saved intent.
     */
    static final List<Class<?>> RECEIVERS = Arrays.asList(TowerFormAlarmReceiver.class, TowerImagesAlarmReceiver.class,
            TowerLocationUpdateAlarmReciever.class, UserSelfieImageAlarmReceiver.class, UserAudioAlarmReceiver.class);

    /**
     * Runs before every test, so the first enqueue of each test builds its enqueuer on the current
     * application's JobScheduler.
     */
    @Before
    public void forgetEarlierJobSchedulers() throws Exception {
        // JobIntentService keeps the JobScheduler of its first enqueue in a static map; each test has a new one.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is a private static, so reflection needs setAccessible, and get(null) reads it
        // without an instance.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @Test
    public void theMainScreenSetsTheAlarmsAndBootSetsThemAgain() throws Exception {
        // The alarms are checked right after sign-in with no firing, so opening the main screen
        // alone must set all five.
        startSignedIn("E101", "pass101");
        for (Class<?> receiver : RECEIVERS) {
            assertNotNull(receiver.getSimpleName(), alarm(receiver));
        }
        // Setting the alarms must also switch on these three boot receivers. Otherwise the boot
        // broadcast below would reach none of them.
        PackageManager pm = app().getPackageManager();
        for (Class<?> boot : Arrays.asList(TowerFormBootReceiver.class, TowerImagesBootReceiver.class, UserSelfieBootReceiver.class)) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(app(), boot)));
        }
        for (Class<?> receiver : RECEIVERS) { // the reboot clears the alarms
            // Cancelling through each alarm's PendingIntent removes it from the shadow's scheduled
            // list. This is what makes the later assertNotNull checks prove that boot set them
            // again.
            alarms().cancel(alarm(receiver).operation);
        }
        // idle() runs the main looper, so the broadcast is delivered to the enabled boot receivers
        // before the alarms are checked.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        for (Class<?> receiver : RECEIVERS) {
            assertNotNull(receiver.getSimpleName(), alarm(receiver));
        }
        // A fresh receiver instance is enough, since setAlarm and cancelAlarm act through the
        // context passed in. Cancelling removes only this alarm and disables only the images boot
        // receiver, while the form's boot receiver stays enabled.
        TowerImagesAlarmReceiver images = new TowerImagesAlarmReceiver();
        images.setAlarm(app());
        images.cancelAlarm(app());
        assertNull(alarm(TowerImagesAlarmReceiver.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(app(), TowerImagesBootReceiver.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(app(), TowerFormBootReceiver.class)));
    }

    @Test
    public void aQueuedReportIsSavedOnTheServer() throws Exception {
        startSignedIn("E101", "pass101");
        // With "text" set to "on" in this preference file, the form upload shows the server base
        // URL as a toast, which the toast assertion below reads.
        app().getSharedPreferences("RegionUrlFile", Context.MODE_PRIVATE).edit().putString("text", "on").commit();
        // Tower 1 exists on the server, so this report can be saved, unlike the unknown tower of
        // the next test.
        queueReport(1);
        // The alarm fires twice, so the service handles two works in a row for one queued report.
        // The checks below still expect a single saved schedule with status 2.
        run(TowerFormAlarmReceiver.class, TowerFormSchedulingService.class, 2);
        // The status may change after onHandleWork returns, so the test waits on the re-read cache
        // row instead of asserting at once.
        idleUntil(() -> rows(UserScheduleCache.class).get(0).TowerStatusSubmitStatus == ConstantManager.SUBMITTEDANDSAVED);
        assertEquals("http://127.0.0.1:8128/", ShadowToast.getTextOfLatestToast());
        // The schedule is found by the id 1001 given in queueReport. The server must have stored
        // the inspector id 101 taken from Inspection_By.
        JsonObject saved = server.schedules().stream().filter(s -> s.get("User_Schedule_Id").getAsLong() == 1001).findFirst().get();
        assertEquals(2, saved.get("ReportStatus").getAsLong());
        assertEquals(101, saved.get("Inspection_By").getAsLong());
        // After the save, the local schedule, image, selfie and audio rows all carry schedule id
        // 1001. The media uploads of the next test are started only after this linking.
        UserSchedule stored = rows(UserSchedule.class).stream().filter(s -> s.User_Schedule_Id == 1001).findFirst().get();
        assertEquals(2, stored.ReportStatus);
        assertEquals(1001, rows(TowerImage.class).get(0).User_Schedule_Id);
        assertEquals(1001, rows(UserScheduleLogSelfie.class).get(0).User_Schedule_Id);
        assertEquals(1001, rows(UserScheduleLogAudio.class).get(0).User_Schedule_Id);
        // notification() waits until a notification with this text start is posted. A missing one
        // makes idleUntil give up instead of returning null.
        Notification n = notification("Saved Successfully ! Tower T-001 submitted by Asha Rao");
        assertEquals("Form Status", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aDeletedTowersReportIsDroppedAndAnExpiredTokensStaysQueued() throws Exception {
        startSignedIn("E101", "pass101");
        queueReport(4000000); // no such tower; with Inspection_By 101 its notification id passed int's range
        run(TowerFormAlarmReceiver.class, TowerFormSchedulingService.class);
        // For a tower the server does not know, the report row is removed from the local queue
        // instead of being kept for retry.
        idleUntil(() -> rows(UserScheduleCache.class).isEmpty());
        Intent open = shadowOf(notification("Tower Deleted!").contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        queueReport(1);
        server.stop(); // a fresh server knows no token: the stored one has expired
        server = StandInServer.start(8128);
        // The report stays as SUBMITTEDBUTNOTSAVED. The notification opens LoginActivity with the
        // TokenExpired message and the employee code, so a new sign-in can lead to a retry.
        run(TowerFormAlarmReceiver.class, TowerFormSchedulingService.class);
        open = shadowOf(notification("Authentication issue Submission Failed for Tower T-001").contentIntent).getSavedIntent();
        assertEquals(ConstantManager.SUBMITTEDBUTNOTSAVED.intValue(), rows(UserScheduleCache.class).get(0).TowerStatusSubmitStatus);
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("TokenExpired", open.getStringExtra("broadcastMessage"));
        assertEquals("E101", open.getStringExtra("empId"));
    }

    @Test
    public void theImagesSelfieAndVoiceNoteOfASavedReportReachTheServer() throws Exception {
        startSignedIn("E101", "pass101");
        // The voice bytes are kept so the server's audio content can be compared byte for byte.
        byte[] voice = queueReport(1);
        run(TowerFormAlarmReceiver.class, TowerFormSchedulingService.class);
        // The media services are run only once the audio row points at the saved schedule, which
        // is the state they upload from.
        idleUntil(() -> rows(UserScheduleLogAudio.class).get(0).User_Schedule_Id == 1001);
        // Each media alarm fires twice. The wait below still asks for exactly three media records,
        // so a repeated work must not upload the same file again.
        run(TowerImagesAlarmReceiver.class, TowerImagesSchedulingService.class, 2);
        run(UserSelfieImageAlarmReceiver.class, UserSelfieSchedulingService.class, 2);
        run(UserAudioAlarmReceiver.class, UserAudioSchedulingService.class, 2);
        idleUntil(() -> server.media(1001).size() == 3 && rows(TowerImage.class).get(0).progressStatus == 7
                && rows(UserScheduleLogSelfie.class).get(0).progressStatus == 7 && rows(UserScheduleLogAudio.class).get(0).progressStatus == 7);
        for (StandInServer.Media m : server.media(1001)) {
            assertTrue(m.kind, m.content.length > 0);
            if (m.kind.equals("audio")) {
                assertArrayEquals(voice, m.content);
            }
        }
        // The kinds are sorted, so the order in which the three services reached the server does
        // not matter.
        assertEquals(Arrays.asList("audio", "image", "selfie"),
                server.media(1001).stream().map(m -> m.kind).sorted().collect(Collectors.toList()));
    }

    @Test
    public void theVoiceNoteOfAReportWithoutASelfieIsLinkedToo() throws Exception {
        startSignedIn("E101", "pass101");
        queueReport(1);
        App.getsDaoSession().getUserScheduleLogSelfieDao().deleteAll(); // the report was queued without a selfie
        run(TowerFormAlarmReceiver.class, TowerFormSchedulingService.class);
        idleUntil(() -> rows(UserScheduleCache.class).get(0).TowerStatusSubmitStatus == ConstantManager.SUBMITTEDANDSAVED);
        // The audio row is linked to the saved schedule even though no selfie row exists.
        assertEquals(1001, rows(UserScheduleLogAudio.class).get(0).User_Schedule_Id);
    }

    @Test
    public void aMovedTowerReachesTheServer() throws Exception {
        startSignedIn("E101", "pass101");
        this.<List<TowerDetails>>got(cb -> towerBusiness.getListTowerAssignedAPI(cb)); // the towers as a tower sync stores them
        TowerDetails tower = rows(TowerDetails.class).get(0);
        tower.Tower_Latitude = 15.5;
        tower.Tower_Longitude = 75.25;
        // Status 2 is the value the location service picks up. Once the upload is done, the test
        // waits for the row to reach 3.
        tower.UpdateStatusOfTower = 2L;
        towerBusiness.updateTowerDetailsToDb(tower);
        run(TowerLocationUpdateAlarmReciever.class, TowerLocationUpdateService.class, 2);
        // The row is matched by Tower_Id because rows() reloads fresh entities rather than
        // returning the instance changed above.
        idleUntil(() -> rows(TowerDetails.class).stream().anyMatch(t -> t.Tower_Id == tower.Tower_Id && t.UpdateStatusOfTower == 3));
        // A delta of 0 asks for the exact coordinates, which the sent values allow since both are
        // binary-exact doubles.
        assertEquals(15.5, server.tower(tower.Tower_Id).get("Tower_Latitude").getAsDouble(), 0);
        assertEquals(75.25, server.tower(tower.Tower_Id).get("Tower_Longitude").getAsDouble(), 0);
        // notification() waits for this notification and fails if it never appears, so calling it
        // is the assertion.
        notification("Tower " + tower.Tower_No + " location updated");
    }

    @Test
    public void aReceiverPutsAnUploadStuckInProgressBackInTheQueue() throws Exception {
        startSignedIn("E101", "pass101");
        queueReport(1);
        UserScheduleCache report = rows(UserScheduleCache.class).get(0);
        // Status 5 stands for an upload left in progress. The receivers must turn it back into the
        // queued 4.
        report.TowerStatusSubmitStatus = 5;
        TowerImage image = rows(TowerImage.class).get(0);
        UserScheduleLogSelfie selfie = rows(UserScheduleLogSelfie.class).get(0);
        UserScheduleLogAudio audio = rows(UserScheduleLogAudio.class).get(0);
        // The media rows are linked to the schedule by hand, as a finished form upload would leave
        // them.
        image.User_Schedule_Id = selfie.User_Schedule_Id = audio.User_Schedule_Id = 1001;
        image.progressStatus = selfie.progressStatus = audio.progressStatus = 5;
        this.<List<TowerDetails>>got(cb -> towerBusiness.getListTowerAssignedAPI(cb));
        TowerDetails tower = rows(TowerDetails.class).get(0);
        tower.UpdateStatusOfTower = 1L;
        // Changing the loaded entities changes nothing until each is written back through the
        // session.
        App.getsDaoSession().update(report);
        App.getsDaoSession().update(image);
        App.getsDaoSession().update(selfie);
        App.getsDaoSession().update(audio);
        App.getsDaoSession().update(tower);
        // Only the receivers run here and no job does. The reset must therefore happen inside each
        // receiver's onReceive, and the five enqueued jobs stay pending.
        for (Class<?> receiver : RECEIVERS) {
            fire(receiver);
        }
        assertEquals(4, rows(UserScheduleCache.class).get(0).TowerStatusSubmitStatus);
        assertEquals(4, rows(TowerImage.class).get(0).progressStatus);
        assertEquals(4, rows(UserScheduleLogSelfie.class).get(0).progressStatus);
        assertEquals(4, rows(UserScheduleLogAudio.class).get(0).progressStatus);
        assertEquals(2L, rows(TowerDetails.class).stream().filter(t -> t.Tower_Id == tower.Tower_Id).findFirst().get().UpdateStatusOfTower);
        // One pending job per service, since fire() only enqueues and nothing ran them.
        assertEquals(5, jobs().getAllPendingJobs().size());
    }

    // ---- helpers ----

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static AlarmManager alarms() {
        return app().getSystemService(AlarmManager.class);
    }

    static JobScheduler jobs() {
        return app().getSystemService(JobScheduler.class);
    }

    /** The alarm set to broadcast to the receiver, or null. */
    static ScheduledAlarm alarm(Class<?> receiver) {
        for (ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return a;
            }
        }
        return null;
    }

    /** The receiver's alarm goes off: the system broadcasts a copy of the alarm's intent. */
    static void fire(Class<?> receiver) {
        // The saved intent is copied before sending, so the broadcast cannot change the intent
        // held by the alarm's PendingIntent. idle() lets the receiver run before the caller goes
        // on.
        app().sendBroadcast(new Intent(shadowOf(alarm(receiver).operation).getSavedIntent()));
        idle();
    }

    static void run(Class<?> receiver, Class<? extends JobIntentService> service) throws Exception {
        run(receiver, service, 1);
    }

    /**
     * The alarm goes off the given times before the job starts, the receiver enqueues the service's work each time,
     * and the job runs each work as the system runs it: on a worker thread, the service destroyed after the last.
     */
    static void run(Class<?> receiver, Class<? extends JobIntentService> service, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            fire(receiver);
        }
        // Finds the job the receiver scheduled for this service. The assertNotNull fails the test
        // if firing enqueued nothing.
        JobInfo job = jobs().getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(service.getName())).findFirst().orElse(null);
        assertNotNull(service.getSimpleName() + " enqueued", job);
        // The job is cancelled so that only this method's direct calls perform the work, and it is
        // not left pending for later checks.
        jobs().cancel(job.getId());
        // create() runs the service's onCreate, which onHandleWork may depend on.
        ServiceController<? extends JobIntentService> controller = Robolectric.buildService(service).create();
        // getDeclaredMethod finds only a method declared in the service class itself, so each
        // service must override onHandleWork directly.
        Method work = service.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // A one-element array lets the worker lambda hand an error back, since lambdas can only
        // capture effectively final locals.
        Throwable[] failed = {null};
        Thread worker = new Thread(() -> {
            try {
                for (int i = 0; i < times; i++) {
                    // Each call gets a new intent that only names the service, so the work must
                    // not rely on extras from the receiver's intent.
                    work.invoke(controller.get(), new Intent().setComponent(new ComponentName(app(), service)));
                }
            } catch (Throwable t) {
                // Reflection wraps the service's own exception in an InvocationTargetException,
                // which ends up as the cause of the AssertionError below.
                failed[0] = t;
            }
        });
        worker.start();
        // join() waits for every work to finish. Anything the works posted to the main looper runs
        // only at the next idle, which is why tests follow with idleUntil.
        worker.join();
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
        // destroy() runs onDestroy after the last work, as the system does once the queue is
        // empty.
        controller.destroy();
    }

    static <T> List<T> rows(Class<T> type) {
        // Clearing the session's entity cache makes loadAll read the database, so changes made by
        // the services show up instead of stale cached objects.
        App.getsDaoSession().clear();
        return App.getsDaoSession().loadAll(type);
    }

    /** The posted notification whose text starts so (waits for it). */
    static Notification notification(String start) {
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        idleUntil(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(n -> text(n).startsWith(start)));
        return shadowOf(nm).getAllNotifications().stream().filter(n -> text(n).startsWith(start)).findFirst().get();
    }

    static String text(Notification n) {
        // String.valueOf turns a missing text into "null", so the startsWith calls never meet a
        // null.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** A report of schedule 1001 queued as the inspection form queues it, with a tower image, a selfie and a voice note (returned). */
    byte[] queueReport(long towerId) throws Exception {
        // Only the fields set here are filled in. The same Date serves as inspection, start and
        // end time.
        UserScheduleCache r = new UserScheduleCache();
        r.User_Schedule_Id = 1001;
        r.Tower_Id = towerId;
        r.Tower_No = "T-001";
        r.Tower_Inspection_Type = 1;
        r.Inspection_By = 101;
        r.Inspected_Emp_Code = "E101";
        r.Inspected_User_Name = "Asha Rao";
        r.Inspection_Date = r.StartTimeInspection = r.EndTimeInspection = new Date();
        QuestionAnswerDetails answer = new QuestionAnswerDetails();
        answer.Question_Id = 1;
        answer.Answer_Text = "Good";
        r.QuestionAnswerDetail = new ArrayList<>(Arrays.asList(answer));
        TowerImage image = new TowerImage();
        // The files are real, because the uploads read their content from these paths.
        image.Image_Url = file("tower.jpg", jpeg());
        r.TowerImageDetail = new ArrayList<>(Arrays.asList(image));
        r.HasImage = true;
        r.User_Image_Url = file("selfie.jpg", jpeg());
        // Arbitrary non-empty bytes that the server must store unchanged.
        byte[] voice = {3, 1, 4, 1, 5, 9, 2, 6};
        r.Audio_Url = file("voice.3gp", voice);
        r.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
        // Queues the report with its image, selfie and audio rows, which the tests then read back
        // and change through rows().
        towerBusiness.addUserScheduleReportToDb(r);
        return voice;
    }

    static String file(String name, byte[] bytes) throws Exception {
        // Each name is written into the app's files directory, overwriting any earlier file of
        // that name.
        File f = new File(app().getFilesDir(), name);
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressing a 40 by 30 bitmap at quality 90 yields real JPEG bytes, so image decoding of
        // the file succeeds.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
