/*
 * Robolectric tests of the tower list's tabs, which the screen labels Pending, Done, My Group and
 * Others. Helpers store master data through the app's own API calls and read a tab's laid-out rows
 * as one string. Other helpers find dialog fragments by class, send a GPS fix and pause then
 * resume the activity. The h1200dp qualifier makes the screen tall, so more rows become
 * RecyclerView children for rows() to read. T1 to T4 end in a space so that status texts can be
 * appended.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.LoadUnavailableDialogFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.LoginExpiredUserDialogFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListFragment;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The tower list jobs, run from the launcher as a signed-in account against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TowerListTest extends ScreenTestBase {

    /** Row texts: tower number, S/C or D/C, line, last patrol date, status, schedule date or month. */
    static final String T1 = "T-001 S/C 400kV Hubli-Belgaum Not Patrolled ", T2 = "T-002 S/C 400kV Hubli-Belgaum Not Patrolled Pending Jun 2024",
            T3 = "T-003 D/C 400kV Hubli-Belgaum ", T4 = "T-004 D/C 400kV Hubli-Belgaum Not Patrolled ";

    @Test
    public void afterSignInTheSchedulesAreSyncedAndTheFourTabsShowTheirTowers() throws Exception {
        // Signs E101 in and stores every master data set, questions included, as store(true) does.
        store(true);
        // the office plans T-004 for E101 in March 2025 and records E101's patrol of T-003 (server side)
        UserSchedule monthly = schedule(4, 1, null), patrolled = schedule(3, 2, date(2024, 3, 10));
        monthly.TimeDimensionSelected = 1;
        monthly.Scheduled_Month = 3;
        // TimeDimensionSelected 1, with month 3 and year 2025, makes the row show a month, "Mar
        // 2025", instead of a day.
        monthly.Year = 2025;
        patrolled.Inspection_By = 101;
        patrolled.Inspection_Date = date(2024, 3, 15);
        // Sends both schedules to the server, which the app fetches during its sync after sign-in.
        this.<String>got(cb -> towerBusiness.saveScheduleForUserAPI(cb, Arrays.asList(monthly, patrolled)));
        // E101's report of schedule 1001 (T-001) waits for upload on this device
        UserScheduleCache report = new UserScheduleCache();
        report.User_Schedule_Id = 1001;
        report.Tower_Id = 1;
        report.Inspection_By = report.Assigned_To = 101;
        report.Schedule_Date = date(2024, 5, 20);
        // A report in this state shows as "Not Saved" with its schedule date, 20-05-2024.
        report.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
        towerBusiness.addUserScheduleReportToDb(report);

        MainActivity main = startSignedIn("E101", "pass101");
        // The month text appears only after the sync has built the tabs.
        waitForText(main, "Mar 2025");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) { // the Done page beside it, seen while swiping
            if (f instanceof TowerListFragment && !f.isMenuVisible()) {
                assertEquals(T1 + "Not Saved 20-05-2024", texts(f.getView().findViewById(R.id.recyclerView)).trim().replace('\n', ' '));
            }
        }
        // Tab 0 (Pending) lists T-002, then T-004 with its planned month.
        assertEquals(T2 + " / " + T4 + "Pending Mar 2025", rows(main, 0));
        assertEquals(T1 + "Not Saved 20-05-2024", rows(main, 1));
        // Tab 2 (My Group) lists all four towers of the line: T-004, T-003 with inspection and
        // schedule dates, T-002, then T-001.
        assertEquals(T4 + "Pending Mar 2025 / " + T3 + "15-03-2024 Completed 10-03-2024 / " + T2 + " / " + T1 + "Not Saved 20-05-2024", rows(main, 2));
        // Tab 3 (Others) lists a tower on another line that has no schedule.
        assertEquals("B-101 S/C 220kV Belgaum-Gokak Not Patrolled NOT ASSIGNED", rows(main, 3));
    }

    @Test
    public void withNoMasterDataTheLoadDialogLoadsEachSetAndThenTheTabsAreBuilt() throws Exception {
        MainActivity main = startSignedIn("E101", "pass101");
        DialogFragment dialog = dialog(main, LoadUnavailableDialogFragment.class);
        // With no master data stored, the dialog offers all three loads, each on its own line.
        assertEquals("Load questions\nLoad lines\nLoad towers\n", texts(dialog.getView()));
        dialog.getView().findViewById(R.id.load_questions_btn).performClick();
        // Each button's row disappears once its set has loaded, so the test waits for that text to
        // change before pressing the next one.
        idleUntil(() -> !texts(dialog.getView()).contains("Load questions"));
        dialog.getView().findViewById(R.id.load_lines_btn).performClick();
        idleUntil(() -> texts(dialog.getView()).equals("Load towers\n"));
        dialog.getView().findViewById(R.id.load_tower_btn).performClick();
        // When the last set has loaded, the dialog removes itself; the tabs are built afterwards.
        idleUntil(() -> !dialog.isAdded());

        assertEquals(3, towerBusiness.getLineDetailsFromDb().size());
        assertEquals(4, towerBusiness.getTowerConfiguration().size());
        // Counts of what the server holds: three lines, four configurations and six questions that
        // are not shutdown questions.
        assertEquals(6, towerBusiness.getListQuestionDetailsNonShutdownFromDb().size());
        assertEquals(T1 + "Pending 20-05-2024 / " + T2, rows(main, 0));
    }

    @Test
    public void aChangedLineCountReloadsTheTowersBeforeTheLoadDialogCloses() throws Exception {
        MainActivity main = startSignedIn("E101", "pass101");
        DialogFragment dialog = dialog(main, LoadUnavailableDialogFragment.class);
        dialog.getView().findViewById(R.id.load_questions_btn).performClick();
        idleUntil(() -> !texts(dialog.getView()).contains("Load questions"));
        // Towers load before lines here, which leaves only the lines button.
        dialog.getView().findViewById(R.id.load_tower_btn).performClick();
        idleUntil(() -> texts(dialog.getView()).equals("Load lines\n"));
        // meanwhile two of the three lines are kept on the device, and the group gets a new tower
        this.<List<LineDetails>>got(towerBusiness::getListOfAllLinesAPI);
        App.getsDaoSession().getLineDetailsDao().delete(towerBusiness.getLineDetailsFromDb().get(0));
        TowerDetails added = new TowerDetails();
        added.Tower_No = "T-005";
        added.Name_Of_Line = "400kV Hubli-Belgaum";
        // Adds T-005 on the server after the towers were loaded.
        this.<TowerDetails>got(cb -> towerBusiness.addNewTowerRecordAPI(cb, added));
        // Loading the lines finds the count changed and reloads the towers, so T-005 is stored
        // before the dialog closes.
        dialog.getView().findViewById(R.id.load_lines_btn).performClick();
        idleUntil(() -> !dialog.isAdded());
        assertEquals(1, towerBusiness.getAPerticularTower("T-005", "400kV Hubli-Belgaum").size());
        assertEquals(T1 + "Pending 20-05-2024 / " + T2, rows(main, 0));
    }

    @Test
    public void aRestoredScreenShowsNoLoadDialogWithoutItsRows() throws Exception {
        MainActivity main = startSignedIn("E101", "pass101");
        dialog(main, LoadUnavailableDialogFragment.class);
        // turn recreates the main screen; the dialog must come back with all three rows, not
        // empty.
        MainActivity restored = turn(main);
        dialog(restored, LoadUnavailableDialogFragment.class);
        for (Fragment f : restored.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadUnavailableDialogFragment) {
                assertEquals("Load questions\nLoad lines\nLoad towers\n", texts(f.getView()));
            }
        }
    }

    @Test
    public void loadingTheMissingQuestionsAfterTheSyncBuiltTheTabsRebuildsThem() throws Exception {
        // Stores everything but the questions, so the sync can build the tabs while questions are
        // still missing.
        store(false);
        MainActivity main = startSignedIn("E101", "pass101");
        waitForText(main, "Jun 2024");
        DialogFragment dialog = dialog(main, LoadUnavailableDialogFragment.class);
        // Only the questions are missing, so the dialog offers just that load.
        assertEquals("Load questions\n", texts(dialog.getView()));
        dialog.getView().findViewById(R.id.load_questions_btn).performClick();
        idleUntil(() -> !dialog.isAdded());
        // After the questions load, the tabs are rebuilt and Pending shows both of E101's towers.
        assertEquals(T1 + "Pending 20-05-2024 / " + T2, rows(main, 0));
    }

    @Test
    public void anExpiredLoginIsListedAndReloginOpensTheLoginScreenWithItsCode() throws Exception {
        store(true);
        for (LoggedInUserList row : App.getsDaoSession().getLoggedInUserListDao().loadAll()) {
            // Every stored login is moved two days back (2 × 86,400,000 ms), past the one day
            // shown in drawer entry 8.
            row.LoggedIn_Time = new Date(System.currentTimeMillis() - 2 * 86400000L);
            App.getsDaoSession().getLoggedInUserListDao().update(row);
        }
        MainActivity main = startSignedIn("E102", "pass102");
        DialogFragment dialog = dialog(main, LoginExpiredUserDialogFragment.class);
        // Only E101's older login is listed by name; E102 has just signed in.
        assertEquals("Login expired. Tap a user to login again.\nAsha Rao\nRelogin\n",
                texts(dialog.getDialog().getWindow().getDecorView()));
        dialog.getDialog().findViewById(R.id.reloginButtonView).performClick();
        Activity login = next(main);
        // Relogin opens the login screen with the expired account's code, E101, filled in.
        assertEquals("E101", ((EditText) login.findViewById(R.id.userRegEdtTxt)).getText().toString());
    }

    @Test
    public void searchKeepsTheMatchingTowersAndATapOpensThatRowsTower() throws Exception {
        store(true);
        MainActivity main = startSignedIn("E101", "pass101");
        MenuItem item = searchTheAllTab(main);
        SearchView search = (SearchView) item.getActionView();
        // Upper-case "HUBLI" matches all four towers of the Hubli line, so the match ignores case.
        search.setQuery("HUBLI", false);
        assertEquals(4, list(main).getAdapter().getItemCount());
        // The lower-case tower number narrows the list to T-003 alone.
        search.setQuery("t-003", false);
        idle();
        assertEquals(T3 + "Not Patrolled NOT ASSIGNED", rows(main));
        // The tap opens the tower of the filtered row, not the row at the same position in the
        // full list.
        assertEquals("Tower No. T-003", tapped(main, 0));
        item.collapseActionView();
        idle();
        // Closing the search restores the full list, whose first row is T-004.
        assertEquals("Tower No. T-004", tapped(main, 0));
    }

    @Test
    public void aSearchTypedClearedAndClosedKeepsEachRowWithItsTower() throws Exception {
        store(true);
        TowerDetails t2 = App.getsDaoSession().getTowerDetailsDao().load(2L);
        // With no line stored, T-002's row has no line text; the expected row below shows this.
        t2.Name_Of_Line = null; // a tower stored without its line
        App.getsDaoSession().getTowerDetailsDao().update(t2);
        MainActivity main = startSignedIn("E101", "pass101");
        MenuItem item = searchTheAllTab(main);
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("t-00", false);
        // Typing a filter, clearing it and closing the search must rebuild rows that still match
        // their towers.
        search.setQuery("", false);
        item.collapseActionView();
        idle();
        assertTrue(rows(main).contains(" / T-002 S/C Not Patrolled Pending Jun 2024 / "));
        // Row 2 in the restored order (T-004, T-003, T-002, T-001) must open T-002.
        assertEquals("Tower No. T-002", tapped(main, 2));
    }

    @Test
    public void turningTheDeviceWhileTheListLoadsOrTheVersionIsCheckedKeepsTheListShown() throws Exception {
        List<Runnable> versionChecks = new ArrayList<>();
        // Queues AsyncTask work in this list instead of running it, so the test decides when the
        // version check runs.
        ShadowPausedAsyncTask.overrideExecutor(versionChecks::add);
        store(true);
        MainActivity main = startSignedIn("E101", "pass101");
        waitForText(main, "Jun 2024");
        versionChecks.forEach(Runnable::run); // the store-page check ends (no outside web here); its answer waits for the main thread
        synchronized (server) { // the server answers only after the second turn
            main = turn(main); // the list asks for the group's schedules anew
            // Both turns happen while the server is held, so each recreated screen's requests stay
            // unanswered until the block ends.
            main = turn(main);
        }
        waitForText(main, "Jun 2024");
        // Fifty rounds of 10 ms sleep and idle, about half a second, let late answers for the
        // earlier screens arrive before the check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        // The last screen still shows the four tab labels and T-001's first row, in spite of
        // answers that reached the replaced screens.
        assertTrue(texts(main).contains("Tower List\nPending\nDone\nMy Group\nOthers\nT-001\nS/C\n400kV Hubli-Belgaum\n"));
    }

    @Test
    public void aFixIsStoredAndANearTowerIsHighlightedListedFirstAndItsTabSelected() throws Exception {
        store(true);
        MainActivity main = startSignedIn("E101", "pass101");
        waitForText(main, "Jun 2024");
        fix(15.3763, 75.1369); // 22 m from T-003, in My Group only
        // The fix is stored in the database; the delta of 1e-9 allows only floating-point noise.
        assertEquals(15.3763, userBusiness.getCurrentLocationFromDb().Lattitude, 1e-9);
        // Tab 2 (My Group) is selected because the near tower, T-003, is only in that tab.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(rows(main).startsWith(T3));
        // The near tower's row is painted with this highlight color; the other rows stay white.
        assertEquals(Color.parseColor("#cb7bea8a"), ((ColorDrawable) list(main).getChildAt(0).findViewById(R.id.parentrel).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) list(main).getChildAt(1).findViewById(R.id.parentrel).getBackground()).getColor());
    }

    @Test
    public void aFixAfterASearchWasClosedStillSelectsTheNearTowersTab() throws Exception {
        store(true);
        MainActivity main = startSignedIn("E101", "pass101");
        waitForText(main, "Jun 2024");
        MenuItem item = main.toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        // Opening and closing the search before the fix must not stop the fix from selecting tab
        // 2.
        item.collapseActionView();
        fix(15.3763, 75.1369);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void aLongPressMovesTheTowerAndQueuesItUnlessItsMoveIsApproved() throws Exception {
        store(true);
        MainActivity main = startSignedIn("E101", "pass101");
        waitForText(main, "Jun 2024");
        // Shows tab 2, where row 0 is T-004.
        rows(main, 2);
        list(main).getChildAt(0).performLongClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UPDATE_TOWER_FRAGMENT");
        // The dialog shows the tower number and its stored latitude and longitude; the Update
        // label is removed before comparing.
        assertEquals("T-004\n15.382\n75.1433\n", texts(dialog.getDialog().getWindow().getDecorView()).replace("Update\n", ""));
        ((EditText) dialog.getDialog().findViewById(R.id.LatitudeValueTxtView)).setText("15.3825");
        ((EditText) dialog.getDialog().findViewById(R.id.LongitudeValueTxtView)).setText("75.1438");
        dialog.getDialog().findViewById(R.id.submitAddTowerbuttonUpdate).performClick();
        idle();
        TowerDetails moved = App.getsDaoSession().getTowerDetailsDao().load(4L);
        assertEquals(15.3825, moved.Tower_Latitude, 1e-9);
        assertEquals(75.1438, moved.Tower_Longitude, 1e-9);
        // The earlier latitude is kept beside the new one, and the update status becomes 2.
        assertEquals(15.382, moved.Old_Tower_Latitude, 1e-9);
        assertEquals(2, moved.UpdateStatusOfTower);

        list(main).getChildAt(2).performLongClick(); // T-002, whose move the office approved
        idle();
        // For an approved move, a message is shown and no update dialog is opened.
        assertTrue(texts(main).contains("Tower location has already been updated and Approved"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UPDATE_TOWER_FRAGMENT"));
    }

    @Test
    public void switchingTheProfileReloadsTheTabsForThatAccount() throws Exception {
        store(true);
        MainActivity main = startSignedIn("E102", "pass102");
        waitForText(main, "Others");
        // E102 has no scheduled towers, so Pending is empty.
        assertEquals("", rows(main, 0));
        // Tapping the first small account picture in the drawer header switches to the other
        // account, E101.
        main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_small_first).performClick();
        idle();
        assertEquals(101, main.getSelectedProfileIdentifier());
        // After the switch, the tabs are reloaded with E101's towers.
        assertEquals(T1 + "Pending 20-05-2024 / " + T2, rows(main));
    }

    @Test
    public void locationTurnedDownIsNotAskedForAgainByTheListOrTheMap() throws Exception {
        store(true);
        Activity login = launch();
        // Denied, with the rationale flag set to true as Android records a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the user said no when asked (as Android records it)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MainActivity main = signIn(login, "E101", "pass101");
        waitForText(main, "Jun 2024");
        main.getResultDrawer().setSelection(1L, true);
        idle();
        assertEquals("Map", main.getSupportActionBar().getTitle());
        // Neither the list nor the map made a permission request.
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void locationIsAskedOnceThoughTheSystemsScreenPausesTheListAndTheMap() throws Exception {
        store(true);
        Activity login = launch();
        // not answered yet (or denied for good): no rationale is due
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = signIn(login, "E101", "pass101");
        waitForText(main, "Jun 2024");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // A pause and resume like the system's permission screen must not trigger a second
        // request; the same request object stays last.
        coverAndUncover(main);
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        // The map asks for itself once, and the same pause and resume again asks nothing more.
        main.getResultDrawer().setSelection(1L, true);
        idle();
        asked = shadowOf(main).getLastRequestedPermission();
        coverAndUncover(main);
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    /** The system's permission screen shown over the activity and closed again. */
    private static void coverAndUncover(MainActivity main) {
        // The shadow's private controller field is read by reflection, so the activity can be
        // paused and resumed in place.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        controller.pause().resume();
        idle();
    }

    /** E101 signed in (as the login screen does) and the master data stored as the settings screen stores it. */
    private void store(boolean questions) {
        // Each fetch below waits for its answer, which the business layer stores. Questions are
        // optional, so a test can leave them missing.
        signIn("E101", "pass101");
        this.<List<TowerDetails>>got(towerBusiness::getAllLoadGroupAllTowerAPI);
        this.<List<TowerDetails>>got(towerBusiness::getListTowerAssignedAPI);
        this.<List<LineDetails>>got(towerBusiness::getListOfAllLinesAPI);
        this.<List<TowerConfiguration>>got(towerBusiness::getAllTowerConfigurationSettingsAPI);
        if (questions) {
            // Questions are fetched with the argument 1L.
            this.<List<QuestionDetails>>got(cb -> towerBusiness.getAllQuestionsInSettingsAPI(cb, 1L));
        }
    }

    private static UserSchedule schedule(long towerId, long status, Date day) {
        UserSchedule s = new UserSchedule();
        s.Tower_Id = towerId;
        // Every schedule is assigned to E101 (101).
        s.Assigned_To = 101;
        s.ReportStatus = status;
        s.Schedule_Date = day;
        return s;
    }

    private static Date date(int year, int month, int day) {
        // Calendar months count from 0, so date(2024, 3, 10) builds month index 2, which is 10
        // March 2024.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    /** A location fix from the framework LocationManager. */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, and the location manager's shadow delivers it
        // to registered listeners. The idle below then runs their callbacks.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The search of the All tab, opened once the tabs show; its menu item. */
    private static MenuItem searchTheAllTab(MainActivity main) {
        // Waits for the sync, then selects tab 2 before opening the search, so the search filters
        // that page.
        waitForText(main, "Jun 2024");
        rows(main, 2);
        MenuItem item = main.toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        return item;
    }

    private static DialogFragment dialog(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given class; a match that is not a DialogFragment
            // fails the cast.
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        // Fails the test if no such fragment is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the page shown (the one whose menu is visible). */
    private static RecyclerView list(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages are attached too but have their menu hidden, so this picks the
            // page on screen.
            if (f instanceof TowerListFragment && f.isMenuVisible()) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tower list shown");
    }

    /** The shown page's rows, " / " between rows. */
    private static String rows(MainActivity main) {
        RecyclerView list = list(main);
        StringBuilder out = new StringBuilder();
        // Only rows laid out as children are read. Each row's texts are trimmed, with line breaks
        // turned into spaces.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i > 0 ? " / " : "").append(texts(list.getChildAt(i)).trim().replace('\n', ' '));
        }
        return out.toString();
    }

    private static String rows(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle();
        return rows(main);
    }

    /** Taps a row; the text naming the tower in the inspection-type dialog that opens (dismissed again). */
    private static String tapped(MainActivity main, int row) {
        // The tap opens the inspection-type dialog under this tag. Only the first line of its
        // text, naming the tower, is kept.
        list(main).getChildAt(row).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Select Inspection Type");
        String tower = texts(dialog.getDialog().getWindow().getDecorView()).split("\n")[0];
        // Dismissed and idled, so the next tap can open a new dialog under the same tag.
        dialog.dismiss();
        idle();
        return tower;
    }
}
