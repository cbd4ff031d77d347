/*
 * Lets a worker move a tower's recorded position and hands the edited tower back to the screen
 * that opened it. The view shows the tower number and stored coordinates, and prefills the new
 * ones from the location kept in the database. Submit parses and checks the entry, stamps the
 * tower and dismisses. onDismiss is the single exit: depending on fromMapWay, the tower goes to
 * the listener as an object or to the handler as Gson JSON in a Message, and with no tower it
 * clears the shared WorkerUIStatus flag. The host must be a MainActivity, which supplies the
 * location, user, snackbar and network helpers.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpdateTowerFragment extends DialogFragment {

    @BindView(R.id.LongitudeValueTxtView)
    EditText longitudeEditText4;
    @BindView(R.id.LatitudeValueTxtView)
    EditText latitudeEditText5;
    TowerDetails towerDetails;
    @BindView(R.id.submitAddTowerbuttonUpdate)
    Button submitAddTowerbutton;
    /**
     * Set once a submit passes the checks; nothing in this class sets it back to false.
     */
    boolean validStatus = false;
    CurrentLocation currentLocation;
    /**
     * Last reverse-geocoding result; getAddressArea returns it unchanged when a lookup fails.
     */
    List<Address> addresses = null;
    /**
     * Chooses the delivery path in onDismiss: true for the listener, false for the handler. Only
     * the listener constructor can set it.
     */
    boolean fromMapWay = false;
    Activity dialogContext;

    @BindView(R.id.oldLatitudeValueTxtView)
    TextView oldLatitudeText;
    @BindView(R.id.towerNoValueTxtView)
    TextView towerNoEditText2;
    @BindView(R.id.oldLongitudeValueTxtView)
    TextView oldLongitudeText;

    double longitude = 0.0D;
    double latitude = 0.0D;
    String region = "";
    String towerNo = "";
    String locNo = "";
    String typeOfTower = "";
    String area = "";
    TowerDetails responseTowerDetails = null;
    TowerDetails towerObj;
    ProgressDialog pDialog;

    /**
     * Receives the tower as JSON when fromMapWay is false; set only by the handler constructor.
     */
    Handler handler;

    public UpdateTowerFragment() {
    }

    /**
     * Handler route: fromMapWay stays false, so onDismiss posts to responseHandler.
     */
    @SuppressLint("ValidFragment")
    public UpdateTowerFragment(Activity context, android.os.Handler responseHandler, TowerDetails towerObj) {
        dialogContext = context;
        handler = responseHandler;
        this.towerObj = towerObj;
    }

    /**
     * Called from onDismiss only when fromMapWay is true.
     */
    OnItemClickListener UpdatedTowerlistener;

    public interface OnItemClickListener {
        void onItemClick(TowerDetails towerObj);
    }

    /**
     * Map route: with fromMapWay true, the edited tower reaches listener directly as an object
     * rather than as JSON.
     */
    @SuppressLint("ValidFragment")
    public UpdateTowerFragment(Activity context, TowerDetails towerObj, boolean fromMapWay, OnItemClickListener listener) {
        dialogContext = context;
        this.towerObj = towerObj;
        this.fromMapWay = fromMapWay;
        UpdatedTowerlistener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        // Re-created by the system through the no-argument constructor, it has no tower to show.
        if (towerObj == null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_tower_dialog, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is MainActivity. The location comes from the local database,
        // and when none is stored the new-coordinate fields keep their layout contents.
        currentLocation = ((MainActivity) getActivity()).userBusiness.getCurrentLocationFromDb();

        towerNoEditText2.setText(towerObj.Tower_No);

        // The old values are written as text and parsed back on submit, so these views are the
        // source of Old_Tower_Latitude and Old_Tower_Longitude; a stored 12.5 shows as "12.5" and
        // parses back to 12.5.
        oldLatitudeText.setText("" + towerObj.Tower_Latitude);
        oldLongitudeText.setText("" + towerObj.Tower_Longitude);

        if (currentLocation != null) {
            longitudeEditText4.setText(String.valueOf(currentLocation.getLongitude()));
            latitudeEditText5.setText(String.valueOf(currentLocation.getLattitude()));
        }

        return view;
    }

    /**
     * Reverse-geocodes l, asking for at most one match. On a network IOException or out-of-range
     * coordinates the error is logged and the previous contents of addresses are returned, which
     * is null if no lookup has succeeded yet.
     */
    public List<Address> getAddressArea(CurrentLocation l) {
        Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
        try {
            addresses = gcd.getFromLocation(l.getLattitude(), l.getLongitude(), 1);
        } catch (IOException e) {
            Log.e("Bind Current Location", "Network NOt available", e);
        } catch (IllegalArgumentException e) {
            Log.e("Bind Current Location", "Invalid lat long used. Latitude = " + l.getLattitude() + ", Longitude = " + l.getLongitude(), e);
        }
        return addresses;
    }


    /**
     * Creates a fresh non-cancelable progress dialog on each call and keeps it in pDialog, where
     * UpdateTower's callbacks hide it.
     */
    public void showProgressDialog() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Runs on every dismissal, whether from submit, the network callbacks or the user closing the
     * dialog, so a non-null towerObj is handed on in each of these cases.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (towerObj != null) {
            if (fromMapWay) {
                UpdatedTowerlistener.onItemClick(towerObj);
                fromMapWay = false;
            } else {
                String json = new Gson().toJson(towerObj);
                // Message.obtain takes a pooled message; the tower travels as a JSON string in
                // obj, so the receiver has to deserialize it.
                Message messageObj = Message.obtain();
                messageObj.obj = json;
                handler.sendMessage(messageObj);
            }
        } else {
            // With no tower there is nothing to deliver, so only the shared busy flag is cleared.
            WorkerUIStatus.WorkerUIStatusFlag = false;
        }

    }

    /**
     * Example: latitude "12.9" and longitude "" throws on the second parse, so both become 0 and
     * the snackbar shows. An exact 0 on either axis is likewise treated as missing. On success the
     * new coordinates, current date, user id and status 2 are written into towerObj itself, the
     * same object the opener passed in.
     */
    @OnClick(R.id.submitAddTowerbuttonUpdate)
    public void onSubmitSelect() {

        try {
            latitude = Double.parseDouble(latitudeEditText5.getText().toString());
            longitude = Double.parseDouble(longitudeEditText4.getText().toString());
        } catch (NumberFormatException e) {
            // empty or malformed input falls through to the validation message below
            latitude = 0.0D;
            longitude = 0.0D;
        }
        // Recorded before the check, so the old coordinates are copied into the tower even when
        // the entry is rejected.
        towerObj.Old_Tower_Latitude = Double.parseDouble(oldLatitudeText.getText().toString());
        towerObj.Old_Tower_Longitude = Double.parseDouble(oldLongitudeText.getText().toString());

        if (latitude != 0.0D && longitude != 0.0D) {
            towerObj.Tower_Latitude = latitude;
            towerObj.Tower_Longitude = longitude;
            towerObj.Updated_Date = new Date();
            towerObj.Updated_By = ((MainActivity) getActivity()).userDetail.User_Id;
            towerObj.UpdateStatusOfTower = 2L;
            validStatus = true;
        } else {
            ((MainActivity) getActivity()).showSnackBar("Please fill all the details.");
        }
        if (validStatus) {
            dismiss();
        }
    }

    /**
     * Sends towerObj to the server through MainActivity's towerBusiness. Every outcome hides the
     * progress dialog. A true success and any failure also dismiss, which hands the tower on
     * through onDismiss. A false success leaves the dialog open.
     */
    private void UpdateTower(TowerDetails towerObj) {
        showProgressDialog();
        CallBackForTokenExpiry<Boolean> callBackForTokenExpiry = new CallBackForTokenExpiry<Boolean>() {
            @Override
            public void callOnSuccess(Boolean success) {
                pDialog.hide();
                if (success) {
                    ((MainActivity) getActivity()).showSnackBar("SUCCESS");
                    dismiss();
                }
            }

            @Override
            public void callOnFailure() {
                pDialog.hide();
                ((MainActivity) getActivity()).showSnackBar("Something went wrong.");
                dismiss();
            }
        };

        // Offline, no request is made: the progress dialog is hidden, a message is shown and the
        // dialog is closed.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.updateTowerDetailsAPI(callBackForTokenExpiry, towerObj);
        } else {
            pDialog.hide();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
            dismiss();
        }

    }

}
