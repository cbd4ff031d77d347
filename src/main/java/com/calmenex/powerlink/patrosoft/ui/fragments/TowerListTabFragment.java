/*
 * Shows the tower patrol list as four tabs backed by tower lists from the local store: pending,
 * done, my group and across group, at positions 0 to 3. The tabs follow the signed-in profile, the
 * device location and a version check against the store page. On view creation it applies the
 * selected login's access token, copies that login into the user table and starts the version
 * check in the background. It then fetches the group's schedules if towers are stored, or prompts
 * to load missing reference data; both routes end in createTabbedView. Location and profile events
 * arrive through EventBus only while resumed, and they share pageNumber and oldPageNumber with
 * createTabbedView to choose the tab and the cached list to reread.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.NewUpdate;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.services.location_service.FusedLocationSingleton;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.adapters.TowerListTabAdapter;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TowerListTabFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager pager;
    /**
     * The three reference lists are refilled by checkForAllData. An empty one decides which blank
     * flag is raised before the load dialog is shown.
     */
    List<TowerConfiguration> towerConfigurations = new ArrayList<>();
    List<QuestionDetails> QuestionDetailList = new ArrayList<>();
    List<LineDetails> LineDetail = new ArrayList<>();
    /**
     * These flags are only ever set to true, in checkForAllData, and are then handed to the load
     * dialog. Nothing in this class sets them back to false, so once raised they stay raised for
     * the fragment's life.
     */
    boolean isGroupTowerDetailBlank, isLineDateBlank, isQuestionsDataBlank;
    TowerListTabAdapter adapter;
    long oldActiveTowerNo = 0;
    /**
     * This holds the identifier of the last profile delivered to onEvent and stays -1 until one
     * arrives. It is recorded before the login lookup, so it changes even when no stored row
     * matches.
     */
    long selectedUserID = -1;
    /**
     * This holds the update record read from the store by UpdatingNewVersion. It stays null until
     * that method runs, and it is also null when no record has been saved yet.
     */
    NewUpdate newUpdates = null;
    /**
     * This request code is passed to requestPermissions and checked in onRequestPermissionsResult,
     * which tells this location request apart from any other permission result.
     */
    public static final int LOCATION_PERMISSION_CODE = 12;
    // Set by the first request: the system's screen pauses and resumes this one, and after a
    // final denial no rationale is due, so asking on each resume and pause would never end.
    private boolean locationAsked;

    /**
     * The constructor's inject call fills this, so it is ready before any lifecycle method runs.
     * It serves login rows, user copies and the location singleton.
     */
    @Inject
    public IUserBusiness userBusiness;


    /**
     * Injection happens at construction, which is why userBusiness, towerBusiness and
     * mHeadInterceptor can already be used in onViewCreated and in the resume and pause callbacks.
     */
    public TowerListTabFragment() {
        App.getDependencyComponent().inject(this);
    }

    /**
     * pageNumber is the tab chosen by the last location or profile event, and it is -1 until one
     * does. oldPageNumber is the tab whose list createTabbedView rereads once pageNumber moves
     * away from it. temppageNumber is only ever 0 and picks the tab shown when the adapter is
     * first built.
     */
    int pageNumber = -1, temppageNumber = 0, oldPageNumber = -1;
    /**
     * These are the cached tower lists given to the adapter. They stay null until createTabbedView
     * or onEvent first fills them from the store. doThis changes IsActive on their elements in
     * place.
     */
    List<TowerDetails> towerDetailses, towerDetailsPendingList, towerDetailsDoneList, towerDetailsMyGroupList, towerDetailsAcrossGroupList, towerDetailsListIncludeAndAcrossGroup;

    /**
     * This serves reference data, the update status and the pending-upload checks. The tower lists
     * themselves are read through MainActivity's own towerBusiness field.
     */
    @Inject
    ITowerBusiness towerBusiness;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tower_list_tab, container, false);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Tower List");
        ((MainActivity) getActivity()).resetLoginUserList();

        // The uninstall dialogs reset OneTimeWarningDisplay in these preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        pager = (ViewPager) rootView.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        return rootView;
    }

    Fragment fragment;
    SharedPreferences preferences;
    long OneTimeWarningDisplay = 0;

    /**
     * setInterceptor hands it the selected login's access token. This is done in onViewCreated and
     * in onEvent, each time before that path starts any API call.
     */
    @Inject
    protected HeadInterceptor mHeadInterceptor;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The selected drawer profile is expected to have a stored login row. Its token is applied
        // first so that the schedule request started below goes out for this login.
        LoggedInUserList loggedInUserList = userBusiness.getLoggedInUserByIdFromDb(((MainActivity) getActivity()).getSelectedProfileIdentifier());
        mHeadInterceptor.setInterceptor(loggedInUserList.access_token);

        // The login row is copied field by field into a fresh User, which addUserDetailsToDb then
        // saves, so the user table holds the profile now selected.
        User user = new User();
        user.User_Id = loggedInUserList.User_Id;
        user.Emp_Code = loggedInUserList.Emp_Code;
        user.User_Email_Id = loggedInUserList.User_Email_Id;
        user.User_Name = loggedInUserList.User_Name;
        user.Is_SuperAdmin = loggedInUserList.Is_SuperAdmin;
        user.LoggedIn_Time = loggedInUserList.LoggedIn_Time;
        user.Role_Id = loggedInUserList.Role_Id;
        user.Office_Name = loggedInUserList.Office_Name;

        user.Report_To = loggedInUserList.Report_To;
        user.IsActive = loggedInUserList.IsActive;
        user.Password = loggedInUserList.Password;
        user.Mobile_No = loggedInUserList.Mobile_No;

        userBusiness.addUserDetailsToDb(user);
        // The version check runs on a background thread. Its result may open update dialogs on top
        // of any dialog the next steps show.
        getLatestVersion();

        // The schedule fetch is asynchronous. Its progress dialog and checkForAllData's load
        // dialog can therefore be on screen together, and either path may build the tabs first.
        determineTowerOrUserscheduleCall();
        checkForAllData();
        // Any logins returned as expired are listed in one dialog, which cannot be cancelled.
        List<LoggedInUserList> expiredUserList = userBusiness.getExpiredLoggedInUserFromDb();
        if (expiredUserList != null && expiredUserList.size() > 0)
            showLoginExpiredUserDialog(expiredUserList);
    }

    /**
     * The handler is passed to the expired-login dialog. Keeping it in a field ties its lifetime
     * to this fragment.
     */
    LoginExpiredUserDialogFragmentDismissHandler loginExpiredUserDialogFragmentDismissHandler;

    /**
     * The dialog receives the activity, the handler and the expired list. With cancel turned off,
     * only its own controls can close it.
     */
    private void showLoginExpiredUserDialog(List<LoggedInUserList> expiredUserList) {

        loginExpiredUserDialogFragmentDismissHandler = new LoginExpiredUserDialogFragmentDismissHandler();
        LoginExpiredUserDialogFragment dialogNeedToRelogin = new LoginExpiredUserDialogFragment(getActivity(), loginExpiredUserDialogFragmentDismissHandler, expiredUserList);
        dialogNeedToRelogin.setCancelable(false);
        dialogNeedToRelogin.show(getFragmentManager(), "LOGIN_EXPIRED_USER_FRAGMENT");
    }

    /**
     * The three reference lists are read again on each call. If none is empty, nothing is shown,
     * and the tabs are then built only by the schedule fetch or by a later location or profile
     * event.
     */
    public void checkForAllData() {

        towerConfigurations = towerBusiness.getTowerConfiguration();

        LineDetail = towerBusiness.getLineDetailsFromDb();

        QuestionDetailList = towerBusiness.getListQuestionDetailsNonShutdownFromDb();

        // For example, with stored configurations and lines but no non-shutdown questions, only
        // isQuestionsDataBlank becomes true, and the dialog is told that only the questions are
        // missing.
        if (towerConfigurations.size() == 0 || LineDetail.size() == 0 || QuestionDetailList.size() == 0) {
            if (towerConfigurations.size() == 0)
                isGroupTowerDetailBlank = true;

            if (LineDetail.size() == 0)
                isLineDateBlank = true;

            if (QuestionDetailList.size() == 0)
                isQuestionsDataBlank = true;

            loadDataDialog();
        }

    }


    /**
     * Both answers from the dialog build the tabs from whatever is cached. Turning down the load
     * still shows the list, and tabs whose data is missing may be empty.
     */
    public void loadDataDialog() {

        LoadUnavailableDialogFragment loadUnavailableDialogFragment = new LoadUnavailableDialogFragment(isGroupTowerDetailBlank, isLineDateBlank, isQuestionsDataBlank, new LoadUnavailableDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isSelected) {
                if (isSelected) {
                    createTabbedView();
                } else {
                    createTabbedView();
                }
            }
        });
        loadUnavailableDialogFragment.setCancelable(false);
        loadUnavailableDialogFragment.show(getFragmentManager(), "LOGIN_EXPIRED_USER_FRAGMENT");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates start only once fine location is granted. Otherwise a request is made
        // (unless it was made already or the user turned it down), and a grant is handled in
        // onRequestPermissionsResult.
        if (!isLocationAllowed()) {
            requestLocationPermission();
        } else {
            FusedLocationSingleton.getInstance(userBusiness).startLocationUpdates();
        }

        // Registering here pairs with the unregister in onPause, so doThis, onEvent and
        // groupTowerUpdated receive events only while the fragment is resumed. EventBus rejects
        // registering the same subscriber twice, so this pairing must be kept.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are stopped only when permission is held. Without it, onResume never started
        // them, and a request may be made here instead.
        if (!isLocationAllowed()) {
            requestLocationPermission();
        } else {
            FusedLocationSingleton.getInstance(userBusiness).stopLocationUpdates();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * The group schedule API is called only when the store already holds at least one tower. With
     * none, this method makes no network call and shows no progress dialog.
     */
    private void determineTowerOrUserscheduleCall() {

        List<TowerDetails> towerDetailsPendingListFromDb = ((MainActivity) getActivity()).towerBusiness.isTowerAvailable();
        if (towerDetailsPendingListFromDb != null && towerDetailsPendingListFromDb.size() >= 1) {

            getAllUserSchedulesOfMyGroup();
        }
    }


    /**
     * Each showProgressDialog call replaces this dialog. The callbacks close whichever dialog the
     * field holds at the moment they run.
     */
    public ProgressDialog pDialog;

    /**
     * execute returns at once. The catch only covers a failure to start the task, not errors
     * inside it.
     */
    private void getLatestVersion() {
        try {

            new GetVersionCode().execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Reads the current version shown on the Play Store page
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        /**
         * This runs on a background thread and writes the outer newVersion field, which
         * CheckAppVersion later reads on the main thread.
         */
        @Override
        protected String doInBackground(Void... voids) {

            // newVersion is cleared first, so a failed read returns null rather than a version
            // left over from an earlier run.
            newVersion = null;

            try {
                // The page is fetched with a 30-second timeout (30000 ms), a desktop browser user
                // agent and a referrer. Any IOException is printed and leaves newVersion null.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    // Every element whose own text holds the label is visited, and the text of
                    // each of its siblings overwrites newVersion, so the last sibling of the last
                    // match wins. For example, a label with one sibling reading 1.4 yields 1.4.
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);

            // When the read failed or found no text, no comparison is made and only the log below
            // runs.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {

                try {
                    String currentversion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

                    // Versions are compared as floats. Installed 1.2 against 1.3 from the page
                    // gives 1.2 < 1.3, so the update flow starts, while 1.3 against 1.3 stores "no
                    // update". A non-numeric version throws NumberFormatException, which the outer
                    // catch prints.
                    if (Float.valueOf(currentversion) < Float.valueOf(onlineVersion)) {
                        CheckAppVersion();
                    } else {


                        try {
                            // Storing false here means a newer version seen later starts a fresh
                            // one-day deadline in UpdatingNewVersion rather than reusing an old
                            // one.
                            NewUpdate newUpdate = new NewUpdate();
                            newUpdate.getupdateAvailableStatus = false;
                            towerBusiness.updateNewAppAvailableStatus(newUpdate);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The screen may be gone (left, or the device turned) while the page was read.
            if (getActivity() == null)
                return;
            try {
                String currentversion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

                // This log line runs on every completed check, including a failed read, in which
                // case the store version is logged as null.
                Log.d("update", "Current version " + currentversion + "playstore version " + onlineVersion);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * GetVersionCode's background thread writes this field, and CheckAppVersion reads it on the
     * main thread once onPostExecute has run.
     */
    String newVersion;

    /**
     * This repeats the comparison using the newVersion field rather than onPostExecute's argument.
     * Both come from the same doInBackground result, so when called from onPostExecute it goes on
     * to UpdatingNewVersion. The ParseException caught here comes from that method's date parsing.
     */
    private void CheckAppVersion() {
        String currentversion = null;
        try {
            // If the package lookup fails, currentversion stays null and parseFloat throws
            // NullPointerException. The catch here does not handle it, but the surrounding catch
            // in onPostExecute does.
            currentversion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            if (Float.parseFloat(newVersion) > Float.parseFloat(currentversion)) {

                UpdatingNewVersion();
            } else {

                // As in onPostExecute, the stored flag is cleared when the page version is not
                // newer.
                NewUpdate newUpdate = new NewUpdate();
                newUpdate.getupdateAvailableStatus = false;
                towerBusiness.updateNewAppAvailableStatus(newUpdate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // Stores a one-day deadline for the update and shows the matching dialog
    private void UpdatingNewVersion() throws ParseException {

        // Today is formatted and parsed back through dd/MM/yyyy, which drops the time of day, so c
        // starts at local midnight.
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateInString = simpleDateFormat.format(currentDate);

        Calendar c = Calendar.getInstance();

        try {
            c.setTime(simpleDateFormat.parse(currentDateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Adding one calendar day makes the deadline tomorrow's date in the same dd/MM/yyyy form.
        c.add(Calendar.DATE, 1);
        String endTimeOfUpdate = null;

        endTimeOfUpdate = simpleDateFormat.format(c.getTime());

        // The deadline is saved only the first time an update is seen. With no record, or a record
        // whose flag is false, the flag and tomorrow's deadline are stored. With the flag already
        // true, the stored deadline is kept, so later launches do not push it back.
        newUpdates = towerBusiness.getVersionUpdateStatus();

        if (newUpdates != null) {
            if (!newUpdates.getupdateAvailableStatus) {
                NewUpdate newUpdate = new NewUpdate();
                newUpdate.getupdateAvailableStatus = true;
                newUpdate.end_time = endTimeOfUpdate;
                towerBusiness.updateNewAppAvailableStatus(newUpdate);
            } else {
                endTimeOfUpdate = newUpdates.end_time;
            }
        } else {

            NewUpdate newUpdate = new NewUpdate();
            newUpdate.getupdateAvailableStatus = true;
            newUpdate.end_time = endTimeOfUpdate;
            towerBusiness.updateNewAppAvailableStatus(newUpdate);
        }

        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");


        // Integer division by 86,400,000 ms (1000*60*60*24, which fits in an int) turns the gap
        // into days. A fresh deadline gives 1 and the "before" dialog. A stored deadline equal to
        // today gives 0, and an earlier one gives a negative count; both lead to the "after"
        // dialog.
        Date str_date = dates.parse(currentDateInString);
        Date end_date = dates.parse(endTimeOfUpdate);

        long difference = end_date.getTime() - str_date.getTime();
        long daysBetween = (difference / (1000 * 60 * 60 * 24));

        if (daysBetween > 0) {
            UpdateAppBeforeDeadLine(daysBetween);
        } else {
            UpdateAppAfterDeadLine();
        }
    }

    /**
     * "Update" first checks for pending uploads. "Later" does not simply close the dialog but
     * opens the uninstall warning. The dialog cannot be cancelled, so one of the two buttons must
     * be chosen.
     */
    private void UpdateAppBeforeDeadLine(long daysBetween) {

        String deadLineDay = String.valueOf(daysBetween);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("New Version Available");
        builder.setMessage("Please update the app");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CheckForBackGroundProcess();

            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                warningMsg();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This dialog is shown once the deadline has passed. It has no "Later" button and cannot be
     * cancelled, so "Update" is the only way out, and it leads to the forced uninstall unless
     * uploads are pending.
     */
    private void UpdateAppAfterDeadLine() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("New Version of this app is available");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                CheckForBackGroungProcessAndForceDownload();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * If any of the four stored items is present (cached schedule report, selfie, audio recording
     * or tower image), the wait message is shown instead of uninstalling. Uninstalling goes ahead
     * only when all four are absent.
     */
    private void CheckForBackGroungProcessAndForceDownload() {

        UserScheduleCache userScheduleCache = towerBusiness.getUserScheduleReportOfCurrentUserFromDb();
        UserScheduleLogSelfie userScheduleLogSelfie = towerBusiness.getUserSelfieImage();
        UserScheduleLogAudio userScheduleLogAudio = towerBusiness.getUserRecrdingAudio();
        TowerImage towerImage = towerBusiness.getTowerImage();

        if (userScheduleLogAudio == null && userScheduleCache == null && towerImage == null && userScheduleLogSelfie == null) {
            UninstallAndUpdateForce();
        } else {
            showBackgroundProcessMsg();
        }

    }

    /**
     * This makes the same four-item check as the forced variant, but it leads to the uninstall
     * note that still offers "Later".
     */
    private void CheckForBackGroundProcess() {
        UserScheduleCache userScheduleCache = towerBusiness.getUserScheduleReportOfCurrentUserFromDb();
        UserScheduleLogSelfie userScheduleLogSelfie = towerBusiness.getUserSelfieImage();
        UserScheduleLogAudio userScheduleLogAudio = towerBusiness.getUserRecrdingAudio();
        TowerImage towerImage = towerBusiness.getTowerImage();

        if (userScheduleLogAudio == null && userScheduleCache == null && towerImage == null && userScheduleLogSelfie == null) {
            UninstallAndUpdateWarning();
        } else {
            showBackgroundProcessMsg();
        }

    }

    /**
     * The dialog has only an "Ok" button, and nothing here re-runs the check or reopens the update
     * dialog.
     */
    private void showBackgroundProcessMsg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Notsaved patrolling data is uploading to server, Please try again after few minutes");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This dialog's "Update Now" and the "Later" of UninstallAndUpdateWarning call each other, so
     * the user can move back and forth between the two. Only this dialog's "Later" ends the chain
     * without uninstalling.
     */
    private void warningMsg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("WARNING");
        builder.setMessage("It is requested to uninstall the app before update new verison... Click on Update Now to do it automatically ...");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);

        builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UninstallAndUpdateWarning();
            }
        });

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This differs from UninstallAndUpdateWarning only in its message and in having no "Later"
     * button.
     */
    private void UninstallAndUpdateForce() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("NOTE");
        builder.setMessage("We recommend to Uninstall first. Application will be Automatically Uninstall ...");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // OneTimeWarningDisplay is reset to 0 before leaving. apply writes in the
                // background, so it does not hold up the intents that follow.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("OneTimeWarningDisplay", 0);
                editor.apply();

                String packageName = "com.calmenex.powerlink.patrosoft";

                // The uninstall screen for this package starts in a new task, and the store
                // listing is opened right after it from the same click.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.calmenex.powerlink.patrosoft")));
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * "OK" resets the preference and opens the uninstall and store screens. "Later" returns to
     * warningMsg.
     */
    private void UninstallAndUpdateWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("NOTE");
        builder.setMessage("We recommend you to Uninstall first. Application will be Automatically Uninstall ...");
        builder.setIcon(R.mipmap.powergrid_logo);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("OneTimeWarningDisplay", 0);
                editor.apply();

                String packageName = "com.calmenex.powerlink.patrosoft";

                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.calmenex.powerlink.patrosoft")));
            }
        });

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                warningMsg();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Fetches the fixed address with GET and writes the whole response to powerlinks.apk in
     * external storage's download folder. It then starts uninstalling this package and opens an
     * installer view of the saved file. Only the URL constructor throws MalformedURLException. An
     * IOException is printed and skips every step after the one that failed.
     */
    public void Update() throws MalformedURLException {


        URL url = new URL("https://play.google.com/store/apps/details?id=com.calmenex.powerlink.patrosoft&hl=en");

        try {
            HttpURLConnection urllConnection = (HttpURLConnection) (url.openConnection());
            urllConnection.setRequestMethod("GET");
            urllConnection.setDoOutput(true);
            urllConnection.connect();

            // mkdirs returns false when the folder already exists, and its result is not checked.
            // A real failure to create the folder surfaces as an IOException from
            // FileOutputStream.
            String file = Environment.getExternalStorageDirectory() + "/download/";
            File filePath = new File(file);
            filePath.mkdirs();
            String fileName = "powerlinks.apk";
            File outputFile = new File(filePath, fileName);
            // try-with-resources closes both the file and the network stream before the install
            // intent points at the file.
            try (FileOutputStream fileOutput = new FileOutputStream(outputFile);
                 InputStream inputStream = urllConnection.getInputStream()) {

                // read returns how many bytes it actually filled, so only that many are written,
                // and -1 marks the end of the stream.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, read);
                }
            }

            String packageName = "com.calmenex.powerlink.patrosoft";
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);

            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent1);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads group towers through the API and builds the tabs whatever the outcome, as
     * getAllUserSchedulesOfMyGroup does, but closes the progress dialog with hide rather than
     * dismiss.
     */
    private void getScheduledTowerList() {

        showProgressDialog();
        CallbackForAPI callbackForAPI = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> data) {
                pDialog.hide();
                Log.v("scheduleTimer", "after getScheduledTowerList Call success");
                createTabbedView();
            }

            @Override
            public void callOnFailure(int errCode, String errMsg) {
                pDialog.hide();
                createTabbedView();
                if (errCode == 401)
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                else
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errCode + "Error Msg : " + errMsg);
                return;
            }
        };
        // With no network, the API call is skipped and the tabs are built straight from the store.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            Log.v("scheduleTimer", "before getScheduledTowerList Call");
            ((MainActivity) getActivity()).towerBusiness.getAllLoadGroupTowerAPI(callbackForAPI);
        } else {
            pDialog.hide();
            createTabbedView();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    /**
     * Success and failure both build the tabs from cached data, so the list appears even offline
     * or on error. Error code 401 gets the session-expired message. The progress dialog is closed
     * on every path; an answer that comes after the screen is gone is dropped.
     */
    private void getAllUserSchedulesOfMyGroup() {
        try {
            showProgressDialog();
            CallbackForAPI callbackForAPI = new CallbackForAPI<List<UserSchedule>>() {
                @Override
                public void callOnSuccess(List<UserSchedule> data) {
                    // The screen may be gone (the device turned) before the answer comes.
                    if (getActivity() == null)
                        return;
                    // dismiss runs only after the activity check, so a late callback leaves the
                    // dialog alone along with everything else.
                    pDialog.dismiss();
                    createTabbedView();
                }

                @Override
                public void callOnFailure(int errCode, String errMsg) {
                    if (getActivity() == null)
                        return;
                    pDialog.dismiss();
                    createTabbedView();
                    if (errCode == 401)
                        ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                    else
                        ((MainActivity) getActivity()).showSnackBar("Error Code :" + errCode + "Error Msg : " + errMsg);
                    return;
                }
            };
            // Only the online branch defers createTabbedView to a callback; the offline branch
            // builds the tabs at once.
            if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
                ((MainActivity) getActivity()).towerBusiness.getAllUserSchedulesOfMyGroupAPI(callbackForAPI);
            } else {
                pDialog.dismiss();
                createTabbedView();
                ((MainActivity) getActivity()).showSnackBar("No network connection.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Hands all five lists to the adapter again and moves the pager one tab on from pageNumber,
     * with the last tab wrapping to tab 1. For example, 0 goes to 1, 2 to 3, 3 to 1 and -1 to 0.
     */
    private void getAllUserSchedulesOfMyGroupUserToggle() {

        adapter.setTowerDetailsListIncludeAndAcrossGroup(towerDetailsListIncludeAndAcrossGroup,
                towerDetailsPendingList, towerDetailsDoneList, towerDetailsMyGroupList, towerDetailsAcrossGroupList);
        adapter.notifyDataSetChanged();

        if (pageNumber == 3)
            pager.setCurrentItem(1, true);
        else {

            pager.setCurrentItem(pageNumber + 1, true);
        }
    }


    /**
     * Any failure to build or show the dialog, such as having no activity, is swallowed. pDialog
     * then keeps whatever value it had when the failure happened.
     */
    public void showProgressDialog() {
        try {

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Fills all four lists from the store on first use, rereads at most one list when the tab has
     * changed, and then either builds the adapter and tabs or pushes the lists into the existing
     * adapter. The combined list is created empty on every call.
     */
    private void createTabbedView() {

        Log.v("scheduleTimer", "before get all data from cache");
        towerDetailsListIncludeAndAcrossGroup = new ArrayList<>();
        // All four lists must be null for this branch. onEvent fills them itself before it calls
        // this method.
        if (towerDetailsPendingList == null && towerDetailsDoneList == null
                && towerDetailsMyGroupList == null && towerDetailsAcrossGroupList == null) {
            towerDetailsPendingList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedPendingFromDb();
            towerDetailsDoneList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedDoneFromDb();
            towerDetailsMyGroupList = ((MainActivity) getActivity()).towerBusiness.getListMyGroupTowerFromDb();
            towerDetailsAcrossGroupList = ((MainActivity) getActivity()).towerBusiness.getListAcrossGroupTowerFromDb();
        }

        // Reload the list of the page that was shown before the switch
        if (oldPageNumber != pageNumber) {

            // For example, with oldPageNumber 0 and pageNumber 2, the pending list is reread and
            // oldPageNumber becomes 2. With oldPageNumber -1, nothing is reread and it simply
            // takes pageNumber's value.
            if (oldPageNumber == 0) {
                towerDetailsPendingList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedPendingFromDb();
            }

            if (oldPageNumber == 1) {
                towerDetailsDoneList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedDoneFromDb();
            }

            if (oldPageNumber == 2) {
                towerDetailsMyGroupList = ((MainActivity) getActivity()).towerBusiness.getListMyGroupTowerFromDb();
            }

            if (oldPageNumber == 3) {
                towerDetailsAcrossGroupList = ((MainActivity) getActivity()).towerBusiness.getListAcrossGroupTowerFromDb();
            }

            oldPageNumber = pageNumber;
        }

        Log.v("scheduleTimer", "after get all data from cache");
        if (adapter == null) {

            // The adapter is built on the activity's fragment manager rather than this fragment's
            // child manager, and it uses the activity's towerBusiness.
            adapter = new TowerListTabAdapter(((MainActivity) getActivity()).getSupportFragmentManager(), ((MainActivity) getActivity()).towerBusiness);
            adapter.setTowerDetailsListIncludeAndAcrossGroup(towerDetailsListIncludeAndAcrossGroup,
                    towerDetailsPendingList, towerDetailsDoneList, towerDetailsMyGroupList, towerDetailsAcrossGroupList);
            pager.setAdapter(adapter);
            tabLayout.setupWithViewPager(pager);
            tabLayout.setTabsFromPagerAdapter(adapter);


            // temppageNumber is 0, so the first build always opens on the first tab.
            pager.setCurrentItem(temppageNumber, true);

            // Tapping a tab moves the pager and asks the adapter to refresh that page. The local
            // pageNumber shadows the field, so taps do not change the tab that location events
            // track.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int pageNumber = tab.getPosition();
                    pager.setCurrentItem(pageNumber, true);
                    adapter.notifyDataSetChanged(pageNumber);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } else {
            // Later calls keep the existing adapter and only pass it the current four lists.
            adapter.updateData(towerDetailsPendingList, towerDetailsDoneList, towerDetailsMyGroupList, towerDetailsAcrossGroupList);
            // pageNumber can still be -1 here if no location or profile event has set it yet.
            // ViewPager clamps a negative item to 0, so the first tab is shown and rebuilt.
            pager.setCurrentItem(pageNumber, true);
            adapter.notifyDataSetChanged(pager.getCurrentItem());
        }

    }

    /**
     * Only fine location counts; if only coarse location is granted, this returns false.
     */
    private boolean isLocationAllowed() {
        int fineLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (fineLocation == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestLocationPermission() {
        // The rationale flag is true after an earlier denial that did not also block future
        // prompts, and in that case the request below is skipped as well.
        boolean shouldShowRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        // It is asked once, and not at all once the user has turned it down, so pausing and
        // resuming do not prompt over and over.
        if (!locationAsked && !shouldShowRationale) {
            locationAsked = true;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Updates start only when the first result of this request code is a grant. A denial or an
        // empty result leaves them off until fine location is granted.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FusedLocationSingleton.getInstance(userBusiness).startLocationUpdates();
            }
        }
    }

    /**
     * Handles a profile switch from the drawer, delivered on the main thread. It applies that
     * login's token, stores its user copy and rebuilds the tabs from freshly read lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IProfile profile) {

        selectedUserID = profile.getIdentifier();

        LoggedInUserList loggedInUserList = userBusiness.getLoggedInUserByIdFromDb(profile.getIdentifier());

        // Without a stored login row there is no account to switch to.
        if (loggedInUserList == null)
            return;
        mHeadInterceptor.setInterceptor(loggedInUserList.access_token);

        User user = new User();
        user.User_Id = loggedInUserList.User_Id;
        user.Emp_Code = loggedInUserList.Emp_Code;
        user.User_Email_Id = loggedInUserList.User_Email_Id;
        user.User_Name = loggedInUserList.User_Name;
        user.Is_SuperAdmin = loggedInUserList.Is_SuperAdmin;
        user.LoggedIn_Time = loggedInUserList.LoggedIn_Time;
        user.Role_Id = loggedInUserList.Role_Id;
        user.Office_Name = loggedInUserList.Office_Name;

        user.Report_To = loggedInUserList.Report_To;
        user.IsActive = loggedInUserList.IsActive;
        user.Password = loggedInUserList.Password;
        user.Mobile_No = loggedInUserList.Mobile_No;

        userBusiness.addUserDetailsToDb(user);

        // All four lists are reread, not just one, so every tab shows what the store holds after
        // the switch.
        towerDetailsPendingList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedPendingFromDb();
        towerDetailsDoneList = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedDoneFromDb();
        towerDetailsMyGroupList = ((MainActivity) getActivity()).towerBusiness.getListMyGroupTowerFromDb();
        towerDetailsAcrossGroupList = ((MainActivity) getActivity()).towerBusiness.getListAcrossGroupTowerFromDb();
        // Setting 0 makes createTabbedView show the first tab. If oldPageNumber differs, that
        // earlier tab's list is reread once more there.
        pageNumber = 0;

        createTabbedView();
    }

    /**
     * currentTowerID is the tower doThis found in range on the latest fix. It is not cleared when
     * a fix finds none.
     */
    long currentTowerID = 0;
    /**
     * This is the tower the tabs were last rebuilt for. It is -1 before any, and 0 after a fix
     * found no tower in range.
     */
    long towerId = -1;

    // Marks towers within 50 m of the current location as active and switches to their tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Location loc) {
        // Everything runs inside try, and any exception is dropped silently, so the next fix is
        // handled afresh.
        try {
            // While WorkerUIStatusFlag is set, fixes are ignored and no tower's IsActive changes.
            if (!WorkerUIStatus.WorkerUIStatusFlag) {
                boolean isActiveTower = false;
                // Lists are searched in this order: pending (tab 0), my group (tab 2), done (tab
                // 1), across group (tab 3). Once a tower is found, the later lists are skipped and
                // their IsActive values keep whatever an earlier fix set.
                if (towerDetailsPendingList != null && towerDetailsPendingList.size() > 0) {
                    for (int k = 0; k < towerDetailsPendingList.size(); k++) {
                        // distanceTo gives metres, so the 50 below is a 50 m radius around each
                        // tower. New Location objects with an empty provider name are built for
                        // every tower.
                        Location locationA = new Location("");

                        locationA.setLatitude(towerDetailsPendingList.get(k).Tower_Latitude);
                        locationA.setLongitude(towerDetailsPendingList.get(k).Tower_Longitude);
                        Location locationB = new Location("");
                        locationB.setLatitude(loc.getLatitude());
                        locationB.setLongitude(loc.getLongitude());
                        double distance = locationA.distanceTo(locationB);
                        if (distance <= 50) {
                            towerDetailsPendingList.get(k).IsActive = true;
                            currentTowerID = towerDetailsPendingList.get(k).Tower_Id;
                            pageNumber = 0;

                            // A match on a tab other than oldPageNumber stops the scan at once. A
                            // match on the tab already tracked lets the scan go on, so later
                            // towers in range are also marked and currentTowerID ends as the last
                            // one found. Towers after a break keep their old IsActive.
                            if (oldPageNumber != pageNumber) {
                                isActiveTower = true;
                                break;
                            } else {
                                isActiveTower = true;

                            }
                        } else {
                            towerDetailsPendingList.get(k).IsActive = false;
                        }
                    }
                }
                // Like the lists that follow, this one is searched only when no earlier list had a
                // tower in range.
                if (towerDetailsMyGroupList != null && towerDetailsMyGroupList.size() > 0) {
                    if (!isActiveTower) {
                        for (int l = 0; l < towerDetailsMyGroupList.size(); l++) {
                            Location locationA = new Location("");

                            locationA.setLatitude(towerDetailsMyGroupList.get(l).Tower_Latitude);
                            locationA.setLongitude(towerDetailsMyGroupList.get(l).Tower_Longitude);
                            Location locationB = new Location("");
                            locationB.setLatitude(loc.getLatitude());
                            locationB.setLongitude(loc.getLongitude());
                            double distance = locationA.distanceTo(locationB);
                            if (distance <= 50) {
                                towerDetailsMyGroupList.get(l).IsActive = true;

                                currentTowerID = towerDetailsMyGroupList.get(l).Tower_Id;
                                pageNumber = 2;

                                if (oldPageNumber != pageNumber) {
                                    isActiveTower = true;
                                    break;
                                } else {
                                    isActiveTower = true;

                                }
                            } else {
                                towerDetailsMyGroupList.get(l).IsActive = false;
                            }
                        }
                    }
                }

                if (towerDetailsDoneList != null && towerDetailsDoneList.size() > 0) {
                    if (!isActiveTower) {
                        for (int r = 0; r < towerDetailsDoneList.size(); r++) {
                            Location locationA = new Location("");

                            locationA.setLatitude(towerDetailsDoneList.get(r).Tower_Latitude);
                            locationA.setLongitude(towerDetailsDoneList.get(r).Tower_Longitude);
                            Location locationB = new Location("");
                            locationB.setLatitude(loc.getLatitude());
                            locationB.setLongitude(loc.getLongitude());
                            double distance = locationA.distanceTo(locationB);
                            if (distance <= 50) {
                                towerDetailsDoneList.get(r).IsActive = true;
                                currentTowerID = towerDetailsDoneList.get(r).Tower_Id;
                                pageNumber = 1;
                                if (oldPageNumber != pageNumber) {
                                    isActiveTower = true;
                                    break;
                                } else {
                                    isActiveTower = true;

                                }
                            } else {
                                towerDetailsDoneList.get(r).IsActive = false;
                            }
                        }
                    }
                }

                if (towerDetailsAcrossGroupList != null && towerDetailsAcrossGroupList.size() > 0) {
                    if (!isActiveTower) {
                        for (int n = 0; n < towerDetailsAcrossGroupList.size(); n++) {
                            Location locationA = new Location("");

                            locationA.setLatitude(towerDetailsAcrossGroupList.get(n).Tower_Latitude);
                            locationA.setLongitude(towerDetailsAcrossGroupList.get(n).Tower_Longitude);
                            Location locationB = new Location("");
                            locationB.setLatitude(loc.getLatitude());
                            locationB.setLongitude(loc.getLongitude());
                            double distance = locationA.distanceTo(locationB);
                            if (distance <= 50) {
                                towerDetailsAcrossGroupList.get(n).IsActive = true;
                                currentTowerID = towerDetailsAcrossGroupList.get(n).Tower_Id;
                                pageNumber = 3;
                                if (oldPageNumber != pageNumber) {
                                    isActiveTower = true;
                                    break;
                                } else {
                                    isActiveTower = true;

                                }
                            } else {
                                towerDetailsAcrossGroupList.get(n).IsActive = false;
                            }

                        }

                    }

                }

                // The tabs are rebuilt only when the active tower changes or the last one is left.
                // For example, a fix near tower 7 with towerId -1 rebuilds and sets towerId to 7.
                // The next fix near 7 does nothing. A fix near no tower sets towerId to 0 and
                // rebuilds, and later such fixes do nothing.
                if (isActiveTower && towerId != currentTowerID) {
                    towerId = currentTowerID;
                    createTabbedView();
                } else if (!isActiveTower && towerId > 0) {
                    towerId = 0;
                    createTabbedView();
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Subscribing means BroadcastMessages are delivered here on the main thread, but the body does
     * nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupTowerUpdated(BroadcastMessages msg) {
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the creating thread, which is
     * the main thread in showLoginExpiredUserDialog.
     */
    class LoginExpiredUserDialogFragmentDismissHandler extends Handler {
        int position;

        public LoginExpiredUserDialogFragmentDismissHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }
}
