/*
 * Runs the office setup screen. The user picks an office from a spinner filled by a server call,
 * loads that office's users into a list, marks up to five of them by long press, and saves the
 * list to the local database. Separate buttons fetch lines, towers and questions from the server,
 * and each button shows a pending or done icon depending on whether the matching local maximum id
 * is zero. Most loads show the shared progress dialog, check the network, call MainActivity's
 * userBusiness or towerBusiness, and hide the dialog in a callback. Some successful loads start
 * further loads, for example assigned towers, then group towers, then tower configuration.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.OfficeDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.adapters.UserListForOfficeSetUpAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficeSetupFragment extends Fragment {

    /**
     * Shared by every load in this screen. showProgressDialog creates it once, and each callback
     * or offline branch hides it again.
     */
    public ProgressDialog pDialog;
    /**
     * Last spinner position. The office-list callback reads it to keep the selection, and the
     * submit click reads it to choose which office's users to request.
     */
    int selectedSpinnerPos=0;
    /**
     * Offices from the last successful office-list call, in the same order as the spinner entries.
     * It is null until that call succeeds, or when the call returns null.
     */
    public List<OfficeDetails> officeDetailsList;
    /**
     * Office id handed to each new adapter in setDataToRecyclerView. It is set to 0 when the
     * office list fails, comes back empty, or there is no network.
     */
    long officeDetailsId=0;
    /**
     * Rebuilt on every setDataToRecyclerView call with a non-null list. The long-click handler
     * refreshes whichever adapter is current.
     */
    UserListForOfficeSetUpAdapter adapter;
    /**
     * Users shown in the list. They start from the local database, are replaced by the result of a
     * by-office request, and are what addSelectedUsersToMobile saves.
     */
    List<UserDetailsList> userDetailsList;
    String fragmentTag;
    Fragment fragment = null;
    /**
     * Set to true in getLoadGroupTowerList when towers of others are already stored. The shown
     * code never sets it back to false, so it stays true for this fragment instance.
     */
    boolean AlltowerClicked = false;

    @BindView(R.id.spinnerOfcList)
    Spinner selectedOfficeSpinner;

    @BindView(R.id.refreshIcon)
    ImageView refreshIconImageview;

    @BindView(R.id.submitOffice)
    Button submitOfficeButton;

    @BindView(R.id.loadAllTowerDetails)
    Button loadAllTowerDetails;

    @BindView(R.id.recyclerViewUserList)
    RecyclerView recyclerView;

    @BindView(R.id.loadAllLineDetails)
    Button loadAllLineDetails;

    @BindView(R.id.loadGroupTowerDetails)
    Button loadGroupTowerDetails;

    @BindView(R.id.loadAllQuestions)
    Button loadAllQuestions;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_office_setup, container, false);
        // Binding must happen before any @BindView field below is touched, or those fields are
        // still null.
        ButterKnife.bind(this,v);

        ((MainActivity)getActivity()).getSupportActionBar().setTitle("Office Setup");
        setHasOptionsMenu(true);
        // Only a successful office-list callback enables this button. A failure or missing network
        // leaves it disabled, so a submit cannot read officeDetailsList before it is filled.
        submitOfficeButton.setEnabled(false);

        // The users stored on the device are shown at once, before any network reply.
        // GetAllOfficeList shows them again once the office id is known.
        userDetailsList = ((MainActivity)getActivity()).userBusiness.getUserDetailsListFromDb();

        setDataToRecyclerView(userDetailsList);

        GetAllOfficeList();

        // The three icon refreshes read only the local database, so they reflect stored data even
        // when offline.
        showHideTowerListStored();
        showHideLineListStored();
        showHideQuestionListStored();

        return v;
    }
    //todo : function to show progress bar
    public void showProgressDialog() {
        // Any exception while building or showing the dialog is ignored, and the load goes on
        // without a visible dialog.
        try {
            // One dialog serves every load, so no replaced dialog is left on screen.
            if (pDialog == null) pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the dialog is removed only by a hide() call in a callback or in
            // the offline branch, and dismissed in onDestroy.
            pDialog.setCancelable(false);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the screen.
        if (pDialog != null) pDialog.dismiss();
    }

    //todo : function to hide search menu from action
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The activity's search action stays hidden while this fragment is shown.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);

    }
    // ToDo : menu change
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets up MainActivity's toolbar for this screen: the menu icon, the tag "menu", the home
        // button, and an enabled navigation drawer.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity)getActivity()).getResultDrawer().setSelection(4L, false);
        ((MainActivity)getActivity()).toolbar.setTag("menu");
        ((MainActivity)getActivity()).setSupportActionBar(((MainActivity)getActivity()).toolbar);
        ((MainActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity)getActivity()).enablenavDrawer();
    }
    @OnItemSelected(R.id.spinnerOfcList)
    public void SelectedSpinner_ItemSelected(AdapterView<?> parent, View view,
                                               int pos, long id) {
            // The position indexes officeDetailsList directly, which works because
            // setDataToSpinner adds names in list order.
            selectedSpinnerPos = pos;
        // The id stored here goes into the next adapter built by setDataToRecyclerView. The submit
        // click reads the office again from the position rather than from this field.
        officeDetailsId = officeDetailsList.get(selectedSpinnerPos).Office_Id;

    }

    /**
     * Shows the dialog, then either requests the office list or, when offline, falls back to
     * showing the stored users with office id 0.
     */
    private void GetAllOfficeList(){
        showProgressDialog();
        CallbackForAPI officeListCallback = new CallbackForAPI<List<OfficeDetails>>() {
            @Override
            public void callOnSuccess(List<OfficeDetails> result) {
                pDialog.hide();
                // A null result is handled by setDataToSpinner, which then builds an empty
                // spinner.
                officeDetailsList = result;

                setDataToSpinner(officeDetailsList);
                if (officeDetailsList!=null && officeDetailsList.size()>0) {
                    // Reuses the last selected position, which is 0 before any selection, or 0 when
                    // the new list is shorter. An empty or null result sets the id to 0 instead.
                    if (selectedSpinnerPos >= officeDetailsList.size()) selectedSpinnerPos = 0;
                    officeDetailsId=officeDetailsList.get(selectedSpinnerPos).Office_Id;
                }
                else
                {
                    officeDetailsId=0;
                }

                /*Added to load the list with selected office id*/
                setDataToRecyclerView(userDetailsList);
                // This is the only place that enables submit, so the user can submit only after at
                // least one successful office load.
                submitOfficeButton.setEnabled(true);
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                try{
                    // A failed load resets the office id and rebuilds the list, so the adapter
                    // does not keep an id from an earlier load.
                    officeDetailsId=0;
                    setDataToRecyclerView(userDetailsList);
                    pDialog.hide();
                    // A 401 is reported as an expired session. Any other code is shown together
                    // with its message.
                    if (errorCode==401) {
                        ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                    } else {
                        ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };
            // The request is sent only when the activity reports a network. Otherwise the dialog
            // that was just shown is hidden straight away.
            if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())){
                ((MainActivity)getActivity()).userBusiness.getOfficeDetailsList(officeListCallback);
            }
            else {
                officeDetailsId=0;
                setDataToRecyclerView(userDetailsList);
                pDialog.hide();
                ((MainActivity)getActivity()).showSnackBar("No network connection.");
            }
    }
    //ToDo : function to bind data to spinner
    public void setDataToSpinner(List<OfficeDetails> officeDetailsList ){
        // One name is added per office, in list order, so spinner position i matches
        // officeDetailsList index i.
        ArrayList<String> spinnerArray = new ArrayList<String>();
        if(officeDetailsList != null) {
            for (int i = 0; i < officeDetailsList.size(); i++) {
                try {
                    // An exception on one entry is printed and the loop moves on to the next
                    // office.
                    spinnerArray.add(officeDetailsList.get(i).Office_Name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                getActivity(),R.layout.spinner_item, spinnerArray);
        spinnerArrayAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // With notify-on-change on, changes made through the adapter's own add or remove calls
        // redraw the spinner.
        spinnerArrayAdapter.setNotifyOnChange(true);
        selectedOfficeSpinner.setAdapter(spinnerArrayAdapter);
    }

    //Todo getAllOfficeDetailsList() onRefresh Office List
    @OnClick(R.id.refreshIcon)
    public void getOfficeListOnRefreshClick(View view){
        GetAllOfficeList();
    }

    //ToDo : function to getUserDetailsListByOffice
    @OnClick(R.id.submitOffice)
    public void getUserDetailsListByOffice(View view){
        // Any exception here, such as a list read before offices have loaded, is printed and the
        // click does nothing more.
        try {
            // An office id of 0 sends no request, and so shows no progress dialog.
            if (officeDetailsList.get(selectedSpinnerPos).Office_Id != 0) {
                showProgressDialog();
                // This local shadows the field of the same name, so the request uses the office
                // read from the spinner position while the field keeps its value.
                long officeDetailsId = officeDetailsList.get(selectedSpinnerPos).Office_Id;
                CallbackForAPI userListByOfficeCallback = new CallbackForAPI<List<UserDetailsList>>() {
                    @Override
                    public void callOnSuccess(List<UserDetailsList> result) {
                        pDialog.hide();
                        // The fetched users replace the field and get a new adapter, which drops
                        // any marks made on the old list.
                        userDetailsList = result;
                        setDataToRecyclerView(userDetailsList);
                    }

                    @Override
                    public void callOnFailure() {
                        pDialog.hide();
                        ((MainActivity) getActivity()).showSnackBar("Something went wrong.");
                    }
                };
                // When offline, the dialog is hidden again and no request is sent.
                if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
                    ((MainActivity) getActivity()).userBusiness.getUserDetailsListByOffice(userListByOfficeCallback,officeDetailsId);
                } else {
                    pDialog.hide();
                    ((MainActivity) getActivity()).showSnackBar("No network connection.");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.addSelectedUsersBtn)
    public void addSelectedUsersToMobile(View view) {

        // Counts marked users across the whole list. For example, with 3 of 10 marked, count is 3,
        // so all 10 entries, marked or not, are saved and the success dialog appears.
        int count = 0;
        int listSize = userDetailsList.size();

        for (int i = 0; i < listSize; i++) {
            if (userDetailsList.get(i).isAddedToMobile) {
                count++;
            }
        }
        // With no user marked, nothing is written to the database.
        if (count<1)
        {
            ((MainActivity) getActivity()).showSnackBar("Select at least one user");
        }
        else {
            ((MainActivity)getActivity()).userBusiness.updateUserDetailListToDb(userDetailsList);
            showSuccessfulDialog();
        }
    }

    //Todo : Function to setDataToRecyclerView
    private void setDataToRecyclerView(final List<UserDetailsList> userDetailsList1){
        // A null list leaves the current adapter and layout untouched.
        if (userDetailsList1!=null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // The adapter receives the office id as it stands at this call, so a later spinner
            // change reaches the list only after another rebuild.
            adapter = new UserListForOfficeSetUpAdapter(getActivity(), userDetailsList1,
                    new UserListForOfficeSetUpAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            ((MainActivity) getActivity()).showSnackBar(userDetailsList1.get(position).User_Name);
                        }
                    }, new UserListForOfficeSetUpAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position) {
                    // Toggles first and counts afterwards. Example: with 5 users marked,
                    // long-pressing an unmarked one gives a count of 6, so the toggle is undone
                    // and a warning appears. Long-pressing a marked one gives 4, and the change is
                    // kept.
                    userDetailsList1.get(position).isAddedToMobile = !userDetailsList1.get(position).isAddedToMobile;
                    int count = 0;
                    int listSize = userDetailsList1.size();

                    for (int i = 0; i < listSize; i++) {
                        if (userDetailsList1.get(i).isAddedToMobile) {
                            count++;
                        }
                    }
                    if (count > 5) {
                        userDetailsList1.get(position).isAddedToMobile = !userDetailsList1.get(position).isAddedToMobile;
                        ((MainActivity) getActivity()).showSnackBar("You can not select more than five users.");
                    }

                    // Pointing the field at the adapter's list lets addSelectedUsersToMobile save
                    // exactly the marks the user sees.
                    userDetailsList = userDetailsList1;
                    // Redraws the rows so the new mark state shows.
                    adapter.dataRefresh();
                }
            },officeDetailsId);

            recyclerView.setAdapter(adapter);
        }
    }
    private void showSuccessfulDialog() {
        // The OK button only closes the dialog. If building or showing it throws, a snackbar
        // message is shown instead.
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("Successfully Submitted.");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            alertDialog.create().show();
        }
        catch (Exception e){
            ((MainActivity)getActivity()).showSnackBar("No Data Available");
        }
    }

    //Todo:Get all the Line Details
    @OnClick(R.id.loadAllLineDetails)
    public void getAllLineDetails(){

        // The stored lines are read before the request, so the size check in the callback compares
        // the server result with what was stored before this call.
        List<LineDetails> lineDetailsList = ((MainActivity)getActivity()).towerBusiness.getLineDetailsFromDb();
        showProgressDialog();
        CallbackForAPI lineDetailsCallback = new CallbackForAPI<List<LineDetails>>() {
            @Override
            public void callOnSuccess(List<LineDetails> result) {

                pDialog.hide();
                // With no lines stored yet, success only refreshes the icon and no tower loads
                // start.
                if(lineDetailsList != null && lineDetailsList.size() > 0) {
                    // If the sizes are equal, nothing further happens. If they differ, both tower
                    // loads start, and each shows the same shared dialog.
                    if (result.size() == lineDetailsList.size()) {

                        //todo: code for checking line Details
                    }
                    else {
                        getLoadGroupTowerList();
                        getScheduledTowerList();
                    }
                }
                // The icon is taken from the database after the call, not from the result size.
                showHideLineListStored();
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };
        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getListOfAllLinesAPI(lineDetailsCallback);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }
    }

    //Get all the assigned Tower Details
   @OnClick(R.id.loadAllTowerDetails)
    public void getScheduledTowerList(){

       // The success callback does not hide this dialog. It stays up until the group-tower
       // callback in LoadGroupTowersWithoutDelete hides it.
       showProgressDialog();
       CallbackForAPI listTowerDetailsCallback = new CallbackForAPI<List<TowerDetails>>() {
           @Override
           public void callOnSuccess(List<TowerDetails> result) {

               // Chain on success: refresh the icons, load group towers, then tower configuration.
               showHideTowerListStored();
                LoadGroupTowersWithoutDelete();
           }

           @Override
           public void callOnFailure(int errorCode, String errorMsg) {
               pDialog.hide();
               if (errorCode == 401) {
                   ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
               } else {
                   ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
               }
           }

           // 404 and a request that never reached the server.
           @Override
           public void callOnFailure() {
               pDialog.hide();
               ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
           }

       };

       // When offline, the dialog is hidden again and no request is sent.
       if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getAllListTowerAssignedAPI(listTowerDetailsCallback);
       } else {
           pDialog.hide();
           ((MainActivity)getActivity()).showSnackBar("No network connection.");
       }
    }

    //Todo:Get all the Tower Details
    @OnClick(R.id.loadGroupTowerDetails)
    public void getLoadGroupTowerList(){

        showProgressDialog();

        //ToDo : For Checking all Tower is clicked First time or second Time
        if(((MainActivity) getActivity()).towerBusiness.getMaximumIdTowerDetailsOfOthersFromDb() != 0){
            AlltowerClicked = true;
        }



        CallbackForAPI allListTowerDetailsCallback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> result) {
                pDialog.hide();
                showHideTowerListStored();


                // Example: on first use, with no towers of others stored, the flag is false and
                // success goes straight to tower configuration. Once such towers exist, success
                // reloads assigned towers first, then configuration.
                if (AlltowerClicked) {
                    LoadAllTowersWithoutDelete();
                } else {
                    getAllTowerConfiguration();
                }
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };
        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getAllLoadGroupAllTowerAPI(allListTowerDetailsCallback);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }
    }

    //Todo: get all the Question Details
    @OnClick(R.id.loadAllQuestions)
    public void getQuestionList() {

        // On success, the questions icon is refreshed from the database and the tower
        // configuration load starts.
        showProgressDialog();

        CallbackForAPI questionListCallback = new CallbackForAPI<List<QuestionDetails>>() {
            @Override
            public void callOnSuccess(List<QuestionDetails> result) {
                showHideQuestionListStored();

                pDialog.hide();
                //ToDo : Check for Tower configuration
                getAllTowerConfiguration();

            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                }
                else
                {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };

        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getAllQuestionsInSettingsAPI(questionListCallback,1L);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }
    }
    //Todo : This is to get all the Tower Configuration
    public void getAllTowerConfiguration(){
        // Last step of each load chain. Success only hides the dialog.
        showProgressDialog();
        CallbackForAPI TowerConfigurationCallback = new CallbackForAPI<List<TowerConfiguration>>() {
            @Override
            public void callOnSuccess(List<TowerConfiguration> result) {
                pDialog.hide();
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if(errorCode==401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                }
                else{
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }
        };

        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getAllTowerConfigurationSettingsAPI(TowerConfigurationCallback);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }
    }

    /**
     * A maximum id of 0 means none of that data is stored, which shows the pending icon. Any other
     * value shows the done icon. Towers of others set the all-towers button and group towers set
     * the group button.
     */
    public void showHideTowerListStored() {
        //Tower details stored in mobile.
        if (((MainActivity) getActivity()).towerBusiness.getMaximumIdTowerDetailsOfOthersFromDb() == 0) {
            // The drawable goes in the right-hand slot, because the arguments are ordered left,
            // top, right, bottom.
            loadAllTowerDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending, 0);
        } else {
            loadAllTowerDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_done, 0);
        }

        if (((MainActivity) getActivity()).towerBusiness.getMaximumIdTowerDetailsOfGroupFromDb() == 0) {
            loadGroupTowerDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending, 0);
        } else {
            loadGroupTowerDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_done, 0);
        }
    }


    /**
     * Uses the same zero-or-not rule, reading the maximum stored line id.
     */
    public void showHideLineListStored() {
        //LineDetailsList stored
        if (((MainActivity) getActivity()).towerBusiness.getMaximumIdLineDetailsFromDb() == 0) {
            loadAllLineDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending, 0);
        } else {
            loadAllLineDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_done, 0);
        }


    }

    /**
     * Uses the same zero-or-not rule, reading the maximum stored question id.
     */
    public void showHideQuestionListStored() {
        //Question List stored
        if (((MainActivity) getActivity()).towerBusiness.getMaximumIdQuestionilsFromDb() == 0) {
            loadAllQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending, 0);
        } else {
            loadAllQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_done, 0);
        }

    }

    /**
     * Does not show the dialog itself. It relies on the dialog that getScheduledTowerList already
     * shows and hides it in its callbacks.
     */
    public void LoadGroupTowersWithoutDelete(){

        CallbackForAPI allListGroupTowerDetailsCallback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> result) {
                pDialog.hide();
                showHideTowerListStored();
                // After group towers arrive, the icons are refreshed and the chain continues to
                // tower configuration.
                getAllTowerConfiguration();
            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };

        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getAllLoadGroupTowerAPI(allListGroupTowerDetailsCallback);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }

    }

    /**
     * Runs only from the group-tower success path once towers of others are stored. It shows the
     * dialog again because that callback has already hidden it.
     */
    public void LoadAllTowersWithoutDelete(){

        showProgressDialog();

        CallbackForAPI allListTowerDetailsCallback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> result) {
                pDialog.hide();
                // The icons are refreshed before tower configuration starts, so they reflect the
                // reloaded data.
                showHideTowerListStored();

                //ToDo : Check for Tower configuration
                getAllTowerConfiguration();

            }

            @Override
            public void callOnFailure(int errorCode, String errorMsg) {
                pDialog.hide();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMsg);
                }
            }

            // 404 and a request that never reached the server.
            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };
        // When offline, the dialog is hidden again and no request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity)getActivity()).towerBusiness.getListTowerAssignedAPI(allListTowerDetailsCallback);
        } else {
            pDialog.hide();
            ((MainActivity)getActivity()).showSnackBar("No network connection.");
        }
    }
}
