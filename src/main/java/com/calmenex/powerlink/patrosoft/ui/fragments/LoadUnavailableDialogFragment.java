/*
 * Shows a dialog with up to three rows, one each for question, line and tower data that the host
 * reports as blank. Each row has a button that fetches that data through the host activity's
 * towerBusiness. Each success hides its row and clears its flag; checkForAllCompleted then
 * dismisses the dialog and tells the listener true once all three flags are false. The tower fetch
 * is a chain of requests ending in getAllTowerConfiguration, whose success clears the tower flag.
 * A changed line count reopens the tower row and starts two such chains, which are counted in
 * towerReloadsPending. Every request casts the host to MainActivity, and all of them share the one
 * progressBar overlay.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import java.util.List;

public class LoadUnavailableDialogFragment extends DialogFragment {
    /**
     * Flags passed by the host, each true while that kind of data is missing. Each one starts its
     * row visible and is cleared by the matching success callback.
     */
    boolean isQuestionsDataBlank, isLineDateBlank, isGroupTowerDetailBlank;
    LinearLayout load_questions_layout, load_lines_layout, load_tower_layout;
    Button load_questions_btn, load_lines_btn, load_tower_btn;
    RelativeLayout progressBar;
    /**
     * Told the outcome: true once all data has loaded, false when the tower list request fails
     * with an error code.
     */
    OnItemClickListener listener;


    /**
     * The flags and listener are set only by the other constructor, so an instance created through
     * this one has all flags false and no listener. The framework uses this one when it restores
     * the dialog, which then closes itself (onCreate): its host shows a new one with the flags and
     * the listener when its view is created again.
     */
    public LoadUnavailableDialogFragment() {

    }

    @SuppressLint("ValidFragment")
    public LoadUnavailableDialogFragment(boolean isGroupTowerDetailBlank, boolean isLineDateBlank, boolean isQuestionsDataBlank, OnItemClickListener onclickListener) {
        this.isQuestionsDataBlank = isQuestionsDataBlank;
        this.isLineDateBlank = isLineDateBlank;
        this.isGroupTowerDetailBlank = isGroupTowerDetailBlank;
        listener = onclickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and gives the dialog window the platform's light Material dialog
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        if (savedInstanceState != null)
            dismiss();


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.load_unavailable_data_fragment, container, false);
        ButterKnife.bind(LoadUnavailableDialogFragment.this, view);
        // Each view is looked up by id. The layout must contain all seven ids, or the visibility
        // and listener calls below throw.
        load_questions_layout = (LinearLayout) view.findViewById(R.id.load_questions_layout);
        load_lines_layout = (LinearLayout) view.findViewById(R.id.load_lines_layout);
        load_tower_layout = (LinearLayout) view.findViewById(R.id.load_tower_layout);
        load_questions_btn = (Button) view.findViewById(R.id.load_questions_btn);
        load_lines_btn = (Button) view.findViewById(R.id.load_lines_btn);
        load_tower_btn = (Button) view.findViewById(R.id.load_tower_btn);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressBar);

        // Only the rows whose data is blank are shown, so the user can load each missing part
        // separately and in any order.
        if (isGroupTowerDetailBlank)
            load_tower_layout.setVisibility(View.VISIBLE);
        else
            load_tower_layout.setVisibility(View.GONE);

        if (isLineDateBlank)
            load_lines_layout.setVisibility(View.VISIBLE);
        else
            load_lines_layout.setVisibility(View.GONE);

        if (isQuestionsDataBlank)
            load_questions_layout.setVisibility(View.VISIBLE);
        else
            load_questions_layout.setVisibility(View.GONE);

        load_questions_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuestionList();
            }
        });

        load_lines_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllLineDetails();
            }
        });

        load_tower_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoadGroupTowerList();
            }
        });

        return view;
    }

    /**
     * Called after each success that clears a flag. It does nothing while any flag is still true:
     * for example, loading questions and lines while the towers are still blank leaves the dialog
     * open. Otherwise it dismisses first and then notifies the listener.
     */
    public void checkForAllCompleted() {
        if (!isQuestionsDataBlank && !isLineDateBlank && !isGroupTowerDetailBlank) {
            this.dismiss();
            listener.onItemClick(true);
        }
    }

    public void getQuestionList() {

        // The overlay is shown before the network check and hidden again on each outcome,
        // including when there is no network.
        progressBar.setVisibility(View.VISIBLE);

        CallbackForAPI callback = new CallbackForAPI<List<QuestionDetails>>() {
            @Override
            public void callOnSuccess(List<QuestionDetails> result) {
                load_questions_layout.setVisibility(View.GONE);
                isQuestionsDataBlank = false;
                checkForAllCompleted();
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                // A 401 is reported as an expired session. Any other code is shown together with
                // the server's message.
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }
        };

        // The request is sent only when the host reports a network. Otherwise the user is told,
        // and no flag changes.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllQuestionsInSettingsAPI(callback, 1L);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    public void getAllLineDetails() {
        // The stored lines are read before the request so they can be compared with the server's
        // list when it arrives.
        final List<LineDetails> lineDetailsList = ((MainActivity) getActivity()).towerBusiness.getLineDetailsFromDb();
        progressBar.setVisibility(View.VISIBLE);
        CallbackForAPI callback = new CallbackForAPI<List<LineDetails>>() {
            @Override
            public void callOnSuccess(List<LineDetails> lineDetails) {
                progressBar.setVisibility(View.GONE);
                // With no stored lines there is nothing to compare, so a first load of lines never
                // starts a tower reload.
                if (lineDetailsList != null && lineDetailsList.size() > 0) {

                    // The set of lines changed on the server, so the tower lists are reloaded as well.
                    // The dialog waits for both reloads and offers the tower row again for a retry.
                    if (lineDetails.size() != lineDetailsList.size()) {
                        // Set before isLineDateBlank is cleared below, so the checkForAllCompleted
                        // call in this callback cannot dismiss the dialog while the towers reload.
                        isGroupTowerDetailBlank = true;
                        // Example: 5 stored lines and 6 from the server set the count to 2, one
                        // for each chain below. Only the sizes are compared, so a server list with
                        // the same count but different lines starts no reload.
                        towerReloadsPending = 2;
                        load_tower_layout.setVisibility(View.VISIBLE);
                        getLoadGroupTowerList();
                        getScheduledTowerList();
                    }
                }
                load_lines_layout.setVisibility(View.GONE);
                isLineDateBlank = false;
                checkForAllCompleted();

            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };

        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getListOfAllLinesAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }

    /**
     * Chooses the path taken after the tower list loads. When true, the assigned-tower request
     * runs before the configuration; when false, the configuration is fetched directly.
     */
    boolean AlltowerClicked = false;

    /**
     * Tower reloads started by a change in the line count whose configuration has not yet loaded.
     * The tower flag stays set until none is left.
     */
    int towerReloadsPending = 0;

    public void getLoadGroupTowerList() {

        progressBar.setVisibility(View.VISIBLE);

        // A non-zero maximum id from the local store selects the longer path in the success
        // callback below.
        if (((MainActivity) getActivity()).towerBusiness.getMaximumIdTowerDetailsOfOthersFromDb() != 0) {
            AlltowerClicked = true;
        }
        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> loadGroupList) {
                progressBar.setVisibility(View.GONE);

                if (AlltowerClicked) {
                    LoadAllTowersWithoutDelete();
                } else {
                    getAllTowerConfiguration();
                }
            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
                // This is the only failure that tells the listener false. The dialog stays open,
                // and its tower row is still shown.
                listener.onItemClick(false);
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }
        };


        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllLoadGroupAllTowerAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    /**
     * The second chain started after a line-count change runs the assigned-tower list, then
     * LoadGroupTowersWithoutDelete, then getAllTowerConfiguration.
     */
    public void getScheduledTowerList() {
        progressBar.setVisibility(View.VISIBLE);
        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> list) {
                // The overlay is left visible here; LoadGroupTowersWithoutDelete hides it when its
                // own request completes.
                LoadGroupTowersWithoutDelete();
            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }
        };

        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllListTowerAssignedAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }

    /**
     * Then fetches the tower configuration, whose success clears the tower flag.
     */
    public void LoadGroupTowersWithoutDelete() {

        // This method never shows the overlay itself; it relies on getScheduledTowerList having
        // shown it.
        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> list) {
                progressBar.setVisibility(View.GONE);
                getAllTowerConfiguration();

            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };


        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllLoadGroupTowerAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    /**
     * On every path, this request's success is what clears the tower flag (after a change in the
     * line count, only the last of the two reloads does).
     */
    public void getAllTowerConfiguration() {
        progressBar.setVisibility(View.VISIBLE);
        CallbackForAPI callback = new CallbackForAPI<List<TowerConfiguration>>() {
            @Override
            public void callOnSuccess(List<TowerConfiguration> list) {
                progressBar.setVisibility(View.GONE);
                // The count is decremented only while it is positive. A plain tap with nothing
                // pending keeps it at 0 and clears the flag at once.
                if (towerReloadsPending > 0)
                    towerReloadsPending--;
                // Example: with 2 pending, the first success leaves 1 and the flag stays true. The
                // second success leaves 0 and clears the flag.
                isGroupTowerDetailBlank = towerReloadsPending > 0;
                // Runs before the row's visibility is set. When this success completes all the
                // data, the dialog is dismissed and the listener is called before the row is
                // hidden.
                checkForAllCompleted();

                // Keeps the tower row shown while a reload counted in towerReloadsPending is still
                // outstanding.
                load_tower_layout.setVisibility(isGroupTowerDetailBlank ? View.VISIBLE : View.GONE);
            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };


        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllTowerConfigurationSettingsAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }

    /**
     * Loads the assigned towers and then the configuration. It is reached only from
     * getLoadGroupTowerList when AlltowerClicked is true.
     */
    public void LoadAllTowersWithoutDelete() {

        progressBar.setVisibility(View.VISIBLE);

        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> towerDetails) {
                progressBar.setVisibility(View.GONE);

                getAllTowerConfiguration();
            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                progressBar.setVisibility(View.GONE);
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");

                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + error);
                }
            }

            @Override
            public void callOnFailure() {
                progressBar.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showSnackBar("Unable to load data due to slow internet connection");
            }

        };


        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedAPI(callback);
        } else {
            progressBar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the host to learn whether loading finished. Only checkForAllCompleted passes
     * true.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isSuccess);
    }
}
