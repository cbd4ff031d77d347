/*
 * Drives the app's map screen under Robolectric, with ShadowMapView supplying a test map and the
 * LocationManager shadow supplying a GPS fix. Every test starts with openMap, which signs in,
 * loads the group's towers on the Setting screen, switches the drawer to the map, and waits for
 * the new map and its dialog to finish. It then fires a camera-idle event so markers are drawn.
 * The tests then work the search dialog, the update-tower info window, the add-tower dialog and
 * activity recreation, checking the camera, marker icons, locally stored tower rows and the JSON
 * the server received.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Map screen; the test plays Google Play services' part (ShadowMapView) and the GPS's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapView.class, instrumentedPackages = "com.google.android.gms.maps")
public class MapTest extends ScreenTestBase {

    /**
     * Serves both as the simulated GPS fix and as the position the tests expect for moved and
     * added towers.
     */
    static final double LAT = 15.3675, LNG = 75.127; // between T-001 and T-002
    static final String LINE = "400kV Hubli-Belgaum";

    /**
     * Taken from the static ShadowMapView.map once the map screen has created it.
     */
    ShadowMapView.TestMap map;

    /** E101 signed in, standing between T-001 and T-002, the group's towers loaded in Setting; the Map open. */
    private MainActivity openMap() throws Exception {
        MainActivity main = startSignedIn("E101", "pass101");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before the map screen opens, so the map can centre on it at once.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Item 4 is the Setting screen; the group's towers must be stored locally before the map
        // can draw markers for them.
        main.getResultDrawer().setSelection(4L, true);
        idle();
        Button groupTowers = main.findViewById(R.id.loadGroupTowerDetails);
        groupTowers.performClick();
        // Index 2 is the button's end-side drawable; the load has finished once it was built from
        // tick_done.
        idleUntil(() -> shadowOf(groupTowers.getCompoundDrawables()[2]).getCreatedFromResId() == R.drawable.tick_done);
        // Cleared first so the wait below only ends when the map screen creates a new map, not on
        // a leftover one.
        ShadowMapView.map = null;
        main.getResultDrawer().setSelection(1L, true);
        // Waiting for the latest dialog to close too keeps the marker checks from running while
        // the map screen is still busy.
        idleUntil(() -> ShadowMapView.map != null && !ShadowDialog.getLatestDialog().isShowing());
        map = ShadowMapView.map;
        // Markers for towers in view are drawn only after a camera-idle event, so the marker
        // assertions depend on this call.
        map.cameraIdle();
        return main;
    }

    private static View dialogView(MainActivity main, String tag) {
        // The lookup is by fragment tag; a tag with no fragment throws and fails the test there.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /**
     * Coordinates are compared within 1e-9; zoom must match exactly.
     */
    private void assertCamera(double lat, double lng, float zoom) {
        assertEquals(lat, map.camera.target.latitude, 1e-9);
        assertEquals(lng, map.camera.target.longitude, 1e-9);
        assertEquals(zoom, map.camera.zoom, 0f);
    }

    @Test
    public void towersInViewGetMarkersByStatusAndTheSearchMovesTheCameraToATower() throws Exception {
        MainActivity main = openMap();
        // The camera starts on the GPS fix at zoom 16.
        assertCamera(LAT, LNG, 16f);
        assertEquals(2, map.markers.size());
        // Markers are looked up by title, built as "#" + tower number + type + " of " + line name.
        MarkerOptions t1 = map.marker("#T-001 S/C of " + LINE);
        assertEquals("Near village T-001", t1.getSnippet());
        assertEquals(R.mipmap.tower_red_launcher_green, ShadowMapView.TestMap.icon(t1)); // pending, normal
        assertEquals(R.mipmap.tower_red_launcher_red, ShadowMapView.TestMap.icon(map.marker("#T-002 S/C of " + LINE)));

        main.findViewById(R.id.search_button).performClick();
        idle();
        View search = dialogView(main, "SearchATowerDialog");
        assertEquals(LINE, ((Spinner) search.findViewById(R.id.line_list)).getSelectedItem());
        ((Spinner) search.findViewById(R.id.tower_list)).setSelection(3);
        // Lets the tower spinner's selection reach the dialog before the search is tapped.
        idle();
        search.findViewById(R.id.search_tower).performClick();
        idle();
        // The search moves the camera to the chosen tower's coordinates at the closer zoom 18.
        assertCamera(15.382, 75.1433, 18f);
        // A second camera-idle event draws markers around the new target, so T-004 now has a
        // marker.
        map.cameraIdle();
        // not assigned to E101, same group, normal
        assertEquals(R.mipmap.tower_yellow_launcher_green, ShadowMapView.TestMap.icon(map.marker("#T-004 D/C of " + LINE)));
    }

    @Test
    public void aTowerMovedFromItsInfoWindowIsStoredForUpload() throws Exception {
        MainActivity main = openMap();
        // clickInfoWindow takes a marker index, so the marker is found by title first.
        map.clickInfoWindow(map.markers.indexOf(map.marker("#T-001 S/C of " + LINE)));
        idle();
        View update = dialogView(main, "UPDATE_TOWER_FRAGMENT");
        // The latitude field is filled from the current GPS fix, not from the tower's stored
        // latitude (15.3647, checked below).
        assertEquals(String.valueOf(LAT), ((EditText) update.findViewById(R.id.LatitudeValueTxtView)).getText().toString());
        // Submitting without edits moves the tower to the GPS position.
        update.findViewById(R.id.submitAddTowerbuttonUpdate).performClick();
        idle();
        assertTrue(texts(main).contains("Tower Location Updated"));
        TowerDetails stored = towerBusiness.getAPerticularTower("T-001", LINE).get(0);
        assertEquals(LAT, stored.Tower_Latitude, 1e-9);
        assertEquals(LNG, stored.Tower_Longitude, 1e-9);
        // The tower's previous latitude is kept beside the new one in the stored row.
        assertEquals(15.3647, stored.Old_Tower_Latitude, 1e-9);
        assertEquals(2L, stored.UpdateStatusOfTower);
        // Matches the signed-in user E101.
        assertEquals(101L, stored.Updated_By);
        // After the move the camera centres on the new position at zoom 18.
        assertCamera(LAT, LNG, 18f);
    }

    @Test
    public void aClickOnTheMapAddsANewTowerAtTheCurrentPosition() throws Exception {
        MainActivity main = openMap();
        // The tapped point differs from the fix; the assertions below show the new tower takes the
        // GPS position, not the tapped one.
        map.click(new LatLng(15.37, 75.13));
        idle();
        DialogFragment add = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ADD_NEW_TOWER_FRAGMENT");
        // Field ids and typed values are paired by index.
        int[] fields = {R.id.regionEditText, R.id.towerNoEditText2, R.id.locNoEditText3, R.id.typeOfTowerEditText4, R.id.areaEditText5};
        String[] values = {"South", "220kV Hubli-Dharwad", "12", "S/C Suspension", "Rural"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.getView().findViewById(fields[i])).setText(values[i]);
        }
        add.getView().findViewById(R.id.submitAddTowerbutton).performClick();
        waitForText(main, "SUCCESS");
        // Success must leave no ProgressDialog showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Reads the tower the server stored under id 7.
        JsonObject tower = server.tower(7);
        assertEquals("South", tower.get("Tower_Region").getAsString());
        assertEquals("220kV Hubli-Dharwad", tower.get("Name_Of_Line").getAsString());
        assertEquals("12", tower.get("Tower_No").getAsString());
        // The type typed as text reaches the server as configuration id 1.
        assertEquals(1, tower.get("Tower_Configuration_Id").getAsLong());
        assertEquals("Rural", tower.get("Tower_Area").getAsString());
        assertEquals(LAT, tower.get("Tower_Latitude").getAsDouble(), 1e-9);
        assertEquals(LNG, tower.get("Tower_Longitude").getAsDouble(), 1e-9);

        // Cancelling closes the dialog so the map can redraw.
        add.getDialog().cancel(); // the user closes the dialog
        idle();
        map.cameraIdle();
        // After the next camera-idle event, a third marker, last in the list, stands at the GPS
        // position.
        assertEquals(3, map.markers.size());
        assertEquals(new LatLng(LAT, LNG), map.markers.get(2).getPosition());
    }

    @Test
    public void turningTheDeviceWithAMapDialogOpenOrWhileTheMapLoadsKeepsTheAppRunning() throws Exception {
        MainActivity main = openMap();
        map.clickInfoWindow(map.markers.indexOf(map.marker("#T-001 S/C of " + LINE)));
        idle();
        // Recreating the activity with the update dialog open brings up an activity without that
        // dialog.
        main = turn(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UPDATE_TOWER_FRAGMENT"));

        // The server's monitor is held while the map opens, the search is tapped and the device
        // turns.
        synchronized (server) { // the server answers only after the turn
            main.getResultDrawer().setSelection(1L, true);
            idle();
            main.findViewById(R.id.search_button).performClick();
            idle();
            main = turn(main);
        }
        // Fifty rounds of sleeping 10 ms and idling give the delayed replies about half a second
        // to arrive and run their callbacks on the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        // The late replies must not reopen the search dialog on the new activity.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SearchATowerDialog"));
        assertEquals("Tower List", main.getSupportActionBar().getTitle());
    }
}
