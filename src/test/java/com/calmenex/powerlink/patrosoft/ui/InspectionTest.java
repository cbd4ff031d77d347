/*
 * Drives MainActivity through the whole inspection under Robolectric. The tall h2000dp screen lets
 * every list row lay out, so rows can be reached with getChildAt. Each test seeds the server
 * through towerBusiness calls and signs in. It then loads data via towerList(), taps a tower and
 * answers the type, schedule and co-inspector steps through inspect() or toForm(), and fills and
 * submits the form. Results are checked on the flattened texts of view trees, on snackbars and
 * dialogs, and on the DaoSession rows. The view helpers find controls by their shown text, so
 * changing a label or making a view invisible breaks the lookups.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetailsDao;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.StandInServer;

/** Inspection from a tap on a tower to the submitted report, run as a signed-in inspector does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InspectionTest extends ScreenTestBase {

    @Test
    public void aTapAsksTypeAndScheduleThenCoInspectorsAndSelfiesLeadToTheForm() throws Exception {
        signIn("E103", "pass103"); // E103 is signed in on the device too and schedules T-001 for E101 once more
        // A second schedule for the same tower and inspector, so the schedule picker has two rows
        // to choose from.
        UserSchedule july = new UserSchedule();
        july.Tower_Id = 1;
        july.Assigned_To = 101L;
        july.Assigned_User_Name = "Asha Rao";
        july.TimeDimensionSelected = 1;
        july.Scheduled_Month = 7;
        july.Year = 2024;
        // got() waits for the API callback, so the schedule is stored on the server before E101
        // signs in.
        this.<String>got(cb -> towerBusiness.saveScheduleForUserAPI(cb, Collections.singletonList(july)));
        MainActivity main = towerList("E101", "pass101");

        tapTower(main, "T-001");
        DialogFragment type = dialog(main, "Select Inspection Type");
        assertTrue(texts(type.getView()).contains("Tower No. T-001"));
        type.getView().findViewById(R.id.patrollingBtn).performClick();
        idle();
        DialogFragment pick = dialog(main, "SELECT USER SCHEDULE");
        // The picker lists the stored schedule first and the one just added second, with the
        // flattened text of both rows.
        assertTrue(texts(pick.getView()).contains("20-05-2024\nAsha Rao\nJuly 2024\nAsha Rao"));
        ((RecyclerView) pick.getView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        pick.getDialog().onBackPressed(); // opened again, the list forgets that tap
        idle();
        tapTower(main, "T-001");
        dialog(main, "Select Inspection Type").getView().findViewById(R.id.patrollingBtn).performClick();
        idle();
        pick = dialog(main, "SELECT USER SCHEDULE");
        RecyclerView rows = pick.getView().findViewById(R.id.recyclerView);
        // On reopening, the first row is ticked again, so the earlier tap on the second row was
        // not kept.
        assertTrue(rows.getChildAt(0).findViewById(R.id.scheduleSelectedImgView).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.scheduleSelectedImgView).isShown());
        pick.getView().findViewById(R.id.okFormBtn).performClick(); // no tap: the ticked first row
        idle();
        // The co-inspector list offers the inspector and the other account signed in on the
        // device.
        assertTrue(texts(main).contains("Tower No. T-001 of 400kV Hubli-Belgaum\nSelect the co-inspectors\nE101 - Asha Rao (Inspector)\nE103 - Chitra Nair"));
        // Row 1 is the second account, so that account becomes the co-inspector.
        toForm(main, 1);
        assertEquals("Patrolling", main.getSupportActionBar().getTitle());
        assertEquals(1001, main.userSchedule.User_Schedule_Id); // the schedule picked
        // The co-inspector gets its own cached report, carrying its own id as Inspection_By.
        assertEquals(103, main.getUserScheduleCacheForOtherUser().get(0).Inspection_By);
    }

    @Test
    public void aSchedulePickedForATowerLeftUninspectedIsNotTakenForTheNextTower() throws Exception {
        signIn("E103", "pass103"); // E101's patrol of T-003 is done; the office plans it for E102 and E103
        List<UserSchedule> plans = new ArrayList<>();
        for (long user : new long[]{101, 102, 103}) {
            UserSchedule plan = new UserSchedule();
            plan.Tower_Id = 3;
            plan.Assigned_To = user;
            // E101's plan has ReportStatus 2 with an inspection recorded, and the other two have
            // 1.
            plan.ReportStatus = user == 101 ? 2 : 1;
            plan.Schedule_Date = new Date();
            plans.add(plan);
        }
        plans.get(0).Inspection_By = 101L;
        plans.get(0).Inspection_Date = new Date();
        this.<String>got(cb -> towerBusiness.saveScheduleForUserAPI(cb, plans));
        MainActivity main = towerList("E101", "pass101");
        // Tab 2 lists T-003, which is not in the default tab.
        tab(main, 2);
        tapTower(main, "T-003");
        dialog(main, "Select Inspection Type").getView().findViewById(R.id.patrollingBtn).performClick();
        idle();
        dialog(main, "SELECT USER SCHEDULE").getView().findViewById(R.id.okFormBtn).performClick();
        idle();
        // The negative button leaves T-003 uninspected after its schedule was picked.
        assertTrue(answer(DialogInterface.BUTTON_NEGATIVE).startsWith("T-003 has been inspected."));
        tapTower(main, "T-001");
        inspect(main, R.id.patrollingBtn);
        // The next tower gets its own schedule 1001 for tower 1, not the one picked for T-003.
        assertEquals(1001, main.userSchedule.User_Schedule_Id);
        assertEquals(1, main.userSchedule.Tower_Id);
    }

    @Test
    public void anInspectedOrUnassignedTowerAsksBeforeItsSchedule() throws Exception {
        MainActivity main = towerList("E102", "pass102");
        tab(main, 2);
        tapTower(main, "T-003");
        dialog(main, "Select Inspection Type").getView().findViewById(R.id.patrollingBtn).performClick();
        idle();
        // The positive button goes on with T-003 even though it has been inspected.
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).startsWith("T-003 has been inspected. \nDo you want to continue ?\n"));
        assertTrue(main.userSchedule.IsOutOfSchedule); // a new schedule
        // Calendar.MONTH counts from 0, so the current month number needs the +1.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, main.userSchedule.Scheduled_Month);
        main.onBackPressed();
        idle();
        // The tab is selected again after returning from the form, since tapTower searches only
        // the shown tab.
        tab(main, 2);
        tapTower(main, "T-004");
        dialog(main, "Select Inspection Type").getView().findViewById(R.id.patrollingBtn).performClick();
        idle();
        // For a tower with no schedule, the negative button leads to choosing a user in
        // UPDATE_TOWER_FRAGMENT.
        assertTrue(answer(DialogInterface.BUTTON_NEGATIVE).startsWith("Continue with a new schedule or Inspect any existing schedule ?\nAssign Me\nContinue"));
        DialogFragment assign = dialog(main, "UPDATE_TOWER_FRAGMENT");
        assertTrue(texts(assign.getView()).contains("Chitra Nair"));
        ((RecyclerView) assign.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assign.getView().findViewById(R.id.okFormBtn).performClick();
        idle();
        // The server creates schedule 1006, and the inspection is credited to the signed-in E102.
        assertEquals(1006, main.userSchedule.User_Schedule_Id);
        assertEquals(102, main.userSchedule.Inspection_By);
    }

    @Test
    public void theFormShowsTheTowerAndSwitchesBetweenItsTwoLists() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-002");
        inspect(main, R.id.maintainanceBtn);
        assertEquals("Maintainance", main.getSupportActionBar().getTitle());
        // The form header shows the type, tower number, line and patrol status before the
        // questions.
        assertTrue(texts(main).startsWith("Maintainance\nT-002\n400kV Hubli-Belgaum\nNot Patrolled\n"));
        // The non-shutdown list is shown first, and its question order is checked through the
        // flattened text.
        assertTrue(texts(main).contains("Tower members missing?\nYes\nNo\nEarthing condition"));
        tap(main, "Shutdown");
        assertTrue(texts(main).contains("Jumpers\nJumper condition\nTight\nLoose\nSag (m)\n"));
        // box() takes the answer field next to the question's label.
        EditText sag = box(main, "Sag (m)");
        assertEquals("Fixed", sag.getHint().toString());
        // This question also shows a second entry field in the same row.
        assertTrue(((View) sag.getParent()).findViewById(R.id.legNoTwoEdtTxt).isShown());
        assertFalse(texts(main).contains("Tower members missing?"));
        // Without an earlier submission, the last-submission link only shows a snackbar.
        tap(main, R.id.linearlayoutTxtView3Trends);
        assertEquals("No submission yet", snackbar(main));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void questionsNotStoredForTheTypeComeFromTheServerOnce() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        Field db = StandInServer.class.getDeclaredField("db"); // a server without tower climbing questions
        db.setAccessible(true);
        ((Map<String, List<JsonObject>>) db.get(server)).get("questions").removeIf(q -> q.get("Tower_Inspection_Type").getAsInt() == 3);
        QuestionDetailsDao questions = App.getsDaoSession().getQuestionDetailsDao();
        // Deleting types 3 and 4 locally forces the form to ask the server.
        questions.queryBuilder().where(QuestionDetailsDao.Properties.Tower_Inspection_Type.in(3, 4)).buildDelete().executeDeleteWithoutDetachingEntities();
        tapTower(main, "T-001");
        inspect(main, R.id.towerClimbingBtn);
        // The dialogs shown so far are counted. The looper is then pumped for about half a second,
        // so any repeated fetch would have shown another wait dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // asked once: no new "Please wait..."
        // The single fetch stores the four questions of type 4.
        assertEquals(4, questions.queryBuilder().where(QuestionDetailsDao.Properties.Tower_Inspection_Type.eq(4)).count());
        // With no type 3 questions, the form has no Shutdown switch.
        assertNull(find(main.getWindow().getDecorView(), "Shutdown"));
    }

    @Test
    public void aChoiceShowsItsChildrenAndPlusRepeatsTheBlock() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-002");
        inspect(main, R.id.emergencyPatrollingBtn);
        // A child question stays hidden until its parent's Yes is chosen.
        assertFalse(texts(main).contains("Tripped circuit"));
        tap(main, "Yes");
        assertTrue(texts(main).contains("Line tripped?\nYes\nNo\nTripped circuit\nCircuit 1\nCircuit 2\nTrip time\n"));
        ((View) find(main.getWindow().getDecorView(), "Line tripped?").getParent()).findViewById(R.id.addImgButton).performClick();
        idle();
        assertTrue(texts(main).contains("Tripped circuit\nCircuit 1\nCircuit 2\nTripped circuit\nCircuit 1\nCircuit 2\nTrip time\nTrip time\n"));
        // The field is focused before typing, as a user's typing would be.
        box(main, "Describe the emergency").requestFocus();
        box(main, "Describe the emergency").setText("Conductor snapped");
        box(main, "Describe the emergency").getText().insert(9, "&"); // not allowed, typed mid-text
        // The & is removed on input, and the rest of the text stays as typed.
        assertEquals("Conductor snapped", box(main, "Describe the emergency").getText().toString());
        tap(main, "Circuit 2");
        find(rows(main, "Tripped circuit").get(1), "Circuit 1").performClick(); // the copy keeps its own choice
        idle();
        // Choosing No and then Yes again hides and reshows the children. The checks below show
        // they keep the typed text and each copy's choice.
        tap(main, "No");
        tap(main, "Yes");
        assertTrue(texts(main).startsWith("Emergency Patrolling\nT-002\n400kV Hubli-Belgaum\nNot Patrolled\nView last submission\n"
                + "Describe the emergency\nConductor snapped\n"));
        assertTrue(((CompoundButton) find(rows(main, "Tripped circuit").get(0), "Circuit 2")).isChecked());
        assertTrue(((CompoundButton) find(rows(main, "Tripped circuit").get(1), "Circuit 1")).isChecked());
    }

    @Test
    public void blankRequiredQuestionsAndAMissingReasonStopTheSubmit() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-001");
        inspect(main, R.id.patrollingBtn);
        // The inactive-tower reason is checked before any question.
        assertEquals("Please enter the reason for tower not being active.", submit(main));
        EditText reason = main.findViewById(R.id.towerInActiveEdtText);
        reason.setText("Out of reach");
        reason.getText().insert(3, "&"); // typed in the middle: only the & goes
        assertEquals("Out of reach", reason.getText().toString());
        // The cursor stays where the removed character was typed.
        assertEquals(3, reason.getSelectionStart());
        tap(main, "Yes");
        // Choosing Yes makes Leg number required, so it blocks the submit until it is answered or
        // No is chosen.
        assertEquals(" \"Leg number\"  in NON-SHUTDOWN has left blank. Please Answer the Question", submit(main));
        tap(main, "No");
        tap(main, "Good");
        // The shutdown list is checked after the non-shutdown one is complete.
        assertEquals(" \"Insulator string condition\"  in SHUTDOWN has left blank. Please Answer the Question", submit(main));
        // Marking shutdown as not required lets the submit go through without shutdown answers.
        tap(main, "Shutdown not required");
        submit(main);
        assertEquals("Successfully Submitted.\nOk\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void upToFivePhotosWithTheirCommentsShowInTheStrip() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-001");
        inspect(main, R.id.patrollingBtn);
        for (int i = 1; i <= 5; i++) {
            photo(main, "Rust " + i);
        }
        RecyclerView strip = main.findViewById(R.id.imageRecycler_view);
        // Five photos fill the strip.
        assertEquals(5, strip.getAdapter().getItemCount());
        tap(main, "Add photo");
        // A sixth is refused with a snackbar, and no camera is started.
        assertEquals("You can upload only five image.", snackbar(main));
        // Removing the second photo drops "Rust 2" and frees one place.
        strip.getChildAt(1).findViewById(R.id.removeImageView).performClick();
        idle();
        assertEquals(4, strip.getAdapter().getItemCount());
        photo(main, "Bent member");
        answerAndSubmit(main);
        // The stored descriptions keep the order of the strip, with the new photo last and the
        // removed one gone.
        assertEquals(Arrays.asList("Rust 1", "Rust 3", "Rust 4", "Rust 5", "Bent member"), App.getsDaoSession().getTowerImageDao()
                .loadAll().stream().map(i -> i.Image_Description).collect(Collectors.toList()));
    }

    @Test
    public void aSlidAwayVoiceNoteIsNotKept() throws Exception {
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-001");
        inspect(main, R.id.patrollingBtn);
        View record = main.findViewById(R.id.chat_audio_send_button);
        // Press at x 10, slide left to x -200 and release there. The slide cancels the recording.
        touch(record, MotionEvent.ACTION_DOWN, 10);
        touch(record, MotionEvent.ACTION_MOVE, -200);
        touch(record, MotionEvent.ACTION_UP, -200);
        answerAndSubmit(main);
        assertEquals(1, App.getsDaoSession().getUserScheduleCacheDao().loadAll().size());
        // The report is saved, but no audio row is kept for the cancelled recording.
        assertEquals(0, App.getsDaoSession().getUserScheduleLogAudioDao().loadAll().size());
    }

    @Test
    public void theSubmittedReportIsQueuedForTheInspectorAndEachCoInspector() throws Exception {
        signIn("E103", "pass103"); // a co-inspector signed in on the device
        MainActivity main = towerList("E101", "pass101");
        tapTower(main, "T-001");
        // Co-inspector row 1 is E103.
        inspect(main, R.id.patrollingBtn, 1);
        photo(main, "Rusty bolt");
        View record = main.findViewById(R.id.chat_audio_send_button);
        touch(record, MotionEvent.ACTION_DOWN, 10); // hold to record, release to keep
        touch(record, MotionEvent.ACTION_UP, 10);
        tap(main, "Yes");
        box(main, "Leg number").requestFocus();
        box(main, "Leg number").setText("3");
        box(main, "Missing member description").requestFocus();
        box(main, "Missing member description").setText("Cross arm");
        answerAndSubmit(main);
        // Confirms the dialog shown after a successful submit.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(WorkerUIStatus.WorkerUIStatusFlag); // location fixes mark near towers again
        tab(main, 1);
        // Tab 1 lists the tower as queued but not yet saved on the server.
        assertTrue(texts(main).contains("T-001\nS/C\n400kV Hubli-Belgaum\nNot Patrolled\nNot Saved\n"));
        DaoSession db = App.getsDaoSession();
        List<UserScheduleCache> reports = db.getUserScheduleCacheDao().loadAll();
        // One report per inspector, the inspector's first, with ids in the order of the list.
        assertEquals(Arrays.asList(101L, 103L), reports.stream().map(r -> r.Inspection_By).collect(Collectors.toList()));
        assertEquals(1001, reports.get(0).User_Schedule_Id);
        // The cached report is stamped with the current month (Calendar months count from 0).
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, reports.get(0).Scheduled_Month);
        for (UserScheduleCache r : reports) {
            long id = r.User_Schedule_Id;
            // Each report holds its own copy of the four answers, in form order. The answers are
            // given as answer id and text.
            assertEquals(Arrays.asList("1 null", "0 3", "0 Cross arm", "3 null"), db.getQuestionAnswerDetailsDao().loadAll().stream()
                    .filter(a -> a.User_Schedule_Id == id).map(a -> a.Answer_Id + " " + a.Answer_Text).collect(Collectors.toList()));
            assertEquals("Rusty bolt", db.getTowerImageDao().loadAll().stream().filter(i -> i.User_Schedule_Cache_Id == id)
                    .findFirst().get().Image_Description);
            assertTrue(db.getUserScheduleLogAudioDao().loadAll().stream().filter(a -> a.User_Schedule_Cache_Id == id)
                    .findFirst().get().Audio_Url.contains("/PowergridApp/SentAudio/"));
            assertTrue(db.getUserScheduleLogSelfieDao().loadAll().stream().filter(s -> s.User_Schedule_Cache_Id == id)
                    .findFirst().get().User_Image_Url.contains("selfie-" + r.Inspection_By));
        }
        // The co-inspector's report gets a schedule id of its own.
        assertNotEquals(reports.get(0).User_Schedule_Id, reports.get(1).User_Schedule_Id);
    }

    @Test
    public void theLastSubmissionShowsInTheAnswerDialogAndLeavesTheForm() throws Exception {
        signIn("E102", "pass102");
        UserScheduleCache last = new UserScheduleCache(); // uploaded earlier from another device
        last.IsOutOfSchedule = true;
        last.Tower_Id = 4; // D/C Tension: asks the questions of D/C Suspension
        last.Tower_Inspection_Type = 2; // Maintainance has both lists, as Patrolling
        last.Inspection_By = 102L;
        last.Inspection_Date = last.Schedule_Date = new Date();
        // Two non-shutdown answers (Yes, and leg 4) and one shutdown answer (Broken), saved to the
        // server as E102's last submission.
        last.QuestionAnswerDetail = Arrays.asList(given(2, 1, null), given(3, 0, "4"), given(32, 11, null));
        this.<UserSchedule>sent(cb -> towerBusiness.saveTowerStatusReportAPI(cb, last));
        MainActivity main = towerList("E102", "pass102");
        tab(main, 2);
        tapTower(main, "T-004");
        inspect(main, R.id.maintainanceBtn);
        tap(main, R.id.linearlayoutTxtView3Trends);
        // The dialog opens only after the last submission is fetched, so the test waits for its
        // tag.
        idleUntil(() -> dialog(main, "ViewAnswerDialog") != null);
        DialogFragment answers = dialog(main, "ViewAnswerDialog");
        assertTrue(texts(answers.getView()).contains("Tower members missing?\nYes\nLeg number\n4\nMissing member description\nEarthing condition\n"));
        // The shutdown answers are hidden until their button is pressed.
        assertFalse(texts(answers.getView()).contains("Insulator"));
        assertTrue(answers.getView().findViewById(R.id.shutDownBtnViewAnswer).isShown());
        answers.getView().findViewById(R.id.shutDownBtnViewAnswer).performClick();
        idle();
        assertTrue(texts(answers.getView()).contains("Insulator condition, circuit 1\nBroken\n"));
        answers.dismiss();
        idle();
        tap(main, R.id.shutDownBtn); // the form as the inspector fills it, whatever was viewed
        RecyclerView shutDown = main.findViewById(R.id.formRecyclerView);
        // Ticks Good in every shutdown row that has a Broken choice not already checked. The
        // expected answers below hold no Broken, so the viewed answers did not prefill the form.
        for (int i = 0; i < shutDown.getChildCount(); i++) {
            if (find(shutDown.getChildAt(i), "Broken") != null && !((CompoundButton) find(shutDown.getChildAt(i), "Broken")).isChecked()) {
                find(shutDown.getChildAt(i), "Good").performClick();
                idle();
            }
        }
        tap(main, R.id.nonShutDownBtn);
        answerAndSubmit(main);
        // Only the answers given in this form are stored, not those of the viewed submission.
        assertEquals(Arrays.asList("2 null", "3 null", "10 null", "12 null"), App.getsDaoSession().getQuestionAnswerDetailsDao().loadAll().stream()
                .map(a -> a.Answer_Id + " " + a.Answer_Text).collect(Collectors.toList()));
    }

    /**
     * Builds one answer for the seeded submission. Only the question, answer id and text are set.
     */
    private static QuestionAnswerDetails given(long questionId, long answerId, String text) {
        QuestionAnswerDetails a = new QuestionAnswerDetails();
        a.Question_Id = questionId;
        a.Answer_Id = answerId;
        a.Answer_Text = text;
        return a;
    }

    /** Signs in from the launcher and loads towers, lines and questions through the "data unavailable" prompt. */
    private MainActivity towerList(String empCode, String password) throws Exception {
        MainActivity main = startSignedIn(empCode, password);
        // LOGIN_EXPIRED_USER_FRAGMENT is the prompt offering the tower, line and question loads.
        DialogFragment load = dialog(main, "LOGIN_EXPIRED_USER_FRAGMENT");
        for (int id : new int[]{R.id.load_tower_btn, R.id.load_lines_btn, R.id.load_questions_btn}) {
            // A button is pressed only while the prompt is added and the button shown. The wait
            // ends once the load hides it or closes the prompt.
            if (load.isAdded() && load.getView().findViewById(id).isShown()) {
                load.getView().findViewById(id).performClick();
                idleUntil(() -> !load.isAdded() || !load.getView().findViewById(id).isShown());
            }
        }
        // The prompt must close once everything is loaded. Otherwise idleUntil gives up.
        idleUntil(() -> !load.isAdded());
        idle();
        return main;
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        // Returns null when no fragment has this tag, which the idleUntil waits rely on.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    private static void tapTower(MainActivity main, String towerNo) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the tower list fragment whose menu is visible is searched, so a tower must be
            // on the selected tab.
            if (f instanceof TowerListFragment && f.isMenuVisible()) {
                RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    // The row must start with the tower number followed by a newline, so T-001
                    // cannot match a longer number with the same prefix.
                    if (texts(rows.getChildAt(i)).startsWith(towerNo + "\n")) {
                        rows.getChildAt(i).performClick();
                        idle();
                        return;
                    }
                }
            }
        }
        fail("no row for " + towerNo);
    }

    /** Picks the inspection type and goes on to the form with the listed co-inspectors. */
    private static void inspect(MainActivity main, int typeButton, int... coInspectors) {
        // The type dialog must be open, which is the case after tapTower.
        dialog(main, "Select Inspection Type").getView().findViewById(typeButton).performClick();
        idle();
        toForm(main, coInspectors);
    }

    /** Ticks the listed accounts as co-inspectors, takes every selfie as the camera returns it and proceeds to the form. */
    private static void toForm(MainActivity main, int... coInspectors) {
        ListView users = main.findViewById(R.id.addUserListView);
        for (int i : coInspectors) {
            // Passes the list position as both position and id. The indexes count rows in the
            // co-inspector list, where 0 is the inspector.
            users.performItemClick(users.getChildAt(i), i, i);
        }
        main.findViewById(R.id.addUserNextBtn).performClick();
        idle();
        ViewGroup rows = main.findViewById(R.id.authenticateUserLayout);
        // One selfie row for the inspector plus one per co-inspector.
        assertEquals(coInspectors.length + 1, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewById(R.id.takeSelfieBtn).performClick();
            idle();
            // Each selfie button starts a camera activity for a result. That result is answered
            // with an 8 by 8 bitmap in the "data" extra, where a camera puts its thumbnail.
            Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            idle();
        }
        main.findViewById(R.id.authenticateProceedBtn).performClick();
        idle();
    }

    /** Takes a photo as the camera app does (it writes the file the app named) and comments it. */
    private static void photo(MainActivity main, String comment) throws Exception {
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the app finds an app to handle
        // its capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(main, "Add photo");
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // The app names the output file in EXTRA_OUTPUT. The test writes the JPEG there, as a
        // camera would, and returns a null data intent.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        // After the capture, a comment dialog asks for the photo's description.
        DialogFragment dialog = dialog(main, "commentImageDialog");
        ((EditText) dialog.getView().findViewById(R.id.commentEdtText)).setText(comment);
        dialog.getView().findViewById(R.id.commentOkBtn).performClick();
        idle();
    }

    /** Gives the reason, answers what is still blank with the first choice, skips the shutdown list (type 1) and submits. */
    private static void answerAndSubmit(MainActivity main) {
        ((EditText) main.findViewById(R.id.towerInActiveEdtText)).setText("Out of reach");
        // Taps No only when Yes is not already chosen, so answers given before this call stay.
        if (!((CompoundButton) find(main.getWindow().getDecorView(), "Yes")).isChecked()) {
            tap(main, "No");
        }
        tap(main, "Good");
        // Type 1 is Patrolling, whose shutdown list must be skipped to submit.
        if (main.userSchedule.Tower_Inspection_Type == 1) {
            tap(main, "Shutdown not required");
        }
        submit(main);
    }

    /** Submit, confirmed with Yes; the snackbar shown, if any. */
    private static String submit(MainActivity main) {
        tap(main, "Submit");
        // The confirm dialog is answered with its positive button before the snackbar is read.
        answer(DialogInterface.BUTTON_POSITIVE);
        return snackbar(main);
    }

    /** Answers the latest alert dialog; its texts. */
    private static String answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String said = texts(dialog.getWindow().getDecorView());
        dialog.getButton(button).performClick();
        idle();
        return said;
    }

    private static String snackbar(MainActivity main) {
        // The main looper is advanced one second so a snackbar posted by the submit is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // null when no snackbar is shown.
        String said = text == null ? null : text.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // gone before the next one
        return said;
    }

    /** The form's shown rows that ask the question, copies included. */
    private static List<View> rows(MainActivity main, String question) {
        // Searches the list with id shutDownformRecyclerView and keeps each shown row whose text
        // starts with the question.
        RecyclerView list = main.findViewById(R.id.shutDownformRecyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(question + "\n")) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static EditText box(MainActivity main, String question) {
        // The question's label and its answer field share a parent, so the field is looked up from
        // there.
        return ((View) find(main.getWindow().getDecorView(), question).getParent()).findViewById(R.id.legNoEdtTxt);
    }

    private static void touch(View view, int action, float x) {
        // The same uptime serves as down and event time. y is 10 and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
        idle();
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private static void tap(MainActivity main, String text) {
        // Fails the test if no shown view has exactly this text.
        View view = find(main.getWindow().getDecorView(), text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // A hidden view and all its children are skipped, so only shown text can be found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The search is depth first in child order and returns the first exact match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
