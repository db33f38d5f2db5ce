/*
 * Makes sure GPS is on for high-accuracy location. turnGPSOn first asks LocationManager and
 * reports true at once when the GPS provider is enabled; otherwise it sends a settings check
 * through the Play Services settings client. A passing check reports true. A failing check that
 * can be resolved opens the system dialog from the activity, and the answer reaches only that
 * activity's onActivityResult under GPS_REQUEST. The listener is never told false.
 */
package com.cydaro.util;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Turns GPS on: reports at once when it is on, otherwise asks Play Services to show the system
 * dialog, whose answer comes back to the activity's onActivityResult with GPS_REQUEST.
 */
public class GpsUtils {
    /**
     * Request code the activity compares in onActivityResult to recognise the GPS dialog's answer.
     */
    public static final int GPS_REQUEST = 1236;
    private static final String TAG = "GpsUtils";
    /**
     * Must be an Activity for the dialog to be shown; with any other context a resolvable failure
     * is only logged.
     */
    private final Context context;

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public GpsUtils(Context context) {
        this.context = context;
    }

    public void turnGPSOn(final onGpsListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager skips this shortcut and falls through to the settings check.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.gpsStatus(true);
            }
            return;
        }
        // setAlwaysShow(true) asks Play Services to show the dialog whenever the current settings
        // do not satisfy the high-accuracy request.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        if (listener != null) {
                            listener.gpsStatus(true);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // startResolutionForResult needs an Activity, and only the
                        // RESOLUTION_REQUIRED status can be fixed through a dialog; other
                        // failures, such as settings that cannot be changed, are logged and the
                        // listener is not called.
                        if (e instanceof ResolvableApiException && context instanceof Activity
                                && ((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                ((ResolvableApiException) e).startResolutionForResult((Activity) context, GPS_REQUEST);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.d(TAG, "turnGPSOn: " + sie);
                            }
                        } else {
                            Log.d(TAG, "turnGPSOn: " + e);
                        }
                    }
                });
    }
}
