/*
 * Shows a fixed help text about the app's screens and adjusts MainActivity's toolbar and drawer
 * for this screen. onCreateView fills the text and turns on options-menu callbacks.
 * onActivityCreated swaps the navigation icon for a back arrow tagged "back" and selects drawer
 * item 9, and onPrepareOptionsMenu hides the search action.
 */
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

    /**
     * The "\n\n" pairs put a blank line between the entries, so each screen's entry stands apart
     * in the TextView.
     */
    static final String HELP_TEXT = "TowerList: your towers; tap one to inspect it. Reports upload in the background.\n\n"
            + "Map: the towers on a map.\n\n"
            + "Notification: messages to the active account.\n\n"
            + "Setting: choose the users of this device and load lines, towers and questions.\n\n"
            + "Add User: sign in another account.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        ((TextView) v.findViewById(R.id.helpTextView)).setText(HELP_TEXT);
        // Without this, onPrepareOptionsMenu below is not called for this fragment.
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
        // findItem returns null when the menu has no action_search item, so this relies on the
        // activity's menu containing it.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }
}
