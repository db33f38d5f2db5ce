/*
 * Robolectric tests that drive the app's splash, login, forgotten-password, logout, push-routing,
 * offline-upload and token-renewal flows against an embedded backend. Setup starts the backend,
 * publishes its url in cydaro.baseurl and deletes every inspection saved in Room, since that
 * database outlives each test; teardown stops the backend and clears both the url and the
 * token-lifetime properties. startSplash and logIn drive the first screens. Tests read the started
 * activities through Host.next, the saved user through PrefUtil, and the backend's state (outbox,
 * password) through its store.
 */
package com.cydaro.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.Data;
import com.cydaro.model.InspectionModel;
import com.cydaro.network.NetworkModule;
import com.cydaro.network.TokenAuthenticator;
import com.cydaro.room.AppDatabase;
import com.cydaro.room.DiaryDao;
import com.cydaro.room.InspectionEntity;
import com.cydaro.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import okhttp3.Protocol;
import okhttp3.Request;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs through the app's own screens, against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        // The database object outlives each test: start with no inspection saved offline.
        DiaryDao saved = AppDatabase.getInstance(app).diaryDao();
        for (InspectionEntity entity : saved.getAllInspection()) {
            saved.deleteInspection(entity.getId());
        }
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
        // Only one test sets the token lifetime; clearing it gives the other tests the backend's
        // default.
        System.clearProperty("backend.tokenttl");
    }

    private Activity startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // One second of looper time lets the splash run any delayed routing it posts before its
        // next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Host.next();
    }

    private LoginActivity logIn(String account, String password) {
        // A fresh login screen each call, returned so that callers can inspect its fields' errors.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, password);
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void startWithoutSavedUserOpensLogin() {
        assertTrue(startSplash() instanceof LoginActivity);
    }

    @Test
    public void aTappedPushOpensItsTaskChatOrInspectionForm() {
        // Logs in by user name; the later tests log in by email (user 7) and by phone number.
        logIn("staff1", BackendServer.store().password);
        assertTrue(Host.next() instanceof MainActivity);
        // Type "1" routes to the task detail with the id as taskId, "5" to the chat with it as
        // conversationID, and "6" to the inspection form.
        Intent task = tappedPush("3", "1");
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(3, task.getIntExtra("taskId", 0));
        Intent chat = tappedPush("2", "5");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("conversationID", 0));
        Intent inspection = tappedPush("2", "6");
        assertEquals(CreateInspectionActivity.class.getName(), inspection.getComponent().getClassName());
        // The form is started with the routed intent and shows the inspection's name once it has
        // loaded from the backend.
        Activity form = Robolectric.buildActivity(CreateInspectionActivity.class, inspection).setup().get();
        assertTrue(Host.waitFor(() -> "Fire safety check".equals(((EditText) form.findViewById(R.id.edt_name)).getText().toString())));
    }

    /** What the launcher opens when started from a tapped push (FCM hands its data as String extras). */
    private Intent tappedPush(String id, String type) {
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .putExtra("id", id).putExtra("type", type)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the intent is taken, and it is removed from the queue, so the target screen itself
        // is never created here.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void goodCredentialsOpenMainAndSaveTheUser() {
        logIn("staff1@cydaro.test", BackendServer.store().password);
        Activity main = Host.next();
        assertTrue(main instanceof MainActivity);
        assertEquals(7, (int) PrefUtil.getDataUser(app).getUser().getId());
        PagerAdapter pages = ((MainActivity) main).getmContent().getAdapter();
        // Five pages; the messages page is checked by its title.
        assertEquals(5, pages.getCount());
        assertEquals(app.getString(R.string.tin_nhan), pages.getPageTitle(MainActivity.PAGE_MESSAGES));
        // The next start goes straight to the main screen.
        assertTrue(startSplash() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndSavesNoUser() {
        logIn("staff1", "wrong");
        assertTrue(Host.waitFor(() -> Host.dialogMessage() != null));
        // The dialog shows the server's own message text.
        assertEquals("Wrong account or password", Host.dialogMessage());
        assertNull(PrefUtil.getDataUser(app));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = logIn("", "secret");
        // An empty account gets a field error; the password check is then tried separately.
        assertNotNull(((EditText) login.findViewById(R.id.edt_account)).getError());
        type(login, R.id.edt_account, "staff1");
        type(login, R.id.edt_password, "");
        tap(login, R.id.btn_login);
        assertNotNull(((EditText) login.findViewById(R.id.edt_password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and no started screen shows both fields were refused before any request was
        // made.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordMailsTheAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.txt_forget_password);
        Activity forget = Host.next();
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.edt_email, "staff2@cydaro.test");
        tap(forget, R.id.btn_send);
        assertTrue(Host.waitFor(() -> app.getString(R.string.gui_email_thanh_cong).equals(Host.dialogMessage())));
        // The first mail in the outbox goes to the address that was typed.
        assertEquals("staff2@cydaro.test", BackendServer.store().outbox.get(0).get("to").getAsString());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        logIn("leader1", BackendServer.store().password);
        Activity main = Host.next();
        String token = PrefUtil.getDataUser(app).getToken();
        tap(main, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        // Logout also finishes the main screen, so going back does not return to it.
        assertTrue(main.isFinishing());
        assertNull(PrefUtil.getDataUser(app));
        // A raw call made with the token from before logout, to check that the server has dropped
        // the session.
        HttpURLConnection call = (HttpURLConnection) new URL(BackendServer.url() + "/api/v1/account/detail?id=5").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        // getInputStream throws on an HTTP error status, so this also requires the backend to
        // answer with a success status and token_invalid in the body.
        assertEquals("token_invalid", new JsonParser().parse(new InputStreamReader(call.getInputStream()))
                .getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void mainScreenUploadsTheInspectionsSavedOffline() {
        logIn("staff1", BackendServer.store().password);
        assertTrue(Host.next() instanceof MainActivity);
        // Loads inspection 1 through the app's own service and moves the first checklist's choice
        // from answer 0 to answer 1, marking it updated.
        InspectionModel model = NetworkModule.getService().getListChecklistInspection(1).blockingFirst().getData();
        ChecklistModel checklist = model.getWorkType().get(0).getChecklists().get(0);
        checklist.getAnswer().get(0).setIsSelected(false);
        checklist.getAnswer().get(1).setIsSelected(true);
        checklist.setUpdate(true);
        InspectionEntity entity = new InspectionEntity();
        // The whole edited model is stored as JSON, as an offline save would store it.
        entity.setContent(new Gson().toJson(model));
        entity.setDeleteImages(new ArrayList<>());
        entity.setStartTime("2026-01-01 08:00:00");
        DiaryDao saved = AppDatabase.getInstance(app).diaryDao();
        saved.insertInspection(entity);

        // A fresh main screen is what starts the upload of the saved rows.
        Robolectric.buildActivity(MainActivity.class).setup();
        // An empty table shows that every saved row was sent and removed.
        assertTrue(Host.waitFor(() -> saved.getAllInspection().isEmpty()));
        model = NetworkModule.getService().getListChecklistInspection(1).blockingFirst().getData();
        // A fresh fetch confirms that the backend now holds answer 1 as selected.
        assertTrue(model.getWorkType().get(0).getChecklists().get(0).getAnswer().get(1).getIsSelected());
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheListShown() throws Exception {
        // Token lifetime of one second, read by the backend.
        System.setProperty("backend.tokenttl", "1");
        logIn("staff1", BackendServer.store().password);
        Activity main = Host.next();
        // Every token, the renewed ones too, lives a second: the one saved now has expired after the wait.
        String token = PrefUtil.getDataUser(app).getToken();
        // 1.5 s of real time, longer than the one-second lifetime.
        Thread.sleep(1500);
        tap(main, R.id.btn_notification);
        RecyclerView notifications = Host.next().findViewById(R.id.rcv);
        // Three notifications in the seed for this user, shown only if the expired token was
        // renewed.
        assertTrue(Host.waitFor(() -> notifications.getAdapter().getItemCount() == 3));
        // The saved token changed, so the renewed one was written back.
        assertNotEquals(token, PrefUtil.getDataUser(app).getToken());
    }

    @Test
    public void anExpiredTokenLandsOnLogin() throws Exception {
        logIn("0900000007", BackendServer.store().password);
        assertTrue(Host.next() instanceof MainActivity);
        Data user = PrefUtil.getDataUser(app);
        // A token the backend will not accept, saved where the app reads it.
        user.setToken("expired");
        PrefUtil.saveDataUser(user, app);
        Request request = new Request.Builder().url(BackendServer.url() + "/api/v1/account/detail?id=7").build();
        // A made-up 401 reply for an account request, passed straight to the authenticator.
        okhttp3.Response unauthorized = new okhttp3.Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();
        // Returning null tells OkHttp not to retry; the authenticator must also open login and
        // clear the saved user.
        assertNull(new TokenAuthenticator().authenticate(null, unauthorized));
        assertTrue(Host.next() instanceof LoginActivity);
        assertNull(PrefUtil.getDataUser(app));
    }
}
