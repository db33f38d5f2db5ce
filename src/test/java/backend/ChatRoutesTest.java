package backend;

import com.cydaro.manager.PusherVariable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import pusher.PusherServer;

import static backend.Http.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Chat routes with the Pusher replacement over wss, reached by pusher-java-client 1.8.2 set up as PusherManager does. */
public class ChatRoutesTest {
    private static PusherServer pusher;
    private static int backendPort;
    private final List<Pusher> clients = new ArrayList<>();

    @BeforeClass
    public static void startPusher() throws Exception {
        File keystore = Files.createTempDirectory("pusher").resolve("keystore.p12").toFile();
        backendPort = freePort();
        int pusherPort = freePort();
        System.setProperty("cydaro.pusher.host", "localhost");
        System.setProperty("cydaro.pusher.port", String.valueOf(pusherPort));
        System.setProperty("cydaro.pusher.auth", "http://127.0.0.1:" + backendPort + "/api/v1/chat/presence-auth");
        pusher = PusherServer.launch(pusherPort, keystore);
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PusherServer.STOREPASS);
    }

    @AfterClass
    public static void stopPusher() throws Exception { pusher.stop(); }

    @Before public void start() throws Exception { BackendServer.start(backendPort); }

    @After
    public void stop() {
        clients.forEach(Pusher::disconnect);
        BackendServer.stop();
    }

    @Test
    public void sentMessageReachesTheOtherParticipantsChannelOverWss() throws Exception {
        Pusher staff = connect(BackendServer.store().issueToken(7), new LinkedBlockingQueue<>());
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        BlockingQueue<String> subscribed = new LinkedBlockingQueue<>();
        staff.subscribe("service-chat-7", new ChannelEventListener() {
            @Override public void onSubscriptionSucceeded(String channel) { subscribed.add(channel); }
            @Override public void onEvent(String channel, String event, String data) { events.add(data); }
        }, PusherVariable.EVENT_CHAT);
        assertNotNull(subscribed.poll(10, TimeUnit.SECONDS));

        JsonObject sent = call("POST", "chat/send-message", BackendServer.store().issueToken(1),
                "conversation_id", "1", "content", "Towels for 101?", "ui_id", "ui-42").getAsJsonObject("data");
        String data = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no service-new-message on service-chat-7", data);
        JsonObject message = new JsonParser().parse(data).getAsJsonObject();
        assertEquals(sent.get("id"), message.get("id"));
        assertEquals(1, message.get("conversation_id").getAsInt());
        assertEquals("Towels for 101?", message.get("content").getAsString());
        assertEquals("ui-42", message.get("ui_id").getAsString());
        assertEquals(1, message.get("user_from").getAsInt());
    }

    @Test
    public void presenceAcceptsOnlyTheSignatureTheRestServerGaveThisSocket() throws Exception {
        List<String> joined = new CopyOnWriteArrayList<>();
        BlockingQueue<String> staffEvents = new LinkedBlockingQueue<>();
        connect(BackendServer.store().issueToken(7), new LinkedBlockingQueue<>())
                .subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, presence(staffEvents, joined), PusherVariable.EVENT_ONLINE_STATUS);
        assertEquals("ok", staffEvents.poll(10, TimeUnit.SECONDS));

        // A signature the REST server gave for another socket is refused.
        String forged = Http.raw("POST", "/api/v1/chat/presence-auth", BackendServer.store().issueToken(9),
                "channel_name=" + PusherVariable.ONLINE_PRESENCE_CHANNEL + "&socket_id=1.1").body;
        BlockingQueue<String> errors = new LinkedBlockingQueue<>();
        BlockingQueue<String> forgedEvents = new LinkedBlockingQueue<>();
        client((channel, socket) -> forged, errors)
                .subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, presence(forgedEvents, new ArrayList<>()));
        assertTrue(String.valueOf(errors.poll(10, TimeUnit.SECONDS)).contains("Invalid signature"));

        // An unknown bearer gets HTTP 403 from the REST server.
        BlockingQueue<String> strangerEvents = new LinkedBlockingQueue<>();
        connect("unknown", new LinkedBlockingQueue<>())
                .subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, presence(strangerEvents, new ArrayList<>()));
        assertEquals("auth failed", strangerEvents.poll(10, TimeUnit.SECONDS));

        BlockingQueue<String> adminEvents = new LinkedBlockingQueue<>();
        connect(BackendServer.store().issueToken(1), new LinkedBlockingQueue<>())
                .subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, presence(adminEvents, new ArrayList<>()));
        assertEquals("ok", adminEvents.poll(10, TimeUnit.SECONDS));
        for (int n = 0; n < 100 && joined.isEmpty(); n++) Thread.sleep(100);
        assertEquals(List.of("1"), joined);
        assertEquals(null, forgedEvents.poll());
    }

    @Test
    public void unreadCountsArePerParticipantAndMessagesPageNewestFirst() throws Exception {
        String admin = BackendServer.store().issueToken(1), leader = BackendServer.store().issueToken(5), staff = BackendServer.store().issueToken(7);
        assertEquals(0, unreadConversations(staff));
        assertEquals(1, unreadConversations(leader));
        call("POST", "chat/send-message", admin, "conversation_id", "2", "content", "Meeting at 3", "ui_id", "u1");
        assertEquals(1, unreadConversations(staff));
        assertEquals(1, unreadConversations(admin));

        JsonArray newest = call("GET", "chat/get-message?conversation_id=2&limit=2&last_id=0", staff).getAsJsonArray("data");
        assertEquals(7, newest.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(6, newest.get(1).getAsJsonObject().get("id").getAsInt());
        JsonArray older = call("GET", "chat/get-message?conversation_id=2&limit=2&last_id=6", staff).getAsJsonArray("data");
        assertEquals(5, older.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(4, older.get(1).getAsJsonObject().get("id").getAsInt());

        assertEquals(0, unreadConversations(staff));
        assertEquals(3, call("GET", "chat/get-conversation?conversation_id=2", leader).getAsJsonObject("data").get("unread").getAsInt());
    }

    private static int unreadConversations(String token) throws Exception {
        return call("GET", "chat/count-unread-conversation", token).get("data").getAsInt();
    }

    /** A client built as PusherManager builds it, with the user's bearer for presence auth. */
    private Pusher connect(String token, BlockingQueue<String> errors) {
        HttpAuthorizer authorizer = new HttpAuthorizer(PusherVariable.authEndPoint());
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + token);
        authorizer.setHeaders(headers);
        return client(authorizer, errors);
    }

    private Pusher client(Authorizer authorizer, BlockingQueue<String> errors) {
        PusherOptions options = new PusherOptions().setCluster(PusherVariable.APP_CLUSTER).setAuthorizer(authorizer);
        options.setHost(PusherVariable.host());
        options.setWssPort(PusherVariable.port());
        options.setEncrypted(true);
        Pusher client = new Pusher(PusherVariable.APP_KEY, options);
        client.connect(new ConnectionEventListener() {
            @Override public void onConnectionStateChange(ConnectionStateChange change) { }
            @Override public void onError(String message, String code, Exception e) { errors.add(String.valueOf(message)); }
        }, ConnectionState.ALL);
        clients.add(client);
        return client;
    }

    /** Puts "ok" or "auth failed" into events and the ids of members who join later into joined. */
    private static PresenceChannelEventListener presence(BlockingQueue<String> events, List<String> joined) {
        return new PresenceChannelEventListener() {
            @Override public void onEvent(String channel, String event, String data) { }
            @Override public void onSubscriptionSucceeded(String channel) { events.add("ok"); }
            @Override public void onAuthenticationFailure(String message, Exception e) { events.add("auth failed"); }
            @Override public void userSubscribed(String channel, User user) { joined.add(user.getId()); }
            @Override public void userUnsubscribed(String channel, User user) { }
            @Override public void onUsersInformationReceived(String channel, Set<User> users) { }
        };
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }
}
