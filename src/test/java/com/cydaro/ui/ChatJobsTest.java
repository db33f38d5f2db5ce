/*
 * Drives the chat features through the app's own activities under Robolectric, against a local
 * REST backend and a TLS Pusher server that each test starts on free ports and hands to the app
 * through system properties. A test logs in through the login screen, then works the screens,
 * while other participants act through direct HTTP calls made with their own bearer tokens and
 * through their own Pusher clients. Screen loads and live events finish on other threads, so
 * checks poll with waitFor, which advances the main looper between reads under the store's lock.
 * After each test every screen opened, every extra client and both servers are shut down and the
 * properties cleared.
 */
package com.cydaro.ui;

import android.app.Activity;
import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.manager.PusherManager;
import com.cydaro.manager.PusherVariable;
import com.cydaro.model.Message;
import com.cydaro.ui.activity.AddMemberGroupChatActivity;
import com.cydaro.ui.activity.ChatActivity;
import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.activity.SetNameAvatarGroupChatActivity;
import com.cydaro.ui.activity.SettingGroupChatActivity;
import com.cydaro.widget.SlideImageMessage;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.User;
import com.pusher.client.util.HttpAuthorizer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;
import pusher.PusherServer;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages jobs through the app's own screens, against the local backend and the Pusher
 * replacement over wss. The other participants act from their own devices: the REST server with
 * their own sessions, and their own Pusher clients.
 */
@RunWith(RobolectricTestRunner.class)
// The JDK's TLS, which trusts the Pusher replacement's certificate through javax.net.ssl.trustStore.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChatJobsTest {
    /**
     * Every property start sets, so stop can clear them all and the next test does not inherit
     * stale hosts or a trust store.
     */
    private static final String[] SETTINGS = {"cydaro.baseurl", "cydaro.filehost", "cydaro.logourl", "cydaro.pusher.host", "cydaro.pusher.port",
            "cydaro.pusher.auth", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen open created, kept so stop can pause, stop and destroy each one
     * in the order opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Pusher clients that device makes for other participants; stop disconnects each before the
     * server goes down.
     */
    private final List<Pusher> devices = new ArrayList<>();
    private PusherServer pusher;

    @Before
    public void start() throws Exception {
        // Port 0 lets the backend choose a free port; its address is read back later through
        // BackendServer.url.
        BackendServer.start(0);
        int port;
        // Binding port 0 and closing the socket at once yields a free port number, which the
        // Pusher server then binds for itself.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The keystore sits in a fresh temporary directory each run, and the same file serves
        // below as the JDK's trust store, so the client trusts this server's certificate.
        File keystore = Files.createTempDirectory("pusher").resolve("keystore.p12").toFile();
        pusher = PusherServer.launch(port, keystore);
        // These must be set before the first screen or PusherManager is created, since the app's
        // hosts and ports are read from them.
        System.setProperty("cydaro.baseurl", BackendServer.url());
        System.setProperty("cydaro.filehost", BackendServer.url());
        System.setProperty("cydaro.logourl", BackendServer.url() + "/frontend3/assets/img/logo.png");
        System.setProperty("cydaro.pusher.host", "localhost");
        System.setProperty("cydaro.pusher.port", String.valueOf(port));
        System.setProperty("cydaro.pusher.auth", BackendServer.url() + "/api/v1/chat/presence-auth");
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PusherServer.STOREPASS);
        // A fresh process: no Pusher connection yet, no event kept from another run.
        Field instance = PusherManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        // Android creates the manifest's providers as the process starts; Robolectric waits for a
        // first use. This one starts ProcessLifecycleOwner, which tells App about the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.cydaro.lifecycle-process");
    }

    @After
    public void stop() throws Exception {
        // Answers on their way land while the screens are still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tearing the screens down while both servers still run lets their teardown callbacks
        // reach them.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // The process goes to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Client connections close before the server stops; the app's own manager may never have
        // built a client, hence the null check.
        devices.forEach(Pusher::disconnect);
        if (PusherManager.getInstance().getPusher() != null) {
            PusherManager.getInstance().getPusher().disconnect();
        }
        pusher.stop();
        BackendServer.stop();
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    // ---- the device ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the screen visible; the controller is kept
        // so stop can end the screen.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the app asked for last, opened. */
    private Activity next() throws Exception {
        // The next screen starts only after a server answer, so this waits for it; peek leaves the
        // intent queued and getNextStartedActivity then takes it.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class named in the intent's component is opened with that same intent, so its extras
        // reach the new screen.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private MainActivity logIn(String account) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edt_account, account);
        // Every account logs in with the one password the backend's store keeps.
        type(login, R.id.edt_password, BackendServer.store().password);
        tap(login, R.id.btn_login);
        MainActivity main = (MainActivity) next();
        main.getmContent().setCurrentItem(MainActivity.PAGE_MESSAGES);
        return main;
    }

    private ChatActivity chat(String account, int conversationId) throws Exception {
        logIn(account);
        // Opens the conversation straight from its id rather than through the list, then waits
        // until at least one message row is laid out.
        ChatActivity chat = open(ChatActivity.class, ChatActivity.getCallingIntent(app).putExtra("conversationID", conversationId));
        assertTrue(waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rcv_message)).getChildCount() > 0));
        return chat;
    }

    /** Runs the device (main looper and clock) until done holds; false after 10 s. Polls under the store's lock, which the backend holds while it writes. */
    private static boolean waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, apart from Robolectric's paused clock, which only
        // idleFor moves.
        long end = System.currentTimeMillis() + 10000;
        // Each round checks under the store lock, then runs 20 ms of main-looper time so posted
        // callbacks run, then sleeps 10 ms so network threads can move on.
        while (!holds(done)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final 50 ms lets work posted just after the condition turned true, such as layout,
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The screen the device reports on top of the app's task. */
    private void onTop(Class<? extends Activity> screen) {
        // Only topActivity is filled in; the shadow ActivityManager reports this single task to
        // any code in the app that asks which screen is in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** The texts of one view of every row the list shows (null where that view is hidden). */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // A row without the view counts like a hidden one, so the list keeps one entry per
            // child and positions line up with rows.
            out.add(view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString());
        }
        return out;
    }

    /** The shown row whose txt_content reads text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view yields null just as a
        // missing one does.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.txt_content);
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a menu entry of the popup shown last. */
    private static void pick(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the registered listener with the item found by id, then drains the looper so its
        // effects land before the next assertion.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image picker hands back a photo the user took, which it returns. */
    private File pickImage(Activity screen) throws Exception {
        // nanoTime in the name keeps each photo distinct when one test picks several.
        File photo = new File(app.getFilesDir(), "photo" + System.nanoTime() + ".jpg");
        // A black 200×150 JPEG; a later check writes the same image again and compares bytes with
        // the file.
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        pickFile(screen, photo);
        return photo;
    }

    /** The image picker hands back this file. */
    private void pickFile(Activity screen, File photo) {
        // Takes the picker intent the screen started and answers it as a successful pick carrying
        // this one path.
        Intent picker = shadowOf(app).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.esafirm.imagepicker.paths", new ArrayList<>(List.of(photo.getPath()))));
    }

    /** Another participant's call to the REST server from his own session. */
    private static JsonObject call(String method, String path, int userId, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form holds name, value pairs in turn; each value is URL-encoded and pairs are joined
        // with &, so "limit", "50", "offset", "0" gives limit=50&offset=0, and an odd count throws
        // at form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // GET carries the form as the query string; only POST writes it as the body.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.url() + "/api/v1/" + path
                + (method.equals("GET") ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        // A token the store issues for userId authenticates the call as that user, without a
        // login.
        c.setRequestProperty("Authorization", "Bearer " + BackendServer.store().issueToken(userId));
        if (method.equals("POST")) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a refused call fails the test; the body
        // must parse as a JSON object.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Names in a user's conversation list. */
    private static List<String> conversations(int userId) throws Exception {
        List<String> names = new ArrayList<>();
        // An empty name filter with limit 50 and offset 0 asks for the user's whole list, up to 50
        // entries.
        for (JsonElement c : call("GET", "chat/get-conversations", userId, "limit", "50", "offset", "0", "name", "").getAsJsonArray("data")) {
            names.add(c.getAsJsonObject().getAsJsonObject("info").get("name").getAsString());
        }
        return names;
    }

    private static boolean holds(BooleanSupplier done) {
        // The backend writes under this same lock, so a check never reads a half-made write.
        synchronized (BackendServer.store()) {
            return done.getAsBoolean();
        }
    }

    private static List<JsonObject> stored(String table, String key, int value) {
        List<JsonObject> rows = new ArrayList<>();
        // Scans every row of the table; rows without key are skipped rather than failing in
        // getAsInt.
        for (JsonObject row : BackendServer.store().t(table)) {
            if (row.has(key) && row.get(key).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Another participant's own Pusher client, as PusherManager builds it, with his session. */
    private Pusher device(int userId) {
        // Built like the app's client, with the same host, port and auth endpoint taken from the
        // properties, but authorised as userId.
        HttpAuthorizer authorizer = new HttpAuthorizer(PusherVariable.authEndPoint());
        authorizer.setHeaders(Map.of("Authorization", "Bearer " + BackendServer.store().issueToken(userId)));
        PusherOptions options = new PusherOptions().setCluster(PusherVariable.APP_CLUSTER).setAuthorizer(authorizer);
        options.setHost(PusherVariable.host());
        options.setWssPort(PusherVariable.port());
        options.setEncrypted(true);
        Pusher device = new Pusher(PusherVariable.APP_KEY, options);
        // connect returns before the connection is up, so callers wait for subscription success
        // before relying on events.
        device.connect();
        devices.add(device);
        return device;
    }

    // ---- jobs ----

    @Test
    public void conversationListShowsLastMessagesAndUnreadCounts() throws Exception {
        MainActivity main = logIn("admin");
        RecyclerView list = main.findViewById(R.id.rscv_mes);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // Row order is newest first; a null unread entry means the badge view is hidden in that
        // row.
        assertEquals(List.of("Housekeeping team", "Hoa Staff"), column(list, R.id.txt_name));
        assertEquals(List.of("Thanks", "Room 101 is ready"), column(list, R.id.txt_content));
        assertEquals(Arrays.asList(null, "1"), column(list, R.id.txt_unread));
    }

    @Test
    public void searchByNameNarrowsConversationsAndContacts() throws Exception {
        MainActivity main = logIn("admin");
        RecyclerView conversations = main.findViewById(R.id.rscv_mes);
        RecyclerView contacts = main.findViewById(R.id.rcv_staff);
        assertTrue(waitFor(() -> conversations.getChildCount() == 2 && contacts.getChildCount() > 3));
        // Typing filters both lists by name at once: one conversation and three contacts match
        // "staff".
        type(main, R.id.edt_search, "staff");
        assertTrue(waitFor(() -> conversations.getChildCount() == 1 && contacts.getChildCount() == 3));
        assertEquals(List.of("Hoa Staff"), column(conversations, R.id.txt_name));
        assertEquals(List.of("Hoa Staff", "Khanh Staff", "Lan Staff"), column(contacts, R.id.txt_name));
    }

    @Test
    public void searchedContactsPageOnWithTheKeyword() throws Exception {
        // Thirteen extra users with Staff in the name push the matches past one page of contacts.
        for (int n = 1; n <= 13; n++) {
            JsonObject u = new JsonObject();
            u.addProperty("project_id", 1);
            u.addProperty("name", "Cuong Staff " + n);
            u.addProperty("type", 5);
            u.addProperty("department_id", 1);
            BackendServer.store().insert("users", u);
        }
        MainActivity main = logIn("admin");
        RecyclerView contacts = main.findViewById(R.id.rcv_staff);
        // Waiting for a contact without Staff in the name shows the unfiltered list loaded before
        // the search is typed.
        assertTrue(waitFor(() -> column(contacts, R.id.txt_name).contains("Binh Director")));
        type(main, R.id.edt_search, "staff");
        // The search result is in once an added user heads the list.
        assertTrue(waitFor(() -> column(contacts, R.id.txt_name).indexOf("Cuong Staff 1") == 0));
        // The first page holds 15 of the 16 matches; the next page comes on scrolling to its end.
        contacts.scrollToPosition(14);
        assertTrue(waitFor(() -> contacts.getAdapter().getItemCount() > 15));
        // Scrolling to the new end and draining the looper lets any further page arrive; every
        // loaded name must still contain Staff, so later pages must carry the keyword too.
        contacts.scrollToPosition(contacts.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : column(contacts, R.id.txt_name)) {
            assertTrue(name, name.contains("Staff"));
        }
    }

    @Test
    public void openingAConversationPagesBackThroughItsHistory() throws Exception {
        // 25 extra messages in conversation 1 from user 7, stamped now, follow the two already
        // stored there.
        for (int n = 1; n <= 25; n++) {
            JsonObject m = new JsonObject();
            m.addProperty("conversation_id", 1);
            m.addProperty("user_id", 7);
            m.addProperty("content", "Update " + n);
            m.add("images", new JsonArray());
            m.addProperty("created_at", backend.Store.now());
            BackendServer.store().insert("messages", m);
        }
        MainActivity main = logIn("admin");
        RecyclerView conversations = main.findViewById(R.id.rscv_mes);
        assertTrue(waitFor(() -> row(conversations, "Update 25") != null));
        row(conversations, "Update 25").performClick();
        ChatActivity chat = (ChatActivity) next();
        RecyclerView list = chat.findViewById(R.id.rcv_message);
        // The first page holds the newest 20 messages.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
        assertEquals("Hoa Staff", ((TextView) chat.findViewById(R.id.txt_title)).getText().toString());
        assertNotNull(row(list, "Update 25"));

        // At the top of the list the page before comes: the rest of the history, with a day
        // separator between yesterday's messages and today's.
        list.scrollToPosition(0);
        // 28 = 2 older messages + 1 day separator + 25 new ones; the separator is the type 3 item
        // at index 2.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 28));
        List<Message> shown = chat.getPresenter().getListMessage();
        assertEquals("Is room 101 ready?", shown.get(0).getContent());
        assertEquals("Room 101 is ready", shown.get(1).getContent());
        assertEquals(3, (int) shown.get(2).getType());
        assertEquals("Update 1", shown.get(3).getContent());
        assertEquals("Update 25", shown.get(27).getContent());
    }

    @Test
    public void sentTextAndImageAreStoredAndShown() throws Exception {
        ChatActivity chat = chat("staff1", 1);
        RecyclerView list = chat.findViewById(R.id.rcv_message);
        type(chat, R.id.edt_message, "Towels for 101?");
        tap(chat, R.id.btn_send);
        assertTrue(waitFor(() -> row(list, "Towels for 101?") != null));
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_message)).getText().toString());
        // The new message is the third stored in conversation 1, index 2, and user 7 is the staff1
        // account that logged in.
        JsonObject text = stored("messages", "conversation_id", 1).get(2);
        assertEquals("Towels for 101?", text.get("content").getAsString());
        assertEquals(7, text.get("user_id").getAsInt());
        // Each sent message must carry a non-empty ui_id.
        assertFalse(text.get("ui_id").getAsString().isEmpty());

        tap(chat, R.id.btn_image);
        File photo = pickImage(chat);
        // A fourth stored message means the image went out as a message of its own.
        assertTrue(waitFor(() -> stored("messages", "conversation_id", 1).size() == 4));
        // What is sent is a copy; the user's photo keeps its bytes.
        ByteArrayOutputStream taken = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", taken);
        assertArrayEquals(taken.toByteArray(), Files.readAllBytes(photo.toPath()));
        // The stored path is relative to the backend's address; fetching it checks the upload can
        // be read back.
        String path = stored("messages", "conversation_id", 1).get(3).getAsJsonArray("images").get(0).getAsString();
        assertEquals(200, ((HttpURLConnection) new URL(BackendServer.url() + path).openConnection()).getResponseCode());
        // Four items: the two older messages, the text and the image.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        RecyclerView images = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rcv_image);
        assertEquals(1, images.getAdapter().getItemCount());
        // The thumbnail has loaded once its ImageView holds a drawable.
        assertTrue(waitFor(() -> ((ImageView) images.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() != null));

        // The image opens full screen.
        images.getChildAt(0).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(SlideImageMessage.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the image paths as a serializable list extra.
        assertEquals(List.of(path), viewer.getSerializableExtra("arrimg"));
    }

    @Test
    public void aPhotoThatCannotBeReadShowsTheErrorAndSendsNothing() throws Exception {
        ChatActivity chat = chat("staff1", 1);
        tap(chat, R.id.btn_image);
        // This file is never created, so reading it fails.
        pickFile(chat, new File(app.getFilesDir(), "gone.jpg"));
        assertTrue(waitFor(() -> app.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast())));
        // Still only the two older messages: nothing was stored.
        assertEquals(2, stored("messages", "conversation_id", 1).size());
    }

    @Test
    public void anotherParticipantsMessageArrivesLiveAndRaisesTheUnreadCount() throws Exception {
        MainActivity main = logIn("staff1");
        // logIn selected the messages page; this turns to page 0 instead.
        main.getmContent().setCurrentItem(0);
        RecyclerView list = main.findViewById(R.id.rscv_mes);
        // Live events reach the app only once the user's channel is subscribed, so posting before
        // this could be missed.
        assertTrue(waitFor(() -> list.getChildCount() == 2 && PusherManager.getInstance().getChannel().isSubscribed()));
        assertEquals(Arrays.asList(null, null), column(list, R.id.txt_unread));
        onTop(MainActivity.class);

        // User 1 posts from its own session; the conversation moves to the top with an unread
        // count of 1.
        call("POST", "chat/send-message", 1, "conversation_id", "1", "content", "Is 102 ready?", "ui_id", "admin-1");
        assertTrue(waitFor(() -> row(list, "Is 102 ready?") != null));
        assertEquals(List.of("An Admin", "Housekeeping team"), column(list, R.id.txt_name));
        assertEquals(Arrays.asList("1", null), column(list, R.id.txt_unread));
        TabLayout tabs = main.findViewById(R.id.tab_bar);
        // The tab badge is set later than the row, so the test waits for it before reading its
        // number.
        assertTrue(waitFor(() -> tabs.getTabAt(MainActivity.PAGE_MESSAGES).getBadge() != null));
        assertEquals(1, tabs.getTabAt(MainActivity.PAGE_MESSAGES).getBadge().getNumber());

        // The notification, with the logo from this machine, opens the conversation.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Is 102 ready?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("conversationID", 0));

        // A message in another conversation, before that one is tapped, opens its own.
        call("POST", "chat/send-message", 5, "conversation_id", "2", "content", "Lobby done", "ui_id", "leader-1");
        // Index 0 is read again: it must now show the newer message and open conversation 2
        // instead of 1.
        assertTrue(waitFor(() -> "Lobby done".contentEquals(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals(2, shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent().getIntExtra("conversationID", 0));
    }

    @Test
    public void twoUsersSeeEachOthersMessagesArriveLive() throws Exception {
        BlockingQueue<String> adminReceives = new LinkedBlockingQueue<>();
        BlockingQueue<String> subscribed = new LinkedBlockingQueue<>();
        // User 1 listens on its own chat channel from a separate client; success is awaited so no
        // event is lost before staff1 writes.
        device(1).subscribe("service-chat-1", new ChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String channel) {
                subscribed.add(channel);
            }

            @Override
            public void onEvent(String channel, String event, String data) {
                adminReceives.add(data);
            }
        }, PusherVariable.EVENT_CHAT);
        assertNotNull(subscribed.poll(10, TimeUnit.SECONDS));
        ChatActivity chat = chat("staff1", 1);
        onTop(ChatActivity.class);
        RecyclerView list = chat.findViewById(R.id.rcv_message);
        assertTrue(waitFor(() -> PusherManager.getInstance().getChannel().isSubscribed()));

        call("POST", "chat/send-message", 1, "conversation_id", "1", "content", "Is 102 ready?", "ui_id", "admin-1");
        assertTrue(waitFor(() -> row(list, "Is 102 ready?") != null));

        type(chat, R.id.edt_message, "102 is ready too");
        tap(chat, R.id.btn_send);
        // poll blocks on the queue the listener fills from Pusher's thread; null after 10 s fails
        // the test.
        String data = adminReceives.poll(10, TimeUnit.SECONDS);
        assertNotNull(data);
        JsonObject message = new JsonParser().parse(data).getAsJsonObject();
        assertEquals("102 is ready too", message.get("content").getAsString());
        assertEquals(7, message.get("user_from").getAsInt());
        assertTrue(waitFor(() -> row(list, "102 is ready too") != null));
        // Four items: the two older messages, the incoming one and the sent one, with the sent one
        // listed once.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void ownMessageAndImagesAreDeleted() throws Exception {
        ChatActivity chat = chat("staff1", 1);
        RecyclerView list = chat.findViewById(R.id.rcv_message);
        // Someone else's message offers nothing to delete.
        row(list, "Is room 101 ready?").performLongClick();
        // No dialog, or one not showing, means the long press on another participant's message
        // offered nothing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        row(list, "Room 101 is ready").performLongClick();
        confirmDialog();
        assertTrue(waitFor(() -> row(list, "Room 101 is ready") == null));
        // Deleting sets a deleted flag on row 2 in the store; the row itself stays.
        assertEquals(1, BackendServer.store().byId("messages", 2).get("deleted").getAsInt());
        // One item is left: the other participant's message.
        assertEquals(1, list.getAdapter().getItemCount());

        ChatActivity group = open(ChatActivity.class, ChatActivity.getCallingIntent(app).putExtra("conversationID", 2));
        RecyclerView groupList = group.findViewById(R.id.rcv_message);
        assertTrue(waitFor(() -> row(groupList, "Photos of floor 2") != null));
        RecyclerView images = row(groupList, "Photos of floor 2").findViewById(R.id.rcv_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // A long press on the second image asks to delete just that image.
        images.getChildAt(1).performLongClick();
        confirmDialog();
        assertTrue(waitFor(() -> BackendServer.store().byId("messages", 5).getAsJsonArray("images").size() == 0));
        // With no images left, the message's image strip is hidden.
        assertTrue(waitFor(() -> row(groupList, "Photos of floor 2").findViewById(R.id.rcv_image).getVisibility() == View.GONE));
    }

    @Test
    public void groupFromTwoContactsIsInBothMembersLists() throws Exception {
        MainActivity main = logIn("admin");
        tap(main, R.id.fab);
        AddMemberGroupChatActivity add = (AddMemberGroupChatActivity) next();
        RecyclerView contacts = add.findViewById(R.id.rcv_employee);
        assertTrue(waitFor(() -> contacts.getChildCount() > 0));
        pickContact(contacts, "Em Leader");
        pickContact(contacts, "Khanh Staff");
        // Both picks appear in the selected strip.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.rcv_contact_selected)).getAdapter().getItemCount());
        tap(add, R.id.btn_add);
        SetNameAvatarGroupChatActivity name = (SetNameAvatarGroupChatActivity) next();
        type(name, R.id.edt_group_name, "Night shift");
        tap(name, R.id.img_pick_image);
        pickImage(name);
        tap(name, R.id.btn_done);
        ChatActivity chat = (ChatActivity) next();
        // The group chat opens with the chosen name as title, and the naming screen finishes.
        assertTrue(waitFor(() -> "Night shift".equals(((TextView) chat.findViewById(R.id.txt_title)).getText().toString())));
        assertTrue(name.isFinishing());
        // Users 5 and 8 were picked and see the group; user 7 was not and does not.
        assertTrue(conversations(5).contains("Night shift"));
        assertTrue(conversations(8).contains("Night shift"));
        assertFalse(conversations(7).contains("Night shift"));
    }

    /** Taps the contact whose name reads name. */
    private static void pickContact(RecyclerView contacts, String name) {
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (name.contentEquals(((TextView) contacts.getChildAt(i).findViewById(R.id.txt_name)).getText())) {
                contacts.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name not among the laid-out rows fails the test.
        throw new AssertionError(name + " not listed");
    }

    /** The member row whose name reads name. */
    private static View member(RecyclerView members, String name) {
        for (int i = 0; i < members.getChildCount(); i++) {
            if (name.contentEquals(((TextView) members.getChildAt(i).findViewById(R.id.txt_name)).getText())) {
                return members.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean admin(int conversation, int user) {
        // Returns the admin flag of the user's participant row; a user not in the conversation
        // fails the test.
        for (JsonObject p : stored("participants", "conversation_id", conversation)) {
            if (p.get("user_id").getAsInt() == user) {
                return p.get("admin").getAsBoolean();
            }
        }
        throw new AssertionError(user + " not in " + conversation);
    }

    private static List<Integer> members(int conversation) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : stored("participants", "conversation_id", conversation)) {
            ids.add(p.get("user_id").getAsInt());
        }
        // Sorted so comparisons do not depend on the store's row order.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void adminManagesTheGroupAndLeavesIt() throws Exception {
        ChatActivity chat = chat("admin", 2);
        tap(chat, R.id.img_setting);
        SettingGroupChatActivity settings = (SettingGroupChatActivity) next();
        RecyclerView members = settings.findViewById(R.id.rcv_member);
        // Conversation 2 starts with three members.
        assertTrue(waitFor(() -> members.getChildCount() == 3));

        // Add a member.
        tap(settings, R.id.btn_add);
        AddMemberGroupChatActivity add = (AddMemberGroupChatActivity) next();
        RecyclerView contacts = add.findViewById(R.id.rcv_employee);
        assertTrue(waitFor(() -> contacts.getChildCount() > 0));
        pickContact(contacts, "Khanh Staff");
        tap(add, R.id.btn_add);
        assertTrue(add.isFinishing());
        // Robolectric does not pass results between screens, so the add screen's result code and
        // data are handed to the settings screen by hand.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(waitFor(() -> members.getChildCount() == 4));
        // User 8 joins users 1, 5 and 7.
        assertEquals(List.of(1, 5, 7, 8), members(2));

        // Remove one, make another admin.
        member(members, "Em Leader").findViewById(R.id.btn_more).performClick();
        // Removing goes through the row's popup menu and then a confirm dialog.
        pick(R.id.delete);
        confirmDialog();
        assertTrue(waitFor(() -> members.getChildCount() == 3));
        assertEquals(List.of(1, 7, 8), members(2));
        member(members, "Hoa Staff").findViewById(R.id.btn_more).performClick();
        pick(R.id.set_admin);
        // User 7's admin flag shows in the store, then as a label on its row.
        assertTrue(waitFor(() -> admin(2, 7)));
        assertTrue(waitFor(() -> member(members, "Hoa Staff").findViewById(R.id.txt_admin).getVisibility() == View.VISIBLE));

        // Only admins may write from now on.
        ((android.widget.Switch) settings.findViewById(R.id.switchCanAnswer)).setChecked(false);
        // Switching answering off stores allow_chat as 2.
        assertTrue(waitFor(() -> BackendServer.store().byId("conversations", 2).get("allow_chat").getAsInt() == 2));

        // Rename: the settings close and the chat shows the new name.
        tap(settings, R.id.txt_name);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_name)).setText("Floor team");
        rename.findViewById(R.id.txtOk).performClick();
        assertTrue(waitFor(settings::isFinishing));
        assertEquals("Floor team", BackendServer.store().byId("conversations", 2).get("name").getAsString());
        // The chat gets RESULT_CANCELED with no data, yet its title must still show the new name.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> "Floor team".equals(((TextView) chat.findViewById(R.id.txt_title)).getText().toString())));

        // Leave: the chat closes and the group is gone from the list.
        tap(chat, R.id.img_setting);
        SettingGroupChatActivity again = (SettingGroupChatActivity) next();
        assertTrue(waitFor(() -> ((RecyclerView) again.findViewById(R.id.rcv_member)).getChildCount() == 3));
        tap(again, R.id.btn_leave);
        assertTrue(waitFor(again::isFinishing));
        // The leave result, handed over by hand, is what finishes the chat.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(chat.isFinishing());
        // User 1 left and user 5 was removed earlier, so only users 7 and 8 remain.
        assertEquals(List.of(7, 8), members(2));
        // The group no longer appears in user 1's conversation list.
        assertFalse(conversations(1).contains("Floor team"));
    }

    @Test
    public void appJoinsTheOnlinePresenceChannelInTheForeground() throws Exception {
        List<String> online = Collections.synchronizedList(new ArrayList<>());
        BlockingQueue<String> joined = new LinkedBlockingQueue<>();
        // A separate client for user 1 watches the online presence channel and keeps the ids of
        // members present.
        device(1).subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, new PresenceChannelEventListener() {
            @Override
            public void onEvent(String channel, String event, String data) {
            }

            @Override
            public void onSubscriptionSucceeded(String channel) {
                joined.add(channel);
            }

            @Override
            public void onAuthenticationFailure(String message, Exception e) {
            }

            @Override
            public void userSubscribed(String channel, User user) {
                online.add(user.getId());
            }

            @Override
            public void userUnsubscribed(String channel, User user) {
                online.remove(user.getId());
            }

            @Override
            public void onUsersInformationReceived(String channel, Set<User> users) {
            }
        });
        assertNotNull(joined.poll(10, TimeUnit.SECONDS));
        logIn("staff1");
        assertTrue(waitFor(() -> PusherManager.getInstance().getChannel().isSubscribed()));
        // Right after login, user 7 is expected to be absent from the presence channel.
        assertFalse(online.contains("7"));

        // Every screen stops: the app is in the background; then the main screen comes back.
        ActivityController<?> main = opened.get(opened.size() - 1);
        // Iterates over a copy because opened shrinks inside the loop; only the main screen
        // survives, stopped, so it can be restarted.
        for (ActivityController<?> c : new ArrayList<>(opened)) {
            c.pause().stop();
            if (c != main) {
                c.destroy();
                opened.remove(c);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // CREATED is the process lifecycle state once every screen has stopped.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Restarting the main screen brings the process back to the foreground, after which user 7
        // must show up online.
        main.restart().resume();
        assertTrue(waitFor(() -> online.contains("7")));
        // One connection listens on the user's chat channel, and it is the one the list is bound to.
        assertEquals(1, PusherServer.running().trigger("service-chat-7", "probe", "{}"));
        RecyclerView list = main.get().findViewById(R.id.rscv_mes);
        onTop(MainActivity.class);
        // A live message still reaches the main screen's list after the restart.
        call("POST", "chat/send-message", 1, "conversation_id", "1", "content", "Is 102 ready?", "ui_id", "admin-1");
        assertTrue(waitFor(() -> row(list, "Is 102 ready?") != null));
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        ChatActivity chat = chat("staff1", 1);
        tap(chat, R.id.btn_send);
        // Sending with an empty box shows a toast and stores nothing.
        assertTrue(waitFor(() -> "The message is empty".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, stored("messages", "conversation_id", 1).size());
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.rcv_message)).getAdapter().getItemCount());
    }

    @Test
    public void inviteListsTheDeviceContactsOnceAllowedAndTextsOne() throws Exception {
        MatrixCursor phoneBook = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        phoneBook.addRow(new Object[]{"Quang Guest", "0911000001"});
        phoneBook.addRow(new Object[]{"Thu Guest", "0911000002"});
        ContentProvider contacts = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Any query to the contacts authority gets the same two-row cursor, whatever its
            // columns, filter or order.
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return phoneBook; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        };
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts);
        MainActivity main = logIn("staff1");
        tap(main, R.id.btn_invite);
        // Without READ_CONTACTS the first tap shows no contact list.
        assertNull(main.findViewById(R.id.rcv_contact));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(main, R.id.btn_invite);
        // The invite screen is the fragment that fills the content container.
        View screen = main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        RecyclerView invite = screen.findViewById(R.id.rcv_contact);
        assertTrue(waitFor(() -> invite.getChildCount() == 2));
        ((EditText) screen.findViewById(R.id.edt_search)).setText("thu");
        // The filter matches regardless of case, so the lowercase keyword keeps one of the two
        // rows.
        assertTrue(waitFor(() -> invite.getChildCount() == 1));
        invite.getChildAt(0).findViewById(R.id.btn_invite).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to the matching row's number, and its body holds the Play Store link.
        assertEquals("smsto:0911000002", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").contains(Key.URL_PLAY_STORE));
    }
}
