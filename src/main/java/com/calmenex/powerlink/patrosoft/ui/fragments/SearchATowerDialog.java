/*
 * Shows a dialog where the user picks a line and then a tower on that line, and reports the chosen
 * pair to an OnItemClickListener. onCreateView wires the views and loads line names from the
 * hosting MainActivity's towerBusiness. Choosing a line clears and reloads the tower spinner for
 * that line, and choosing a tower stores its number. Search reports only once both values are set,
 * while Cancel reports "0","0". The host must be a MainActivity and a listener must be supplied.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SearchATowerDialog extends DialogFragment {

    /**
     * Rows from getDistinctTower; only their line names are read, to fill LineList.
     */
    List<TowerDetails> lineTowerDetails = new ArrayList<>();

    public SearchableSpinner line_list_spinner, tower_list_spinner;
    ArrayAdapter<String> referrerAdapter, referrerAdapter_towerList;

    /**
     * Backs referrerAdapter, so spinner positions index into it; the shown code only appends to
     * it.
     */
    public List<String> LineList = new ArrayList<>();
    /**
     * Backs referrerAdapter_towerList; it is cleared on each line change because loading only
     * appends.
     */
    public List<String> TowerNoList = new ArrayList<>();

    List<TowerDetails> shortedTowerList = new ArrayList<>();

    Button Search, Cancel;
    /**
     * Both start null and are set only by the spinner listeners, which gates the Search button.
     */
    String TowerNo, lineName;
    OnItemClickListener listener;

    ProgressBar progressBar;

    // define the interface
    public interface OnItemClickListener {
        void onItemClick(String TowerNo, String lineName, boolean isWarning);
    }

    /**
     * The system re-creates a shown dialog through this constructor; without a listener it closes.
     */
    public SearchATowerDialog() {
    }

    /**
     * @param listener passes the selected item back to the Activity or Fragment
     */
    @SuppressLint("ValidFragment")
    public SearchATowerDialog(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        // Cancel and Search call listener without a null check, so a dialog re-created without one
        // is closed here instead.
        if (listener == null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    // inflate the view and get references to the children views
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_a_tower_dialog, container, false);
        ButterKnife.bind(this, view);

        tower_list_spinner = (SearchableSpinner) view.findViewById(R.id.tower_list);
        line_list_spinner = (SearchableSpinner) view.findViewById(R.id.line_list);
        Search = (Button) view.findViewById(R.id.search_tower);
        Cancel = (Button) view.findViewById(R.id.cancel_spinner);
        progressBar = (ProgressBar) view.findViewById(R.id.search_progress);

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0","0" with isWarning false is what the listener receives when the user backs
                // out without choosing.
                listener.onItemClick("0", "0", false);
                getDialog().dismiss();

            }
        });
        line_list_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {

                // Must run before loading, or the new line's towers would be appended after the
                // previous line's.
                if (TowerNoList != null)
                    TowerNoList.clear();

                // position indexes LineList, which keeps the order returned by getDistinctTower.
                lineName = referrerAdapter.getItem(position);
                LoadTowerDetailintoSpinner(lineName);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tower_list_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                // If no tower adapter has been built yet, getItem throws; the catch leaves TowerNo
                // at its earlier value.
                try {
                    TowerNo = referrerAdapter_towerList.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TowerNo is not reset when the line changes, so it may still hold a tower chosen
                // under an earlier line.
                if (TowerNo != null && lineName != null) {
                    listener.onItemClick(TowerNo, lineName, false);
                    getDialog().dismiss();

                }
            }
        });

        // Runs only after the views are bound, since loading uses progressBar and
        // line_list_spinner.
        LoadLineDetailIntoSpinner();
        return view;
    }

    public void LoadLineDetailIntoSpinner() {

        // Hidden again only on the success path; a null list or an exception leaves it visible.
        progressBar.setVisibility(View.VISIBLE);

      // The cast fails with ClassCastException unless the host activity is a MainActivity.
      lineTowerDetails = ((MainActivity) getActivity()).towerBusiness.getDistinctTower();

        if (lineTowerDetails != null) {
            try {
                for (int i = 0; i < lineTowerDetails.size(); i++) {
                    LineList.add(lineTowerDetails.get(i).getName_Of_Line());
                }

                referrerAdapter = new ArrayAdapter<>(
                        (MainActivity) getActivity(),
                        android.R.layout.simple_spinner_item,
                        LineList);


                referrerAdapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item
                );

                line_list_spinner.setAdapter(referrerAdapter);
                if (LineList != null && LineList.size() != 0) {

                    // Selecting the first line makes the line listener load its towers, so both
                    // spinners start filled; an empty list skips this.
                    line_list_spinner.setSelection(0);
                }
                progressBar.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void LoadTowerDetailintoSpinner(String lineName) {


        // As with the line list, this is hidden again only when the towers load without error.
        progressBar.setVisibility(View.VISIBLE);

       // Each returned row contributes its Tower_No, in the order the business layer gives them.
       shortedTowerList = ((MainActivity) getActivity()).towerBusiness.shortedTowerList(lineName);
        if (shortedTowerList != null) {

            try {
                for (int i = 0; i < shortedTowerList.size(); i++) {
                    TowerNoList.add(shortedTowerList.get(i).Tower_No);
                }

                referrerAdapter_towerList = new ArrayAdapter<>(
                        (MainActivity) getActivity(),
                        android.R.layout.simple_spinner_item,
                        TowerNoList);


                referrerAdapter_towerList.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item
                );

                // A new adapter replaces the previous one on every line selection.
                tower_list_spinner.setAdapter(referrerAdapter_towerList);


                progressBar.setVisibility(View.GONE);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
