/*
 * Checks the Setting screen's office picker, user list and load buttons, and the schedule screen
 * reached from the tower list's add-schedule button. The helpers go together: openSetting switches
 * the drawer to item 4, offices waits until the office spinner holds two entries, and load checks
 * a button's pending badge, taps it and waits for tick_done. The tests change connectivity through
 * the ConnectivityManager shadow, edit the server's in-memory lists by reflection and delete local
 * rows through the DAO session. They then check screen texts, dialogs, the login screen on the
 * next launch and the schedules the server stored.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleTower;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Office Setup (drawer "Setting") and scheduling towers (the tower list's add-schedule button). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the office's users all on one screen
public class OfficeSetupAndScheduleTest extends ScreenTestBase {

    /**
     * Returns the same activity so it can wrap startSignedIn.
     */
    private static MainActivity openSetting(MainActivity main) {
        main.getResultDrawer().setSelection(4L, true);
        idle();
        return main;
    }

    /**
     * Index 2 is the end-side compound drawable; the result is the resource id it was created
     * from.
     */
    private static int badge(MainActivity main, int button) {
        return shadowOf(((Button) main.findViewById(button)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** Taps a load button and waits for its tick. */
    private static void load(MainActivity main, int button) {
        // The button must still show pending, so load works once per button.
        assertEquals(R.drawable.pending, badge(main, button));
        main.findViewById(button).performClick();
        idleUntil(() -> badge(main, button) == R.drawable.tick_done);
    }

    private static Spinner offices(MainActivity main) {
        Spinner offices = main.findViewById(R.id.spinnerOfcList);
        // Two is the office count on the server at the start; the first test changes that count.
        idleUntil(() -> offices.getCount() == 2);
        return offices;
    }

    @Test
    public void upToFiveUsersOfAnOfficeAreKeptForTheLoginScreen() throws Exception {
        MainActivity main = startSignedIn("E103", "pass103");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The original network info is kept so it can be restored after the offline check.
        shadowOf(cm).setActiveNetworkInfo(null);
        openSetting(main);
        assertTrue(texts(main).contains("No network connection."));
        // The office submit stays disabled while there is no network.
        assertFalse(main.findViewById(R.id.submitOffice).isEnabled());
        shadowOf(cm).setActiveNetworkInfo(network);
        // After the network returns, a refresh is needed before the offices load.
        main.findViewById(R.id.refreshIcon).performClick();
        Spinner offices = offices(main);
        main.findViewById(R.id.submitOffice).performClick(); // Hubli Office
        waitForText(main, "Asha Rao");
        // Only the chosen office's users are listed.
        assertFalse(texts(main).contains("Dev Patil"));
        main.findViewById(R.id.addSelectedUsersBtn).performClick(); // the add button
        // Tapping add with no user selected only shows a message.
        waitForText(main, "Select at least one user");
        offices.setSelection(1); // Belgaum Office
        idle();
        main.findViewById(R.id.submitOffice).performClick();
        RecyclerView users = main.findViewById(R.id.recyclerViewUserList);
        // The second office has six users; the extra idle lets the list lay out its child views
        // before they are long-clicked.
        idleUntil(() -> users.getAdapter().getItemCount() == 6);
        idle();
        for (int i = 0; i < 6; i++) {
            // A long click selects a user; the sixth goes over the five-user limit.
            users.getChildAt(i).performLongClick();
        }
        waitForText(main, "You can not select more than five users.");
        // The add now submits the users accepted before the warning.
        main.findViewById(R.id.addSelectedUsersBtn).performClick();
        idle();
        assertEquals("Successfully Submitted.", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText());

        // A fresh launch shows the login screen, which lists the stored users; one of the office's
        // users is missing from it.
        String login = texts(launch());
        assertTrue(login, login.contains("Dev Patil") && login.contains("Imran Sheikh"));
        assertFalse(login.contains("Jaya Kulkarni"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshWithFewerOfficesAndASubmitWithNoneLeaveTheScreenFree() throws Exception {
        MainActivity main = openSetting(startSignedIn("E103", "pass103"));
        offices(main).setSelection(1); // Belgaum Office
        idle();
        // The server's "db" field is read by reflection so its office list can be changed in
        // place.
        List<JsonObject> onServer = ((Map<String, List<JsonObject>>) ReflectionHelpers.getField(server, "db")).get("offices");
        // With the second office gone, the spinner falls back to the first office after the
        // refresh.
        onServer.remove(1); // the office closes
        main.findViewById(R.id.refreshIcon).performClick();
        Spinner offices = main.findViewById(R.id.spinnerOfcList);
        idleUntil(() -> offices.getCount() == 1);
        assertEquals("Hubli Office", offices.getSelectedItem());
        // With no offices, the spinner empties and a submit must still leave no ProgressDialog
        // showing.
        onServer.clear();
        main.findViewById(R.id.refreshIcon).performClick();
        idleUntil(() -> offices.getCount() == 0);
        main.findViewById(R.id.submitOffice).performClick();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void theLoadButtonsStoreTheirDataAndShowTheirTick() throws Exception {
        MainActivity main = openSetting(startSignedIn("E101", "pass101"));
        // Lines load first; the tower buttons follow.
        load(main, R.id.loadAllLineDetails);
        load(main, R.id.loadGroupTowerDetails);
        load(main, R.id.loadAllTowerDetails); // towers of other groups assigned to E101: B-101
        load(main, R.id.loadAllQuestions);
        // Three lines are stored locally.
        assertEquals(3, towerBusiness.getLineDetailsFromDb().size());
        // The group's towers arrive after B-101's tick, so their count is waited for rather than
        // asserted.
        idleUntil(() -> towerBusiness.getAllTowerDetailsList().size() == 5); // the group's towers come after B-101's tick
        assertEquals(4, towerBusiness.getTowerConfiguration().size());
        assertFalse(towerBusiness.getListQuestionDetailsNonShutdownFromDb().isEmpty());

        // stored lines and another count on the server: the towers load twice, and every "Please wait..." goes
        App.getsDaoSession().getLineDetailsDao().delete(towerBusiness.getLineDetailsFromDb().get(0));
        // The next load starts with one line fewer stored than the server reports.
        main.findViewById(R.id.loadAllLineDetails).performClick();
        // Every progress dialog opened during the second load must close.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void theChosenTowersAreScheduledForTheChosenUserAndDate() throws Exception {
        MainActivity main = openSetting(startSignedIn("E103", "pass103"));
        offices(main);
        // The office's users must be stored before the schedule's user spinner can list them.
        main.findViewById(R.id.submitOffice).performClick(); // the office's users are stored
        waitForText(main, "Chitra Nair");
        load(main, R.id.loadAllLineDetails);
        load(main, R.id.loadGroupTowerDetails);
        load(main, R.id.loadAllQuestions);
        main.getResultDrawer().setSelection(0L, true);
        // Waits until the tower list, with its add-schedule button, is on screen.
        idleUntil(() -> main.findViewById(R.id.addSchedule) != null);
        main.findViewById(R.id.addSchedule).performClick();
        idle();
        assertTrue(shown(main) instanceof ScheduleTower);

        Spinner user = main.findViewById(R.id.scheduleUserSpinner);
        // Selects by label; if more than one item matched, the last one would stay selected.
        for (int i = 0; i < user.getCount(); i++) {
            if ("E102 - Bharat Kumar".equals(user.getItemAtPosition(i))) {
                user.setSelection(i);
            }
        }
        ((DatePicker) main.findViewById(R.id.scheduleDatePicker)).updateDate(2025, 6, 15); // 15 July 2025
        ListView towers = main.findViewById(R.id.scheduleTowerListView);
        assertEquals("T-003 - 400kV Hubli-Belgaum", towers.getItemAtPosition(1));
        // Position 1 is the tower checked just above, T-003.
        towers.performItemClick(towers.getChildAt(1), 1, 1);
        main.findViewById(R.id.scheduleSaveBtn).performClick();
        waitForText(main, "Successfully Scheduled.");
        List<JsonObject> schedules = server.schedules();
        JsonObject added = schedules.get(schedules.size() - 1);
        // The new schedule is appended, so it is the last of seven.
        assertEquals(7, schedules.size());
        assertEquals(102, added.get("Assigned_To").getAsLong());
        assertEquals(3, added.get("Tower_Id").getAsLong());
        // DatePicker months are zero-based, so month 6 reaches the server as "07", with the time
        // at midnight.
        assertEquals("2025-07-15T00:00:00", added.get("Schedule_Date").getAsString());
    }
}
