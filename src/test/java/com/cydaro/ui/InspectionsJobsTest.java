/*
 * Works the inspections page and the screens it leads to under Robolectric against a
 * BackendServer, logged in as admin through the app's own network service before each test.
 * Screens are built from the intents the previous screen started, and views are found by their
 * shown text and clicked through click. That helper climbs to a clickable ancestor or uses the
 * list's item click. A Robolectric shadow makes the fused location client answer from the
 * platform's last GPS fix, so a location set through the LocationManager shadow reaches the saved
 * inspection. waitFor throws on timeout, so most checks need no extra assertion.
 */
package com.cydaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydaro.R;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.network.NetworkModule;
import com.cydaro.ui.activity.CreateInspectionActivity;
import com.cydaro.ui.activity.ListTemplateActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.activity.TemplateDetailActivity;
import com.cydaro.ui.fragment.CheckFragment;
import com.cydaro.ui.fragment.CheckingFragment;
import com.cydaro.ui.fragment.CompletedFragment;
import com.cydaro.ui.fragment.TemplatesFragment;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The inspections page's jobs, driven through the app's screens against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InspectionsJobsTest.ShadowFusedLocationProviderClient.class, instrumentedPackages = "com.google.android.gms.location")
public class InspectionsJobsTest {

    /** The device's Play services answer the fused provider from the platform's last GPS fix. */
    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedLocationProviderClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        // blockingFirst waits for the login reply, and its data is saved before any screen is
        // built, so each test starts as admin.
        PrefUtil.saveDataUser(NetworkModule.getService().login("admin", null, null, "secret123", "t", "android").blockingFirst().getData(), app);
    }

    @After
    public void stop() {
        BackendServer.stop();
        // Drops the sticky CreateInspectionEvent that the in-progress test posts, since the
        // default EventBus outlives each test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void pageShowsTemplateTypesAndTheirTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves main's pager to item 1 before the inspections page's fragments are looked up.
        main.getmContent().setCurrentItem(1);
        TemplatesFragment templates = page(main, TemplatesFragment.class);
        waitFor(() -> texts(templates.getView()).containsAll(List.of("Hygiene", "Safety")));

        // Opening a template type starts ListTemplateActivity for that type.
        click(find(templates.getView(), "Safety"));
        ListTemplateActivity list = open(shadowOf(main).getNextStartedActivity(), ListTemplateActivity.class);
        waitFor(() -> texts(root(list)).contains("Fire safety check"));
        // The list holds only templates of the type that was opened.
        assertFalse(texts(root(list)).contains("Room hygiene check"));
    }

    @Test
    public void templateDetailListsWorkTypesAndChecklists() {
        ListTemplateActivity list = open(new Intent().putExtra("templateType", 1), ListTemplateActivity.class);
        waitFor(() -> texts(root(list)).contains("Room hygiene check"));
        // The detail button is looked up from the root view of the row's title text.
        click(find(root(list), "Room hygiene check").getRootView().findViewById(R.id.btn_detail));

        TemplateDetailActivity detail = open(shadowOf(list).getNextStartedActivity(), TemplateDetailActivity.class);
        waitFor(() -> texts(root(detail)).contains("2. Bedroom"));
        // Each work type is shown numbered, and its checklist items are joined into one text with
        // "- " and newlines.
        assertTrue(texts(root(detail)).containsAll(List.of("1. Bathroom", "- Sink is clean\n- Towels in place", "- Bed is made\n- Other remarks")));
    }

    @Test
    public void startingFromATemplateStoresTheDeviceLocationAndOpensTheChecklist() {
        // Both location permissions are granted so that the start path can ask for the device
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(10.8231);
        fix.setLongitude(106.6297);
        // Sets the last known GPS location that the fused-client shadow hands back.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        TemplateDetailActivity detail = open(new Intent().putExtra("templateid", 1).putExtra("templateName", "Room hygiene check"), TemplateDetailActivity.class);
        click(detail.findViewById(R.id.btn_start));
        CreateInspectionActivity create = open(shadowOf(detail).getNextStartedActivity(), CreateInspectionActivity.class);
        // The name field is filled with the template name passed in the intent.
        waitFor(() -> "Room hygiene check".equals(((TextView) create.findViewById(R.id.edt_name)).getText().toString()));

        click(create.findViewById(R.id.btn_region));
        waitFor(() -> texts(root(create)).contains("Building A"));
        // Choosing "Building A" shows its child regions, such as "Floor 1"; btn_select then keeps
        // "Building A" itself as the region.
        click(find(root(create), "Building A"));
        waitFor(() -> texts(root(create)).contains("Floor 1"));
        click(create.findViewById(R.id.btn_select));
        waitFor(() -> "Building A".equals(((TextView) create.findViewById(R.id.txt_region)).getText().toString()));

        click(create.findViewById(R.id.btn_save));
        // Saving asks for confirmation in a dialog; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(create::isFinishing);

        Intent checklist = shadowOf(create).getNextStartedActivity();
        assertEquals("com.cydaro.ui.activity.ChecklistActionActivity", checklist.getComponent().getClassName());
        // The checklist intent carries the new inspection's id, which is looked up in the server's
        // store.
        JsonObject stored = BackendServer.store().byId("inspections", checklist.getIntExtra("inspectionId", -1));
        // A delta of 0 requires the stored coordinates to match the simulated fix exactly.
        assertEquals(10.8231, stored.get("lat").getAsDouble(), 0);
        assertEquals(106.6297, stored.get("lng").getAsDouble(), 0);
        assertEquals(1, stored.get("region_id").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void inProgressListShowsANewInspectionUnderItsMonth() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckingFragment checking = page(main, CheckingFragment.class);
        waitFor(() -> texts(checking.getView()).contains("Room 101 check"));

        // The inspection is created straight through the service; the sticky event then has the
        // in-progress list reload and show it.
        NetworkModule.getService().createInspection(1, 1, 10.8, 106.6, "", "Evening round", 4, 1, null).blockingFirst();
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        waitFor(() -> texts(checking.getView()).contains("Evening round"));

        Calendar month = Calendar.getInstance();
        // The new inspection is created now, so its header should be the current month, taken here
        // as its first day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        View row = find(checking.getView(), "Evening round");
        while (row.findViewById(R.id.tv_month) == null) row = (View) row.getParent();
        assertEquals(Toolbox.formatDate(main, month.getTime()), ((TextView) row.findViewById(R.id.tv_month)).getText().toString());
    }

    @Test
    public void completedListShowsTheSeededFinishedInspections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompletedFragment completed = page(main, CompletedFragment.class);
        waitFor(() -> texts(completed.getView()).containsAll(List.of("Room 102 check", "Lobby fire safety", "Lobby fire safety (review)")));
        // "Room 101 check" is still in progress, so it must not be listed as completed.
        assertFalse(texts(completed.getView()).contains("Room 101 check"));
    }

    @Test
    public void filterByDepartmentNarrowsBothLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getmContent().setCurrentItem(1);
        CheckingFragment checking = page(main, CheckingFragment.class);
        CompletedFragment completed = page(main, CompletedFragment.class);
        waitFor(() -> texts(checking.getView()).contains("Room 101 check") && texts(completed.getView()).contains("Room 102 check"));

        // The filter button sits on the parent page that holds both lists, so one filter narrows
        // them together.
        click(checking.getParentFragment().getView().findViewById(R.id.btn_filter));
        click(top(main).findViewById(R.id.btn_department));
        waitFor(() -> texts(top(main)).contains("Engineering"));
        click(find(top(main), "Engineering"));
        click(top(main).findViewById(R.id.btn_save));

        // Both lists drop their non-Engineering inspections once the filter is saved.
        waitFor(() -> !texts(completed.getView()).contains("Room 102 check") && !texts(checking.getView()).contains("Room 101 check"));
        assertTrue(texts(completed.getView()).containsAll(List.of("Lobby fire safety", "Lobby fire safety (review)")));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // The intent must not be null, because its class is set here.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A page of the inspections tab (CheckPagerAdapter keeps all three alive). */
    private static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        // Idles first so that pending fragment transactions have committed.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckFragment) {
                // The in-progress and completed lists are child fragments of the CheckFragment.
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the fragment added last over the activity (the open filter or picker). */
    private static View top(FragmentActivity activity) {
        idle();
        List<Fragment> added = activity.getSupportFragmentManager().getFragments();
        // The newest added fragment is taken to be the open filter or picker; with no fragments,
        // get(-1) throws.
        return added.get(added.size() - 1).getView();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass idles the looper by 50 ms before checking, then sleeps 20 ms of real time
            // so backend replies can arrive.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks the view, or its nearest clickable ancestor, or the list row that holds it. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            // A list row takes clicks through its AdapterView's item listener, so the click goes
            // to the list at that row's position instead.
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        // Keeps only the first TextView, in depth-first order, whose text matches exactly.
        collect(root, new ArrayList<>(), v -> {
            if (found.isEmpty() && text.equals(((TextView) v).getText().toString())) found.add(v);
        });
        if (found.isEmpty()) throw new AssertionError("no view shows " + text);
        return found.get(0);
    }

    private static void collect(View view, List<String> out, java.util.function.Consumer<View> each) {
        // Null, invisible and gone views are skipped together with their whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
            if (each != null) each.accept(view);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so texts and find see views in depth-first pre-order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out, each);
        }
    }
}
