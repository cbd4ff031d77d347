/*
 * Shows a satellite map of the towers known to the logged-in user's group and lets the user search
 * for, add and relocate towers on it. onCreateView clears the cache, picks the user, starts
 * loading towers and wires the search dialog and map callbacks. Each load path fills
 * towerDetailsListPublic, which the camera-idle listener, the info-window click and the add-tower
 * handler all read. Markers are drawn lazily, only for towers inside the visible region, and each
 * is tagged with its Tower_Id so a click can find its tower again. Location updates and EventBus
 * registration follow onResume and onPause.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.services.location_service.FusedLocationSingleton;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleMapFragment extends Fragment {
    public ProgressDialog pDialog;
    private GoogleMap googleMap;
    MapView mMapView;
    public Button search_tower_button;
    CurrentLocation currentLocation;
    public static final int LOCATION_PERMISSION_CODE = 12;
    // Set by the first request: the system's screen pauses and resumes this one, and after a
    // final denial no rationale is due, so asking on each resume and pause would never end.
    private boolean locationAsked;
    CameraPosition cameraPosition;
    Marker currLocationMarker;
    /**
     * Markers in the order they were added; a tower's MarkerIndex is its position in this list,
     * taken from the counter j.
     */
    public List<Marker> markerList = new ArrayList<>();
    List<TowerDetails> towerList = new ArrayList<>();
    Fragment fragment = null;
    UpdateTowerFragment mFragment;
    YourDialogFragmentDismissHandler hh;

    ArrayAdapter<String> referrerAdapter, referrerAdapter_towerList;
    String fragmentTag = "";
    /**
     * Stays null until one of the load paths assigns it from the local database, so every reader
     * checks it first.
     */
    public List<TowerDetails> towerDetailsListPublic;
    List<TowerDetails> shortedTowerList = new ArrayList<>();
    List<TowerDetails> lineTowerDetails = new ArrayList<>();
    public List<String> LineList = new ArrayList<>();
    public List<String> TowerNoList = new ArrayList<>();
    List<LoggedInUserList> loggedInUserLists;
    LoggedInUserList user;

    String lineName, TowerNo;
    List<TowerDetails> getAPerticularTower = new ArrayList<>();
    /**
     * Set while the search dialog is open, so further taps on the button do not stack more
     * dialogs.
     */
    boolean flag_clicked = false;
    /**
     * Number of tower markers added so far, which is also the index the next marker gets in
     * markerList.
     */
    int j = 0;
    int oldIndexOfActivatedTower = -1;
    @Inject
    ITowerBusiness towerBusiness;

    @Inject
    IUserBusiness userBusiness;

    /**
     * Injecting at construction means towerBusiness and userBusiness are set before any lifecycle
     * call; onCreateView injects a second time.
     */
    public ScheduleMapFragment() {
        App.getDependencyComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.map_fragment, container, false);
        App.getDependencyComponent().inject(this);


        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Map");
        // The whole app cache directory is removed each time the view is built.
        ScheduleMapFragment.deleteCache(getActivity());
        mMapView = (MapView) v.findViewById(R.id.map);
        search_tower_button = (Button) v.findViewById(R.id.search_button);


        // The MapView must get onCreate with the saved state before getMapAsync, or the map is
        // never created.
        mMapView.onCreate(savedInstanceState);
        loggedInUserLists = ((MainActivity) getActivity()).getLoginUserList();
        // The user whose User_Id equals the selected profile; createOrSetUserSchedule copies its
        // ids and names into new schedules.
        user = Coollection.from(loggedInUserLists).where("User_Id", Coollection.eq(((MainActivity) getActivity()).getSelectedProfileIdentifier())).first();
        mMapView.onResume(); // needed to get the map to display immediately
        setHasOptionsMenu(true);


        // A failure here is printed and ignored, so the view is still returned.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading starts before the map is ready; the map callbacks read the towers whenever they
        // fire.
        determineTowerOrUserscheduleCall();
        if (TowerNoList != null) {
            TowerNoList.clear();
        }
        search_tower_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared only when a tower is chosen, so while the dialog stays open
                // further taps do nothing.
                if (!flag_clicked) {
                    flag_clicked = true;
                    FragmentManager fm = getFragmentManager();
                    SearchATowerDialog editNameDialogFragment = new SearchATowerDialog(new SearchATowerDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String TowerNo, String lineName, boolean lineSelectionOveride) {
                            // Centres the camera on the chosen tower; once the camera stops, the
                            // idle listener draws any markers for the new area.
                            PointInMap(TowerNo, lineName);
                            flag_clicked = false;
                        }
                    });
                    // Back presses and taps outside do not dismiss the dialog.
                    editNameDialogFragment.setCancelable(false);
                    editNameDialogFragment.show(fm, "SearchATowerDialog");
                }


            }
        });

        // googleMap stays null until this callback runs, which is why PointInMap and
        // setOnCurrentLocation check it.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(final LatLng latLng) {
                        // A new tower is added at the current position; it joins the map's towers.
                        new AddNewTowerFragmentDialog(getActivity(), new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // The message text is parsed as JSON into a TowerDetails and
                                // appended to the shared list, which the next camera-idle pass
                                // reads.
                                towerDetailsListPublic.add(new Gson().fromJson((String) msg.obj, TowerDetails.class));
                            }
                        }).show(getFragmentManager(), "ADD_NEW_TOWER_FRAGMENT");
                    }
                });
                // The last stored location, read from the database rather than from a live fix.
                currentLocation = ((MainActivity) getActivity()).userBusiness.getCurrentLocationFromDb();
                LatLng latLngCenter = null;

                if (currentLocation != null) {
                    latLngCenter = new LatLng(currentLocation.getLattitude(), currentLocation.getLongitude());
                }
                // The camera can never zoom out past level 10.
                googleMap.setMinZoomPreference(10f);


                // From API 23 fine location is a runtime permission and the my-location layer
                // needs it, so the layer is enabled only when it is granted; below 23 it is
                // granted at install.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        googleMap.setMyLocationEnabled(true);
                    }
                } else {
                    googleMap.setMyLocationEnabled(true);
                }
                // With no stored location the camera stays where the map puts it by default.
                if (latLngCenter != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLngCenter).zoom(16).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }


                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {

                        try {
                            // Only tower markers carry a tag, so any untagged marker, such as the
                            // current-position marker, is ignored.
                            if (marker.getTag() == null) {
                                return;
                            }
                            double oldLatitude, oldLongitude;
                            // The tag is unboxed as a Long; any other tag type throws, and the
                            // catch below prints it.
                            long towerId = (long) marker.getTag();

                            if (towerDetailsListPublic != null && towerDetailsListPublic.size() > 0) {
                                // The matching object in the shared list is edited in place, so
                                // the change shows in memory as well as in the database.
                                final TowerDetails tower = Coollection.from(towerDetailsListPublic).where("Tower_Id", Coollection.eq(towerId)).first();
                                oldLatitude = tower.Tower_Latitude;
                                oldLongitude = tower.Tower_Longitude;
                                mFragment = new UpdateTowerFragment(getActivity(), tower, true, new UpdateTowerFragment.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(TowerDetails towerDetails) {

                                        // Only a change of position is saved; when both
                                        // coordinates match the originals nothing is written, and
                                        // only the coordinates and UpdateStatusOfTower are copied
                                        // across.
                                        if (oldLatitude != towerDetails.Tower_Latitude || oldLongitude != towerDetails.Tower_Longitude) {
                                            tower.Tower_Latitude = towerDetails.Tower_Latitude;
                                            tower.Tower_Longitude = towerDetails.Tower_Longitude;
                                            tower.UpdateStatusOfTower = towerDetails.UpdateStatusOfTower;
                                            towerBusiness.updateTowerDetailsToDb(tower);
                                            ((MainActivity) getActivity()).showSnackBar("Tower Location Updated");
                                            PointInMap(tower.getTower_No(), tower.Name_Of_Line);
                                        }

                                    }
                                });
                                mFragment.show(getFragmentManager(), "UPDATE_TOWER_FRAGMENT");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                // Registered last, once googleMap exists, because the listener reads the map's
                // projection.
                setOnCameraIdleGoggleMap();
            }


        });
        return v;

    }

    /**
     * Looks up a tower by number and line and animates to the first match at zoom 18. It does
     * nothing when there is no match or the map is not ready yet, and it removes the
     * current-position marker before moving.
     */
    public void PointInMap(String TowerNo, String lineName) {

        getAPerticularTower = ((MainActivity) getActivity()).towerBusiness.getAPerticularTower(TowerNo, lineName);
        if (getAPerticularTower.size() != 0) {
            if (googleMap != null) {
                if (currLocationMarker != null) {
                    currLocationMarker.remove();
                }
                cameraPosition = new CameraPosition.Builder().target(new LatLng(getAPerticularTower.get(0).Tower_Latitude, getAPerticularTower.get(0).Tower_Longitude)).zoom(18).build();

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }


    /**
     * Prepares the schedule for the tower, then swaps the content frame to the user-list screen.
     * The back stack entry under the same tag lets Back return to the map.
     */
    private void authenticateAndAddUserForReport(TowerDetails towerDetails) {
        fragment = new AddUserListForTowerFragment();
        fragmentTag = "AddUserListForTowerFragment";
        createOrSetUserSchedule(towerDetails);
        if (fragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(fragmentTag).commit();
        }
    }

    /**
     * Hides the search action while the map is shown; the menu must contain action_search, since
     * the item is used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem item;
        item = menu.findItem(R.id.action_search);
        item.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Loads the assigned towers from the API when no towers are stored locally,
     * otherwise refreshes the user schedules of the group from the API.
     */
    private void determineTowerOrUserscheduleCall() {
        // An empty list fetches the towers from the API; a null or non-empty list goes to the
        // schedule refresh instead.
        towerList = ((MainActivity) getActivity()).towerBusiness.isTowerAvailable();
        if (towerList != null && towerList.size() < 1) {
            getScheduledTowerList();
        } else {
            getAllUserSchedulesOfMyGroup();
        }
    }

    /**
     * Every path closes the progress dialog and reloads towers from the local database, unless the
     * screen is gone when the answer comes. This way the map still has towers to draw after a
     * failure or when offline.
     */
    private void getAllUserSchedulesOfMyGroup() {
        // The dialog is not cancelable, so each path below must close it or the screen stays
        // blocked.
        showProgressDialog();
        CallbackForAPI callback = new CallbackForAPI<List<UserSchedule>>() {
            @Override
            public void callOnSuccess(List<UserSchedule> response) {
                // The screen may be gone (the device turned) before the answer comes.
                if (getActivity() == null)
                    return;
                pDialog.dismiss();
                // The response list is not used directly; the towers are read back from the local
                // database.
                towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
            }

            @Override
            public void callOnFailure(int errorCode, String errorMessage) {
                if (getActivity() == null)
                    return;
                pDialog.dismiss();

                towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
                // 401 gets a session message; any other code shows the code and text joined, e.g.
                // "Error Code :500Error Msg : ...".
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMessage);
                }
            }
        };
        // Offline, no request is made and the stored towers are used at once.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getAllUserSchedulesOfMyGroupAPI(callback);
        } else {
            pDialog.dismiss();

            towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }

    }

    /**
     * This method is for creating user schedule
     * for the tower and push
     * or setting already created schedule tower for
     * service activity
     *
     * @param towerDetails : tower details
     */

    private void createOrSetUserSchedule(TowerDetails towerDetails) {
        // The schedule built or picked here is handed to MainActivity together with the tower for
        // the next screen.
        UserSchedule userSchedule;
        ((MainActivity) getActivity()).setTowerDetails(towerDetails);
        // ReportStatus 6 is the same status the marker loop draws with the notAssigned icons; in
        // that case a new schedule is built from the logged-in user and the tower, starting as
        // PENDING, out of schedule and in cycle 1.
        if (towerDetails.ReportStatus == 6L) {
            userSchedule = new UserSchedule();
            // creating user schedule for default user
            userSchedule.Tower_Id = towerDetails.Tower_Id;
            Date date = new Date();
            userSchedule.Updated_Date = date;
            userSchedule.Created_Date = date;
            userSchedule.Schedule_Date = date;
            userSchedule.Inspection_By = user.User_Id;
            userSchedule.Assigned_To = user.User_Id;
            userSchedule.Updated_By = user.User_Id;
            userSchedule.Created_By = user.User_Id;
            userSchedule.Inspected_Emp_Code = user.Emp_Code;
            userSchedule.Inspected_User_Name = user.User_Name;
            userSchedule.Role_Type_Id_Inspected = user.Role_Id;
            userSchedule.ReportStatus = ConstantManager.PENDING;
            userSchedule.Cycle = 1; // for default user we are putting cycle as 1
            userSchedule.IsOutOfSchedule = true;
            // Cross inspection is set only for towers across groups; otherwise the field keeps its
            // default.
            if (towerDetails.IsAcrossGroup) {
                userSchedule.IsCrossInspection = true;
            }

            userSchedule.Assigned_User_Name = user.User_Name;
            userSchedule.Tower_No = towerDetails.Tower_No;
            userSchedule.Vulnerability_Levels_Id = towerDetails.Vulnerability_Levels_Id;
            userSchedule.Line_Details_Id = towerDetails.Longest_Line_Details_Id;
            userSchedule.Office_Id = towerDetails.Maintenance_Office_Id;
            userSchedule.Group_Id = towerDetails.Group_Id;
            userSchedule.Region_Id = towerDetails.Region_Id;
        } else {

            // already created user schedule exist
            userSchedule = towerDetails.UserScheduleForLoggedInUser;
        }

        // tower inspection type
        userSchedule.Tower_Inspection_Type = 1;
        userSchedule.StartTimeInspection = new Date();
        userSchedule.IsTowerNotActive = !towerDetails.IsActive;
        ((MainActivity) getActivity()).setUserScheduleObj(userSchedule);
    }


    /**
     * Adds markers for towers that come into view each time the camera stops, so towers are never
     * all drawn at once.
     */
    public void setOnCameraIdleGoggleMap() {
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            // Descriptors are made once per listener rather than on each idle event.
            final BitmapDescriptor completedTower = BitmapDescriptorFactory.fromResource(R.mipmap.tower_green_launcher);
            final BitmapDescriptor pendingTower = BitmapDescriptorFactory.fromResource(R.mipmap.tower_red_launcher);
            final BitmapDescriptor notAssignedSameGrpTower = BitmapDescriptorFactory.fromResource(R.mipmap.tower_yellow_launcher);
            final BitmapDescriptor notAssignedDiffGrpTower = BitmapDescriptorFactory.fromResource(R.mipmap.tower_maroon_launcher);


            // Vulnerability_Levels_Id 1 draws with the Normal set below, and the other branches
            // draw with the Critical set.
            final BitmapDescriptor completedTowerNormal = BitmapDescriptorFactory.fromResource(R.mipmap.tower_green_launcher_green);
            final BitmapDescriptor pendingTowerNormal = BitmapDescriptorFactory.fromResource(R.mipmap.tower_red_launcher_green);
            final BitmapDescriptor notAssignedSameGrpTowerNormal = BitmapDescriptorFactory.fromResource(R.mipmap.tower_yellow_launcher_green);
            final BitmapDescriptor notAssignedDiffGrpTowerNormal = BitmapDescriptorFactory.fromResource(R.mipmap.tower_maroon_launcher_green);

            final BitmapDescriptor completedTowerCritical = BitmapDescriptorFactory.fromResource(R.mipmap.tower_green_launcher_red);
            final BitmapDescriptor pendingTowerCritical = BitmapDescriptorFactory.fromResource(R.mipmap.tower_red_launcher_red);
            final BitmapDescriptor notAssignedSameGrpTowerCritical = BitmapDescriptorFactory.fromResource(R.mipmap.tower_yellow_launcher_red);
            final BitmapDescriptor notAssignedDiffGrpTowerCritical = BitmapDescriptorFactory.fromResource(R.mipmap.tower_maroon_launcher_red);

            @Override
            public void onCameraIdle() {
                // Bounds of what is on screen now; only towers inside them are drawn in this pass.
                final LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                if (towerDetailsListPublic != null) {

                    for (int i = 0; i < towerDetailsListPublic.size(); i++) {
                        LatLng latLngIst = new LatLng(towerDetailsListPublic.get(i).Tower_Latitude, towerDetailsListPublic.get(i).Tower_Longitude);
                        if (latLngBounds.contains(latLngIst)) {
                            // IsAddedToMap keeps a tower from being drawn twice across idle
                            // events; a tower out of view waits until the user pans to it.
                            if (!towerDetailsListPublic.get(i).IsAddedToMap) {

                                towerDetailsListPublic.get(i).IsActive = false;
                                towerDetailsListPublic.get(i).IsAddedToMap = true;
                                // The marker appended below takes index j. For example, the first
                                // two towers drawn get 0 and 1, and j then stands at 2.
                                towerDetailsListPublic.get(i).MarkerIndex = j;
                                // Configuration ids 1 and 2 give " S/C" and 3 and 4 give " D/C",
                                // so a title reads "#45 D/C of Line"; any other id gives "NA" with
                                // no space, as in "#45NA of Line".
                                String towerConfigText = "NA";
                                if (towerDetailsListPublic.get(i).Tower_Configuration_Id == 1 || towerDetailsListPublic.get(i).Tower_Configuration_Id == 2) {
                                    towerConfigText = " S/C";
                                } else if ((towerDetailsListPublic.get(i).Tower_Configuration_Id == 3 || towerDetailsListPublic.get(i).Tower_Configuration_Id == 4)) {
                                    towerConfigText = " D/C";
                                }
                                // Checks run in order: across group, then status 6, COMPLETED and
                                // PENDING for level 1, then across group, status 6 and COMPLETED
                                // for level 2. Anything else, including level 2 pending and any
                                // other level, takes the pendingTowerCritical icon.
                                if (towerDetailsListPublic.get(i).IsAcrossGroup && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 1) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(notAssignedDiffGrpTowerNormal)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                } else if (towerDetailsListPublic.get(i).ReportStatus == 6L && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 1) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(notAssignedSameGrpTowerNormal)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                } else if (towerDetailsListPublic.get(i).ReportStatus == ConstantManager.COMPLETED && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 1) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(completedTowerNormal)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));

                                } else if (towerDetailsListPublic.get(i).ReportStatus == ConstantManager.PENDING && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 1) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(pendingTowerNormal)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));

                                } else if (towerDetailsListPublic.get(i).IsAcrossGroup && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 2) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(notAssignedDiffGrpTowerCritical)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                } else if (towerDetailsListPublic.get(i).ReportStatus == 6L && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 2) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(notAssignedSameGrpTowerCritical)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                } else if (towerDetailsListPublic.get(i).ReportStatus == ConstantManager.COMPLETED && towerDetailsListPublic.get(i).Vulnerability_Levels_Id == 2) {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(completedTowerCritical)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                } else {
                                    markerList.add(googleMap.addMarker(new MarkerOptions().position(latLngIst).icon(pendingTowerCritical)
                                            .title("#" + towerDetailsListPublic.get(i).Tower_No + towerConfigText + " of " + towerDetailsListPublic.get(i).Name_Of_Line).snippet(towerDetailsListPublic.get(i).Tower_Address)));
                                }
                                // The marker just added is tagged with Tower_Id, which the
                                // info-window click uses to find its tower.
                                Marker marker = markerList.get(towerDetailsListPublic.get(i).MarkerIndex);
                                marker.setTag(towerDetailsListPublic.get(i).Tower_Id);
                                markerList.set(towerDetailsListPublic.get(i).MarkerIndex, marker);
                                j++;
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets up the activity toolbar with the menu icon and the tag "menu" and enables the
        // navigation drawer for this screen.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).toolbar.setTag("menu");
        ((MainActivity) getActivity()).setSupportActionBar(((MainActivity) getActivity()).toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity) getActivity()).enablenavDrawer();
    }

    @Override
    public void onResume() {
        // Everything is inside the try, so an error is printed and the rest of the resume steps
        // are skipped.
        try {
            super.onResume();
            if (!isLocationAllowed()) {
                this.requestLocationPermission();
            } else {
                FusedLocationSingleton.getInstance(userBusiness).startLocationUpdates();
            }
            // Paired with unregister in onPause; EventBus throws if the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);
            // Resuming the MapView keeps the map drawing after the fragment comes back to the
            // front.
            mMapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates are stopped only when permission is held; otherwise permission is asked
        // for on pause, unless it was asked already or the user has turned it down.
        if (!isLocationAllowed()) {
            this.requestLocationPermission();
        } else {
            FusedLocationSingleton.getInstance(userBusiness).stopLocationUpdates();
        }
        // Unregistering here keeps the counts of register and unregister calls even across pause
        // and resume.
        EventBus.getDefault().unregister(this);
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMapView is only set in onCreateView and cleared in onDestroyView, so it can be null here.
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets the map free its own caches when the system is short of memory.
        mMapView.onLowMemory();
    }

    public void showProgressDialog() {
        // Each call makes a new dialog and replaces pDialog, so the dismiss calls always reach the
        // latest one.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Unlike the schedule refresh, this call shows no progress dialog. Success, failure and
     * offline all reload towers from the local database while the map is still shown.
     */
    private void getScheduledTowerList() {
        CallbackForAPI callback = new CallbackForAPI<List<TowerDetails>>() {
            @Override
            public void callOnSuccess(List<TowerDetails> result) {
                // The user may have left the map before the answer comes.
                if (getActivity() == null)
                    return;
                // The result list is not used; the towers come back from the local database.
                towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
            }

            @Override
            public void callOnFailure(int errorCode, String errorMessage) {
                if (getActivity() == null)
                    return;
                // if result is 401  Unauthorized,the session has been expired
                towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
                if (errorCode == 401) {
                    ((MainActivity) getActivity()).showSnackBar("Your session has been expired,Please logout and relogin.");
                } else {
                    ((MainActivity) getActivity()).showSnackBar("Error Code :" + errorCode + "Error Msg : " + errorMessage);
                }
            }
        };
        // Without a network the stored towers are used and a message is shown.
        if (((MainActivity) getActivity()).isNetworkAvailable(App.getContext())) {
            ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedAPI(callback);
        } else {
            towerDetailsListPublic = ((MainActivity) getActivity()).towerBusiness.getListTowerAssignedFromDb();
            ((MainActivity) getActivity()).showSnackBar("No network connection.");
        }

    }

    /**
     * Swaps the current-position marker for a magenta one at the stored location and records a
     * zoom-16 camera position without moving the camera. Errors, such as having no stored
     * location, are printed and ignored.
     */
    private void setOnCurrentLocation() {

        try {

            currentLocation = ((MainActivity) getActivity()).userBusiness.getCurrentLocationFromDb();

            if (googleMap != null) {
                if (currLocationMarker != null) currLocationMarker.remove();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(currentLocation.getLattitude(), currentLocation.getLongitude()));
                markerOptions.title("Current Position");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));
                currLocationMarker = googleMap.addMarker(markerOptions);

                cameraPosition = new CameraPosition.Builder().target(new LatLng(currentLocation.Lattitude, currentLocation.Longitude)).zoom(16).build();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks ACCESS_FINE_LOCATION.
     */
    private boolean isLocationAllowed() {
        // getActivity must be attached here, since the check runs against the activity.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Asks for fine location with LOCATION_PERMISSION_CODE, the code onRequestPermissionsResult
     * matches. It is asked once, and not at all once the user has turned it down, so resuming
     * does not prompt over and over.
     */
    private void requestLocationPermission() {

        // Both conditions must hold: not asked yet in this fragment instance, and no rationale
        // due.
        if (!locationAsked && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationAsked = true;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is examined, since just one permission is requested.
        if (requestCode == LOCATION_PERMISSION_CODE)
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FusedLocationSingleton.getInstance(userBusiness).startLocationUpdates();
            }
    }


    /**
     * Errors while deleting are swallowed, so a failed clean-up never stops the view from being
     * built.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: for cache/a/b.txt it removes b.txt, then a, then cache itself. It stops
     * at the first failure and returns false, leaving the rest in place; null or a missing path
     * returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The map goes with its view; a fragment back from the back stack builds a new one.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroyView();
    }

    /**
     * Handler for a dialog's dismiss message: when the message carries JSON, it parses a
     * UserSchedule, attaches it to the tower, marks the tower PENDING and opens the user-list
     * screen. A message without obj is ignored.
     */
    class YourDialogFragmentDismissHandler extends Handler {

        TowerDetails towerDetails;
        public UserSchedule userSchedule;

        public YourDialogFragmentDismissHandler(TowerDetails towerDetails) {
            super();
            this.towerDetails = towerDetails;

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.obj != null) {
                String result = (String) msg.obj;
                Gson gson = new Gson();
                userSchedule = gson.fromJson(result, UserSchedule.class);
                towerDetails.UserScheduleForLoggedInUser = userSchedule;
                towerDetails.ReportStatus = ConstantManager.PENDING;
                authenticateAndAddUserForReport(towerDetails);
            }
        }
    }


    /**
     * Receives Location events on the main thread but does nothing with them; EventBus register
     * needs at least one method marked as a subscriber, which this one provides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Location location) {
    }
}
