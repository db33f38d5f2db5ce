/*
 * Exercises the inspection screens under Robolectric against the in-process backend: answering a
 * checklist, adding notes and photos, pausing, finishing with a signature online and offline,
 * reviewing, deleting, and the report with its timeline and mail export. Each test logs a seeded
 * user in, opens a screen with an inspectionId extra, drives it by finding views through the end
 * of their text, and then reads the backend store's checklist_states, inspections or outbox.
 * Conditions on the store are polled by await while holding the store's monitor. The offline case
 * also uses the app's Room database, which startBackend empties before each test.
 */
package com.cydaro.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cydaro.R;
import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.cydaro.network.NetworkModule;
import com.cydaro.room.AppDatabase;
import com.cydaro.room.DiaryDao;
import com.cydaro.util.PrefUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doing, finishing, reviewing and reporting an inspection through the app's screens, against the
 * local backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // every checklist row on screen
public class InspectionJobsTest {

    /**
     * Both URL properties point at the started server before any screen is built, and stopBackend
     * clears them.
     */
    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        System.setProperty("cydaro.apihost", BackendServer.url());
        // The database outlives each test: start with no inspection saved offline.
        DiaryDao saved = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).diaryDao();
        // Deletes every saved inspection by id, so the offline test's count of one covers only
        // what it saved itself.
        for (com.cydaro.room.InspectionEntity entity : saved.getAllInspection()) saved.deleteInspection(entity.getId());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
        System.clearProperty("cydaro.apihost");
    }

    /**
     * As user 7, works through inspection 1: an answer on the first checklist, free text, a note
     * on the sink and a photo on the bed. Pausing must store each of these and show 10.0/30.0,
     * while date_finish stays null.
     */
    @Test
    public void answerPhotographAndPauseStoresTheAnswers() throws Exception {
        ChecklistActionActivity a = openChecklists(7, 1);
        // Clicks the first visible TextView, searching depth first, whose text ends with "Clean".
        click(a, "Clean");
        ((EditText) rowOf(a, "Other remarks").findViewById(R.id.edt_answer)).setText("Door \"B\" ajar");
        rowOf(a, "Sink is clean").findViewById(R.id.btn_add_note).performClick();
        // The note button opens an alert dialog holding edt_note and btn_done.
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) note.findViewById(R.id.edt_note)).setText("Tap drips");
        note.findViewById(R.id.btn_done).performClick();
        rowOf(a, "Bed is made").findViewById(R.id.btn_add_image).performClick();
        photo(a);
        // The photo and the note are sent before pausing. Checklist 3 must gain one image and
        // checklist 1 a note, both checked in the store because the requests run off the main
        // thread.
        await(() -> states(1, 3).has("images") && states(1, 3).getAsJsonArray("images").size() == 1 && states(1, 1).has("note"));
        a.findViewById(R.id.btn_pause).performClick();
        // The free-text answer reaches checklist 4 only after pause, and only then is the success
        // message awaited.
        await(() -> "Door \"B\" ajar".equals(Store.s(states(1, 4), "answer_content")));
        await(() -> a.getString(R.string.finish_success).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        JsonObject sink = states(1, 1);
        // answer_ids is serialized as a JSON array, and for checklist 1 it must hold only answer
        // 1.
        assertEquals("[1]", sink.get("answer_ids").toString());
        assertEquals("Tap drips", Store.s(sink, "note"));
        assertEquals(1, states(1, 3).getAsJsonArray("images").size());
        assertEquals("10.0/30.0", ((TextView) a.findViewById(R.id.txt_score)).getText().toString());
        assertNull(Store.s(BackendServer.store().byId("inspections", 1), "date_finish"));
    }

    /**
     * Signing after an answer must set both date_finish and signature on inspection 1.
     */
    @Test
    public void finishWithASignatureClosesTheInspection() throws Exception {
        ChecklistActionActivity a = openChecklists(7, 1);
        click(a, "Clean");
        sign(a);
        await(() -> Store.s(BackendServer.store().byId("inspections", 1), "date_finish") != null);
        assertNotNull(Store.s(BackendServer.store().byId("inspections", 1), "signature"));
        assertEquals("[1]", states(1, 1).get("answer_ids").toString());
    }

    /**
     * Answering "Yes" on checklist 3 and then finishing with no photo must show the message for a
     * missing required photo and leave the inspection unfinished.
     */
    @Test
    public void aPhotoRequiredAndMissingIsRefused() throws Exception {
        ChecklistActionActivity a = openChecklists(7, 1);
        click(a, "Yes");
        // Waits until the answer is stored so that the refusal cannot come from an unsaved answer.
        await(() -> states(1, 3).has("answer_ids"));
        sign(a);
        assertEquals(a.getString(R.string.yeu_cau_chup_anh_chung_minh), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(Store.s(BackendServer.store().byId("inspections", 1), "date_finish"));
    }

    /**
     * With the network reported as disconnected, finishing offers to save offline, and pressing OK
     * stores one inspection in Room without finishing it on the server. Restoring the network and
     * starting MainActivity must upload it, empty Room and set the server's signature and
     * date_finish.
     */
    @Test
    public void finishOfflineIsSavedAndUploadedAtTheNextStart() throws Exception {
        ChecklistActionActivity a = openChecklists(7, 1);
        click(a, "Clean");
        await(() -> states(1, 1).has("answer_ids"));
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network info so that it can be restored after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Arguments: detailed state, network type, subtype, whether the network is available, and
        // its state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        sign(a);
        // Positive button of the dialog shown after an offline finish, which leads to saving
        // locally.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        DiaryDao saved = AppDatabase.getInstance(a).diaryDao();
        assertEquals(1, saved.getAllInspection().size());
        assertNull(Store.s(BackendServer.store().byId("inspections", 1), "date_finish"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Only a fresh MainActivity start is done, and it is expected to upload the saved
        // inspection.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> saved.getAllInspection().isEmpty());
        assertNotNull(Store.s(BackendServer.store().byId("inspections", 1), "signature"));
        assertNotNull(Store.s(BackendServer.store().byId("inspections", 1), "date_finish"));
    }

    /**
     * As user 3, reviewing inspection 2 must create a new inspection owned by user 3 with
     * review_of set to 2, set review_status to 1 on the original, and open the new one for a
     * result.
     */
    @Test
    public void aManagerReviewsAnothersCompletedInspection() throws Exception {
        logIn(3);
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, new Intent().putExtra("inspectionId", 2)).setup().get();
        await(() -> detail.findViewById(R.id.btn_review).isShown());
        detail.findViewById(R.id.btn_review).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the started intent in place, so the get below still returns it.
        await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);

        int reviewId = shadowOf(detail).getNextStartedActivityForResult().intent.getIntExtra("inspectionId", -1);
        JsonObject review = BackendServer.store().byId("inspections", reviewId);
        assertEquals(2, Store.i(review, "review_of"));
        assertEquals(3, Store.i(review, "user_id"));
        assertEquals(1, Store.i(BackendServer.store().byId("inspections", 2), "review_status"));
    }

    /**
     * As user 5, the overview of finished inspection 2 must show its title, its related task and
     * the score, show the finished view and hide the continue button.
     */
    @Test
    public void aCompletedInspectionShowsItsOverviewAndRelatedTasks() throws Exception {
        CheckDetailActivity detail = openDetail(5, 2);
        await(() -> find(root(detail), "Room 102 check") != null && find(root(detail), "Sink dirty in room 102") != null);
        // The overview formats the score with a space on each side, unlike the report.
        assertEquals(" 20.0/30.0 ", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(detail.findViewById(R.id.view_finish).isShown());
        assertFalse(detail.findViewById(R.id.btn_continue_inspect).isShown());
        // Calls the related-task route through the app's own service, synchronously via
        // blockingFirst, and reads the first task's name.
        assertEquals("Sink dirty in room 102", NetworkModule.getService().getRelatedTask(2).blockingFirst().getData().get(0).getName());
    }

    /**
     * As user 1, deleting inspection 2 from the first menu item must finish the screen and remove
     * the row from the store.
     */
    @Test
    public void anAdminDeletesAnInspectionFromItsMenu() throws Exception {
        CheckDetailActivity detail = openDetail(1, 2);
        await(() -> detail.getImgMenu().isShown());
        detail.getImgMenu().performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the click listener the shadow recorded directly with the menu's first item instead
        // of showing the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        await(detail::isFinishing);
        assertNull(BackendServer.store().byId("inspections", 2));
    }

    @Test
    public void theReportShowsScoreSignatureAndImages() throws Exception {
        // As user 5, the report of inspection 2 must show the score, the signature and two photos,
        // each with a loaded drawable.
        ReportDetailActivity report = openReport(5, 2);
        assertEquals("20.0/30.0", ((TextView) report.findViewById(R.id.txt_score)).getText().toString());
        ImageView signature = report.findViewById(R.id.img_signature);
        List<ImageView> photos = new ArrayList<>();
        // photos is never cleared between polls, but collect skips views it already holds, so a
        // size of 2 means two distinct ImageViews with id img.
        await(() -> signature.getDrawable() != null && collect(root(report), R.id.img, photos).size() == 2
                && photos.stream().allMatch(v -> v.getDrawable() != null));
    }

    @Test
    public void aWorkTypeWithNoReachableScoreShowsZeroPercent() throws Exception {
        // As user 6, the report of inspection 3 must show "0.00%" for the Equipment work type,
        // which has no reachable score.
        ReportDetailActivity report = openReport(6, 3);
        await(() -> find(root(report), "Equipment") != null);
        // find returns the title TextView, and the percent view is looked up within its parent
        // row.
        assertEquals("0.00%", ((TextView) ((View) find(root(report), "Equipment").getParent()).findViewById(R.id.txt_percent)).getText().toString());
    }

    @Test
    public void theTimelineListsTheInspectionsActions() throws Exception {
        ReportDetailActivity report = openReport(5, 2);
        report.findViewById(R.id.btn_timeline).performClick();
        // The timeline is built from the intent that the report's timeline button started.
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        await(() -> find(root(timeline), "started the inspection") != null && find(root(timeline), "finished the inspection") != null);
    }

    /**
     * Exporting to two comma-separated addresses must put one mail per address in the outbox, in
     * the order given, and then show the success message.
     */
    @Test
    public void exportMailsTheReportToTheGivenAddress() throws Exception {
        ReportDetailActivity report = openReport(5, 2);
        report.findViewById(R.id.btn_export).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("boss@cydaro.test, chief@cydaro.test");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> BackendServer.store().outbox.size() == 2);
        assertEquals("boss@cydaro.test", Store.s(BackendServer.store().outbox.get(0), "to"));
        assertEquals("chief@cydaro.test", Store.s(BackendServer.store().outbox.get(1), "to"));
        await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).equals(report.getString(R.string.export_inspection_success)));
    }

    /** Finish: the summary's OK, then a stroke on the signature surface and its OK. */
    static void sign(ChecklistActionActivity a) {
        // The finish button opens a summary dialog, and its btn_ok opens the signature surface.
        a.findViewById(R.id.btn_finish).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        // The drawing surface is the first child of frame_signature.
        View pad = ((ViewGroup) a.findViewById(R.id.frame_signature)).getChildAt(0);
        // A down event at (5, 5) followed by a move to (50, 20) draws one stroke, so the signature
        // is not empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 50, 20, 0));
        ((View) a.findViewById(R.id.frame_signature).getParent()).findViewById(R.id.btn_ok).performClick();
        idle();
    }

    // ---- helpers ----

    private static CheckDetailActivity openDetail(int userId, int inspectionId) {
        // Logs the user in first, because the screen loads the inspection with the saved token.
        logIn(userId);
        return Robolectric.buildActivity(CheckDetailActivity.class, new Intent().putExtra("inspectionId", inspectionId)).setup().get();
    }

    /** A seeded finished inspection's report, opened from its overview as its inspector. */
    private static ReportDetailActivity openReport(int userId, int inspectionId) throws Exception {
        // Waits for the overview's detail button to appear, which happens only once the inspection
        // has loaded. The report is then built from the intent that button started and awaited
        // until its name is filled.
        CheckDetailActivity detail = openDetail(userId, inspectionId);
        await(() -> detail.findViewById(R.id.btn_detail).isShown());
        detail.findViewById(R.id.btn_detail).performClick();
        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) report.findViewById(R.id.txt_name)).getText().length() > 0);
        return report;
    }

    private static View root(Activity a) {
        // The activity's decor view. Dialogs have windows of their own, so searches from here do
        // not reach their views.
        return a.getWindow().getDecorView();
    }

    private static List<ImageView> collect(View v, int id, List<ImageView> out) {
        // Walks the tree depth first and adds each ImageView with the id that out does not yet
        // hold, so repeated calls do not add duplicates.
        if (v.getId() == id && v instanceof ImageView && !out.contains(v)) out.add((ImageView) v);
        if (v instanceof ViewGroup)
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) collect(((ViewGroup) v).getChildAt(n), id, out);
        return out;
    }

    private static void logIn(int userId) {
        User user = new Gson().fromJson(Views.account(BackendServer.store(), BackendServer.store().byId("users", userId)), User.class);
        PrefUtil.saveDataUser(new Data(user, BackendServer.store().issueToken(userId)), RuntimeEnvironment.getApplication());
    }

    private static ChecklistActionActivity openChecklists(int userId, int inspectionId) throws Exception {
        logIn(userId);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChecklistActionActivity.class).putExtra("inspectionId", inspectionId);
        ChecklistActionActivity a = Robolectric.buildActivity(ChecklistActionActivity.class, i).setup().get();
        // The checklist rows have loaded once the "Sink is clean" title is shown.
        await(() -> find(a.getWindow().getDecorView(), "Sink is clean") != null);
        return a;
    }

    /** The checklist state of the inspection as the server stores it. */
    static JsonObject states(int inspectionId, int checklistId) {
        // Linear scan of the stored states. When no row matches, an empty object is returned, so
        // callers' has() checks stay false until the row exists.
        for (JsonObject st : BackendServer.store().t("checklist_states"))
            if (Store.i(st, "inspection_id") == inspectionId && Store.i(st, "checklist_id") == checklistId) return st;
        return new JsonObject();
    }

    /** Takes a photo through the image picker the screen opened. */
    private static void photo(Activity screen) throws Exception {
        IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 40 by 30 PNG into the cache directory as the photo file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Answers the picker request with the path list under the picker's result key, without
        // running the picker activity.
        shadowOf(screen).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("com.esafirm.imagepicker.paths", paths));
    }

    /** The checklist row whose title ends with name. */
    private static View rowOf(Activity a, String name) {
        // Climbs from the matched title to the first ancestor holding btn_add_image, which is that
        // checklist's row.
        View v = find(a.getWindow().getDecorView(), name);
        while (v.findViewById(R.id.btn_add_image) == null) v = (View) v.getParent();
        return v;
    }

    private static void click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static View find(View v, String text) {
        // Only TextViews that are shown can match, by the end of their text, and the first match
        // in depth-first order is returned.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().endsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int n = 0; n < ((ViewGroup) v).getChildCount(); n++) {
                View found = find(((ViewGroup) v).getChildAt(n), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls the condition under the store's lock, which the backend holds while it writes. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            // The condition is tested while holding the store's monitor, so it never reads the
            // store partway through a write.
            synchronized (BackendServer.store()) { if (condition.getAsBoolean()) return; }
            Thread.sleep(20);
        }
        // After about ten seconds of 20 ms rounds, the test fails.
        throw new AssertionError("timed out");
    }
}
