/*
 * Drives the task create and edit screens under Robolectric against an in-process backend that
 * each test starts on a free port and stops afterwards. Each test logs a seeded user in by storing
 * their account and a freshly issued token in preferences, builds a screen, works its pickers
 * through the helpers, presses save and confirms the result dialog. It then checks what was
 * stored, either by calling backend routes over HTTP as a chosen user or by reading the backend's
 * store directly. The app's requests answer on other threads, so every check of loaded data goes
 * through await, which alternates running the main looper with short sleeps. The picker helpers
 * assume that the newest fragment is the open picker, and the row helpers lay a RecyclerView out
 * before they look for its rows.
 */
package com.cydaro.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.Data;
import com.cydaro.model.Task;
import com.cydaro.model.User;
import com.cydaro.presenter.TaskPresenter;
import com.cydaro.ui.fragment.HomeFragment;
import com.cydaro.util.PrefUtil;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.Views;

/** Creating and editing tasks through the create screens and their pickers, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /**
     * Port 0 lets the server choose a free port. The app's URL properties are then pointed at the
     * resulting address, so they must be set after start and before any activity is built.
     */
    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        System.setProperty("cydaro.filehost", BackendServer.url());
    }

    /**
     * Runs after every test so that each test starts its own server, and removes the file host
     * property set in startBackend.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("cydaro.filehost");
    }

    /**
     * As user 1, opens the create screen from the home page and fills every field: assignee
     * through the search screen, type, a three-level location, a supporter and a photo. The
     * assignee (user 7) must then see the task in tab 1, and the list route must return each
     * chosen value.
     */
    @Test
    public void createWithEveryPickerReachesTheAssignee() throws Exception {
        logIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home(main).requireView().findViewById(R.id.btn_create));
        // The create screen is built from the intent the main activity actually started, so it
        // gets whatever extras the create button put in.
        CreateTaskActivity a = Robolectric.buildActivity(CreateTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits for the presenter's department list to arrive before any picker or search is
        // opened.
        await(() -> !a.getPresenter().getListQuarter().isEmpty());

        // assignee first: with no department yet, the assignee's department fills it
        click(a, R.id.txt_assign);
        // The assignee field starts SearchActivity for a result. The search screen is built from
        // that same intent so that its result can be fed back with receiveResult below.
        IntentForResult toSearch = shadowOf(a).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch.intent).setup().get();
        RecyclerView staff = search.findViewById(R.id.rcvAssign);
        // More than two rows means the staff list has loaded. Typing the filter text must then
        // narrow it to exactly one row.
        await(() -> staff.getAdapter().getItemCount() > 2);
        ((EditText) search.findViewById(R.id.edtSearch)).setText("hoa");
        assertEquals(1, staff.getAdapter().getItemCount());
        click(row(staff, "Hoa Staff"));
        // Robolectric does not pass results between separately built activities, so the search's
        // result code and intent are handed to the create screen by hand.
        shadowOf(a).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Housekeeping", text(a, R.id.txt_department));

        click(a, R.id.btn_type);
        pick(top(a), "Cleaning");
        click(a, R.id.btn_location);
        // The location picker shows one level at a time and each tap loads the next level. Each
        // name is therefore awaited before it is clicked, and three selected levels must be listed
        // before btn_select is pressed.
        RecyclerView regions = top(a).requireView().findViewById(R.id.rcv_region);
        for (String level : new String[]{"Building A", "Floor 1", "Room 101"}) {
            await(() -> row(regions, level) != null);
            click(row(regions, level));
        }
        await(() -> ((RecyclerView) top(a).requireView().findViewById(R.id.rvc_region_selected)).getAdapter().getItemCount() == 3);
        click(top(a).requireView().findViewById(R.id.btn_select));
        // Of the three levels picked, only the last one, the room, is shown as the location.
        assertEquals("Room 101", text(a, R.id.txt_location));
        click(a, R.id.btn_add_supporter);
        pick(top(a), "Khanh Staff");
        click(top(a).requireView().findViewById(R.id.btn_done));
        // Three arbitrary bytes serve as the photo. The last assertion downloads the uploaded
        // image and compares it byte for byte with these.
        byte[] photo = {7, 7, 7};
        attachImage(a, photo);

        ((EditText) a.findViewById(R.id.edt_describe)).setText("Clean room 101 now");
        click(a, R.id.btn_save);
        confirm(a.getString(R.string.create_success));
        // A successful create, once its dialog is confirmed, finishes the screen.
        assertTrue(a.isFinishing());

        // the assignee has taken it: the processing tab of their home page
        logIn(7);
        MainActivity assignee = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls the task list of the presenter behind tab 1 until the assignee's home page request
        // has returned the new task.
        await(() -> taskNames(assignee, 1).contains("Clean room 101 now"));
        // The list route with type=1, called as user 7, returns the same tab's tasks with
        // department, region, type, supporters and images nested in each.
        JsonObject task = find(get("task/list?project_id=1&type=1&limit=50&offset=0", 7), "Clean room 101 now");
        assertEquals("Housekeeping", task.getAsJsonObject("department").get("name").getAsString());
        assertEquals("Room 101", task.getAsJsonObject("region").get("name").getAsString());
        assertEquals("Cleaning", task.getAsJsonObject("task_type").get("name").getAsString());
        // The one supporter picked must come back with id 8 in the seeded data.
        assertEquals(8, task.getAsJsonArray("supports").get(0).getAsJsonObject().get("id").getAsInt());
        // No deadline was entered on the screen, yet the stored task must carry a non-null one.
        assertTrue(task.has("deadline") && !task.get("deadline").isJsonNull());
        // The stored image path is relative to the server root. fetch downloads it so it can be
        // compared with the bytes attached above.
        assertArrayEquals(photo, fetch(task.getAsJsonArray("images").get(0).getAsString()));
    }

    /**
     * As user 1, edits task 7: the name is replaced and the first of its two images is deleted.
     * After save, the stored deadline and both supporters must be unchanged.
     */
    @Test
    public void editRenamesAndDropsAnImageKeepingTheDeadline() throws Exception {
        logIn(1);
        // Reads the deadline from the backend before editing so that it can be compared after
        // save.
        String deadline = detail(7).get("deadline").getAsString();
        // The taskId extra makes the screen load an existing task. The load is asynchronous, so a
        // non-empty name field marks its end.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateTaskActivity.class).putExtra("taskId", 7);
        CreateTaskActivity a = Robolectric.buildActivity(CreateTaskActivity.class, edit).setup().get();
        EditText name = a.findViewById(R.id.edt_describe);
        await(() -> name.getText().length() > 0);
        name.setText("Paint both exit doors");
        RecyclerView images = a.findViewById(R.id.rcv_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // the task's images show, loaded from the cydaro.filehost setting
        await(() -> Host.loaded(at(images, 0).findViewById(R.id.img)) && Host.loaded(at(images, 1).findViewById(R.id.img)));
        // Deleting row 0 should leave only the second image, whose path the assertion below
        // expects.
        at(images, 0).findViewById(R.id.btn_delete).performClick();

        click(a, R.id.btn_save);
        confirm(a.getString(R.string.cap_nhat_thanh_cong));
        // An edit reports RESULT_OK to its caller as well as confirming in a dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject task = detail(7);
        assertEquals("Paint both exit doors", task.get("name").getAsString());
        // Gson decodes the images array into a List of strings, which must equal the one remaining
        // path.
        assertEquals(List.of("/files/task7_b.jpg"), new Gson().fromJson(task.get("images"), List.class));
        assertEquals(deadline, task.get("deadline").getAsString());
        assertEquals(2, task.getAsJsonArray("supports").size());
    }

    /**
     * User 11 works in project 6, where the location picker is one flat list whose entries join an
     * area and a level. Picking "Suite 1 - Level 1" must show and store only the area "Suite 1".
     */
    @Test
    public void projectSixPicksItsAreaFromTheFlatList() throws Exception {
        logIn(11);
        CreateTaskActivity a = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
        click(a, R.id.btn_department);
        pick(top(a), "Operations");
        click(a, R.id.btn_location);
        pick(top(a), "Suite 1 - Level 1");
        assertEquals("Suite 1", text(a, R.id.txt_location));
        ((EditText) a.findViewById(R.id.edt_describe)).setText("Check suite 1 minibar");
        click(a, R.id.btn_save);
        confirm(a.getString(R.string.create_success));

        // type=0 lists the project's tasks for user 11 rather than the processing tab, and the new
        // task must be found there by name.
        JsonObject task = find(get("task/list?project_id=6&type=0&limit=50&offset=0", 11), "Check suite 1 minibar");
        assertEquals("Suite 1", task.getAsJsonObject("region").get("name").getAsString());
    }

    /**
     * CreateTask2Activity turns each worker row into its own task. The first worker comes from the
     * extras (department 1, region 8) and gets an assignee. The second is built from scratch in
     * Engineering at Building B, with another assignee and a supporter. Each assignee's processing
     * list must then hold its task.
     */
    @Test
    public void createTask2GivesEachWorkerATask() throws Exception {
        logIn(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreateTask2Activity.class)
                .putExtra("quarterId", 1).putExtra("quarterName", "Housekeeping")
                .putExtra("regionId", 8).putExtra("regionName", "Lobby");
        CreateTask2Activity a = Robolectric.buildActivity(CreateTask2Activity.class, start).setup().get();
        RecyclerView workers = a.findViewById(R.id.rcv_worker);
        // the worker the extras made: give it an assignee
        click(at(workers, 0));
        click(top(a).requireView().findViewById(R.id.txt_assign));
        pick(top(a), "Hoa Staff");
        click(top(a).requireView().findViewById(R.id.btn_save));
        // a second worker from scratch
        click(a, R.id.btn_add_worker);
        click(top(a).requireView().findViewById(R.id.btn_department));
        pick(top(a), "Engineering");
        click(top(a).requireView().findViewById(R.id.btn_location));
        RecyclerView regions = top(a).requireView().findViewById(R.id.rcv_region);
        // Building B is tapped and its next level is awaited, but no deeper row is tapped before
        // btn_select. The worker therefore keeps Building B as its region, as asserted below.
        await(() -> row(regions, "Building B") != null);
        click(row(regions, "Building B"));
        await(() -> row(regions, "Lobby") != null);
        click(top(a).requireView().findViewById(R.id.btn_select));
        click(top(a).requireView().findViewById(R.id.txt_assign));
        pick(top(a), "Lan Staff");
        click(top(a).requireView().findViewById(R.id.btn_add_supporter));
        pick(top(a), "Giang Leader");
        click(top(a).requireView().findViewById(R.id.btn_done));
        click(top(a).requireView().findViewById(R.id.btn_save));
        // Two rows means that both worker dialogs were saved into the list.
        assertEquals(2, workers.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.edt_describe)).setText("Check fire doors");
        click(a, R.id.btn_save);
        confirm(a.getString(R.string.create_success));

        // User 7 and user 9 are the two assignees picked. Each must find the shared task name in
        // their own processing list with their worker's values.
        JsonObject first = find(get("task/list?project_id=1&type=1&limit=50&offset=0", 7), "Check fire doors");
        assertEquals("Lobby", first.getAsJsonObject("region").get("name").getAsString());
        JsonObject second = find(get("task/list?project_id=1&type=1&limit=50&offset=0", 9), "Check fire doors");
        assertEquals("Engineering", second.getAsJsonObject("department").get("name").getAsString());
        assertEquals("Building B", second.getAsJsonObject("region").get("name").getAsString());
        // The supporter picked for the second worker must come back with id 6 in the seeded data.
        assertEquals(6, second.getAsJsonArray("supports").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /**
     * Saving with a department but no description must show the enter-description message.
     * Counting tasks before and after checks that no row was added to the store.
     */
    @Test
    public void createWithoutANameIsRefused() throws Exception {
        logIn(1);
        int before = BackendServer.store().t("tasks").size();
        CreateTaskActivity a = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
        click(a, R.id.btn_department);
        pick(top(a), "Housekeeping");
        click(a, R.id.btn_save);
        // Read from the latest dialog without awaiting, so the refusal must appear during the
        // click itself.
        assertEquals(a.getString(R.string.enter_task_description), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(before, BackendServer.store().t("tasks").size());
    }

    /**
     * Picks an assignee, then clears it with btnClear before saving. The stored task must record 0
     * as its assignee.
     */
    @Test
    public void clearingTheAssigneeLeavesTheTaskUnassigned() throws Exception {
        logIn(1);
        CreateTaskActivity a = Robolectric.buildActivity(CreateTaskActivity.class).setup().get();
        await(() -> !a.getPresenter().getListQuarter().isEmpty());
        click(a, R.id.txt_assign);
        IntentForResult toSearch = shadowOf(a).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch.intent).setup().get();
        RecyclerView staff = search.findViewById(R.id.rcvAssign);
        await(() -> row(staff, "Hoa Staff") != null);
        click(row(staff, "Hoa Staff"));
        shadowOf(a).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(a, R.id.btnClear);
        click(a, R.id.btn_department);
        pick(top(a), "Engineering");
        ((EditText) a.findViewById(R.id.edt_describe)).setText("Fix the lobby door");
        click(a, R.id.btn_save);
        confirm(a.getString(R.string.create_success));

        // The task is looked up by name straight in the backend store rather than through a route.
        JsonObject task = BackendServer.store().where("tasks", t -> "Fix the lobby door".equals(Store.s(t, "name"))).get(0);
        assertEquals(0, Store.i(task, "user_take_care"));
    }

    // ---- helpers ----

    private static void logIn(int userId) {
        // Builds the user's account as the backend's account view serializes it, converts it to
        // the app's User, and saves it with a newly issued token. The app's later requests then
        // carry that token.
        User user = new Gson().fromJson(Views.account(BackendServer.store(), BackendServer.store().byId("users", userId)), User.class);
        PrefUtil.saveDataUser(new Data(user, BackendServer.store().issueToken(userId)), RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, including callbacks that background
        // responses have posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep, about ten seconds. The condition is checked after
        // idling, so callbacks posted by finished requests have run before it is read.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static void click(View v) {
        // Idles after the click so that work posted by the click's handler has run before the
        // caller looks at the screen.
        v.performClick();
        idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment in the activity's fragment manager, and fails the test if
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home page");
    }

    /** The names in a task tab of the home page. */
    @SuppressWarnings("unchecked")
    private static List<String> taskNames(MainActivity main, int tab) {
        // The tab's fragment is obtained through the pager adapter, and its presenter's task list
        // is read rather than the rows on screen.
        ViewPager pager = home(main).requireView().findViewById(R.id.view_pager);
        List<String> names = new ArrayList<>();
        for (Task t : ((BaseFragment<TaskPresenter>) pager.getAdapter().instantiateItem(pager, tab)).getPresenter().getListNewTask()) names.add(t.getName());
        return names;
    }

    /** The picker on top of the screen. */
    private static Fragment top(FragmentActivity a) {
        // The last fragment in the manager is taken as the open picker, so a picker opened from
        // another picker is found instead of its parent.
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Waits for the picker's list and taps (or ticks) the row that starts with the name. */
    private static void pick(Fragment picker, String name) throws InterruptedException {
        // Waits for a row to match, then clicks it with a null view and its position as both
        // position and id. Rows match when the String.valueOf of the adapter item begins with the
        // name.
        ListView lv = picker.requireView().findViewById(R.id.lv);
        await(() -> indexOf(lv, name) >= 0);
        int i = indexOf(lv, name);
        lv.performItemClick(null, i, i);
        idle();
    }

    private static int indexOf(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // The first match wins, so a name that is a prefix of an earlier row's text selects
            // that earlier row.
            if (String.valueOf(lv.getAdapter().getItem(i)).startsWith(name)) return i;
        }
        return -1;
    }

    /** The list's row at the position, once the list is laid out. */
    private static View at(RecyclerView rcv, int position) {
        // Measuring exactly at 1080 by 4000 and laying out makes the RecyclerView bind the rows
        // that fit. A position outside that area has no holder, and null is returned.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The row whose name starts with the text, or null. */
    private static View row(RecyclerView rcv, String name) {
        // Lays the list out again for each position and compares the start of each bound row's
        // txt_name. Rows without that view are skipped.
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            View v = at(rcv, i);
            TextView t = v == null ? null : v.findViewById(R.id.txt_name);
            if (t != null && t.getText().toString().startsWith(name)) return v;
        }
        return null;
    }

    /** Picks the bytes as a gallery photo through the image picker the screen opens. */
    private static void attachImage(Activity screen, byte[] bytes) {
        // Registers the bytes with the shadow content resolver under a content URI, so opening
        // that URI reads them.
        Uri photo = Uri.parse("content://com.example.gallery/images/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(bytes));
        click(screen, R.id.btn_add_image);
        IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        // The image picker is built from the intent the screen started. It in turn starts a
        // gallery for a result, which is answered with a ClipData carrying the registered URI.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        Intent chosen = new Intent();
        chosen.setClipData(ClipData.newRawUri("", photo));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, chosen);
        // The picker's own result is relayed back to the screen that opened it, as for the search
        // screen.
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the message dialog with the text and presses OK. */
    private static void confirm(String message) throws InterruptedException {
        // Polls until the latest dialog is showing with exactly this message. String.valueOf turns
        // the CharSequence, or null, into a comparable string.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The detail route is always called as user 1, whoever is logged in to the app.
     */
    private static JsonObject detail(int taskId) throws Exception {
        return get("task/detail?id=" + taskId, 1).getAsJsonObject();
    }

    /**
     * Exact-name linear scan that returns the first match. The failure message includes the whole
     * array so the contents can be read when a name is missing.
     */
    private static JsonObject find(JsonElement tasks, String name) {
        for (JsonElement t : (JsonArray) tasks) {
            if (t.getAsJsonObject().get("name").getAsString().equals(name)) return t.getAsJsonObject();
        }
        throw new AssertionError(name + " not in " + tasks);
    }

    /** The data of a backend route, called as the user. */
    private static JsonElement get(String path, int userId) throws Exception {
        // Each call issues a new bearer token for the given user and sends it to the route under
        // /api/v1/.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.url() + "/api/v1/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + BackendServer.store().issueToken(userId));
        try (InputStream in = c.getInputStream()) {
            // Decodes the body as UTF-8 and returns the element under "data", which may be an
            // array (lists) or an object (detail).
            return new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().get("data");
        }
    }

    private static byte[] fetch(String path) throws Exception {
        // Downloads a path relative to the server root with no Authorization header and returns
        // its bytes.
        try (InputStream in = new URL(BackendServer.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
