/*
 * Shows a dialog form that registers a new tower at the device's stored location and sends it to
 * the server. onCreateView binds the fields and reads the current location from MainActivity's
 * userBusiness. It prefills the area with the street name of the first reverse-geocoded address.
 * Submitting checks that all five text fields are filled, maps the typed tower type to a
 * configuration id, and posts the record through towerBusiness behind a progress dialog. When the
 * dialog closes after a non-null server response, the returned tower goes as JSON in a Message to
 * the handler supplied by the creator.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddNewTowerFragmentDialog extends DialogFragment {


    @BindView(R.id.regionEditText)
    EditText regionEditText;
    @BindView(R.id.towerNoEditText2)
    EditText lineEditText2;
    @BindView(R.id.locNoEditText3)
    EditText locNoEditText3;

    String region, nameOfLine, locNo, typeOfTower, area;
    @BindView(R.id.submitAddTowerbutton)
    Button submitAddTowerbutton;
    EditText typeOfTowerEditText4,areaEditText5;
    /**
     * One instance serves every submit, and each valid submit overwrites its fields before
     * sending.
     */
    TowerDetails towerDetails = new TowerDetails();
    CurrentLocation currentLocation;

    Handler handler;
    boolean validStatus = false;
    ProgressDialog pDialog;
    List<Address> addresses = null;
/**
 * Set by the success callback; onDismiss forwards it only when it is non-null.
 */
TowerDetails responseTowerDetails = null;
    Activity dialogContext;

    /**
     * The framework uses this constructor to recreate the fragment; it leaves handler and
     * dialogContext unset.
     */
    public AddNewTowerFragmentDialog() {

    }

    /**
     * The handler receives the created tower as a JSON string when the dialog is dismissed.
     * SuppressLint silences the lint check against fragment constructors that take arguments.
     */
    @SuppressLint("ValidFragment")
    public AddNewTowerFragmentDialog(Activity dialogContext, Handler handler) {
        this.dialogContext = dialogContext;
        this.handler = handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, so only the inflated layout shows, drawn
        // with the platform's Material light dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_new_tower_fragment_dialog, container, false);
        ButterKnife.bind(this, view);
        typeOfTowerEditText4 = view.findViewById(R.id.typeOfTowerEditText4);
        areaEditText5 = view.findViewById(R.id.areaEditText5);
        // The hosting activity must be MainActivity. The location read here also supplies the
        // tower's coordinates at submit time, so moving the device afterwards does not change
        // them.
        currentLocation = ((MainActivity) getActivity()).userBusiness.getCurrentLocationFromDb();
        List<Address> addrList=getAddressArea(currentLocation);
        // Only the first address's thoroughfare is used. The field stays empty when the geocoder
        // finds nothing or fails.
        if(addrList !=null && addrList.size() > 0)
            areaEditText5.setText(addrList.get(0).getThoroughfare());


        return view;
    }

    /**
     * Reverse-geocodes the location to at most one address. On an I/O error or invalid coordinates
     * it logs the error and returns whatever the addresses field already holds, which is null
     * until a lookup has succeeded.
     */
    public List<Address> getAddressArea(CurrentLocation location) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(
                    location.getLattitude(),
                    location.getLongitude(),
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.

            Log.e("Bind Current Location", "Network NOt available", ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            Log.e("Bind Current Location", "Invalid lat long used. Latitude = " + location.getLattitude() +
                    ", Longitude = " + location.getLongitude(), illegalArgumentException);
        }
        return addresses;
    }

    public void showProgressDialog() {
        // The dialog cannot be cancelled, so the wait message stays up until a callback or the
        // offline branch dismisses it.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        //Update Parent

        if (responseTowerDetails!= null) {
            String gsonresoponse = new Gson().toJson(responseTowerDetails);
            Message msg = Message.obtain();
            msg.obj = gsonresoponse;
            handler.sendMessage(msg);
        }
    }


    @OnClick(R.id.submitAddTowerbutton)
    public void onSubmitSelect() {

        region = regionEditText.getText().toString();
        nameOfLine = lineEditText2.getText().toString();
        locNo = locNoEditText3.getText().toString();
        typeOfTower = typeOfTowerEditText4.getText().toString();
        area = areaEditText5.getText().toString();
        // All five fields must be non-empty. The text is not trimmed, so a field holding only
        // spaces counts as filled.
        if (!region.isEmpty() && !nameOfLine.isEmpty() && !locNo.isEmpty() && !typeOfTower.isEmpty() && !area.isEmpty()) {
            //Bind to TouwersList Model
            towerDetails.Tower_Region = region;
            towerDetails.Name_Of_Line = nameOfLine;
            towerDetails.Tower_No = locNo;
            // The tower type is the name of one of the stored tower configurations (0 for none).
            towerDetails.Tower_Configuration_Id = 0;
            // The loop scans every configuration without stopping early, so if several names match
            // it ignoring case, the last one wins, and no match leaves id 0. Example: typing "abc"
            // matches a configuration stored as "ABC".
            for (TowerConfiguration configuration : ((MainActivity) getActivity()).towerBusiness.getTowerConfiguration()) {
                if (typeOfTower.equalsIgnoreCase(configuration.Tower_Configuration))
                    towerDetails.Tower_Configuration_Id = configuration.Tower_Configuration_Id;
            }
            towerDetails.Tower_Area = areaEditText5.getText().toString();
            towerDetails.Tower_Latitude = currentLocation.Lattitude;
            towerDetails.Tower_Longitude= currentLocation.Longitude;
            validStatus = true;




        } else {
            validStatus = false;
            ((MainActivity) getActivity()).showSnackBar("Please fill all the details.");
        }

        // A request is made only when validation passed on this click.
        if (validStatus){
            AddNewTower(towerDetails);
        }
    }

    /**
     * Sends the tower through MainActivity's towerBusiness. The progress dialog is dismissed on
     * success, on failure and when offline.
     */
    private void AddNewTower(TowerDetails towerDetails) {
        showProgressDialog();
        CallbackForAPI<TowerDetails> callbackForAPI = new CallbackForAPI<TowerDetails>() {
            @Override
            public void callOnSuccess(TowerDetails response) {
                // On success the dialog stays open; the response is passed to the handler only
                // when the user dismisses it.
                pDialog.dismiss();
                responseTowerDetails = response;
                if (response !=null) {
                    ((MainActivity) getActivity()).showSnackBar("SUCCESS");
                }
            }

            @Override
            public void callOnFailure(int errorCode, String error) {
                pDialog.dismiss();
                // An error that carries a code also closes the dialog. 401 shows a session
                // message, and other codes join the code and message with no separator. Example:
                // 500 with "x" shows "Error Code :500Error Msg : x".
                dismiss();
                if (errorCode == 401)

                    ((MainActivity) getActivity()).showSnackBar(
                            "Your session has been expired,Please logout and relogin.");
                else


                    ((MainActivity) getActivity()).showSnackBar("Error Code :" +
                            errorCode + "" + "Error Msg : " + error);
            }

            // 404 and a request that never reached the server; the dialog stays open for another
            // try.
            @Override
            public void callOnFailure() {
                pDialog.dismiss();
                ((MainActivity) getActivity()).showSnackBar("Something went wrong.");
            }
        };

        // Connectivity is checked first. When offline, the progress dialog closes at once and no
        // request is sent.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.addNewTowerRecordAPI(callbackForAPI,towerDetails);
        } else {
            pDialog.dismiss();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }
    }

}
