/*
 * Shows the device's last known position as text. Once the views are bound, and only when fine or
 * coarse location permission is granted, it asks the fused location client for the last location
 * and writes it into the location label. The back image simply leaves the screen.
 */
package com.cydaro.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.MapPresenter;
import com.cydaro.presenter.impl.MapPresenterImpl;
import com.google.android.gms.location.LocationServices;

/**
 * Shows the device's current location (latitude, longitude), opened from the location buttons of
 * CreateInspectionActivity. It takes no extras and returns no result.
 */
public class MapActivity extends BaseActivity<MapPresenter> implements MapView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_location)
    TextView txtLocation;

    @Override
    public int getContentViewId() {
        return R.layout.activity_map;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // CreateInspectionActivity has asked for the permission before this screen can be opened.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passing the activity scopes the listener to it, so the callback is dropped once the
            // activity stops. A null location, as when the device has no recent fix, leaves the
            // label untouched; otherwise it reads as latitude, comma, longitude, e.g. "10.5,
            // 106.25".
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    txtLocation.setText(location.getLatitude() + ", " + location.getLongitude());
                }
            });
        }
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenterImpl(this);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
