package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

/**
 * A short plain text on the app's screens. The toolbar shows an up arrow, which MainActivity
 * answers for "HelpFragment" with the tower list.
 */
public class HelpFragment extends Fragment {

    static final String HELP_TEXT = "Tower List\n"
            + "Your towers in four tabs: Pending, Done, My Group and Others. Tap a tower to inspect it, "
            + "long-press it to correct its location, search by tower number or line name, and use "
            + "the add button to schedule towers for a user.\n\n"
            + "Inspection\n"
            + "Choose the inspection type and the schedule, add the co-inspectors signed in on this "
            + "device, take each inspector's selfie, answer the questions, add up to five photos with "
            + "comments and a voice note (hold to record, slide to cancel) and submit. Reports are "
            + "uploaded in the background.\n\n"
            + "Map\n"
            + "The towers in view. Tap a marker's title to correct the tower location; the search button "
            + "finds a tower by line and number.\n\n"
            + "Notification\n"
            + "Messages sent to the active account.\n\n"
            + "Setting\n"
            + "Choose your office, long-press up to five users to register them on this device and load "
            + "lines, towers and questions.\n\n"
            + "Change Password\n"
            + "Enter the old password and the new one twice.\n\n"
            + "Add User\n"
            + "Sign in another account; switch accounts in the drawer header. Logout (menu) signs out "
            + "the active account.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        ((TextView) v.findViewById(R.id.helpTextView)).setText(HELP_TEXT);
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        ((MainActivity) getActivity()).toolbar.setTag("back");
        ((MainActivity) getActivity()).getResultDrawer().setSelection(9L, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }
}
