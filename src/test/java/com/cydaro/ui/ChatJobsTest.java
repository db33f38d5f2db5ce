package com.cydaro.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.Host;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.BackendServer;
import pusher.PusherServer;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages jobs through the app's own screens, against the local backend and the Pusher
 * replacement over wss. The other participants act from their own devices: the REST server with
 * their own sessions, and their own Pusher clients.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static final String[] SETTINGS = {"cydaro.baseurl", "cydaro.logourl", "cydaro.pusher.host", "cydaro.pusher.port",
            "cydaro.pusher.auth", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<Pusher> devices = new ArrayList<>();
    private PusherServer pusher;

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File keystore = Files.createTempDirectory("pusher").resolve("keystore.p12").toFile();
        pusher = PusherServer.launch(port, keystore);
        System.setProperty("cydaro.baseurl", BackendServer.url());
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
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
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
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the app asked for last, opened. */
    private Activity next() throws Exception {
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private MainActivity logIn(String account) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, BackendServer.store().password);
        tap(login, R.id.btn_login);
        MainActivity main = (MainActivity) next();
        main.getmContent().setCurrentItem(MainActivity.PAGE_MESSAGES);
        return main;
    }

    private ChatActivity chat(String account, int conversationId) throws Exception {
        logIn(account);
        ChatActivity chat = open(ChatActivity.class, ChatActivity.getCallingIntent(app).putExtra("conversationID", conversationId));
        assertTrue(Host.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rcv_message)).getChildCount() > 0));
        return chat;
    }

    /** The texts of one view of every row the list shows (null where that view is hidden). */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            out.add(view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString());
        }
        return out;
    }

    /** The shown row whose txt_content reads text. */
    private static View row(RecyclerView list, String text) {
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
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image picker hands back a photo the user took. */
    private void pickImage(Activity screen) throws Exception {
        File photo = new File(app.getFilesDir(), "photo" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.esafirm.imagepicker.paths", new ArrayList<>(List.of(photo.getPath()))));
    }

    /** Another participant's call to the REST server from his own session. */
    private static JsonObject call(String method, String path, int userId, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.url() + "/api/v1/" + path
                + (method.equals("GET") ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + BackendServer.store().issueToken(userId));
        if (method.equals("POST")) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Names in a user's conversation list. */
    private static List<String> conversations(int userId) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement c : call("GET", "chat/get-conversations", userId, "limit", "50", "offset", "0", "name", "").getAsJsonArray("data")) {
            names.add(c.getAsJsonObject().getAsJsonObject("info").get("name").getAsString());
        }
        return names;
    }

    private static List<JsonObject> stored(String table, String key, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : BackendServer.store().t(table)) {
            if (row.has(key) && row.get(key).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Another participant's own Pusher client, as PusherManager builds it, with his session. */
    private Pusher device(int userId) {
        HttpAuthorizer authorizer = new HttpAuthorizer(PusherVariable.authEndPoint());
        authorizer.setHeaders(Map.of("Authorization", "Bearer " + BackendServer.store().issueToken(userId)));
        PusherOptions options = new PusherOptions().setCluster(PusherVariable.APP_CLUSTER).setAuthorizer(authorizer);
        options.setHost(PusherVariable.host());
        options.setWssPort(PusherVariable.port());
        options.setEncrypted(true);
        Pusher device = new Pusher(PusherVariable.APP_KEY, options);
        device.connect();
        devices.add(device);
        return device;
    }

    // ---- jobs ----

    @Test
    public void conversationListShowsLastMessagesAndUnreadCounts() throws Exception {
        MainActivity main = logIn("admin");
        RecyclerView list = main.findViewById(R.id.rscv_mes);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2));
        assertEquals(List.of("Housekeeping team", "Hoa Staff"), column(list, R.id.txt_name));
        assertEquals(List.of("Thanks", "Room 101 is ready"), column(list, R.id.txt_content));
        assertEquals(Arrays.asList(null, "1"), column(list, R.id.txt_unread));
    }
}
