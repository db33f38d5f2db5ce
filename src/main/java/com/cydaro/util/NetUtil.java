/*
 * Checks connectivity through ConnectivityManager's active network; a missing service or no active
 * network counts as offline.
 */
package com.cydaro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    private NetUtil() {
    }

    /**
     * True when an active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no default network exists, and a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
