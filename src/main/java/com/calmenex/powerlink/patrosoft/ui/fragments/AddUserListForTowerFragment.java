/*
 * Reads the prepared schedule and the signed-in accounts from MainActivity and shows them in a
 * multiple-choice ListView. Row i of the list matches entry i of loginUserList. Every change to a
 * check is written back to isSelected on that entry, so the next screen can read the selection
 * through MainActivity.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Step after the schedule is prepared on MainActivity: the accounts signed in on this device are
 * listed; the inspecting account (the schedule's Inspection_By) is always ticked, the others may be
 * ticked as co-inspectors. The ticks are kept in LoggedInUserList.isSelected; Next opens
 * AuthenticateFragment.
 */
public class AddUserListForTowerFragment extends Fragment {

    ListView userListView;
    List<LoggedInUserList> loginUserList;
    UserSchedule userSchedule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_user_list_for_tower, container, false);
        setHasOptionsMenu(true);
        MainActivity activity = (MainActivity) getActivity();
        userSchedule = activity.userSchedule;
        loginUserList = activity.getLoginUserList();
        // Without a prepared schedule there is nothing to inspect, so the tower list is shown.
        if (userSchedule == null || activity.getTowerDetails() == null || loginUserList == null) {
            // The empty view is still returned, because the replace only runs once the transaction
            // executes after this method has finished.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new TowerListTabFragment()).addToBackStack("TowerListFragment").commit();
            return v;
        }

        ((TextView) v.findViewById(R.id.addUserTowerNoTxtView)).setText("Tower No. " + userSchedule.Tower_No + " of " + userSchedule.Line_Name);
        List<String> names = new ArrayList<>();
        for (LoggedInUserList user : loginUserList) {
            // The inspector is marked before the checks are applied, so its row starts checked
            // even if its isSelected was cleared earlier.
            if (isInspector(user))
                user.isSelected = true;
            // For Emp_Code "E12" and User_Name "Name" the inspector's label reads "E12 - Name
            // (Inspector)"; the other rows have no suffix.
            names.add(user.Emp_Code + " - " + user.User_Name + (isInspector(user) ? " (Inspector)" : ""));
        }
        userListView = v.findViewById(R.id.addUserListView);
        userListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        userListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
        // Restores ticks kept from an earlier visit, so coming back from AuthenticateFragment
        // keeps the co-inspectors checked; this depends on names following the order of
        // loginUserList.
        for (int i = 0; i < loginUserList.size(); i++) {
            userListView.setItemChecked(i, loginUserList.get(i).isSelected);
        }
        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The inspector cannot be taken off the list.
                if (isInspector(loginUserList.get(position)))
                    userListView.setItemChecked(position, true);
                // The check state is read after the inspector is forced back on, so the
                // inspector's isSelected stays true.
                loginUserList.get(position).isSelected = userListView.isItemChecked(position);
            }
        });

        v.findViewById(R.id.addUserNextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new AuthenticateFragment()).addToBackStack("AuthenticateFragment").commit();
            }
        });
        return v;
    }

    /**
     * Only called after the null checks in onCreateView, because it reads userSchedule.
     */
    boolean isInspector(LoggedInUserList user) {
        return user.User_Id == userSchedule.Inspection_By;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Up goes through MainActivity's handler for "AddUserListForTowerFragment".
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        ((MainActivity) getActivity()).toolbar.setTag("back");
        ((MainActivity) getActivity()).diasblenavDrawer();
    }

    /**
     * Hides the search action on this screen.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }
}
