/*
 * Screen that starts a new inspection from a template: initializeComponents asks the presenter for
 * the template and sets up GPS and location, and the presenter answers through onGetTemplate,
 * onGetDataFail or onCreateInspectionSuccess. Location flows from requestPermission to
 * getMyLocation, then into lat, lng and edtLocation, with getAddress turning coordinates into
 * text. Region and department are picked through fragments shown over android.R.id.content, which
 * fill regionId and quarterId. Saving goes through createInspection, which checks template, isGPS,
 * regionId and coordinates in that order before a confirm dialog hands everything to the
 * presenter.
 */
package com.cydaro.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.model.Department2;
import com.cydaro.model.InspectionSimple;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.TemplateModel;
import com.cydaro.presenter.CreateInspectionPresenter;
import com.cydaro.presenter.impl.CreateInspectionPresenterImpl;
import com.cydaro.ui.fragment.ListQuarterFragment;
import com.cydaro.ui.fragment.ListRegionFragment;
import com.cydaro.ui.fragment.SelectRegionFragment;
import com.cydaro.util.GpsUtils;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CreateInspectionView so the presenter built in createPresenter can report back to
 * this screen.
 */
public class CreateInspectionActivity extends BaseActivity<CreateInspectionPresenter> implements CreateInspectionView {
    private static final String TAG = "CreateInspection";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.txt_region)
    TextView txtRegion;
    @BindView(R.id.btn_region)
    LinearLayout btnRegion;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.btn_department)
    LinearLayout btnDepartment;
    @BindView(R.id.title_location)
    TextView titleLocation;
    @BindView(R.id.btn_map)
    TextView btnMap;
    @BindView(R.id.edt_location)
    TextView edtLocation;
    @BindView(R.id.btn_location)
    LinearLayout btnLocation;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Stays null until onGetTemplate runs; while null, createInspection returns with no message,
     * which also holds when the "templateid" extra is 0 and no fetch is made.
     */
    private TemplateModel template;
    /**
     * Both 0 means no fix yet; createInspection treats lat == 0 and lng == 0 together as missing
     * and calls getMyLocation instead of saving.
     */
    private double lat, lng;
    private int templateId;
    private int taskId;
    /**
     * 0 means no region picked, and createInspection refuses to save until a region fragment sets
     * it.
     */
    private int regionId;
    /**
     * Set automatically when the template has exactly one department, otherwise by
     * ListQuarterFragment; it is sent as 0 if nothing was picked.
     */
    private int quarterId;
    /**
     * Built only when the template does not have exactly one department; btn_department does
     * nothing while it is null.
     */
    private ListQuarterFragment listQuarterFragment;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationManager locationManager;
    private boolean mLocationPermissionGranted;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Request code shared by both permission requests and matched in onRequestPermissionsResult.
     */
    private int REQUEST_LOCATION = 156;
    /**
     * Starts false, so saving and location lookup are blocked until GpsUtils or a successful
     * GPS_REQUEST result reports GPS on.
     */
    private boolean isGPS = false;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // The map button is hidden only when the app's package name equals this exact value;
        // btn_location still opens MapActivity.
        if (getPackageName().equals("com.app.wellcheck")) {
            btnMap.setVisibility(View.GONE);
        }
        // Both extras default to 0; a templateId of 0 skips the template fetch, and taskId is
        // passed through to the presenter unchanged.
        templateId = getIntent().getIntExtra("templateid", 0);
        taskId = getIntent().getIntExtra("taskId",0);
        if (templateId != 0) {
            getPresenter().callApiGetTemplateDetail(templateId);
        }
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Used only when getLastLocation returns no cached fix: updates every 10000 ms, no faster
        // than every 5000 ms, at high accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        // isGPS is written only here and in onActivityResult; if this callback has not reported
        // true before getMyLocation runs, that call shows the GPS message and stops.
        new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                isGPS = isGPSEnable;
            }
        });

        // Each non-null location in a batch overwrites the address text and lat/lng, so the last
        // one in the batch wins.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        edtLocation.setText(getAddress(location.getLatitude(), location.getLongitude()));
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                    }
                }
            }
        };
        // Runs after locationRequest and locationCallback exist, because getMyLocation can pass
        // both to requestLocationUpdates.
        requestPermission();
    }

    @Override
    public CreateInspectionPresenter createPresenter() {
        return new CreateInspectionPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_location, R.id.btn_region, R.id.btn_save, R.id.btn_map, R.id.btn_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_department:
                // The department picker opens only after onGetTemplate has built the list
                // fragment.
                if (listQuarterFragment != null) {
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, listQuarterFragment).addToBackStack(null).commit();
                }
                break;
            // Both buttons open MapActivity without extras and without waiting for a result, so
            // nothing chosen there reaches lat, lng or edtLocation here.
            case R.id.btn_location:
            case R.id.btn_map:
                Intent intent = new Intent(this, MapActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_region:
                // The user's project id chooses between two region pickers; both callbacks write
                // the same label and regionId.
                if (PrefUtil.getDataUser(this).getUser().getProjectId() == Key.INTERCON_PROJECT_ID) {
                    ListRegionFragment listRegionFragment = new ListRegionFragment();
                    listRegionFragment.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtRegion.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, listRegionFragment).addToBackStack(null).commit();
                } else {
                    SelectRegionFragment selectRegionFragment = new SelectRegionFragment();
                    selectRegionFragment.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtRegion.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, selectRegionFragment).addToBackStack(null).commit();
                }
                break;
            case R.id.btn_save:
                createInspection();
                break;

        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Permission is requested only when both fine and coarse are denied; if either one is
            // held, the location lookup goes ahead.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            } else {
                getMyLocation();
            }
        } else {
            getMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Needs exactly two results, both granted; for example [GRANTED, DENIED] (coarse only)
            // shows the message and no lookup runs.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                getMyLocation();
            else
                Util.showMessenger(getString(R.string.ung_dung_can_thong_tin_vi_tri), this);
        }
    }

    @SuppressLint("MissingPermission")
    private void getMyLocation() {
        // GPS is checked before permission, so with GPS off no permission prompt appears from
        // here.
        if (!isGPS) {
            if(!isFinishing()) Util.showMessenger(getString(R.string.vui_long_bat_gps), this);
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            // The cached last location is used first; when it is null, periodic updates start
            // through locationCallback and keep running until onDestroy removes them.
            mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    edtLocation.setText(getAddress(location.getLatitude(), location.getLongitude()));
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                } else {
                    // No cached location yet: ask for fresh updates
                    mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            });
        }
    }


    /**
     * Reverse-geocodes to at most one result and returns its first address line, or "" when there
     * is no result or the lookup throws IOException.
     */
    private String getAddress(double latitude, double longitude) {
        List<Address> addresses = new ArrayList<>();
        Geocoder geocoder;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String address = "", city = "", state = "", country = "", postalCode = "", knownName = "";
        if (addresses != null && addresses.size() > 0) {
            address = addresses.get(0).getAddressLine(0);
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            postalCode = addresses.get(0).getPostalCode();
            knownName = addresses.get(0).getFeatureName();
            return address;
        }
        return "";
    }

    /**
     * Checks run in a fixed order, and each failure returns before the dialog: no template, GPS
     * off, no region, then no coordinates.
     */
    private void createInspection() {
        if (template == null) {
            return;
        }

        if (!isGPS) {
            if(!isFinishing()) Util.showMessenger(getString(R.string.vui_long_bat_gps), this);
            return;
        }

        if (regionId == 0) {
            Util.showMessenger(getString(R.string.vui_long_chon_khu_vuc), this);
            return;
        }
        // With no fix, this starts a lookup and returns, so the user must tap save again once
        // lat/lng are filled.
        if ((lat == 0) && (lng == 0)) {
            getMyLocation();
            return;
        }
        // The address text is captured now, but lat and lng are read only when the user confirms,
        // so updates arriving in between change the coordinates but not the address sent.
        String addr = edtLocation.getText().toString();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.xac_nhan).
                setMessage(R.string.ban_muon_bat_dau_phien_kiem_tra)
                .setPositiveButton(R.string.dong_y, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String name = edtName.getText().toString();
                        // An empty name field falls back to the template's name.
                        if (name.isEmpty()) {
                            name = template.getName();
                        }
                        getPresenter().createInspection(template.getId(), lat, lng, addr, name, regionId,quarterId,taskId);
                    }
                }).setNegativeButton(R.string.huy, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on GpsUtils.GPS_REQUEST sets isGPS; no location lookup is started here,
        // so the next save tap triggers it.
        if (resultCode == RESULT_OK) {
            if (requestCode == GpsUtils.GPS_REQUEST) {
                isGPS = true;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_inspection;
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onGetTemplate(TemplateModel data) {
        this.template = data;

        if (template != null) {
            edtName.setText(template.getName());
             // One department is selected at once; any other count, zero included, goes to the
             // picker list instead.
             if (template.getDepartments().size() == 1) {
                 quarterId = template.getDepartments().get(0).getId();
                txtDepartment.setText(template.getDepartments().get(0).getName());
            } else {
                // Departments are copied into QuarterDetail objects because ListQuarterFragment
                // reads that type from the "list_quarter" argument.
                List<QuarterDetail> quarterDetails = new ArrayList<>();
                for(Department2 department : template.getDepartments()){
                    QuarterDetail quarterDetail = new QuarterDetail();
                    quarterDetail.setId(department.getId());
                    quarterDetail.setName(department.getName());
                    quarterDetails.add(quarterDetail);
                }
                listQuarterFragment = new ListQuarterFragment();
                Bundle bundle = new Bundle();
                // The cast holds because quarterDetails is an ArrayList, which is Serializable.
                bundle.putSerializable("list_quarter", (Serializable) quarterDetails);
                listQuarterFragment.setArguments(bundle);

                listQuarterFragment.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        txtDepartment.setText(quarterDetail.getName());
                        quarterId = quarterDetail.getId();
                    }
                });
            }
        }
    }

    @Override
    public void onCreateInspectionSuccess(InspectionSimple inspectionSimple) {
        // Sticky events stay in EventBus after posting, so subscribers that register later still
        // receive "refresh".
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        Intent intent = new Intent(this, ChecklistActionActivity.class);
        intent.putExtra("inspectionId", inspectionSimple.getId());
        startActivity(intent);
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        // Sets RESULT_OK before finishing so a caller that started this screen for a result sees
        // success.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the updates that getMyLocation may have started; calling this when none were
        // registered is covered only by the null checks on the two fields.
        if (mFusedLocationProviderClient != null && locationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


}
