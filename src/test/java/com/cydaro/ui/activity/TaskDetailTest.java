/*
 * Exercises the task detail screen, the screens it starts and the push-notification path against
 * the local backend. Instead of the login screen, logIn saves into preferences a user built from
 * the backend's account view together with a freshly issued token; open then builds the screen
 * with a taskId extra and waits until the task's stored name shows. The app's requests answer on
 * other threads, so await alternates idling the main looper with short sleeps. Started screens are
 * only recorded, so tests build them from the recorded intents and hand their results back. A
 * media info provider records what the screen plays, and the TTS URL points at the backend.
 */
package com.cydaro.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.manager.notify.MyFirebaseMessagingService;
import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;
import com.cydaro.widget.SlideImage;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.Tts;
import backend.Views;

/** A task's screen and every action on it, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /** What the screen last handed the media player. */
    private volatile DataSource played;

    @Before
    public void startBackend() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            // A 1000 ms duration with no preparation delay, so the player shadow can prepare any
            // source the screen hands it.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        // Points the read-aloud requests at the backend's TTS path, so spoken audio comes from the
        // local server.
        System.setProperty("cydaro.ttsurl", BackendServer.url() + Tts.PATH);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void seededTaskShowsItsFields() throws Exception {
        TaskDetailActivity a = open(8, 3);
        assertEquals("Housekeeping", a.txtDepartment.getText().toString());
        assertEquals("Floor 2", a.txtLocation.getText().toString());
        assertEquals("Em Leader", a.txtCreatedStaffName.getText().toString());
        assertEquals("Hoa Staff", a.txtReceivedStaffName.getText().toString());
        assertEquals(a.getString(R.string.processing_task), a.txtStatus.getText().toString());
        assertEquals(a.getString(R.string.level2), a.txtPriority.getText().toString());
        assertEquals("3 " + a.getString(R.string.seen_this_task), a.txtSeen.getText().toString());
        // The spaces around the number keep 4 from matching inside a longer number such as 14.
        assertTrue(a.txtNumberCmt.getText().toString().contains(" 4 "));
        // The timeline loads apart from the task's own fields, so it is awaited on its own.
        await(() -> a.rcvTimeline.getAdapter().getItemCount() == 2);
        // bound binds row 1 on a fresh holder, so no layout pass is needed to read it.
        assertEquals("took the task", text(bound(a.rcvTimeline, 1), R.id.txt_content));
    }

    @Test
    public void takeTask() throws Exception {
        TaskDetailActivity a = open(8, 1);
        assertTrue(offered(a.btnGetTask));
        click(a.btnGetTask);
        // Taking the task asks for confirmation first; the positive button sends the request.
        appCompatDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Khanh Staff".contentEquals(a.txtReceivedStaffName.getText()));
        // The store now names user 8 as the taker, and the take button is withdrawn.
        assertEquals(8, Store.i(task(1), "user_take_care"));
        assertFalse(offered(a.btnGetTask));
    }

    @Test
    public void assignTaskToAStaffMember() throws Exception {
        TaskDetailActivity a = open(5, 1);
        // User 5 gives the task to a staff member chosen by name in the list dialog; the store
        // then holds that member's id, 7.
        click(a.btnGiveTask);
        pick(appCompatDialog(), "Hoa Staff");
        await(() -> "Hoa Staff".contentEquals(a.txtReceivedStaffName.getText()));
        assertEquals(7, Store.i(task(1), "user_take_care"));
    }

    @Test
    public void forwardTask() throws Exception {
        TaskDetailActivity a = open(5, 3);
        // Forwarding picks the new taker from a staff list, and the stored user_take_care follows
        // each pick.
        click(a.btnNext);
        pick(appCompatDialog(), "Khanh Staff");
        await(() -> "Khanh Staff".contentEquals(a.txtReceivedStaffName.getText()));
        assertEquals(8, Store.i(task(3), "user_take_care"));
        // A manager (type 6) picks from the staff list too.
        TaskDetailActivity m = open(3, 3);
        click(m.btnNext);
        pick(appCompatDialog(), "Hoa Staff");
        await(() -> "Hoa Staff".contentEquals(m.txtReceivedStaffName.getText()));
        assertEquals(7, Store.i(task(3), "user_take_care"));
    }

    @Test
    public void finishWithAResultAndAPhoto() throws Exception {
        TaskDetailActivity a = open(7, 3);
        click(a.btnFinish);
        // The finish screen is started for a result; its request is kept to return that result
        // later.
        IntentForResult toFinish = shadowOf(a).getNextStartedActivityForResult();
        FinishTaskActivity f = Robolectric.buildActivity(FinishTaskActivity.class, toFinish.intent).setup().get();
        f.edtResult.setText("Corridor vacuumed");
        byte[] photo = {1, 2, 3, 4};
        // attachImage sends the bytes through the picker as if chosen from the gallery.
        attachImage(f, R.id.btn_image, photo);
        click(f.btnFinish);
        await(f::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());

        JsonObject t = task(3);
        assertEquals("Corridor vacuumed", Store.s(t, "result"));
        // The stored image path is fetched from the backend, so the uploaded bytes themselves are
        // compared.
        assertArrayEquals(photo, fetch(t.getAsJsonArray("result_images").get(0).getAsString()));
        // Only once the result arrives does the detail screen reload to show the result text and
        // finished status.
        shadowOf(a).receiveResult(toFinish.intent, Activity.RESULT_OK, null);
        await(() -> "Corridor vacuumed".contentEquals(a.txtResultContent.getText()));
        assertEquals(a.getString(R.string.finished_task), a.txtStatus.getText().toString());

        // The result pager holds one page; clicking it opens the full-screen slider, which should
        // hold the same single image.
        await(() -> a.vpImageResult.getChildCount() == 1);
        click(a.vpImageResult.getChildAt(0));
        SlideImage full = Robolectric.buildActivity(SlideImage.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) full.findViewById(R.id.vp_image)).getAdapter().getCount());
    }

    @Test
    public void extensionRequestedThenAcceptedByTheDirector() throws Exception {
        TaskDetailActivity a = open(7, 3);
        click(a.btnExtend);
        IntentForResult toRequest = shadowOf(a).getNextStartedActivityForResult();
        ExtendRequestActivity r = Robolectric.buildActivity(ExtendRequestActivity.class, toRequest.intent).setup().get();
        Calendar until = Calendar.getInstance();
        // The requested end is three days ahead at 17:30, set through the date picker and then the
        // time picker.
        until.add(Calendar.DAY_OF_MONTH, 3);
        click(r.txtExtendTime);
        pickTime(until, 17, 30);
        r.edtReason.setText("Carpet needs drying");
        click(r.btnSend);
        await(r::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        JsonObject request = BackendServer.store().where("extend_requests", x -> Store.i(x, "task_id") == 3).get(0);
        // The store keeps the time as day plus " 17:30:00", so the expected text is built from the
        // same calendar day.
        String asked = new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()) + " 17:30:00";
        assertEquals(asked, Store.s(request, "extend_time"));

        // User 2 decides on the request; the confirm button is offered here and withdrawn after
        // the accept.
        TaskDetailActivity d = open(2, 3);
        assertTrue(offered(d.btnConfirmExtend));
        click(d.btnConfirmExtend);
        IntentForResult toAccept = shadowOf(d).getNextStartedActivityForResult();
        ExtendAcceptActivity x = Robolectric.buildActivity(ExtendAcceptActivity.class, toAccept.intent).setup().get();
        assertEquals("Carpet needs drying", x.txtReason.getText().toString());
        click(x.btnAccept);
        await(x::isFinishing);
        // Accepting copies the requested time into the task's deadline.
        assertEquals(asked, Store.s(task(3), "deadline"));
        shadowOf(d).receiveResult(toAccept.intent, Activity.RESULT_OK, null);
        // The calendar gets the same hour and minute so Toolbox.formatDateHour yields the text the
        // screen should now show.
        until.set(Calendar.HOUR_OF_DAY, 17);
        until.set(Calendar.MINUTE, 30);
        String shown = Toolbox.formatDateHour(d, until.getTime());
        await(() -> shown.contentEquals(d.txtDeadline.getText()));
        assertFalse(offered(d.btnConfirmExtend));
    }

    @Test
    public void extensionRejectedByTheLeaderKeepsTheDeadline() throws Exception {
        // Read before the rejection, to show the deadline is left as it was.
        String deadline = Store.s(task(6), "deadline");
        TaskDetailActivity a = open(5, 6);
        click(a.btnConfirmExtend);
        IntentForResult toDecide = shadowOf(a).getNextStartedActivityForResult();
        ExtendAcceptActivity x = Robolectric.buildActivity(ExtendAcceptActivity.class, toDecide.intent).setup().get();
        x.edtReasonReject.setText("Supplies arrive today");
        click(x.btnReject);
        await(x::isFinishing);
        JsonObject request = BackendServer.store().byId("extend_requests", 1);
        // Request 1 ends in state 2, which this test expects for a rejection, with the reason
        // stored beside it.
        assertEquals(2, Store.i(request, "state"));
        assertEquals("Supplies arrive today", Store.s(request, "reason_reject"));
        assertEquals(deadline, Store.s(task(6), "deadline"));
    }

    @Test
    public void reopenAFinishedTask() throws Exception {
        TaskDetailActivity a = open(8, 5);
        assertTrue(offered(a.btnReopen));
        click(a.btnReopen);
        // Reopening asks for confirmation, then shows a dialog for the new deadline.
        appCompatDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog deadline = ShadowDialog.getLatestDialog();
        // The day the dialog proposes is read back so the expected stored deadline can be derived
        // from it.
        String day = ((TextView) deadline.findViewById(R.id.txt_deadline)).getText().toString();
        click(deadline.findViewById(R.id.btn_done));
        // Either processing status passes, since whether the new deadline has already passed
        // depends on the clock.
        await(() -> a.getString(R.string.processing_task).contentEquals(a.txtStatus.getText())
                || a.getString(R.string.processing_task_out_of_date).contentEquals(a.txtStatus.getText()));
        JsonObject t = task(5);
        assertNull(Store.s(t, "date_finish"));
        // The stored deadline is the chosen day's last second: its start plus one day minus one
        // second, so 00:00:00 becomes 23:59:59 of the same day.
        assertEquals(Store.iso(Store.parse(day).plusDays(1).minusSeconds(1)), Store.s(t, "deadline"));
        // The result section is hidden once the task is open again.
        assertEquals(View.GONE, a.viewResult.getVisibility());
    }

    @Test
    public void creatorDeletesTheTask() throws Exception {
        TaskDetailActivity a = open(5, 1);
        click(a.btnMore);
        // The more button opens a popup window; findList digs its ListView out of the content
        // view.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Position 1 is taken as delete, and the alert that follows asks for confirmation.
        menu.performItemClick(null, 1, 1);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success message must be confirmed before the screen finishes and the task is gone
        // from the store.
        confirm(a.getString(R.string.da_xoa_cong_viec));
        assertTrue(a.isFinishing());
        assertNull(BackendServer.store().byId("tasks", 1));
    }

    @Test
    public void whoHasSeenTheTask() throws Exception {
        TaskDetailActivity a = open(8, 3);
        click(a.btnSeen);
        ListUserSeenActivity s = Robolectric.buildActivity(ListUserSeenActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Three users are expected in the seen list, matching the count the detail screen shows.
        await(() -> s.rcv.getAdapter().getItemCount() == 3);
        assertEquals("Em Leader", text(bound(s.rcv, 0), R.id.txt_name));
        assertEquals("Khanh Staff", text(bound(s.rcv, 2), R.id.txt_name));
    }

    @Test
    public void commentsPageThenPostWithAPhotoAndDelete() throws Exception {
        // Twelve extra comments on task 3 push the list past one page, so reaching the full count
        // shows every page loads.
        for (int n = 0; n < 12; n++) {
            JsonObject c = new JsonObject();
            c.addProperty("task_id", 3);
            c.addProperty("user_id", 5);
            c.addProperty("content", "note " + n);
            c.add("images", new com.google.gson.JsonArray());
            c.addProperty("created_at", Store.now());
            BackendServer.store().insert("comments", c);
        }
        TaskDetailActivity a = open(7, 3);
        click(a.viewComment);
        IntentForResult toComments = shadowOf(a).getNextStartedActivityForResult();
        TaskCommentActivity c = Robolectric.buildActivity(TaskCommentActivity.class, toComments.intent).setup().get();
        // 16 is the task's four seeded comments plus the twelve added; the last being "note 11"
        // shows comments come oldest first.
        await(() -> c.getPresenter().getListComments().size() == 16);
        assertEquals("note 11", c.getPresenter().getListComments().get(15).getContent());

        c.edtCommment.setText("Spot near the lift is done");
        byte[] photo = {9, 8, 7};
        attachImage(c, R.id.btn_image, photo);
        click(c.btnSend);
        await(() -> c.getPresenter().getListComments().size() == 17);
        JsonObject posted = BackendServer.store().where("comments", x -> "Spot near the lift is done".equals(Store.s(x, "content"))).get(0);
        assertArrayEquals(photo, fetch(posted.getAsJsonArray("images").get(0).getAsJsonObject().get("image").getAsString()));
        // The screen's result intent carries the new comment count back to the detail screen.
        assertEquals(17, shadowOf(c).getResultIntent().getIntExtra("number_comment", 0));

        // Row 16 is the comment just posted, the last of 17.
        View row = bound(c.rcv, 16);
        // The long press runs through the listener the shadow holds, which opens a popup menu with
        // a delete item.
        shadowOf(row).getOnLongClickListener().onLongClick(row);
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        await(() -> c.getPresenter().getListComments().size() == 16);
        assertNull(BackendServer.store().byId("comments", Store.i(posted, "id")));
        assertEquals(16, shadowOf(c).getResultIntent().getIntExtra("number_comment", 0));
    }

    @Test
    public void creatorsAndTakersProfiles() throws Exception {
        TaskDetailActivity a = open(7, 3);
        click(a.btnCreatedStaff);
        Intent toProfile = shadowOf(a).getNextStartedActivity();
        // The creator's profile opens with the creator's user id, 5, as the "id" extra.
        assertEquals(5, toProfile.getIntExtra("id", 0));
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
        await(() -> "Em Leader".contentEquals(p.txtName.getText()));
        assertEquals("Housekeeping leader", p.txtPosition.getText().toString());
        assertEquals("Housekeeping", p.txtQuarter.getText().toString());

        click(a.btnReceivedStaff);
        // The taker here is the logged-in user 7, so the profile is the user's own and shows the
        // edit button.
        ProfileActivity own = Robolectric.buildActivity(ProfileActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Hoa Staff", own.txtName.getText().toString());
        assertEquals(View.VISIBLE, own.btnEdit.getVisibility());
    }

    @Test
    public void readAloudFetchesSpokenAudio() throws Exception {
        // Test start time, so only audio files written during this test are considered.
        long since = System.currentTimeMillis();
        TaskDetailActivity a = open(7, 3);
        await(() -> a.btnRead.getVisibility() == View.VISIBLE);
        File wav = null;
        // The newest temp file named convertedFile and modified no earlier than one second before
        // the start is taken as the spoken audio.
        for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles((dir, name) -> name.startsWith("convertedFile"))) {
            if (f.lastModified() >= since - 1000 && (wav == null || f.lastModified() > wav.lastModified())) wav = f;
        }
        byte[] audio = Files.readAllBytes(wav.toPath());
        // A WAV file begins with "RIFF" and has "WAVE" at byte 8, so these checks confirm the
        // audio's format.
        assertEquals("RIFF", new String(audio, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(audio, 8, 4, "US-ASCII"));
        // Over 20000 bytes shows real audio rather than an empty header.
        assertTrue(audio.length > 20000);
        assertTrue(played != null);
    }

    @Test
    public void pushOpensTheReminderWhoseOkOpensTheTask() throws Exception {
        logIn(7);
        // A data-only push, without notification fields, for task 3 of type 1 carrying
        // notification id 2.
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("id", "3").addData("type", "1")
                .addData("project_id", "1").addData("notification_id", "2").build());

        // The posted notification's tap intent must open the task's screen and carry the
        // notification id from the push.
        PendingIntent tap = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1997).contentIntent;
        Intent fromTray = shadowOf(tap).getSavedIntent();
        assertEquals(TaskDetailActivity.class.getName(), fromTray.getComponent().getClassName());
        assertEquals(2, fromTray.getIntExtra("notification_id", -1));

        // Besides the notification, the push starts the reminder popup.
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskNotifyActivity.class.getName(), popup.getComponent().getClassName());
        ActivityController<TaskNotifyActivity> shown = Robolectric.buildActivity(TaskNotifyActivity.class, popup).setup();
        TaskNotifyActivity n = shown.get();
        click(n.btnOk);
        assertTrue(n.isFinishing());
        // The reminder is paused and stopped after OK, as leaving it would be, before the task
        // screen it started is built.
        shown.pause().stop();
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, shadowOf(n).getNextStartedActivity()).setup().get();
        await(() -> "Vacuum floor 2 corridor".contentEquals(a.txtContent.getText()));
    }

    @Test
    public void inspectionPushOpensTheFormForItsTemplateAndUpdatesTheShownReminder() throws Exception {
        logIn(7);
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // push adds notification fields, so this message carries a body the way FCM delivers a
        // notification.
        fcm.onMessageReceived(push("3", "1", "Vacuum floor 2 corridor"));
        ActivityController<TaskNotifyActivity> shown = Robolectric.buildActivity(TaskNotifyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        // While a reminder is shown, the next push replaces it through the "notify" broadcast.
        fcm.onMessageReceived(push("1", "6", "Room hygiene check due"));
        // Idling delivers the broadcast; the check below confirms that no second reminder screen
        // was started.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Room hygiene check due", shown.get().txtContent.getText().toString());
        click(shown.get().btnOk);
        shown.pause().stop().destroy();
        // After destroy no receiver for "notify" remains, so the reminder unregisters what it
        // registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("notify")).isEmpty());
        Intent fromPopup = shadowOf(shown.get()).getNextStartedActivity();
        assertEquals(CreateInspectionActivity.class.getName(), fromPopup.getComponent().getClassName());
        // The reminder's OK opens the inspection form for template 1.
        assertEquals(1, fromPopup.getIntExtra("templateid", 0));

        PendingIntent tap = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1997).contentIntent;
        CreateInspectionActivity form = Robolectric.buildActivity(CreateInspectionActivity.class, shadowOf(tap).getSavedIntent()).setup().get();
        // The notification's tap intent opens the same form, which should load the template's
        // name.
        await(() -> "Room hygiene check".contentEquals(((TextView) form.findViewById(R.id.edt_name)).getText()));
    }

    @Test
    public void finishingBeforeTheInspectionIsRefused() throws Exception {
        TaskDetailActivity a = open(7, 9);
        click(a.btnFinish);
        assertEquals(a.getString(R.string.hoan_thanh_phien_kiem_tra_truoc_khi_hoan_thanh_cong_viec),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No finish screen is started, and the stored task stays unfinished.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertNull(Store.s(task(9), "date_finish"));
    }

    // ---- helpers ----

    /** A push as FCM delivers it: the data fields and a notification with the body. */
    private static RemoteMessage push(String id, String type, String body) {
        return new RemoteMessage.Builder("app@fcm.example").addData("id", id).addData("type", type)
                .addData("project_id", "1").addData("gcm.n.e", "1").addData("gcm.n.body", body).build();
    }

    private static void logIn(int userId) {
        // The user is parsed from the backend's account view of the stored record and saved with a
        // token the store issues, so requests run as that user without the login screen.
        User user = new Gson().fromJson(Views.account(BackendServer.store(), BackendServer.store().byId("users", userId)), User.class);
        PrefUtil.saveDataUser(new Data(user, BackendServer.store().issueToken(userId)), RuntimeEnvironment.getApplication());
    }

    /** The task's screen as the user, once the task has loaded. */
    private static TaskDetailActivity open(int userId, int taskId) throws Exception {
        logIn(userId);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("taskId", taskId);
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, i).setup().get();
        String name = Store.s(task(taskId), "name");
        // The stored name appearing in the content field marks the task as loaded.
        await(() -> name.contentEquals(a.txtContent.getText()));
        return a;
    }

    private static JsonObject task(int id) {
        return BackendServer.store().byId("tasks", id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idling, checking and a 20 ms sleep give up after about ten seconds and
        // fail the test.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs whatever the click posted to the main looper.
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** An action button the screen offers: shown in the action menu, which keeps it hidden while closed. */
    private static boolean offered(View button) {
        // INVISIBLE still counts as offered; only GONE means the screen withholds the action.
        return button.getVisibility() != View.GONE;
    }

    /** Waits for the AppCompat dialog on top (confirmations and staff lists). */
    private static AlertDialog appCompatDialog() throws InterruptedException {
        final AlertDialog[] top = new AlertDialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Scans from the newest shown dialog to the oldest and keeps the first AppCompat one
            // still showing, so dismissed dialogs are skipped.
            for (int i = shown.size() - 1; i >= 0 && top[0] == null; i--) {
                if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) top[0] = (AlertDialog) shown.get(i);
            }
            return top[0] != null;
        });
        return top[0];
    }

    /** Taps the staff member in the list dialog. */
    private static void pick(AlertDialog list, String name) throws InterruptedException {
        ListView lv = list.getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are matched by their string form, which must equal the name exactly; no match
            // throws.
            if (name.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Sets the day in the date picker, then the time in the time picker that follows. */
    private static void pickTime(Calendar day, int hour, int minute) {
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time picker the screen opens next become the latest dialog.
        idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The list's row at the position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView rcv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rcv.getAdapter();
        // A fresh holder is created and bound straight from the adapter, so the row can be read
        // without laying the list out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static ListView findList(View v) {
        // Depth-first search returning the first ListView found, or null when the tree holds none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the bytes as a gallery photo through the image picker the screen opens. */
    private static void attachImage(Activity screen, int button, byte[] bytes) {
        // The URI ends with the button id, so each button gets its own registered content.
        Uri photo = Uri.parse("content://com.example.gallery/images/" + button);
        // The content resolver shadow serves these bytes when the app opens that URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(bytes));
        click(screen.findViewById(button));
        IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        Intent chosen = new Intent();
        // The chosen URI comes back in ClipData with an empty label, the form a multi-select
        // gallery answer takes.
        chosen.setClipData(ClipData.newRawUri("", photo));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, chosen);
        // The picker's own result is forwarded to the screen under the screen's request.
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the message dialog with the text and presses OK. */
    private static void confirm(String message) throws InterruptedException {
        // Waits until the latest alert is showing and its message equals the text exactly.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static byte[] fetch(String path) throws Exception {
        // The path is appended to the backend URL and the whole response body is read.
        try (InputStream in = new URL(BackendServer.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
