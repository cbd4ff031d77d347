/*
 * Robolectric tests that drive sign-in, forgot password, logout, notifications, change password
 * and help through the app's real activities, using ScreenTestBase helpers and a server on port
 * 8128. Drawer entries are addressed by numeric identifier. The shown tests use 2 for
 * notifications, 5 for change password, 6 for add user and 9 for help; entries 7 and 8 show the
 * login time and the time one day later. Assertions check both the screen and the local database
 * row of each signed-in account, loaded by user id.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.ui.activities.ForgotPasswordActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.LoginActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.HelpFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.NotificationFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.StandInServer;

/** Sign-in, forgot password and the main screen's drawer jobs, run from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndMainScreenTest extends ScreenTestBase {

    /**
     * headerResult is a static field of MainActivity read by reflection. It holds whichever header
     * the latest main screen stored, so it is read again on each call.
     */
    private static AccountHeader header() {
        return ReflectionHelpers.getStaticField(MainActivity.class, "headerResult");
    }

    private static String drawerTexts(MainActivity main) {
        // Opened and closed without animation (false), and idled after each step, so the drawer's
        // rows are laid out when their texts are read and the drawer ends closed again.
        main.getResultDrawer().getDrawerLayout().openDrawer(GravityCompat.START, false);
        idle();
        String texts = texts(main);
        main.getResultDrawer().getDrawerLayout().closeDrawer(GravityCompat.START, false);
        idle();
        return texts;
    }

    private static String rowName(MainActivity main, long identifier) {
        // The cast requires a PrimaryDrawerItem. An identifier with no drawer item gives null here
        // and then a NullPointerException.
        return ((PrimaryDrawerItem) main.getResultDrawer().getDrawerItem(identifier)).getName().getText().toString();
    }

    private static void open(MainActivity main, long identifier) {
        // Passing true fires the drawer's selection listener as a tap would; idling then lets the
        // screen change run.
        main.getResultDrawer().setSelection(identifier, true);
        idle();
    }

    private static void answerLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static LoggedInUserList loggedIn(long userId) {
        // Loads by primary key, the numeric user id, such as 102 for E102; the result is null if
        // that account has no row.
        return App.getsDaoSession().getLoggedInUserListDao().load(userId);
    }

    @Test
    public void signInShowsTheAccountInTheDrawerWithItsTimesAndTheTowerList() throws Exception {
        MainActivity main = startSignedIn("E102", "pass102");
        assertTrue(shown(main) instanceof TowerListTabFragment);
        assertEquals("Tower List", main.getSupportActionBar().getTitle());
        String drawer = drawerTexts(main);
        assertTrue(drawer, drawer.contains("E102\nBharat Kumar"));
        LoggedInUserList row = loggedIn(102);
        // A successful sign-in stores a non-empty access token; logout later empties it rather
        // than deleting the row.
        assertFalse(row.access_token.isEmpty());
        DateFormat format = DateFormat.getDateTimeInstance();
        // Entry 7 shows the login time in the default locale's date-time format.
        assertEquals(format.format(row.LoggedIn_Time), rowName(main, 7));
        // Entry 8 shows the login time plus 86,400,000 ms, which is 24 hours later.
        assertEquals(format.format(new Date(row.LoggedIn_Time.getTime() + 86400000L)), rowName(main, 8));
        main.hideSearchOption();
        idle();
        // After hideSearchOption and an idle, the toolbar's search item is hidden.
        assertFalse(main.toolbar.getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.userRegEdtTxt)).setText("E102");
        ((EditText) login.findViewById(R.id.passwordEdtTxt)).setText("wrong");
        // The wrong password is refused with a message from the server's answer.
        login.findViewById(R.id.submitReg).performClick();
        waitForText(login, "Invalid username or password");
        ((EditText) login.findViewById(R.id.passwordEdtTxt)).setText("");
        // An empty password is refused with a different message. No activity is started in either
        // case, as the final assert checks.
        login.findViewById(R.id.submitReg).performClick();
        waitForText(login, "Fill all the fields.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void permissionsDeniedForGoodAreNotAskedForAgain() throws Exception {
        // A login screen started with no permissions granted asks for them as it is created.
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)); // nothing granted yet
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is denied while the rationale flag is still false, so the app asks
        // nothing more and the last request stays the same object.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied); // "don't ask again"
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true); // denied once
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // With the rationale flag now true for CAMERA, the same denial makes the app ask again, so
        // a new request object is recorded.
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());
    }

    @Test
    public void aSecondAccountSignsInThroughAddUserAndSwitchingLoadsItsTowerList() throws Exception {
        MainActivity first = startSignedIn("E102", "pass102");
        // Entry 6 finishes the main screen; next returns the activity it started, where the second
        // account signs in.
        open(first, 6);
        assertTrue(first.isFinishing());
        Thread.sleep(1000); // a later login time than the first account's
        MainActivity second = signIn(next(first), "E201", "pass201");
        List<IProfile> profiles = header().getProfiles();
        // The profiles are listed in sign-in order: E102 first, then E201.
        assertEquals("E102 E201", profiles.get(0).getName() + " " + profiles.get(1).getName());
        // The newest account becomes the selected profile.
        assertEquals(201L, second.getSelectedProfileIdentifier());
        // Passing true to setActiveProfile fires the header's listener. The screen switches to
        // E102, and the two asserts below check its details and its login time in entry 7.
        header().setActiveProfile(profiles.get(0), true);
        idle();
        assertEquals("E102", second.userBusiness.getUserDetailsFromDb().Emp_Code);
        assertEquals(DateFormat.getDateTimeInstance().format(loggedIn(102).LoggedIn_Time), rowName(second, 7));
    }

    @Test
    public void theLoginScreenListsRegisteredUsersShowsThePasswordAndPrefillsAfterExpiry() throws Exception {
        signIn("E103", "pass103");
        // got waits for the callback's result, here the user list of office 1 from the server.
        Got<List<UserDetailsList>> office = got(cb -> userBusiness.getUserDetailsListByOffice(cb, 1));
        for (UserDetailsList u : office.body) {
            u.isAddedToMobile = u.Emp_Code.equals("E102"); // registered on this device by Office Setup
        }
        // Saves the flags, so only E102 counts as added to this device.
        userBusiness.updateUserDetailListToDb(office.body);
        Activity login = launch();
        waitForText(login, "Bharat Kumar");
        // Only users added to the device are listed, so E102's name appears and the other name in
        // the office does not.
        assertFalse(texts(login).contains("Asha Rao"));
        login.findViewById(R.id.show_pass_btn).performClick();
        // After the show button is tapped, the password field shows plain text and the hide button
        // becomes visible.
        assertTrue(((EditText) login.findViewById(R.id.passwordEdtTxt)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.VISIBLE, login.findViewById(R.id.hide_pass_btn).getVisibility());

        Intent expired = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("broadcastMessage", "TokenExpired").putExtra("empId", "E103");
        assertEquals("E103", ((EditText) start(expired).findViewById(R.id.userRegEdtTxt)).getText().toString());
    }

    @Test
    public void backOnTheLoginScreenReturnsToTheMainScreenOrAsksBeforeLeaving() throws Exception {
        Activity login = launch();
        login.onBackPressed();
        // With no account signed in, the first back press only shows a prompt and the activity
        // keeps running.
        waitForText(login, "Press back again to exit");
        assertFalse(login.isFinishing());

        startSignedIn("E102", "pass102");
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        again.onBackPressed();
        // Once an account is signed in, back on a new login screen starts MainActivity instead of
        // prompting.
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The user id travels as a string extra ("102"), not a number.
        assertEquals("102", main.getStringExtra("currentLoginUserId"));
    }

    @Test
    public void forgotPasswordSendsTheLinkForAKnownEmailOnly() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.forgotPasswordLink).performClick();
        Activity forgot = next(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        EditText email = forgot.findViewById(R.id.forgotpassuserRegEdtTxt);
        // Each pair is an input and its refusal text: empty, malformed, then well formed but
        // unknown to the server.
        String[][] cases = {{"", "Enter the email id."}, {"e102@", "Invalid email id."},
                {"nobody@powerlink.example", "Invalid Email-Id"}};
        for (String[] c : cases) {
            email.setText(c[0]);
            forgot.findViewById(R.id.forgotpasssubmitReg).performClick();
            waitForText(forgot, c[1]);
        }
        // With the server stopped, the request fails; the asserts below check the error text and
        // that the progress dialog is closed again.
        server.stop(); // out of reach
        email.setText("e102@powerlink.example");
        forgot.findViewById(R.id.forgotpasssubmitReg).performClick();
        waitForText(forgot, "Something Went Wrong! Please Try again Later");
        assertFalse(((ForgotPasswordActivity) forgot).pDialog.isShowing());
        // Restarted on port 8128 before the next submit, and assigned back to the field used by
        // later tests.
        server = StandInServer.start(8128);
        // The mixed-case address is accepted, so the email is matched without regard to case.
        email.setText("E102@PowerLink.Example");
        forgot.findViewById(R.id.forgotpasssubmitReg).performClick();
        // The toast and the move to the login screen follow the server's answer, so the test idles
        // until an activity has been started.
        idleUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals("Reset Password Link has been sent to you mail-id", ShadowToast.getTextOfLatestToast());
        assertFalse(((ForgotPasswordActivity) forgot).pDialog.isShowing());
        assertTrue(next(forgot) instanceof LoginActivity);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void logoutClearsTheAccountAndOpensLoginWhenNoneIsLeft() throws Exception {
        MainActivity first = startSignedIn("E102", "pass102");
        open(first, 6);
        MainActivity main = signIn(next(first), "E201", "pass201");
        shadowOf(main).clickMenuItem(R.id.logout);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Logout empties the access token but keeps the row, since load still finds it.
        assertEquals("", loggedIn(201).access_token);
        assertEquals(1, header().getProfiles().size());
        // With E201 gone, the selection falls back to the remaining account, 102.
        assertEquals(102L, main.getSelectedProfileIdentifier());
        assertEquals(1, main.getLoginUserList().size()); // the co-inspectors offered
        assertTrue(shown(main) instanceof TowerListTabFragment);

        shadowOf(main).clickMenuItem(R.id.logout);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", loggedIn(102).access_token);
        // The last logout leaves no signed-in account, so the login screen opens.
        assertTrue(next(main) instanceof LoginActivity);
        Activity fromUploadNotification = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("broadcastMessage", "LocalNotification"));
        assertTrue(next(fromUploadNotification) instanceof LoginActivity);
    }

    @Test
    public void notificationsShowTheAccountsMessagesNewestFirst() throws Exception {
        MainActivity main = startSignedIn("E101", "pass101");
        open(main, 2);
        assertTrue(shown(main) instanceof NotificationFragment);
        waitForText(main, "Welcome to the patrolling season.");
        String texts = texts(main);
        int monsoon = texts.indexOf("Monsoon alert"), t2 = texts.indexOf("Please inspect T-002"), welcome = texts.indexOf("Welcome");
        // The strict order also proves that all three texts were found: welcome > t2 > monsoon ≥ 0
        // rules out any -1 from indexOf.
        assertTrue(texts, monsoon >= 0 && monsoon < t2 && t2 < welcome);
        // A message about T-003 that exists on the server is not shown on this account's list.
        assertFalse(texts.contains("Report for T-003"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("broadcastMessage", "NotificationFragment").putExtra("userID", "101");
        MainActivity fromNotification = (MainActivity) start(intent);
        assertTrue(shown(fromNotification) instanceof NotificationFragment);
        waitForText(fromNotification, "Please inspect T-002 this month.");
    }

    @Test
    public void changePasswordChangesItOnTheServerAndIsGoneForRole5() throws Exception {
        MainActivity main = startSignedIn("E102", "pass102");
        open(main, 5);
        View screen = shown(main).getView();
        // A wrong old password comes first and is refused; then the right one is accepted. Both
        // rounds type the same new password twice.
        String[][] cases = {{"bad", "Password not changed."}, {"pass102", "Password changed."}};
        for (String[] c : cases) {
            ((EditText) screen.findViewById(R.id.oldPasswordEdtTxt)).setText(c[0]);
            ((EditText) screen.findViewById(R.id.newPasswordEdtTxt)).setText("new102");
            ((EditText) screen.findViewById(R.id.confirmPasswordEdtTxt)).setText("new102");
            screen.findViewById(R.id.changePasswordBtn).performClick();
            waitForText(main, c[1]);
        }
        // Reads the stored password from the server to check the change reached it.
        assertEquals("new102", server.user("E102").get("Password").getAsString());

        MainActivity role5 = startSignedIn("E101", "pass101");
        // For E101 the drawer has no item 5, and its text does not appear either.
        assertNull(role5.getResultDrawer().getDrawerItem(5L));
        assertFalse(drawerTexts(role5).contains("Change Password"));
    }

    @Test
    public void helpOpensBackReturnsToTheTowerListAndBackTwiceLeaves() throws Exception {
        MainActivity main = startSignedIn("E102", "pass102");
        open(main, 9);
        assertTrue(shown(main) instanceof HelpFragment);
        waitForText(main, "Add User: sign in another account.");
        // The toolbar's home button leaves help for the tower list.
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(shown(main) instanceof TowerListTabFragment);
        // From each of these entries, a single back press returns to the tower list.
        for (long id : new long[]{1, 2, 4, 5, 9}) {
            open(main, id);
            main.onBackPressed();
            idle();
            assertTrue("back from " + id, shown(main) instanceof TowerListTabFragment);
        }
        main.onBackPressed();
        // At the tower list, the first back press only shows this prompt (with its double space).
        waitForText(main, "Please  BACK again to exit");
        main.onBackPressed();
        // The second back press kills the process, which the shadow records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
