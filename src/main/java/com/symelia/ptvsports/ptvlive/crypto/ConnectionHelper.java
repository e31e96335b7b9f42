/*
 * Reports whether the device has an active network that is connected, read from the system's
 * connectivity service.
 */
package com.symelia.ptvsports.ptvlive.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectionHelper {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected, as SplashTest
        // sets up.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
