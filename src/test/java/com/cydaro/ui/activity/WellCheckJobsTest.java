/*
 * Drives the well-check build's screens under Robolectric against a local backend that is started
 * before each test and stopped after it. The backend's URL is handed to the app through the
 * "cydaro.baseurl" system property. The first test walks launcher, splash, login, logout, and then
 * a rejected saved session. The second test logs in through the network service and fakes a GPS
 * fix. It then creates an inspection from template 4, answers two checkbox rows, signs, and checks
 * what the backend stored.
 */
package com.cydaro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.WellCheckRunner;
import com.cydaro.model.Data;
import com.cydaro.network.NetworkModule;
import com.cydaro.ui.InspectionsJobsTest;
import com.cydaro.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static com.cydaro.ui.activity.InspectionJobsTest.await;
import static com.cydaro.ui.activity.InspectionJobsTest.find;
import static com.cydaro.ui.activity.InspectionJobsTest.states;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The well-check build's jobs (package com.app.wellcheck), through its screens against the local
 * backend.
 */
@RunWith(WellCheckRunner.class)
@Config(shadows = InspectionsJobsTest.ShadowFusedLocationProviderClient.class, instrumentedPackages = "com.google.android.gms.location")
public class WellCheckJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The server must be running before its URL can be read into the system property on the
        // next line.
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
    }

    @After
    public void stopBackend() {
        // The server is stopped and the property cleared so that no later test reaches a dead
        // address.
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
    }

    @Test
    public void launcherLoginLogoutAndARejectedTokenKeepToItsScreens() {
        // The assertion fails early if the runner did not load the well-check package, since the
        // launcher intent below is looked up by that package name.
        assertEquals("com.app.wellcheck", app.getPackageName());
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(Host.next() instanceof SplashWellCheckActivity);
        // The main looper idles for one simulated second so that the splash screen can move on to
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity login = Host.next();
        assertTrue(login instanceof LoginWellCheckActivity);
        type(login, R.id.edt_account, "staff1");
        type(login, R.id.edt_password, BackendServer.store().password);
        tap(login, R.id.btn_login);
        Activity main = Host.next();
        assertTrue(main instanceof MainWellCheckActivity);

        // The live session is captured before logout so that it can be saved back once the server
        // has ended it.
        Data session = PrefUtil.getDataUser(app);
        tap(main, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.next() instanceof LoginWellCheckActivity);
        // The ended session saved again: the server rejects the main screen's requests.
        PrefUtil.saveDataUser(session, app);
        Robolectric.buildActivity(MainWellCheckActivity.class).setup();
        assertTrue(Host.next() instanceof LoginWellCheckActivity);
        assertNull(PrefUtil.getDataUser(app));
    }

    @Test
    public void anInspectionIsAnsweredThroughItsCheckboxRowsAndFinished() throws Exception {
        // The session comes from a direct login call through the network service, so this test
        // skips the login screen entirely.
        PrefUtil.saveDataUser(NetworkModule.getService().login("leader1", null, null, "secret123", "t", "android").blockingFirst().getData(), app);
        // Location permissions are granted and a GPS fix is injected before the screens open, so
        // the create step has a location to read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(10.8231);
        fix.setLongitude(106.6297);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        Activity detail = Robolectric.buildActivity(TemplateDetailActivity.class, new Intent(app, TemplateDetailActivity.class)
                .putExtra("templateid", 4).putExtra("templateName", "Daily well-check")).setup().get();
        tap(detail, R.id.btn_start);
        Activity create = Host.next();
        // In this build the map button is hidden on the create screen.
        assertEquals(View.GONE, create.findViewById(R.id.btn_map).getVisibility());
        // The name field is filled asynchronously from the template, so the test polls rather than
        // reading it at once.
        await(() -> "Daily well-check".equals(((TextView) create.findViewById(R.id.edt_name)).getText().toString()));
        tap(create, R.id.btn_region);
        await(() -> find(create.getWindow().getDecorView(), "Building A") != null);
        // The region list loads asynchronously. Picking "Building A" makes "Floor 1" appear once
        // its children have loaded.
        find(create.getWindow().getDecorView(), "Building A").performClick();
        await(() -> find(create.getWindow().getDecorView(), "Floor 1") != null);
        tap(create, R.id.btn_select);
        tap(create, R.id.btn_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ChecklistActionActivity a = (ChecklistActionActivity) Host.next();
        // The default of -1 only applies if the checklist screen was started without an inspection
        // id.
        int inspection = a.getIntent().getIntExtra("inspectionId", -1);
        await(() -> find(a.getWindow().getDecorView(), "Floor is dry") != null);
        find(a.getWindow().getDecorView(), "Lights work").performClick();
        find(a.getWindow().getDecorView(), "Floor is dry").performClick();
        // Each click is saved asynchronously, so the test waits until the states stored for 8 and
        // 9 both carry answer_ids before signing.
        await(() -> states(inspection, 8).has("answer_ids") && states(inspection, 9).has("answer_ids"));
        InspectionJobsTest.sign(a);
        // Signing finishes the inspection, and the finish date shows up on the server only after
        // the upload completes.
        await(() -> Store.s(BackendServer.store().byId("inspections", inspection), "date_finish") != null);
        assertNotNull(Store.s(BackendServer.store().byId("inspections", inspection), "signature"));
        // Each answered row holds exactly one answer id, stored as a one-element array.
        assertEquals("[14]", states(inspection, 8).get("answer_ids").toString());
        assertEquals("[16]", states(inspection, 9).get("answer_ids").toString());
    }
}
