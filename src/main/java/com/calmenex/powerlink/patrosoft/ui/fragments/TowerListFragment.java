/*
 * Shows a searchable list of towers and leads the user from tapping a tower to starting an
 * inspection report or correcting its location. The list given at construction is sorted with
 * TowerDetailsIsActiveComparator and copied into filteredModelList, which backs the adapter, and
 * every row handler reads it by position. A tap opens an inspection-type dialog, whose Handler
 * result may open a schedule-pick dialog, then determineScheduleCreationForInspectionType, which
 * through confirm dialogs reaches authenticateAndAddUserForReport: it builds or picks a
 * UserSchedule, hands it and the tower to MainActivity and swaps the content frame. A long press
 * opens a location dialog whose result writes new coordinates into the row and the database. The
 * static WorkerUIStatus flag is set while a dialog or the search is open and cleared when it ends.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.services.location_service.FusedLocationSingleton;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.adapters.TowerListAdapter;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.calmenex.powerlink.patrosoft.utils.mapping.comparator.TowerDetailsIsActiveComparator;
import com.calmenex.powerlink.patrosoft.utils.mapping.query.order.Order;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the toolbar search view's listener in onCreateOptionsMenu, so each keystroke
 * refilters the list.
 */
public class TowerListFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A new dialog is made by each showProgressDialog call; it cannot be cancelled by the user, so
     * each path that shows it must hide it.
     */
    public ProgressDialog pDialog;
    TowerListAdapter adapter;
    UpdateTowerFragment mFragment;
    TowerInspectionTypeDialog mFragmentTowerInspection;
    UserScheduleListDialog userScheduleListDialog;

    @BindView(R.id.addSchedule)
    ImageView addScheduleBtn;
    Handler handler;

    @Inject
    IUserBusiness userBusiness;

    @Inject
    ITowerBusiness towerBusiness;

    /**
     * Schedules of the most recently tapped tower; the inspection-type handler reads its size to
     * decide whether the user must first pick one of several schedules.
     */
    List<UserSchedule> scheduleListOfUser;
    LoggedInUserList user;
    MenuItem mItem;
    /**
     * Schedule chosen in the Assign Me or schedule list dialog; createOrSetUserSchedule prefers it
     * over the tower's own UserScheduleForLoggedInUser when reusing a schedule.
     */
    UserSchedule selectedUserScheduleFromDialogBox;
    /**
     * Each of these handlers is made anew per tap or long press and carries that row's position,
     * so a dialog's result is applied to the row that opened it.
     */
    YourDialogFragmentDismissHandler hh;
    TowerInspectionTypeDialogFragmentDismissHandler towerInspectionTypeDialogFragmentDismissHandler;
    UpdateTowerLocDialogFragmentDismissHandler updateTowerLocaHandler;
    /**
     * Rows on screen and every position passed to the click and dialog handlers index into this
     * list, not into towerDetailsList.
     */
    public List<TowerDetails> filteredModelList;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the location answer.
     */
    public static final int LOCATION_PERMISSION_CODE = 12;
    // Set by the first request: the system's screen pauses and resumes this one, and after a
    // final denial no rationale is due, so asking on each resume and pause would never end.
    private boolean locationAsked;

    /**
     * Only the injected fields are filled here; towerDetailsList stays empty, tabSelected stays 0
     * and _towerBusiness is not set.
     */
    public TowerListFragment() {

        super();
        App.getDependencyComponent().inject(this);
    }

    /**
     * The arguments live only in fields, so a copy the system rebuilds through the no-argument
     * constructor does not have them, which is why the lint check is silenced.
     */
    @SuppressLint("ValidFragment")
    public TowerListFragment(List<TowerDetails> towerDetailsList, int tabSelected, ITowerBusiness towerBusiness) {
        super();
        try {
            // Kept as the same list object, so the sort below reorders the caller's list in place.
            _towerBusiness=towerBusiness;
            this.towerDetailsList = towerDetailsList;
            this.tabSelected=tabSelected;
            App.getDependencyComponent().inject(this);
            // A null or empty list is left unsorted; any exception here is printed and the
            // fragment keeps whatever fields were set before it.
            if (this.towerDetailsList != null && this.towerDetailsList.size() > 0) {
                TowerDetailsIsActiveComparator comparator = new TowerDetailsIsActiveComparator();
                Collections.sort(this.towerDetailsList, comparator);
            }
            // A new list screen starts with no dialog or search counted as open.
            WorkerUIStatus.WorkerUIStatusFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_towerlist, container, false);
        ButterKnife.bind(this, view);
        // Empties the app's whole cache directory each time this view is created.
        deleteCache(getActivity());
        App.getDependencyComponent().inject(this);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Tower List");
        handler = new Handler();
        // The user is picked by the profile MainActivity has selected; createOrSetUserSchedule
        // copies this user's id, code, name and role into schedules.
        user = userBusiness.getLoggedInUserByIdFromDb(((MainActivity) getActivity()).getSelectedProfileIdentifier());
        // This one list instance is handed to the adapter and refilled in place by filter and when
        // the search closes.
        filteredModelList = new ArrayList<>();


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Puts the toolbar and drawer back into their top-level state, with the drawer's first
        // entry selected, whenever this list becomes the visible screen.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).getResultDrawer().setSelection(0,false);
        ((MainActivity) getActivity()).toolbar.setTag("menu");
        ((MainActivity) getActivity()).setSupportActionBar(((MainActivity) getActivity()).toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity) getActivity()).enablenavDrawer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Without this the options menu callback below is never called and search would not be
        // wired.
        setHasOptionsMenu(true);
        // Must run after onCreateView, since it needs the bound recyclerView and the empty
        // filteredModelList made there.
        setTowerDetailsList();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search item is looked up in the menu the activity already inflated; this method adds
        // no items of its own.
        mItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(mItem);
        searchView.setOnQueryTextListener(this);

        // Expanding the search marks the UI busy; collapsing clears the mark and restores every
        // tower.
        MenuItemCompat.setOnActionExpandListener(mItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                WorkerUIStatus.WorkerUIStatusFlag = false;
                // Collapsing the search shows the unfiltered list again, refilled into the one
                // list the row handlers read.
                filteredModelList.clear();
                filteredModelList.addAll(towerDetailsList);
                adapter.setFilter(filteredModelList);
                return true; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                WorkerUIStatus.WorkerUIStatusFlag = true;
                return true; // Return true to expand action view
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the search item once this view is gone so the shared toolbar does not offer a
        // search that has no list behind it.
        if (mItem != null)
            mItem.setVisible(false);
    }

    List<TowerDetails> towerDetailsesTest = new ArrayList<>();
    int typeOfTowersToShow=3;
    /**
     * Becomes 1 when a schedule is picked through Assign Me; createOrSetUserSchedule then takes
     * the existing-schedule path and sets it back to 0.
     */
    int assignMeEnable = 0;
    /**
     * Report status that createOrSetUserSchedule compares with 6 to choose between a new and an
     * existing schedule.
     */
    long finalReportStatus = 0L;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling; results are already
        // current from onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter refills and returns the same list object, so the adapter and the row handlers
        // keep reading the list they already hold.
        filteredModelList = filter(towerDetailsList, newText);
        adapter.setFilter(filteredModelList);
        return true;
    }

    /**
     * Matching is a case-insensitive substring test on tower number or line name. With query "AB",
     * tower "T-12" on line "Ab North" matches through its line name. An empty query matches every
     * row whose two fields are both set. A row missing either field is left out and reported in a
     * toast, and an exception on one row is printed without ending the loop.
     */
    private List<TowerDetails> filter(List<TowerDetails> towerDetails, String query) {
        query = query.toLowerCase();
        final List<TowerDetails> filteredModelList = this.filteredModelList;
        // Cleared before the loop, so the result never keeps rows from an earlier query.
        filteredModelList.clear();

        try {
            for (TowerDetails towerDetails1 : towerDetails) {
                try {
                    if (towerDetails1.getTower_No() != null) {
                        if (towerDetails1.getName_Of_Line() != null) {
                            final String text = towerDetails1.getTower_No().toLowerCase();
                            final String text1 = towerDetails1.getName_Of_Line().toLowerCase();
                            if (text.contains(query) || text1.contains(query)) {
                                filteredModelList.add(towerDetails1);
                            }
                        } else
                            Toast.makeText(getActivity(), "found null line of " + towerDetails1.getTower_No(), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getActivity(), "found null tower" + towerDetails1.getTower_Id(), Toast.LENGTH_SHORT).show();
                } catch (Exception ecx) {
                    ecx.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return filteredModelList;
    }

    /**
     * Shows a blocking wait dialog and keeps it in pDialog so the code that started it can hide it
     * when done.
     */
    public void showProgressDialog() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Appends every tower to filteredModelList, which onCreateView has just made empty, then
     * builds a fresh adapter over it.
     */
    public void setTowerDetailsList() {
        filteredModelList.addAll(towerDetailsList);
        SetDataToRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While fine location is not granted, it is asked for once, on a resume or a pause, unless
        // the user has turned it down.
        if (!isLocationAllowed())
            requestLocationPermission();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Same check as onResume; locationAsked keeps the pause and the resume that the system
        // dialog causes from both prompting.
        if (!isLocationAllowed())
            requestLocationPermission();
    }

    /**
     * The next screen and its back-stack name, set just before each fragment transaction.
     */
    Fragment fragment = null;
    List<TowerDetails> towerDetailsList = new ArrayList<>();
    String fragmentTag = "";

    /**
     * Replaces the content frame with the schedule screen and adds it to the back stack, so Back
     * returns to this list.
     */
    @OnClick(R.id.addSchedule)
    public void addScheduleBtnClick(View view) {

        fragment = new ScheduleTower();
        ((MainActivity) getActivity()).setTitle("ScheduleTower");
        fragmentTag = "ScheduleMapFragment";
        ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(fragmentTag).commit();

    }

    private void determineTypeofTowerToShow() {

    }

    /**
     * Fetches the assigned towers from the server behind the wait dialog. Each outcome hides the
     * dialog: on failure a 401 gets a session-expired message and any other code shows the code
     * and text; with no network the API is not called and the dialog is hidden at once.
     */
    private void GetScheduledTowerList() {

        showProgressDialog();
        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> result) {
                pDialog.hide();
                determineTypeofTowerToShow();

            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                pDialog.hide();
                determineTypeofTowerToShow();


                if (errorCode == 401)
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                else
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
            }
        };
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext()))
            _towerBusiness.getListTowerAssignedAPI(callback);
        else {
            pDialog.hide();
            determineTypeofTowerToShow();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }

    }

    /**
     * The adapter gets the same filteredModelList object, so later in-place refills show through
     * adapter.setFilter or dataRefresh without a new adapter.
     */
    private void SetDataToRecyclerView() {
        LinearLayoutManager _mLayoutManager = new LinearLayoutManager(App.getContext());
        recyclerView.setLayoutManager(_mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

         adapter = new TowerListAdapter(getActivity(), filteredModelList,_towerBusiness, new TowerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // No dialog is shown on an activity that is already finishing.
                if (!getActivity().isFinishing()) {
                    WorkerUIStatus.WorkerUIStatusFlag = true;
                    // A schedule picked for an earlier tap, maybe of another tower, is not this one's.
                    selectedUserScheduleFromDialogBox = null;
                    towerInspectionTypeDialogFragmentDismissHandler = new TowerInspectionTypeDialogFragmentDismissHandler(position);
                    // Example: schedules with ids 5, 9 and 7 order descending to 9, which becomes
                    // the tower's UserScheduleForLoggedInUser; with no schedules the tower keeps
                    // whatever value it had.
                    scheduleListOfUser = _towerBusiness.getUserScheduleForTower(filteredModelList.get(position).Tower_Id);
                    if (scheduleListOfUser != null && scheduleListOfUser.size() > 0) {
                        filteredModelList.get(position).UserScheduleForLoggedInUser = Coollection.from(scheduleListOfUser).orderBy("User_Schedule_Id", Order.DESC).first();
                    }
                    mFragmentTowerInspection = new TowerInspectionTypeDialog(getActivity(), towerInspectionTypeDialogFragmentDismissHandler, filteredModelList.get(position));
                    mFragmentTowerInspection.show(getFragmentManager(), "Select Inspection Type");
                }

            }
        }, new TowerListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {

                // Once a location change has been approved the row only shows a message and no
                // edit dialog opens.
                if (filteredModelList.get(position).Is_Location_Changed_Approved) {

                    ((MainActivity) getActivity()).showSnackBar("Tower location has already been updated and Approved");

                } else {
                    if (!getActivity().isFinishing()) {
                        WorkerUIStatus.WorkerUIStatusFlag = true;
                        updateTowerLocaHandler = new UpdateTowerLocDialogFragmentDismissHandler(position);
                        mFragment = new UpdateTowerFragment(getActivity(), updateTowerLocaHandler, filteredModelList.get(position));
                        mFragment.show(getFragmentManager(), "UPDATE_TOWER_FRAGMENT");
                    }
                }


            }
        }, tabSelected);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Receives the schedule picked in the Assign Me dialog as JSON in message.obj. It sets
     * assignMeEnable to 1 and starts a type 1 report for its row; a null obj does nothing.
     */
    class YourDialogFragmentDismissHandler extends Handler {
        public UserSchedule userSchedule;

        int position;

        public YourDialogFragmentDismissHandler(int pos) {
            super();
            position = pos;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.obj != null) {
                String s = (String) message.obj;
                userSchedule = new Gson().fromJson(s, UserSchedule.class);
                assignMeEnable = 1;
                if (userSchedule != null)
                    selectedUserScheduleFromDialogBox = userSchedule;
                authenticateAndAddUserForReport(position, 1);
            }
        }
    }

    /**
     * The schedule and tower are handed to MainActivity before the transaction, so they are in
     * place before AddUserListForTowerFragment replaces this screen. The fragment set here is the
     * one committed, whatever an earlier step stored in fragment.
     */
    private void authenticateAndAddUserForReport(int position, int inspectionType) {
        fragment = new AddUserListForTowerFragment();
        fragmentTag = "AddUserListForTowerFragment";
        createOrSetUserSchedule(position, inspectionType);
        if (fragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(fragmentTag).commit();
        }
    }

    /**
     * Only type 1 depends on the tower's report status; every other type starts a report at once.
     * For type 1: submitted or completed asks to continue, in progress only shows a message,
     * pending starts at once, and status 6 offers Continue and, where allowed, Assign Me; any
     * other status does nothing.
     */
    private void determineScheduleCreationForInspectionType(int position, int inspectionType) {

        switch (inspectionType) {
            case 1:
                if (filteredModelList.get(position).ReportStatus == ConstantManager.SUBMITTEDANDSAVED.intValue() || filteredModelList.get(position).ReportStatus == ConstantManager.COMPLETED.intValue()) {
                    AlertDialog.Builder _alertDialog = new AlertDialog.Builder(getActivity());
                    _alertDialog.setMessage(filteredModelList.get(position).Tower_No + " has been inspected. \nDo you want to continue ?");

                    _alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Status 6 on the row makes createOrSetUserSchedule build a new
                            // schedule, unless Assign Me has set assignMeEnable.
                            filteredModelList.get(position).ReportStatus = 6;
                            authenticateAndAddUserForReport(position, inspectionType);
                        }});
                        _alertDialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog alertMsg = _alertDialog.create();
                    alertMsg.show();
                } else if (filteredModelList.get(position).ReportStatus == ConstantManager.INPROGRESSSAVEFROMSERVICE.intValue()) {
                    ((MainActivity) getActivity()).showSnackBar("Tower Status is in progress mode.");
                } else if (filteredModelList.get(position).ReportStatus == ConstantManager.PENDING.intValue()) {
                    authenticateAndAddUserForReport(position, inspectionType);
                } else if (filteredModelList.get(position).ReportStatus == 6) {

                    List<UserSchedule> updatedUserScheduleList;
                    List<UserSchedule> userScheduleList = _towerBusiness.getUserScheduleForTower(filteredModelList.get(position).Tower_Id);

                    String message = "Continue with a new schedule or Inspect any existing schedule ?";
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // Towers with no schedule, and towers marked IsAcrossGroup, get only the
                    // Continue button.
                    if (userScheduleList == null || userScheduleList.size() <= 0 || filteredModelList.get(position).IsAcrossGroup) {
                        message = "Continue with a new schedule ?";
                    } else {

                        // Only schedules still pending are offered to pick from under Assign Me.
                        updatedUserScheduleList = Coollection.from(userScheduleList).where("ReportStatus", Coollection.eq(new Long(ConstantManager.PENDING.intValue()))).all();
                        builder.setNegativeButton("Assign Me", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hh = new YourDialogFragmentDismissHandler(position);
                                ChooseAssignTowerUserDialog childFragment = new ChooseAssignTowerUserDialog(getActivity(), hh, updatedUserScheduleList, String.valueOf(filteredModelList.get(position).Tower_No));
                                childFragment.show(getFragmentManager(), "UPDATE_TOWER_FRAGMENT");
                            }
                        });

                    }


                    fragment = new AuthenticateFragment();
                    fragmentTag = "AuthenticateFragment";
                    builder.setTitle(message);
                    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            filteredModelList.get(position).ReportStatus = 6;
                            authenticateAndAddUserForReport(position, inspectionType);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
                break;
            default:
                authenticateAndAddUserForReport(position, inspectionType);
                break;
        }

    }

    /**
     * Chooses the schedule for the report and gives it to MainActivity. A new one is built when
     * the type is not 1 or the effective status is 6; for example type 2 always builds one, while
     * type 1 after Assign Me forces status 0 and reuses the picked schedule. Otherwise the picked
     * schedule is used, or, failing that, the tower's UserScheduleForLoggedInUser. Either way the
     * inspector fields below are then overwritten.
     */
    private void createOrSetUserSchedule(int position, int inspectionType) {
        UserSchedule _userScheduleObj = null;

        try {
            ((MainActivity) getActivity()).setTowerDetails(filteredModelList.get(position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // assignMeEnable 1 forces status 0, which sends type 1 to the existing-schedule branch.
        if (assignMeEnable == 0)
            finalReportStatus = filteredModelList.get(position).ReportStatus;
        else
            finalReportStatus = 0;

        if (finalReportStatus == 6 || inspectionType != 1) {
            _userScheduleObj = new UserSchedule();
            _userScheduleObj.Tower_Id = filteredModelList.get(position).Tower_Id;
            Date date = new Date();
            _userScheduleObj.Updated_Date = date;
            _userScheduleObj.Created_Date = date;
            _userScheduleObj.Schedule_Date = date;
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Calendar.MONTH is zero-based and Scheduled_Month counts from 1; in March this stores 3.
            _userScheduleObj.Scheduled_Month = cal.get(Calendar.MONTH) + 1;
            // One chained assignment makes the logged-in user inspector, assignee, creator and
            // updater of the new schedule.
            _userScheduleObj.Inspection_By = _userScheduleObj.Assigned_To = _userScheduleObj.Updated_By = _userScheduleObj.Created_By = user.User_Id;
            _userScheduleObj.Inspected_Emp_Code = user.Emp_Code;
            _userScheduleObj.Inspected_User_Name = user.User_Name;
            _userScheduleObj.Role_Type_Id_Inspected = user.Role_Id;
            _userScheduleObj.Line_Name = filteredModelList.get(position).Name_Of_Line;
            _userScheduleObj.ReportStatus = ConstantManager.PENDING.intValue();
            // A new schedule starts pending, in cycle 1 and marked out of schedule; it is a cross
            // inspection only when the tower is across group.
            _userScheduleObj.Cycle = 1L;
            _userScheduleObj.IsOutOfSchedule = true;
            if(filteredModelList.get(position).IsAcrossGroup)
                _userScheduleObj.IsCrossInspection=true;

            _userScheduleObj.Assigned_User_Name = user.User_Name;
            _userScheduleObj.Assigned_Emp_Code = user.Emp_Code;

            _userScheduleObj.Tower_No = filteredModelList.get(position).Tower_No;
            _userScheduleObj.Vulnerability_Levels_Id = filteredModelList.get(position).Vulnerability_Levels_Id;
            _userScheduleObj.Line_Details_Id = filteredModelList.get(position).Longest_Line_Details_Id;
            _userScheduleObj.Office_Id = filteredModelList.get(position).Maintenance_Office_Id;
            _userScheduleObj.Group_Id = filteredModelList.get(position).Group_Id;
            _userScheduleObj.Region_Id = filteredModelList.get(position).Region_Id;
        } else {
            _userScheduleObj = selectedUserScheduleFromDialogBox;
            // Once a picked or stored schedule is used, assignMeEnable returns to 0 so the next
            // tap starts from the tower's own status.
            if (_userScheduleObj != null)
                assignMeEnable = 0;
            if (selectedUserScheduleFromDialogBox == null) {
                _userScheduleObj = filteredModelList.get(position).UserScheduleForLoggedInUser;
                assignMeEnable = 0;
            }
        }

        // These writes apply to new and reused schedules alike, so a reused schedule records the
        // current user as inspector and a start time of now.
        _userScheduleObj.Inspected_Emp_Code = user.Emp_Code;
        _userScheduleObj.Line_Name = filteredModelList.get(position).Name_Of_Line;
        _userScheduleObj.Inspected_User_Name = user.User_Name;
        _userScheduleObj.Inspection_By = user.User_Id;
        _userScheduleObj.Tower_Inspection_Type = inspectionType;
        _userScheduleObj.StartTimeInspection = new Date();
        // Stored as the inverse of the tower's IsActive flag.
        _userScheduleObj.IsTowerNotActive = !filteredModelList.get(position).IsActive;
        ((MainActivity) getActivity()).setUserScheduleObj(_userScheduleObj);
    }

    /**
     * Receives the schedule picked from the list dialog as JSON, stores it in
     * selectedUserScheduleFromDialogBox, then continues with the inspection type saved by the type
     * dialog's handler.
     */
    class UserScheduleDialogFragmentDismissHandler extends Handler {
        public TowerDetails towerDetails;

        int position;

        public UserScheduleDialogFragmentDismissHandler(int pos) {
            super();
            position = pos;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.obj != null) {
                String s = (String) message.obj;
                UserSchedule userSchedule = new Gson().fromJson(s, UserSchedule.class);
                if (userSchedule != null)
                    selectedUserScheduleFromDialogBox = userSchedule;

                determineScheduleCreationForInspectionType(position, selectedInspectionType);
            }
        }

    }

    /**
     * Stays -1 until a type is chosen; it is kept outside the handlers so the schedule list
     * handler can reuse the type after its own dialog.
     */
    int selectedInspectionType = -1;

    /**
     * message.obj holds the chosen type as text and is parsed as a number; 0 or a null obj counts
     * as cancelled and clears the busy flag. For type 1 with more than one schedule the user picks
     * one first; with one or none the flow goes on using the schedule set at tap time.
     */
    class TowerInspectionTypeDialogFragmentDismissHandler extends Handler {
        int position;
        public TowerDetails towerDetails;

        public TowerInspectionTypeDialogFragmentDismissHandler(int pos) {
            super();
            position = pos;
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.obj != null) {
                String s = message.obj.toString();
                int inspectionType = Integer.parseInt(s);
                if (inspectionType != 0) {
                    selectedInspectionType = inspectionType;
                    if (selectedInspectionType == 1) {
                        if (scheduleListOfUser != null && scheduleListOfUser.size() > 1) {
                            UserScheduleDialogFragmentDismissHandler fragmentDismissHandler = new UserScheduleDialogFragmentDismissHandler(position);
                            UserScheduleListDialog scheduleListDialog = new UserScheduleListDialog(getActivity(), fragmentDismissHandler, scheduleListOfUser, String.valueOf(filteredModelList.get(position).Tower_No));
                            scheduleListDialog.show(getFragmentManager(), "SELECT USER SCHEDULE");
                            WorkerUIStatus.WorkerUIStatusFlag = true;
                            // Returns with the busy flag still set; the schedule list handler
                            // carries the flow on once a schedule is picked.
                            return;
                        }
                    }

                    determineScheduleCreationForInspectionType(position, selectedInspectionType);

                } else {
                    WorkerUIStatus.WorkerUIStatusFlag = false;
                }
            } else {
                WorkerUIStatus.WorkerUIStatusFlag = false;
            }
        }
    }

    /**
     * Receives the edited tower as JSON, copies only its latitude and longitude into the row,
     * refreshes the list and saves the tower to the database. Malformed JSON is caught and changes
     * nothing, and a null obj leaves the busy flag as it was.
     */
    class UpdateTowerLocDialogFragmentDismissHandler extends Handler {
        int position = 0;
        public TowerDetails towerDetails;

        public UpdateTowerLocDialogFragmentDismissHandler(int pos) {
            super();
            position = pos;
        }

        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                if (message.obj != null) {

                    try {
                        String s = (String) message.obj;
                        towerDetails = new Gson().fromJson(s, TowerDetails.class);

                        filteredModelList.get(position).Tower_Latitude = towerDetails.Tower_Latitude;
                        filteredModelList.get(position).Tower_Longitude = towerDetails.Tower_Longitude;

                        adapter.dataRefresh();
                        _towerBusiness.updateTowerDetailsToDb(towerDetails);
                        WorkerUIStatus.WorkerUIStatusFlag = false;
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by EventBus on the main thread when a Long is posted while this fragment is
     * registered. It reloads towerDetailsList from the database, the list that search and its
     * collapse refill from, and ignores any exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusUpdate(Long towerID) {
        try {
            towerDetailsList = _towerBusiness.getListTowerAssignedFromDb();
            adapter.dataRefresh();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * Only fine location is checked; coarse location alone counts as not allowed.
     */
    private boolean isLocationAllowed() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // Asked once, and not at all once turned down, so pausing and resuming do not prompt over and over.
        if (!locationAsked && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationAsked = true;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }

    }

    /**
     * Location updates start only when this request code comes back granted; a denial changes
     * nothing and locationAsked keeps the prompt from repeating.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FusedLocationSingleton.getInstance(userBusiness).startLocationUpdates();
            }

        }
    }

    /**
     * Deletes the app's cache directory with its contents; any exception is swallowed so failing
     * to clear the cache never blocks the screen.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: for cache/a/b.txt it removes b.txt, then a, then cache. The first
     * failed delete returns false at once and leaves the remaining entries; null or a path that is
     * neither file nor directory returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Set only by the three-argument constructor; the adapter and every tower data call in this
     * class go through it.
     */
    ITowerBusiness _towerBusiness;
    /**
     * Passed on to TowerListAdapter when the adapter is built.
     */
    int tabSelected;

}
