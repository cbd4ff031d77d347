package com.calmenex.powerlink.patrosoft.services.location_service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One app-wide listener on the framework LocationManager, fed by the GPS and network providers
 * the device has. Each fix is stored as the CurrentLocation and posted on EventBus as the
 * android.location.Location.
 */
public class FusedLocationSingleton implements LocationListener {

    private static FusedLocationSingleton mInstance = null;

    /**
     * Fixes are asked for about every 5 seconds, whatever the distance moved.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private static final float SMALLEST_DISPLACEMENT_IN_METERS = 0;

    private IUserBusiness userBusiness;

    private FusedLocationSingleton(IUserBusiness userBusiness) {
        this.userBusiness = userBusiness;
    }

    /**
     * Each call hands over the caller's userBusiness, so fixes are stored through the current one.
     */
    public static synchronized FusedLocationSingleton getInstance(IUserBusiness userBusiness) {
        if (mInstance == null) {
            mInstance = new FusedLocationSingleton(userBusiness);
        } else {
            mInstance.userBusiness = userBusiness;
        }
        return mInstance;
    }

    /**
     * Looked up on each use rather than kept, so it always belongs to the running App.
     */
    private LocationManager getLocationManager() {
        return (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Does nothing until fine location is granted; the screens ask for it and call this again on
     * a grant. Requesting again replaces the earlier request of this listener.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = getLocationManager();
        List<String> providers = locationManager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_IN_MILLISECONDS,
                        SMALLEST_DISPLACEMENT_IN_METERS, this, Looper.getMainLooper());
            }
        }
    }

    public void stopLocationUpdates() {
        getLocationManager().removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        CurrentLocation currentLocation = new CurrentLocation();
        currentLocation.Lattitude = location.getLatitude();
        currentLocation.Longitude = location.getLongitude();
        userBusiness.addCurrentLocationToDb(currentLocation);
        EventBus.getDefault().post(location);
    }

    // Below API 30 these three are abstract. Updates were requested on every provider present,
    // and a provider switched back on delivers to them again, so they need no action.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
