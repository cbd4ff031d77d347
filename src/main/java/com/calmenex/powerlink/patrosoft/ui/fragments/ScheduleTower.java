/*
 * Builds one pending UserSchedule per checked tower for the chosen user and date, and sends the
 * whole batch to the server in one call. onCreateView loads the stored users into a spinner and
 * the group's towers into a multi-choice list, keeping both source lists in fields so that
 * positions map back to objects. saveSchedule reads the spinner position, the date and the checked
 * rows, and checks in order that a user exists, a tower is checked and the network is up. It then
 * shows a blocking progress dialog until the callback answers. Success clears the checks; a
 * failure only shows a message.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Schedules towers of the group for a user on a date. The users are those stored on the device
 * (Setting), the towers those of the own group; the schedules go to the server with
 * saveScheduleForUserAPI.
 */
public class ScheduleTower extends Fragment {

    Spinner userSpinner;
    DatePicker datePicker;
    ListView towerListView;
    /**
     * Kept in the same order as the spinner entries, so the selected position indexes this list.
     */
    List<UserDetailsList> userDetailsList;
    /**
     * Kept in the same order as the list rows, so a checked position indexes this list.
     */
    List<TowerDetails> towerDetailsList;
    ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule_tower, container, false);
        setHasOptionsMenu(true);
        userSpinner = v.findViewById(R.id.scheduleUserSpinner);
        datePicker = v.findViewById(R.id.scheduleDatePicker);
        towerListView = v.findViewById(R.id.scheduleTowerListView);
        MainActivity activity = (MainActivity) getActivity();

        userDetailsList = activity.userBusiness.getUserDetailsListFromDb();
        if (userDetailsList == null)
            userDetailsList = new ArrayList<>();
        List<String> userNames = new ArrayList<>();
        for (UserDetailsList user : userDetailsList) {
            userNames.add(user.Emp_Code + " - " + user.User_Name);
        }
        ArrayAdapter<String> userAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, userNames);
        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        userSpinner.setAdapter(userAdapter);

        towerDetailsList = activity.towerBusiness.getListMyGroupTowerFromDb();
        List<String> towerNames = new ArrayList<>();
        for (TowerDetails tower : towerDetailsList) {
            towerNames.add(tower.Tower_No + " - " + tower.Name_Of_Line);
        }
        // CHOICE_MODE_MULTIPLE makes the ListView keep a checked state per row, which saveSchedule
        // reads through getCheckedItemPositions.
        towerListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        towerListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, towerNames));

        v.findViewById(R.id.scheduleSaveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSchedule();
            }
        });
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void saveSchedule() {
        MainActivity activity = (MainActivity) getActivity();
        if (userDetailsList.isEmpty()) {
            activity.showSnackBar("No user stored. Load the users in Setting.");
            return;
        }
        UserDetailsList user = userDetailsList.get(userSpinner.getSelectedItemPosition());
        Calendar cal = Calendar.getInstance();
        // Sets the time to 00:00:00 on the chosen day; the milliseconds left over from
        // getInstance() are not cleared, so Schedule_Date can carry a sub-second part.
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        // One timestamp serves every schedule in the batch, so all of them share the same
        // Created_Date and Updated_Date.
        Date now = new Date();
        long createdBy = activity.getSelectedProfileIdentifier();

        List<UserSchedule> userScheduleList = new ArrayList<>();
        // get(i) returns false both for unchecked rows and for rows never touched, so only rows
        // checked at this moment pass.
        SparseBooleanArray checked = towerListView.getCheckedItemPositions();
        // Loops over the tower list rather than over the checked array, so the schedules keep the
        // list's order.
        for (int i = 0; i < towerDetailsList.size(); i++) {
            if (!checked.get(i))
                continue;
            TowerDetails tower = towerDetailsList.get(i);
            UserSchedule schedule = new UserSchedule();
            schedule.Tower_Id = tower.Tower_Id;
            schedule.Tower_No = tower.Tower_No;
            schedule.Line_Name = tower.Name_Of_Line;
            schedule.Line_Details_Id = tower.Longest_Line_Details_Id;
            schedule.Vulnerability_Levels_Id = tower.Vulnerability_Levels_Id;
            schedule.Office_Id = tower.Maintenance_Office_Id;
            schedule.Group_Id = tower.Group_Id;
            schedule.Region_Id = tower.Region_Id;
            schedule.Assigned_To = user.User_Id;
            schedule.Assigned_Emp_Code = user.Emp_Code;
            schedule.Assigned_User_Name = user.User_Name;
            schedule.Role_Type_Id_Assigned = user.Role_Id;
            // 0 = a schedule for a day; the month counts from 1 as TowerListAdapter reads it.
            schedule.TimeDimensionSelected = 0;
            schedule.Schedule_Date = cal.getTime();
            // DatePicker months count from 0, so picking March gives getMonth() 2 and
            // Scheduled_Month 3, while Calendar.set above takes the 0-based value as it is.
            schedule.Scheduled_Month = datePicker.getMonth() + 1;
            schedule.Year = datePicker.getYear();
            schedule.ReportStatus = ConstantManager.PENDING;
            schedule.Cycle = 1L;
            // Creator and updater are both the active profile on this device, not the assigned
            // user.
            schedule.Created_By = schedule.Updated_By = createdBy;
            schedule.Created_Date = schedule.Updated_Date = now;
            userScheduleList.add(schedule);
        }
        // An empty selection stops before the network check, so it is reported even when offline.
        if (userScheduleList.isEmpty()) {
            activity.showSnackBar("Select at least one tower");
            return;
        }
        if (!activity.isNetworkAvailable(App.getContext())) {
            activity.showSnackBar("No network connection.");
            return;
        }

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot leave the progress dialog until a callback dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        CallbackForAPI<String> callback = new CallbackForAPI<String>() {
            @Override
            public void callOnSuccess(String result) {
                pDialog.dismiss();
                // clearChoices resets the check state, and invalidateViews redraws the rows so the
                // check marks disappear.
                towerListView.clearChoices();
                towerListView.invalidateViews();
                ((MainActivity) getActivity()).showSnackBar("Successfully Scheduled.");
            }

            @Override
            public void callOnFailure() {
                pDialog.dismiss();
                ((MainActivity) getActivity()).showSnackBar("Something went wrong.");
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.dismiss();
                // A 401 gets the session-expired message; any other code is shown together with
                // its error text.
                if (errorCode == 401)
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                else
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
            }
        };
        activity.towerBusiness.saveScheduleForUserAPI(callback, userScheduleList);
    }
}
