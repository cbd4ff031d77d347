package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_Mapping;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.calmenex.powerlink.patrosoft.utils.mapping.query.order.Order;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The data jobs of the business layer, on App's own database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private DaoSession session;
    private UserBusiness userBusiness;
    private TowerBusiness towerBusiness;

    @Before
    public void setUp() {
        session = App.getsDaoSession();
        userBusiness = new UserBusiness();
        towerBusiness = new TowerBusiness();
    }

    private User user(long id) {
        User user = new User();
        user.User_Id = id;
        user.Emp_Code = "E" + id;
        user.User_Name = "user" + id + "@grid.in";
        return user;
    }

    private LoggedInUserList account(long id, String token, long minutesAgo, String expiresIn) {
        LoggedInUserList account = new LoggedInUserList();
        account.User_Id = id;
        account.access_token = token;
        account.expires_in = expiresIn;
        account.LoggedIn_Time = new Date(System.currentTimeMillis() - minutesAgo * 60000);
        return account;
    }

    private TowerDetails tower(long id, boolean acrossGroup) {
        TowerDetails tower = new TowerDetails();
        tower.Tower_Id = id;
        tower.Tower_No = "T" + id;
        tower.IsAcrossGroup = acrossGroup;
        session.getTowerDetailsDao().insert(tower);
        return tower;
    }

    private UserSchedule schedule(long id, long towerId, long assignedTo) {
        UserSchedule schedule = new UserSchedule();
        schedule.User_Schedule_Id = id;
        schedule.Tower_Id = towerId;
        schedule.Assigned_To = assignedTo;
        schedule.ReportStatus = ConstantManager.PENDING;
        session.getUserScheduleDao().insert(schedule);
        return schedule;
    }

    private UserScheduleCache report(long scheduleId, long towerId, long inspectionBy) {
        UserScheduleCache report = new UserScheduleCache();
        report.User_Schedule_Id = scheduleId;
        report.Tower_Id = towerId;
        report.Inspection_By = inspectionBy;
        report.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
        return report;
    }

    @Test
    public void signedInAccountIsStoredWithTokenAndMappingsAndReadBackById() {
        User user = user(7);
        User_Rgn_Grp_Ofc_Mapping mapping = new User_Rgn_Grp_Ofc_Mapping();
        mapping.User_Rgn_Grp_Ofc_Mapping_Id = 70;
        mapping.User_Id = 7;
        mapping.Office_Id = 3;
        user.User_Rgn_Grp_Ofc_Mapping = Arrays.asList(mapping);
        userBusiness.addUserDetailsToDb(user);
        userBusiness.addLoggedInUserDetailsToDb(user, account(0, "tok-7", 0, "3600"));

        LoggedInUserList stored = userBusiness.getLoggedInUserByIdFromDb(7L);
        assertEquals("E7", stored.Emp_Code);
        assertEquals("tok-7", stored.access_token);
        assertTrue(stored.LoggedIn_Time != null);
        assertEquals(3, userBusiness.getUserDetailsFromDb().User_Rgn_Grp_Ofc_Mapping.get(0).Office_Id);
        assertNull(userBusiness.getLoggedInUserByIdFromDb(8L));
    }

    @Test
    public void expiredLoginsAreFoundButNotLiveOrLoggedOutOnes() {
        session.getLoggedInUserListDao().insert(account(1, "tok-1", 120, "3600"));
        session.getLoggedInUserListDao().insert(account(2, "tok-2", 10, "3600"));
        session.getLoggedInUserListDao().insert(account(3, "tok-3", 120, "3600"));
        userBusiness.deleteLoggedInUserByIdFromDb(3L);

        List<LoggedInUserList> expired = userBusiness.getExpiredLoggedInUserFromDb();
        assertEquals(1, expired.size());
        assertEquals(1, expired.get(0).User_Id);
    }

    @Test
    public void submittedReportIsQueuedWithItsAnswersImagesAndSelfie() {
        schedule(55, 100, 7);
        UserScheduleCache report = report(55, 100, 7);
        QuestionAnswerDetails first = new QuestionAnswerDetails();
        first.Question_Id = 1;
        first.Answer_Text = "ok";
        QuestionAnswerDetails second = new QuestionAnswerDetails();
        second.Question_Id = 2;
        report.QuestionAnswerDetail = new ArrayList<>(Arrays.asList(first, second));
        TowerImage image = new TowerImage();
        image.Image_Url = "/photos/1.jpg";
        report.TowerImageDetail = new ArrayList<>(Arrays.asList(image));
        report.User_Image_Url = "/photos/selfie.jpg";
        towerBusiness.addUserScheduleReportToDb(report);

        UserScheduleCache queued = towerBusiness.getUserScheduleReportOfCurrentUserFromDb();
        assertEquals(55, queued.User_Schedule_Id);
        assertEquals(ConstantManager.INPROGRESSSAVEFROMSERVICE.intValue(), queued.TowerStatusSubmitStatus);
        assertEquals(2, queued.QuestionAnswerDetail.size());
        TowerImage storedImage = session.getTowerImageDao().loadAll().get(0);
        assertEquals(55, storedImage.User_Schedule_Cache_Id);
        assertEquals(ConstantManager.SUBMITTEDBUTNOTSAVED.intValue(), storedImage.progressStatus);
        UserScheduleLogSelfie selfie = session.getUserScheduleLogSelfieDao().loadAll().get(0);
        assertEquals("/photos/selfie.jpg", selfie.User_Image_Url);
        assertEquals(55, selfie.User_Schedule_Cache_Id);
        // the fulfilled pending schedule is gone, and nothing else is waiting
        assertTrue(session.getUserScheduleDao().loadAll().isEmpty());
        assertNull(towerBusiness.getUserScheduleReportOfCurrentUserFromDb());
    }

    @Test
    public void towerListTabsComeFromStoredTowersSchedulesAndReports() {
        session.getUserDao().insert(user(7));
        tower(1, false);
        tower(2, false);
        tower(3, false);
        tower(4, true);
        schedule(11, 1, 7);
        schedule(12, 3, 8);
        session.getUserScheduleCacheDao().insert(report(12, 2, 7));

        assertEquals(Arrays.asList(1L), ids(towerBusiness.getListTowerAssignedPendingFromDb()));
        assertEquals(Arrays.asList(2L), ids(towerBusiness.getListTowerAssignedDoneFromDb()));
        assertEquals(Arrays.asList(3L, 2L, 1L), ids(towerBusiness.getListMyGroupTowerFromDb()));
        assertEquals(Arrays.asList(4L), ids(towerBusiness.getListAcrossGroupTowerFromDb()));
    }

    private static List<Long> ids(List<TowerDetails> towers) {
        List<Long> ids = new ArrayList<>();
        for (TowerDetails tower : towers) {
            ids.add(tower.Tower_Id);
        }
        return ids;
    }

    @Test
    public void broadcastMessagesOfTheAccountNewestFirstAndTheirMaxId() {
        assertEquals(0, userBusiness.getMaximumIdForBroadcastMessageFromDb());
        userBusiness.addBroadcastMessageToDb(Arrays.asList(
                new BroadcastMessages(4, 0, "to all", new Date()),
                new BroadcastMessages(9, 7, "to 7", new Date()),
                new BroadcastMessages(12, 8, "to 8", new Date())));

        List<BroadcastMessages> messages = userBusiness.getAllBroadcastMessageFromDb(7);
        assertEquals(2, messages.size());
        assertEquals("to 7", messages.get(0).message);
        assertEquals("to all", messages.get(1).message);
        assertEquals(12, userBusiness.getMaximumIdForBroadcastMessageFromDb());
    }

    @Test
    public void coollectionFiltersAndOrdersModelsByField() {
        List<LoggedInUserList> accounts = Arrays.asList(account(1, "a", 0, "1"), account(2, "", 0, "1"),
                account(3, "c", 0, "1"));
        assertEquals(2, Coollection.from(accounts).where("access_token", Coollection.not(Coollection.eq(""))).all().size());
        assertEquals(3, Coollection.from(accounts).where("User_Id", Coollection.eq(3L)).first().User_Id);
        assertNull(Coollection.from(accounts).where("User_Id", Coollection.eq(5L)).first());

        List<UserSchedule> schedules = Arrays.asList(new UserSchedule(), new UserSchedule(), new UserSchedule());
        schedules.get(0).User_Schedule_Id = 5;
        schedules.get(1).User_Schedule_Id = 9;
        schedules.get(2).User_Schedule_Id = 2;
        schedules.get(1).ReportStatus = ConstantManager.COMPLETED;
        assertEquals(9, Coollection.from(schedules).orderBy("User_Schedule_Id", Order.DESC).first().User_Schedule_Id);
        List<UserSchedule> notCompleted = Coollection.from(schedules)
                .where("ReportStatus", Coollection.not(Coollection.eq(new Long(ConstantManager.COMPLETED))))
                .orderBy("User_Schedule_Id", Order.ASC).all();
        assertEquals(2, notCompleted.get(0).User_Schedule_Id);
        assertEquals(2, notCompleted.size());
    }
}
