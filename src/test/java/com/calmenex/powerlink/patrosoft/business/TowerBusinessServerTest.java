package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TowerBusinessServerTest extends ServerTestBase {

    @Before
    public void signInAsE101() {
        signIn("E101", "pass101");
    }

    @Test
    public void theFormDefinitionIsStored_configurationsLinesAndQuestionsWithAnswers() {
        this.<List<TowerConfiguration>>got(towerBusiness::getAllTowerConfigurationAPI);
        this.<List<LineDetails>>got(towerBusiness::getListOfLinesAPI);
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupTowerAPI);
        this.<List<QuestionDetails>>got(cb -> towerBusiness.getAllQuestionsAPI(cb, 4));

        assertEquals(3, towerBusiness.getTowerConfiguration().get(0).Question_Same_As_Id);
        assertEquals("220kV Belgaum-Gokak", towerBusiness.getLineDetailsFromDb().get(0).Line_Name);
        List<QuestionDetails> general = towerBusiness.getListQuestionDetailsNonShutdownFromDb();
        assertEquals(6, general.size());
        assertEquals(2, general.get(1).AnswerDetails.size());
        assertEquals(Collections.singletonList(1L), general.get(1).AnswerId_To_Be_SelectedList);
        assertTrue(general.get(2).Is_Child && general.get(2).Is_Repeatable && general.get(2).ParentQuestion_Id == 2);
        // tower 4 has configuration 4, whose questions are those of configuration 3; Line_Details_No names the line
        List<QuestionDetails> byConfiguration = towerBusiness.getListQuestionDetailsByConfigurationFromDb(4, 4);
        assertEquals(Arrays.asList("400kV Hubli-Belgaum", "Insulator condition, circuit 1", "220kV Hubli-Dharwad",
                "Insulator condition, circuit 2"), byConfiguration.stream().map(q -> q.Question).collect(Collectors.toList()));
        assertEquals(2, byConfiguration.get(1).AnswerDetails.size());
        assertEquals(2, towerBusiness.getQuestionDetailsByInspectionTypeFromDb(3).size());
    }

    @Test
    public void groupAndAssignedTowersAreStoredWithMappingsSchedulesAndTheirGroupSide() {
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupAllTowerAPI);
        this.<List<TowerDetails>>got(towerBusiness::getListTowerAssignedAPI);

        assertEquals(Arrays.asList(4L, 3L, 2L, 1L), ids(towerBusiness.getListMyGroupTowerFromDb()));
        assertEquals(Collections.singletonList(5L), ids(towerBusiness.getListAcrossGroupTowerFromDb()));
        assertEquals(2, towerBusiness.getLineTowerMappingForSelectedTower(towerBusiness.getListMyGroupTowerFromDb().get(1)).size());
        assertEquals(1001, towerBusiness.getUserScheduleForTower(1).get(0).User_Schedule_Id);
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), new HashSet<>(ids(towerBusiness.getListTowerAssignedPendingFromDb())));
    }

    @Test
    public void groupSchedulesNewerThanTheNewestStoredOneAreAdded() throws Exception {
        UserSchedule stored = new UserSchedule();
        stored.User_Schedule_Id = 1002;
        stored.Updated_Date = date("2024-05-02T10:00:00");
        towerBusiness.addListUserScheduleToDb(Collections.singletonList(stored));

        List<UserSchedule> added = this.<List<UserSchedule>>got(towerBusiness::getAllUserSchedulesOfMyGroupAPI).body;

        assertEquals(1, added.size());
        assertEquals(1006, towerBusiness.getUserScheduleForTower(4).get(0).User_Schedule_Id);
        assertEquals(date("2024-05-05T10:00:00"), towerBusiness.getMaximumUserScheduleUserScheduleFromDb());
    }

    @Test
    public void aQueuedOutOfScheduleReportIsSavedWithItsMedia_andIsTheLastSubmission() {
        UserScheduleCache report = report(3);
        report.QuestionAnswerDetail = new ArrayList<>(Arrays.asList(answer(2, 2), answer(5, 3)));
        TowerImage image = new TowerImage();
        image.Image_Url = "/sdcard/PowergridApp/SentImage/photo-1.jpg";
        report.TowerImageDetail = new ArrayList<>(Collections.singletonList(image));
        report.User_Image_Url = "/sdcard/selfie.jpg";
        report.Audio_Url = "/sdcard/PowergridApp/SentAudio/1audio.mp3";
        towerBusiness.addUserScheduleReportToDb(report);

        // as TowerFormSchedulingService does it
        UserScheduleCache queued = towerBusiness.getUserScheduleReportOfCurrentUserFromDb();
        UserSchedule saved = this.<UserSchedule>sent(cb -> towerBusiness.saveTowerStatusReportAPI(cb, queued)).body;
        queued.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDANDSAVED;
        towerBusiness.updateUserScheduleReportOfCurrentUserFromDb(queued);
        towerBusiness.addUserScheduleAfterSavedToDb(saved);
        towerBusiness.updateTowerDevStageLogIdToImageAndAudio(saved, queued.User_Schedule_Id);

        JsonObject onServer = server.schedules().get(6);
        assertEquals(1007, onServer.get("User_Schedule_Id").getAsLong());
        assertEquals(ConstantManager.COMPLETED.longValue(), onServer.get("ReportStatus").getAsLong());
        assertEquals(101, onServer.get("Inspection_By").getAsLong());
        assertEquals(2, server.reports().get(0).getAsJsonArray("QuestionAnswerDetail").size());
        DaoSession db = App.getsDaoSession();
        assertEquals(ConstantManager.COMPLETED.longValue(), db.getUserScheduleDao().load(1007L).ReportStatus);
        assertEquals(1007, db.getTowerImageDao().loadAll().get(0).User_Schedule_Id);
        assertEquals(1007, db.getUserScheduleLogSelfieDao().loadAll().get(0).User_Schedule_Id);
        assertEquals(1007, db.getUserScheduleLogAudioDao().loadAll().get(0).User_Schedule_Id);

        List<QuestionAnswerDetails> last = this.<List<QuestionAnswerDetails>>got(
                cb -> towerBusiness.getAllQuestionWithAnswerLastSubmission(cb, 3, 1)).body;
        assertEquals(Arrays.asList(2L, 3L), last.stream().map(a -> a.Answer_Id).collect(Collectors.toList()));
        assertEquals(1007, last.get(0).User_Schedule_Id);
    }

    @Test
    public void aReportForAnUnknownTowerIs406_oneWithATokenTheServerDoesNotKnowIs401() throws Exception {
        assertEquals("towerNotExist", this.<UserSchedule>sent(cb -> towerBusiness.saveTowerStatusReportAPI(cb, report(99))).failure);

        server.stop();
        server = StandInServer.start(8128); // a fresh server knows no token
        assertEquals("tokenExpiry", this.<UserSchedule>sent(cb -> towerBusiness.saveTowerStatusReportAPI(cb, report(3))).failure);
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void anImageASelfieAndAVoiceNoteOfASavedScheduleReachTheServer() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File photo = jpeg(new File(dir, "photo.jpg")), selfie = jpeg(new File(dir, "selfie.jpg")), note = new File(dir, "note.mp3");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        TowerImage image = new TowerImage();
        image.Image_Url = photo.getPath();
        image.Image_Description = "Rusty bolt";
        towerBusiness.addListTowerImageToDb(new ArrayList<>(Collections.singletonList(image)), 1001);
        towerBusiness.addUserImageToDb(selfie.getPath(), 1001);
        towerBusiness.addAudioToDb(note.getPath(), 1001);
        UserSchedule schedule = new UserSchedule();
        schedule.User_Schedule_Id = 1001;
        towerBusiness.updateTowerDevStageLogIdToImageAndAudio(schedule, 1001);

        TowerImage queuedImage = towerBusiness.getTowerImage();
        assertEquals(Boolean.TRUE, this.<Boolean>sent(cb -> towerBusiness.saveTowerImagesReportAPI(cb, queuedImage)).body);
        UserScheduleLogSelfie queuedSelfie = towerBusiness.getUserSelfieImage();
        assertEquals(Boolean.TRUE, this.<Boolean>sent(cb -> towerBusiness.saveUserSelfieImagesReportAPI(cb, queuedSelfie)).body);
        UserScheduleLogAudio queuedNote = towerBusiness.getUserRecrdingAudio();
        assertEquals(Boolean.TRUE, this.<Boolean>sent(cb -> towerBusiness.saveUserRecordingAudioReportAPI(cb, queuedNote)).body);

        List<StandInServer.Media> kept = server.media(1001);
        assertEquals(Arrays.asList("image", "selfie", "audio"), kept.stream().map(m -> m.kind).collect(Collectors.toList()));
        assertTrue(queuedImage.FileContent.length > 0);
        assertArrayEquals(queuedImage.FileContent, kept.get(0).content);
        assertEquals("Rusty bolt", kept.get(0).record.get("Image_Description").getAsString());
        assertArrayEquals(queuedSelfie.UserImageContent, kept.get(1).content);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, kept.get(2).content);
    }

    @Test
    public void aMovedTowerIsMovedOnTheServer() {
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupTowerAPI);
        // as UpdateTowerFragment stores a move and TowerLocationUpdateService sends it
        TowerDetails tower = towerBusiness.getListMyGroupTowerFromDb().get(2);
        tower.Old_Tower_Latitude = tower.Tower_Latitude;
        tower.Old_Tower_Longitude = tower.Tower_Longitude;
        tower.Tower_Latitude = 15.3711;
        tower.Tower_Longitude = 75.1322;
        tower.UpdateStatusOfTower = 2;
        towerBusiness.updateTowerDetailsToDb(tower);
        TowerDetails sending = towerBusiness.getTowerDetailsOfCurrentFromDb();

        assertEquals(Boolean.TRUE, this.<Boolean>sent(cb -> towerBusiness.updateTowerDetailsAPI(cb, sending)).body);

        JsonObject moved = server.tower(2);
        assertEquals(15.3711, moved.get("Tower_Latitude").getAsDouble(), 0);
        assertEquals(75.1322, moved.get("Tower_Longitude").getAsDouble(), 0);
        assertEquals(15.3702, moved.get("Old_Tower_Latitude").getAsDouble(), 0);
    }

    @Test
    public void aNewTowerRecordIsCreatedOnTheServer() {
        TowerDetails tower = new TowerDetails();
        tower.Tower_Region = "South";
        tower.Name_Of_Line = "220kV Hubli-Dharwad";
        tower.Tower_Area = "Urban";
        tower.Tower_Latitude = 15.4012;
        tower.Tower_Longitude = 75.0911;

        TowerDetails created = this.<TowerDetails>got(cb -> towerBusiness.addNewTowerRecordAPI(cb, tower)).body;

        assertEquals(7, created.Tower_Id);
        assertFalse(created.IsAcrossGroup);
        assertEquals(2, created.LineTowerMapping.get(0).Line_Details_Id);
        JsonObject onServer = server.tower(7);
        assertEquals(15.4012, onServer.get("Tower_Latitude").getAsDouble(), 0);
        assertEquals(10, onServer.get("Group_Id").getAsLong());
        assertEquals(101, onServer.get("Created_By").getAsLong());
    }

    @Test
    public void schedulesSavedForUsersAreStoredOnTheServer() throws Exception {
        UserSchedule day = new UserSchedule();
        day.Tower_Id = 3;
        day.Assigned_To = 102L;
        day.Schedule_Date = date("2024-06-10T00:00:00");
        UserSchedule month = new UserSchedule();
        month.Tower_Id = 4;
        month.Assigned_To = 103L;
        month.TimeDimensionSelected = 1;
        month.Scheduled_Month = 7;
        month.Year = 2024;

        this.<String>got(cb -> towerBusiness.saveScheduleForUserAPI(cb, Arrays.asList(day, month)));

        List<JsonObject> schedules = server.schedules();
        assertEquals(8, schedules.size());
        JsonObject first = schedules.get(6), second = schedules.get(7);
        assertEquals(Arrays.asList(1007L, 102L, 3L, 10L), Arrays.asList(first.get("User_Schedule_Id").getAsLong(),
                first.get("Assigned_To").getAsLong(), first.get("Tower_Id").getAsLong(), first.get("Group_Id").getAsLong()));
        assertEquals(ConstantManager.PENDING.longValue(), first.get("ReportStatus").getAsLong());
        assertEquals(Arrays.asList(1008L, 7L, 101L), Arrays.asList(second.get("User_Schedule_Id").getAsLong(),
                second.get("Scheduled_Month").getAsLong(), second.get("Created_By").getAsLong()));
    }

    private static UserScheduleCache report(long towerId) {
        UserScheduleCache r = new UserScheduleCache();
        r.Tower_Id = towerId;
        r.Tower_Inspection_Type = 1;
        r.IsOutOfSchedule = true;
        r.Inspection_By = 101L;
        r.Assigned_To = 101L;
        r.Inspected_Emp_Code = "E101";
        r.Inspection_Date = new Date();
        r.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
        return r;
    }

    private static QuestionAnswerDetails answer(long questionId, long answerId) {
        QuestionAnswerDetails a = new QuestionAnswerDetails();
        a.Question_Id = questionId;
        a.Answer_Id = answerId;
        return a;
    }

    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
    }

    private static List<Long> ids(List<TowerDetails> towers) {
        return towers.stream().map(t -> t.Tower_Id).collect(Collectors.toList());
    }
}
