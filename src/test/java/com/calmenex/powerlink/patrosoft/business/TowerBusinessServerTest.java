/*
 * Runs TowerBusiness against the test server from ServerTestBase after signing in as E101. It
 * checks that the API calls store their data locally and that the database queries return it in
 * the expected shape. The form definition test covers configurations, lines, the question bank and
 * answers. The tower test covers the group and assigned towers with their mappings and schedules.
 * The schedule test covers adding only group schedules newer than the newest stored one.
 */
package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TowerBusinessServerTest extends ServerTestBase {

    /**
     * Every test signs in first, so the token and user details are stored before any tower call is
     * made.
     */
    @Before
    public void signInAsE101() {
        signIn("E101", "pass101");
    }

    @Test
    public void theFormDefinitionIsStored_configurationsLinesAndQuestionsWithAnswers() {
        // Configurations, lines and towers are loaded before the questions, so that the
        // per-configuration and per-tower queries below have data to join against.
        this.<List<TowerConfiguration>>got(towerBusiness::getAllTowerConfigurationAPI);
        this.<List<LineDetails>>got(towerBusiness::getListOfLinesAPI);
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupTowerAPI);
        this.<List<QuestionDetails>>got(cb -> towerBusiness.getAllQuestionsAPI(cb, 99)); // no tower 99: the bank comes whatever towerId

        // The first configuration takes its questions from configuration 3.
        assertEquals(3, towerBusiness.getTowerConfiguration().get(0).Question_Same_As_Id);
        assertEquals("220kV Belgaum-Gokak", towerBusiness.getLineDetailsFromDb().get(0).Line_Name);
        List<QuestionDetails> general = towerBusiness.getListQuestionDetailsNonShutdownFromDb();
        // Six general questions are stored. The second has two answers with answer 1 preselected,
        // and the third is a repeatable child of question 2.
        assertEquals(6, general.size());
        assertEquals(2, general.get(1).AnswerDetails.size());
        assertEquals(Collections.singletonList(1L), general.get(1).AnswerId_To_Be_SelectedList);
        assertTrue(general.get(2).Is_Child && general.get(2).Is_Repeatable && general.get(2).ParentQuestion_Id == 2);
        // tower 4 has configuration 4, whose questions are those of configuration 3; Line_Details_No names the line
        List<QuestionDetails> byConfiguration = towerBusiness.getListQuestionDetailsByConfigurationFromDb(4, 4);
        // Line names are interleaved with their questions: each line name is followed by its
        // circuit's insulator question.
        assertEquals(Arrays.asList("400kV Hubli-Belgaum", "Insulator condition, circuit 1", "220kV Hubli-Dharwad",
                "Insulator condition, circuit 2"), byConfiguration.stream().map(q -> q.Question).collect(Collectors.toList()));
        assertEquals(2, byConfiguration.get(1).AnswerDetails.size());
        // Inspection type 3 selects two questions.
        assertEquals(2, towerBusiness.getQuestionDetailsByInspectionTypeFromDb(3).size());
    }

    @Test
    public void groupAndAssignedTowersAreStoredWithMappingsSchedulesAndTheirGroupSide() {
        // All group towers are loaded first and then the assigned ones, so that the assigned list
        // can refer to towers that are already stored.
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupAllTowerAPI);
        this.<List<TowerDetails>>got(towerBusiness::getListTowerAssignedAPI);

        // Towers 1 to 4 are in the user's group and are returned in descending id order. Tower 5
        // belongs to another group.
        assertEquals(Arrays.asList(4L, 3L, 2L, 1L), ids(towerBusiness.getListMyGroupTowerFromDb()));
        assertEquals(Collections.singletonList(5L), ids(towerBusiness.getListAcrossGroupTowerFromDb()));
        // The second tower in that list, tower 3, has two line mappings.
        assertEquals(2, towerBusiness.getLineTowerMappingForSelectedTower(towerBusiness.getListMyGroupTowerFromDb().get(1)).size());
        assertEquals(1001, towerBusiness.getUserScheduleForTower(1).get(0).User_Schedule_Id);
        // The pending assigned towers are compared as sets, because the test does not fix their
        // order.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), new HashSet<>(ids(towerBusiness.getListTowerAssignedPendingFromDb())));
    }

    @Test
    public void groupSchedulesNewerThanTheNewestStoredOneAreAdded() throws Exception {
        // A schedule already stored with an update time sets the point after which server
        // schedules count as new.
        UserSchedule stored = new UserSchedule();
        stored.User_Schedule_Id = 1002;
        stored.Updated_Date = date("2024-05-02T10:00:00");
        towerBusiness.addListUserScheduleToDb(Collections.singletonList(stored));

        List<UserSchedule> added = this.<List<UserSchedule>>got(towerBusiness::getAllUserSchedulesOfMyGroupAPI).body;

        // Only one server schedule is newer than the stored one, schedule 1006 for tower 4. After
        // it is added, its update time becomes the stored maximum.
        assertEquals(1, added.size());
        assertEquals(1006, towerBusiness.getUserScheduleForTower(4).get(0).User_Schedule_Id);
        assertEquals(date("2024-05-05T10:00:00"), towerBusiness.getMaximumUserScheduleUserScheduleFromDb());
    }

    private static Date date(String text) throws Exception {
        // The pattern has no zone, so the text is read in the default time zone. This works
        // because both the stored value and the expected value go through this helper.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
    }

    /**
     * Keeps the list order, so that ordered assertions can compare the ids directly.
     */
    private static List<Long> ids(List<TowerDetails> towers) {
        return towers.stream().map(t -> t.Tower_Id).collect(Collectors.toList());
    }
}
