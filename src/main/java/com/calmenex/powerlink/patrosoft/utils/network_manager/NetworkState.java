/*
 * Reports whether the device has an active network that is connected.
 */
package com.calmenex.powerlink.patrosoft.utils.network_manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {

    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null here, which counts as not connected, as does a network that
        // exists but is not yet connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
