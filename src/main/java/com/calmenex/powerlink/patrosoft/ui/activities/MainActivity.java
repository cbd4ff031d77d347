/*
 * Runs the app's main screen: a navigation drawer whose account header lists the stored accounts
 * that still hold an access token, and one content frame whose fragment changes with drawer
 * clicks, the toolbar's home button and the back key. onCreate loads the accounts from the
 * database and picks the active one from the currentLoginUserId extra. It then starts the upload
 * alarms, builds the drawer and opens the tower list, or the notification screen for a
 * notification intent. Each fragment change here pushes its tag onto the back stack, and
 * getCurrentFragment reads that tag back to decide what back and home do. The static oldPosition
 * and the static header are shared state: the first stops the shown section from reopening itself,
 * the second lets setSelectedProfileIdentifier switch accounts without an instance. Fragments also
 * use the activity to hold the current tower, the schedule being filled in and other users' cached
 * schedules, which getUserScheduleObj turns into a cache object.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerFormAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerImagesAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.TowerLocationUpdateAlarmReciever;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserAudioAlarmReceiver;
import com.calmenex.powerlink.patrosoft.services.alarm_schedule_service.UserSelfieImageAlarmReceiver;
import com.calmenex.powerlink.patrosoft.ui.fragments.AddUserListForTowerFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.ChangePasswordFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.HelpFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.NotificationFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.OfficeSetupFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleMapFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerLocationList;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.calmenex.powerlink.patrosoft.utils.network_manager.NetworkState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialize.util.UIUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    /**
     * Drawer built in onCreate; it stays null when onCreate leaves early for the login screen, and
     * the item listener, setUserLogInTimeAndExpiryTime and the back handling all dereference it.
     */
    private Drawer result = null;
    /**
     * Fragment most recently chosen for the content frame, paired with fragmentTag, which becomes
     * the back-stack entry name that getCurrentFragment later reads.
     */
    Fragment fragment = null;
    String fragmentTag;
    public TextView emailId;
    public MenuItem mItem;
    public Toolbar toolbar;
    DrawerLayout drawer;
    String token = null;
    String authToken = null;
    /**
     * Set by a back press on the tower list and cleared by a Handler 2000 ms later; while it is
     * true, a second back press on the tower list kills the process.
     */
    boolean doubleBackToExitPressedOnce = false;
    public TowerDetails towerDetails_Obj = null;
    public NavigationView navigationView = null;
    String notificationPageValue = null;
    String gotoOfficeFragmentValue = null;
    public UserSchedule userSchedule = null;
    public User userDetail = null;
    /**
     * Static so hideSearchOption can reach the menu last inflated by onCreateOptionsMenu; it is
     * null until that has run once.
     */
    static Menu menu;
    /**
     * Set by hideSearchOption, so that the menu rebuild it schedules keeps the search action hidden.
     */
    boolean searchHidden = false;
    private static final int PROFILE_SETTING = 1;
    /**
     * Static so the static setSelectedProfileIdentifier can switch accounts; each onCreate
     * replaces it with a freshly built header.
     */
    private static AccountHeader headerResult = null;
    List<UserScheduleCache> userScheduleForOtherUser;
    String expiryTime;
    /**
     * Identifier of the drawer section currently shown, or -1 for none; being static, it outlives
     * any single activity instance.
     */
    public static int oldPosition = -1;
    List<LoggedInUserList> loggedInUserListList;
    /**
     * Keeps -1 when the extra is missing or not numeric, so no profile matches and the first
     * header profile becomes active.
     */
    long currentLoginUserId =-1;
    IProfile selectedProfile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ahead of every use of userBusiness and mHeadInterceptor below, including
        // getUserTokenFromDB on the next lines.
        getCommonServices();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
            getUserTokenFromDB();

        try {
            // Long.parseLong throws NumberFormatException for a null as well as a malformed
            // string, so both cases land in the catch and keep the default -1.
            currentLoginUserId = Long.parseLong(getIntent().getStringExtra("currentLoginUserId"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.menu_icon);
            // The tag "menu" makes the home button open the drawer in onOptionsItemSelected; any
            // other tag sends home through the fragment-based back routing there.
            this.toolbar.setTag("menu");
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Cleared so that the ListItemClicked(0) at the end of onCreate is not skipped when an
        // earlier instance left 0 behind.
        oldPosition = -1;
        // The Firebase token is fetched and sent only when Play services report success, and a
        // null token is not sent.
        if (IsPlayServicesAvailable()) {
            //firebase create token
            token = FirebaseInstanceId.getInstance().getToken();
            if (token != null) {
                sendTokenToServer(token);
            }
        }
        drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        // On a profile switch, the header listener posts the new profile on the EventBus and
        // rebuilds the login and expiry drawer rows for it.
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.mipmap.bg_trans)
                .withCompactStyle(true) // show single line with name only
                .withHeightDp(100)
                .withSavedInstance(savedInstanceState)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        // Post the newly selected profile.
                        EventBus.getDefault().post(profile);
                        setUserLogInTimeAndExpiryTime();
                        return false;
                    }
                })
                .build();

        loggedInUserListList = userBusiness.getLoggedInUserListFromDb();
        try {
            // Keeps only rows whose access_token is not the empty string; if the filter throws,
            // the unfiltered list from the database stays.
            loggedInUserListList = Coollection.from(loggedInUserListList).where("access_token", Coollection.not(Coollection.eq(""))).all();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (loggedInUserListList != null && loggedInUserListList.size() != 0) {


            // Each account becomes a profile at header index i, with User_Id as its identifier,
            // and other methods later use that identifier as the database key. The profile whose
            // User_Id equals currentLoginUserId is kept for activation; with duplicate ids the
            // later one wins.
            for (int i = 0; i < loggedInUserListList.size(); i++) {

                IProfile profile = new ProfileDrawerItem()
                        .withName(loggedInUserListList.get(i).Emp_Code)
                        .withEmail(loggedInUserListList.get(i).User_Name)
                        .withIcon(R.drawable.profile1).withIdentifier(loggedInUserListList.get(i).User_Id);
                ((ProfileDrawerItem) profile).withTextColorRes(R.color.activated_color);
                headerResult.addProfile(profile,i);
                if (currentLoginUserId == loggedInUserListList.get(i).User_Id) {
                    selectedProfile = profile;
                }
            }
            // A signed-in account: the upload alarms (and their boot receivers) start here.
            new TowerFormAlarmReceiver().setAlarm(this);
            new TowerImagesAlarmReceiver().setAlarm(this);
            new TowerLocationUpdateAlarmReciever().setAlarm(this);
            new UserSelfieImageAlarmReceiver().setAlarm(this);
            new UserAudioAlarmReceiver().setAlarm(this);

        }

        // Only the matched profile is posted on the EventBus. The fallback activates the first
        // profile without posting; with no profiles, get(0) throws and is caught, and the redirect
        // below then runs.
        if (selectedProfile != null) {
            headerResult.setActiveProfile(selectedProfile);
            EventBus.getDefault().post(selectedProfile);
        } else {
            // fall back to the first profile
            try {
                headerResult.setActiveProfile(headerResult.getProfiles().get(0));
            } catch (Exception e) {
                e.printStackTrace();;
            }

        }
        // No account holds a token (each one logged out): the login screen opens instead, as in
        // logoutUser when the last profile is removed.
        if (loggedInUserListList == null || loggedInUserListList.size() == 0) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
            return;
        }

        // ListItemClicked routes identifiers 0, 1, 2, 4, 5, 6 and 9. Identifiers 7 and 8 are
        // disabled rows showing login and expiry time, built here from the first list entry and
        // expiryTime, then replaced for the active profile by the call after the build.
        result = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("TowerList").withIcon(R.drawable.tower).withIdentifier(0),
                        new PrimaryDrawerItem().withName("Map").withIcon(R.drawable.globe).withIdentifier(1),
                        new PrimaryDrawerItem().withName("Notification").withIcon(R.drawable.bell).withIdentifier(2),
                        new PrimaryDrawerItem().withName("Setting").withIcon(R.mipmap.settings).withIdentifier(4),
                        new PrimaryDrawerItem().withName("Change Password").withIcon(R.mipmap.change_pswd).withIdentifier(5),
                        new PrimaryDrawerItem().withName("Add User").withIcon(R.mipmap.usericon).withIdentifier(6),
                        new PrimaryDrawerItem().withName("Help").withIcon(R.mipmap.help_icon).withIdentifier(9),
                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName(DateFormat.getDateTimeInstance().format(loggedInUserListList.get(0).LoggedIn_Time)).withIcon(R.mipmap.login_time).withIdentifier(7).withEnabled(false),
                        new PrimaryDrawerItem().withName(expiryTime).withIcon(R.mipmap.expiry_time).withIdentifier(8).withEnabled(false)
                ) // add the items we want to use with our Drawer
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // A click on the section already shown returns early and leaves the drawer
                        // open; any other item closes the drawer and is routed by its identifier,
                        // cast to int.
                        if (drawerItem != null) {
                            if ((int) drawerItem.getIdentifier() == oldPosition) {
                                return false;
                            } else {
                                result.closeDrawer();
                                ListItemClicked((int) drawerItem.getIdentifier());
                            }
                        }

                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();

        setUserLogInTimeAndExpiryTime();

        userDetail = userBusiness.getUserDetailsFromDb();

        if (userDetail != null) {
            // Role 5 loses the drawer entry at position 5; any other role gets identifier 4
            // (Setting) selected without a click event. On a fresh start the selection below moves
            // to identifier 0 anyway, so only a restored activity keeps this highlight.
            if (userDetail.Role_Id != 5L) {
                result.setSelection(4, false);
            } else {
                result.removeItemByPosition(5);
            }

        }
        // Selections use fireOnClick false, so nothing opens here; the ListItemClicked calls below
        // choose the content.
        if (savedInstanceState == null) {
            // set the selection to the item with the identifier 0, here: towerList
            result.setSelection(0, false);
        }
        Bundle bundle = getIntent().getExtras();
        // A "broadcastMessage" extra equal to "NotificationFragment" switches the header to the
        // account in the "userID" extra, without firing the profile listener, and opens
        // notifications (id 2); every other case opens the tower list (id 0).
        if (bundle != null) {
            notificationPageValue = bundle.getString("broadcastMessage");
            gotoOfficeFragmentValue = bundle.getString("moveToFragmentCommand");
            if (notificationPageValue != null) {
                if (notificationPageValue.equals("NotificationFragment")) {
                    setSelectedProfileIdentifier(Long.parseLong(bundle.getString("userID")));
                    ListItemClicked(2);
                } else {
                    ListItemClicked(0);
                }
            } else {
                ListItemClicked(0);
            }
        } else {
            ListItemClicked(0);
        }
    }

    /**
     * The drawer state is written first, then the header adds its state to the same bundle before
     * it reaches super, and both come back through withSavedInstance in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        Bundle bundle = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        super.onSaveInstanceState(headerResult.saveInstanceState(bundle));
    }

    public Drawer getResultDrawer() {
        return this.result;
    }

    /*
    * get User Detl`s from db
    * and calculate days expiry time ---In milli second
    # Set the days login and expiry date in drawer
    * */
    public void setUserLogInTimeAndExpiryTime() {
        // The active profile's identifier is a User_Id, so the matching LoggedInUserList row
        // supplies the login time and the expires_in value.
        long parentSelectedID = headerResult.getActiveProfile().getIdentifier();
        LoggedInUserList loginUserDetail = userBusiness.getLoggedInUserByIdFromDb(parentSelectedID);
        // expires_in is a decimal string of seconds. For a login at 10:00 with "3600", 3,600,000
        // ms are added and the expiry row shows 11:00; a non-numeric value throws here.
        long expiresInMilli = Long.parseLong(loginUserDetail.expires_in) * 1000L;
        long loginTimeInMilli = loginUserDetail.LoggedIn_Time.getTime();
        long expiryTimeMilli = loginTimeInMilli + expiresInMilli;
        Date date = new Date(expiryTimeMilli);
        expiryTime = DateFormat.getDateTimeInstance().format(date);
        // Removing 7 and 8 first avoids duplicate rows; addItems appends, so the two rows end up
        // at the end of the drawer list.
        result.removeItem(7L);
        result.removeItem(8L);
        result.addItems(new PrimaryDrawerItem().withName(DateFormat.getDateTimeInstance().format(loginUserDetail.LoggedIn_Time)).withIcon(R.mipmap.login_time).withIdentifier(7).withEnabled(false),
                new PrimaryDrawerItem().withName(expiryTime).withIcon(R.mipmap.expiry_time).withIdentifier(8).withEnabled(false));
    }

    public void resetLoginUserList() {
        // Clears the per-account fields of every cached account. The schedule's answer and image
        // lists get new empty lists, which leaves a UserScheduleCache already built by
        // getUserScheduleObj holding the old ones; with an empty account list the schedule is not
        // touched.
        for (int i = 0; i < loggedInUserListList.size(); i++) {
            loggedInUserListList.get(i).userImageUrl = null;
            loggedInUserListList.get(i).fingerPrintStatus = false;
            loggedInUserListList.get(i).isSelected = false;
            loggedInUserListList.get(i).userImageUri = null;
            if(userSchedule!=null){
                userSchedule.QuestionAnswerDetail = new ArrayList<>();
                userSchedule.TowerImageDetail = new ArrayList<>();
            }

        }
    }

    /**
     * Returns the User_Id of the active header profile, the same key used for the LoggedInUserList
     * rows.
     */
    public long getSelectedProfileIdentifier() {
        return headerResult.getActiveProfile().getIdentifier();
    }

    /**
     * Passing false keeps onProfileChanged from firing: no EventBus post and no refresh of the
     * login and expiry rows. It works through the static header, so it acts on whichever instance
     * built it last.
     */
    public static void setSelectedProfileIdentifier(long identifier) {
        headerResult.setActiveProfile(identifier, false);
    }

    /**
     * Copies only fingerPrintStatus onto the in-memory entry with the same User_Id; the first
     * match is used.
     */
    public void setLoginUserList(LoggedInUserList loggedInUserList) {
        LoggedInUserList tempLoggedInUserList = Coollection.from(loggedInUserListList).where("User_Id", Coollection.eq(loggedInUserList.User_Id)).first();
        tempLoggedInUserList.fingerPrintStatus = loggedInUserList.fingerPrintStatus;
    }

    public List<LoggedInUserList> getLoginUserList() {
        return this.loggedInUserListList;
    }

    /**
     * Stores the device token in the stored user's DeviceID and sends the whole user record
     * through UpdateUserDetailsAPI. Without a stored user or network nothing is sent, and both
     * callbacks only log, so a failure is not retried here.
     */
    public void sendTokenToServer(String deviceToken) {
        User userDetail = userBusiness.getUserDetailsFromDb();
        if (userDetail != null) {
            userDetail.DeviceID = deviceToken;
            CallbackForAPI callbackForAPI = new CallbackForAPI<String>() {
                @Override
                public void callOnSuccess(String result) {
                    Log.d("TokenStatus", "Successfully token saved ");
                }

                @Override
                public void callOnFailure() {
                    Log.d("TokenStatus", "token update failed ");
                }
            };
            if (NetworkState.getConnectivityStatus(App.getContext()))
                userBusiness.UpdateUserDetailsAPI(callbackForAPI, userDetail);
        }
    }

    @Override
    public void onBackPressed() {

        // An open drawer takes the back press before any fragment routing.
        if (result.isDrawerOpen()) {
            result.closeDrawer();
            return;
        } else {
            // The newest back-stack entry's name picks the action, so the meaning of back depends
            // on the tags given to addToBackStack.
            String currentFragment = getCurrentFragment();

            // Within 2000 ms of a back press on the tower list: a second press there kills the
            // process, the listed sections return to the tower list, a status form asks for
            // confirmation, and other tags do nothing.
            if (doubleBackToExitPressedOnce) {
                if (currentFragment.equals("TowerListFragment")) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else if (currentFragment.equals("ScheduleMapFragment") || currentFragment.equals("NotificationFragment")
                        || currentFragment.equals("TowerLocationList")
                        || currentFragment.equals("OfficeSetupFragment")
                        || currentFragment.equals("AddUserListForTowerFragment")
                        || currentFragment.equals("HelpFragment")) {
                    // Returning to the tower list also selects identifier 0 in the drawer and sets
                    // oldPosition to 0, so a later tap on TowerList is ignored as the current
                    // section.
                    fragment = new TowerListTabFragment();
                    fragmentTag = "TowerListFragment";
                    if (result != null) {
                        result.setSelection(0, false);
                        oldPosition = 0;
                    }
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                            .commit();
                } else if (currentFragment.equals("StatusFormFragment")) {
                    showConfirmDialog();
                }
                return;
            }
            // On a normal back press, the drawer sections plus ChangePasswordFragment return to
            // the tower list the same way.
            if (currentFragment.equals("ScheduleMapFragment") || currentFragment.equals("NotificationFragment")
                    || currentFragment.equals("TowerLocationList")
                    || currentFragment.equals("OfficeSetupFragment")
                    || currentFragment.equals("AddUserListForTowerFragment")
                    || currentFragment.equals("HelpFragment")
                    || currentFragment.equals("ChangePasswordFragment")) {
                fragment = new TowerListTabFragment();
                fragmentTag = "TowerListFragment";
                if (result != null) {
                    result.setSelection(0, false);
                    oldPosition = 0;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                        .commit();
            } else if (currentFragment.equals("StatusFormFragment")) {
                showConfirmDialog();
            } else if (currentFragment.equals("AuthenticateFragment")){
                fragment = new AddUserListForTowerFragment();
                fragmentTag = "AddUserListForTowerFragment";
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                        .commit();
            } else if (currentFragment.equals("TowerListFragment")) {
                // The first back press on the tower list arms the exit and shows a hint; the
                // Runnable posted below disarms it after 2000 ms.
                this.doubleBackToExitPressedOnce = true;
                showSnackBar("Please  BACK again to exit");

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                // Any other tag gets the default handling, which pops the fragment back stack or
                // finishes the activity.
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable problem also shows the
     * Play services error dialog with request code 1000, and any exception counts as unavailable.
     */
    public boolean IsPlayServicesAvailable() {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(this);
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(this, result,
                            1000).show();
                }

                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MainActivity.menu = menu;
        // The flag is one-shot: it hides search on the next rebuild and is then reset, so later
        // rebuilds show the action again.
        if (searchHidden) {
            menu.findItem(R.id.action_search).setVisible(false);
            searchHidden = false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.logout:
                LogOutConformation();
                return true;
            case android.R.id.home:
                // "menu" opens the drawer; any other tag steps back according to the current
                // fragment tag.
                if (toolbar.getTag().equals("menu"))
                    result.openDrawer();
                else {
                    String currentFragment = getCurrentFragment();
                    switch (currentFragment) {
                        // fragment is nulled so no transaction runs here; the confirmation dialog
                        // does the replace if the user chooses to leave.
                        case "StatusFormFragment":
                            fragment = null;
                            showConfirmDialog();
                            break;
                        case "HelpFragment":
                            fragment = new TowerListTabFragment();
                            oldPosition = 0;
                            fragmentTag = "TowerListFragment";
                            break;
                        case "AuthenticateFragment":
                            fragment = new AddUserListForTowerFragment();
                            fragmentTag = "AddUserListForTowerFragment";
                            break;
                        case "AddUserListForTowerFragment":
                            fragment = new TowerListTabFragment();
                            oldPosition = 0;
                            fragmentTag = "TowerListFragment";
                            break;

                        case "ScheduleTower":

                            break;
                    }
                    if (fragment != null) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                                .commit();
                    }
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the Logout button calls logoutUser; Stay just closes the dialog.
     */
    private void LogOutConformation() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Proceed to Logout ?");
        builder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //navigate to login if no profile live
                logoutUser();
            }
        });
        builder.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you really want to leave form ?");
        builder.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving the form always returns to the tower list, with the drawer selection and
                // oldPosition left as they were.
                fragment = new TowerListTabFragment();
                fragmentTag = "TowerListFragment";
                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                            .commit();
                }
            }
        });
        builder.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sets the flag and schedules a menu rebuild, then hides the item on the current menu at once
     * so it is already hidden before the rebuild. Needs onCreateOptionsMenu to have run, since
     * menu is null until then.
     */
    public void hideSearchOption() {
        searchHidden = true;
        invalidateOptionsMenu();
        mItem = menu.findItem(R.id.action_search);
        mItem.setVisible(false);
    }

    private void logoutUser() {
        //remove user detail from user table
        //delete  user details from LoggedinUserList Table
        //If no user is present redirect to login
        userBusiness.deleteUserDetailsFromDb();
        userBusiness.deleteLoggedInUserByIdFromDb(headerResult.getActiveProfile().getIdentifier());
        loggedInUserListList.remove(Coollection.from(loggedInUserListList).where("User_Id", Coollection.eq(headerResult.getActiveProfile().getIdentifier())).first());
        headerResult.removeProfileByIdentifier(headerResult.getActiveProfile().getIdentifier());
        // With no profile left, the login screen replaces this activity. Otherwise the time rows
        // are rebuilt for the profile the header now marks active and the tower list is shown,
        // with oldPosition unchanged.
        if (headerResult.getProfiles().size() == 0) {
            Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
        } else {
            setUserLogInTimeAndExpiryTime();
            TowerListTabFragment fragment = new TowerListTabFragment();
            setTitle("Tower List");
            fragmentTag = "TowerListFragment";
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                    .commit();
        }
    }

    /**
     * Maps a drawer identifier to a section and ignores a repeat of oldPosition. No drawer item
     * carries identifier 3, and 6 (Add User) opens the login screen and finishes this activity
     * instead of swapping a fragment.
     */
    private void ListItemClicked(int position) {

        int itemClick = position;
        if (itemClick == oldPosition) {
            return;
        }
        oldPosition = itemClick;
        switch (itemClick) {
            case 0:
                fragment = new TowerListTabFragment();
                setTitle("Tower List");
                fragmentTag = "TowerListFragment";
                break;
            case 1:
                fragment = new ScheduleMapFragment();
                setTitle("Map");
                fragmentTag = "ScheduleMapFragment";
                break;
            case 2:
                fragment = new NotificationFragment();
                setTitle("Notification");
                fragmentTag = "NotificationFragment";
                break;
            case 3:
                fragment = new TowerLocationList();
                setTitle("TowerLocation List");
                fragmentTag = "TowerLocationList";
                break;
            case 4:
                fragment = new OfficeSetupFragment();
                setTitle("Office Setup");
                fragmentTag = "OfficeSetupFragment";
                break;
            case 5:
                fragment = new ChangePasswordFragment();
                setTitle("Change Password");
                fragmentTag = "ChangePasswordFragment";
                break;
            case 6:
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
                break;
            case 9:
                fragment = new HelpFragment();
                setTitle("Help");
                fragmentTag = "HelpFragment";
                break;
        }
        // The tag given to addToBackStack is what getCurrentFragment returns later, so the back
        // and home routing depend on these exact strings.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment).addToBackStack(fragmentTag)
                    .commit();
        }
    }

    /**
     * Returns the name of the newest back-stack entry, which for transactions in this class is the
     * fragment tag; it needs at least one entry on the stack.
     */
    private String getCurrentFragment() {
        String tag = null;
        FragmentManager fm = getSupportFragmentManager();
        FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        tag = backEntry.getName();
        return tag;
    }

    public Toolbar getToolBar() {
        return this.toolbar;

    }

    /**
     * Sets the title, then registers the toolbar again as the support action bar.
     */
    public void setToolBar(String tittle) {
        toolbar.setTitle(tittle);
        setSupportActionBar(toolbar);
    }

    /**
     * Sends every setTitle call, including those in ListItemClicked and logoutUser, to the support
     * action bar title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.getSupportActionBar().setTitle(title);
    }

    /**
     * Holds the tower shared between fragments; this class only stores and returns it.
     */
    public void setTowerDetails(TowerDetails towerDets) {
        this.towerDetails_Obj = towerDets;
    }

    public TowerDetails getTowerDetails() {
        return this.towerDetails_Obj;
    }


    public void setUserScheduleObj(UserSchedule userScheduleObject) {
        this.userSchedule = userScheduleObject;
    }

    /**
     * Copies only User_Image_Url into the current schedule, which must already have been set
     * through setUserScheduleObj.
     */
    public void setUserScheduleCaacheObj(UserScheduleCache userScheduleObject) {
        this.userSchedule.User_Image_Url = userScheduleObject.User_Image_Url;
    }

    public void setUserScheduleCacheForOtherUser(List<UserScheduleCache> userScheduleForOtherUser) {
        this.userScheduleForOtherUser = userScheduleForOtherUser;
    }

    public List<UserScheduleCache> getUserScheduleCacheForOtherUser() {
        return this.userScheduleForOtherUser;
    }

    /**
     * Builds a new cache object field by field from the current schedule; with no schedule set, an
     * empty UserScheduleCache is returned. Lists such as TowerImageDetail and QuestionAnswerDetail
     * are shared references, so changes to their contents show in both objects.
     */
    public UserScheduleCache getUserScheduleObj() {

        UserScheduleCache userScheduleDetail = new UserScheduleCache();

        if (this.userSchedule != null) {
            userScheduleDetail.User_Schedule_Id = this.userSchedule.User_Schedule_Id;
            userScheduleDetail.Inspection_By = this.userSchedule.Inspection_By;
            userScheduleDetail.Inspected_Emp_Code = this.userSchedule.Inspected_Emp_Code;
            userScheduleDetail.Inspected_User_Name = this.userSchedule.Inspected_User_Name;
            userScheduleDetail.Role_Type_Id_Inspected = this.userSchedule.Role_Type_Id_Inspected;
            userScheduleDetail.Assigned_To = this.userSchedule.Assigned_To;
            userScheduleDetail.Role_Type_Id_Assigned = this.userSchedule.Role_Type_Id_Assigned;
            userScheduleDetail.Assigned_Emp_Code = this.userSchedule.Assigned_Emp_Code;
            userScheduleDetail.Assigned_User_Name = this.userSchedule.Assigned_User_Name;
            userScheduleDetail.TimeDimensionSelected = this.userSchedule.TimeDimensionSelected;
            // A stored month of 0 is replaced by the current month, counted from 1 as the lists
            // read it; in March it gives 3.
            if (this.userSchedule.Scheduled_Month == 0)
                userScheduleDetail.Scheduled_Month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            else
                userScheduleDetail.Scheduled_Month = this.userSchedule.Scheduled_Month;
            userScheduleDetail.Schedule_Date = this.userSchedule.Schedule_Date;
            userScheduleDetail.Cycle = this.userSchedule.Cycle;
            // A stored year of 0 becomes the current calendar year, in the same way as the month
            // above.
            if (this.userSchedule.Year == 0)
                userScheduleDetail.Year = Calendar.getInstance().get(Calendar.YEAR);
            else
                userScheduleDetail.Year = this.userSchedule.Year;
            userScheduleDetail.Tower_Id = this.userSchedule.Tower_Id;
            userScheduleDetail.Tower_No = this.userSchedule.Tower_No;
            userScheduleDetail.Vulnerability_Levels_Id = this.userSchedule.Vulnerability_Levels_Id;
            userScheduleDetail.Line_Details_Id = this.userSchedule.Line_Details_Id;
            userScheduleDetail.Office_Id = this.userSchedule.Office_Id;
            userScheduleDetail.Group_Id = this.userSchedule.Group_Id;
            userScheduleDetail.Region_Id = this.userSchedule.Region_Id;
            userScheduleDetail.Office_Name = this.userSchedule.Office_Name;
            userScheduleDetail.Line_Name = this.userSchedule.Line_Name;
            userScheduleDetail.ReportStatus = this.userSchedule.ReportStatus;
            userScheduleDetail.Created_Date = this.userSchedule.Created_Date;
            userScheduleDetail.Created_By = this.userSchedule.Created_By;
            userScheduleDetail.Updated_Date = this.userSchedule.Updated_Date;
            userScheduleDetail.Updated_By = this.userSchedule.Updated_By;
            userScheduleDetail.Inspection_Date = this.userSchedule.Inspection_Date;
            userScheduleDetail.Inspection_Month = this.userSchedule.Inspection_Month;
            userScheduleDetail.TimeSpentAtTower = this.userSchedule.TimeSpentAtTower;
            userScheduleDetail.DistanceFromTower = this.userSchedule.DistanceFromTower;
            userScheduleDetail.Tower_Inspection_Type = this.userSchedule.Tower_Inspection_Type;
            userScheduleDetail.IsCrossInspection = this.userSchedule.IsCrossInspection;
            userScheduleDetail.IsTowerNotActive = this.userSchedule.IsTowerNotActive;
            userScheduleDetail.ReasonForTowerNotBeingActive = this.userSchedule.ReasonForTowerNotBeingActive;
            userScheduleDetail.User_Latitude = this.userSchedule.User_Latitude;
            userScheduleDetail.User_Longitude = this.userSchedule.User_Longitude;
            userScheduleDetail.Audio_Url = this.userSchedule.Audio_Url;
            userScheduleDetail.User_Image_Url = this.userSchedule.User_Image_Url;
            userScheduleDetail.IsFingerPrintFailed = this.userSchedule.IsFingerPrintFailed;
            userScheduleDetail.IsOutOfSchedule = this.userSchedule.IsOutOfSchedule;
            userScheduleDetail.TowerStatusSubmitStatus = this.userSchedule.TowerStatusSubmitStatus;
            userScheduleDetail.TowerImageDetail = this.userSchedule.TowerImageDetail;

            // HasImage is derived, not copied: one image in TowerImageDetail gives true, while
            // null or an empty list gives false.
            if (this.userSchedule.TowerImageDetail != null && this.userSchedule.TowerImageDetail.size() > 0) {
                userScheduleDetail.HasImage = true;
            } else {
                userScheduleDetail.HasImage = false;
            }
            userScheduleDetail.QuestionAnswerDetail = this.userSchedule.QuestionAnswerDetail;
            userScheduleDetail.AudioContent = this.userSchedule.AudioContent;
            userScheduleDetail.UserImageContent = this.userSchedule.UserImageContent;
            userScheduleDetail.StartTimeInspection = this.userSchedule.StartTimeInspection;
            userScheduleDetail.EndTimeInspection = this.userSchedule.EndTimeInspection;
        }
        return userScheduleDetail;
    }

    /**
     * Anchored on the drawer layout, so it needs onCreate to have found that layout.
     */
    public void showSnackBar(String message) {
        Snackbar.make(drawer, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Locks both the layout found in onCreate and the one the drawer library reports, so neither
     * can be swiped open.
     */
    public void diasblenavDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        result.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Undoes diasblenavDrawer on both layouts.
     */
    public void enablenavDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        result.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Tints the status bar with the theme's primary dark colour while an action mode is shown and
     * makes it transparent when the mode ends, on API 21 and up.
     */
    class ActionBarCallBack implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(UIUtils.getThemeColorFromAttrOrRes(MainActivity.this, R.attr.colorPrimaryDark, R.color.material_drawer_primary_dark));
            }
            return true;
        }

        /**
         * Returning false reports that the menu was not changed, and the click handler below
         * likewise leaves item clicks unhandled.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * When a token row exists, its access_token goes to mHeadInterceptor; with none, the
     * interceptor is left as it was.
     */
    public void getUserTokenFromDB() {
        Token authToken = userBusiness.getTokenFromDb();
        if (authToken != null) {
            mHeadInterceptor.setInterceptor(authToken.access_token);
        }
    }

    /**
     * Changes only the layout found in onCreate, not the drawer library's layout, and does nothing
     * before onCreate has found it.
     */
    public void enableDisableDrawer(int mode) {
        if(drawer!=null){
            drawer.setDrawerLockMode(mode);
        }
    }
}
