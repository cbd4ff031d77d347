/*
 * Lists the tower locations that MainActivity's towerBusiness returns, one text row each, and
 * shows an empty-state text when there are none. showTowerLocations rebuilds the rows from the
 * database. It runs when the view is created and again after Clear deletes the stored entries. The
 * fragment relies on its host being MainActivity, whose toolbar, drawer and towerBusiness it uses
 * directly.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.TowerLocation;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tower-location log kept by ITowerBusiness: one row per stored TowerLocation; Clear empties
 * the log.
 */
public class TowerLocationList extends Fragment {

    ListView towerLocationListView;
    TextView noTowerLocationTextView;
    /**
     * The adapter holds this exact list, so it is changed in place and never replaced; a new list
     * would not reach the adapter.
     */
    List<String> towerLocationRows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tower_location_list, container, false);
        // Without this call the fragment is left out of menu callbacks, and onPrepareOptionsMenu
        // would never hide the search item.
        setHasOptionsMenu(true);
        towerLocationListView = v.findViewById(R.id.towerLocationListView);
        noTowerLocationTextView = v.findViewById(R.id.noTowerLocationTextView);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, towerLocationRows);
        towerLocationListView.setAdapter(adapter);
        v.findViewById(R.id.clearTowerLocationBtn).setOnClickListener(new View.OnClickListener() {
            // The stored entries are deleted first, and the list is then re-read so the screen
            // matches the database rather than being emptied by hand.
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).towerBusiness.clearCurrentLocationTowerListFromDb();
                showTowerLocations();
            }
        });
        // The rows are filled only after the adapter and both views exist, because
        // showTowerLocations uses all three.
        showTowerLocations();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The toolbar shows the menu icon and the "menu" tag, and the drawer is enabled again each
        // time this screen's activity setup runs.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).toolbar.setTag("menu");
        ((MainActivity) getActivity()).enablenavDrawer();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void showTowerLocations() {
        // The rows are cleared first so that repeated calls never duplicate entries.
        towerLocationRows.clear();
        List<TowerLocation> towerLocations = ((MainActivity) getActivity()).towerBusiness.getCurrentLocationTowerListFromDb();
        // A null result counts as no locations and leaves the list empty.
        if (towerLocations != null) {
            for (TowerLocation location : towerLocations) {
                // For example, Tower_Id 12 at 15.85, 74.5 appears as "Tower 12: 15.85, 74.5".
                towerLocationRows.add("Tower " + location.Tower_Id + ": " + location.Tower_Latitude + ", " + location.Tower_Longitude);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state text replaces the list only when no rows were built, including the null
        // case above.
        noTowerLocationTextView.setVisibility(towerLocationRows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
