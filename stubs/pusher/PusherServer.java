/*
 * Stand-in for the hosted Pusher service: a WebSocket server over TLS (wss) that speaks the subset
 * of Pusher protocol 5 the app's pusher-java-client uses. Connection (socket_id), public, private
 * and presence channels (signatures checked with the shared key and secret), member_added /
 * member_removed, ping/pong, and trigger() for the REST server to push events in-process.
 * Start alone: java -cp <class path> pusher.PusherServer [port] [keystore]
 */
package pusher;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.CustomSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PusherServer extends WebSocketServer {
    /** The app's key and secret (manager/PusherVariable APP_KEY, APP_SECRET). */
    public static final String KEY = "YOUR_PUSHER_APP_KEY";
    public static final String SECRET = "YOUR_PUSHER_APP_SECRET";
    /** Password of the generated keystore, for the server and for clients that trust it. */
    public static final String STOREPASS = "changeit";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** channel name -> subscribed socket -> its presence member data ({} for other channels) */
    private final Map<String, Map<WebSocket, JsonObject>> channels = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    /** The server last started in this JVM, for in-process triggers (the REST chat routes). */
    private static volatile PusherServer running;

    public PusherServer(int port, File keystore) throws Exception {
        super(new InetSocketAddress(port));
        setReuseAddr(true);
        // TLS 1.2 only: this library's SSL channel stalls on some TLS 1.3 connections.
        setWebSocketFactory(new CustomSSLWebSocketServerFactory(tls(keystore), new String[]{"TLSv1.2"}, null));
    }

    /** Starts a server on port (0 = any free one) and waits until it listens. */
    public static PusherServer launch(int port, File keystore) throws Exception {
        PusherServer server = new PusherServer(port, keystore);
        server.start();
        if (!server.started.await(20, TimeUnit.SECONDS) || server.failure != null) {
            server.stop();
            throw new IllegalStateException("pusher server did not start", server.failure);
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("cydaro.pusher.port", 8081);
        File keystore = new File(args.length > 1 ? args[1] : "target/pusher.p12");
        PusherServer server = launch(port, keystore);
        System.out.println("pusher: wss://localhost:" + server.getPort() + "/app/" + KEY
                + " (clients trust " + keystore.getAbsolutePath() + ", password " + STOREPASS + ")");
    }

    /** The server's TLS context from a PKCS12 keystore, made with the JDK's keytool when absent. */
    public static SSLContext tls(File keystore) throws Exception {
        synchronized (PusherServer.class) {
            if (!keystore.exists()) {
                File dir = keystore.getAbsoluteFile().getParentFile();
                dir.mkdirs();
                String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "pusher", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                        "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", keystore.getAbsolutePath(), "-storepass", STOREPASS, "-keypass", STOREPASS)
                        .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, STOREPASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STOREPASS.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * The auth value a private or presence subscription must carry: key:HMAC-SHA256(secret,
     * socket_id:channel[:channel_data]) in hex. channelData is null for private channels.
     */
    public static String auth(String socketId, String channel, String channelData) {
        String signed = socketId + ":" + channel + (channelData == null ? "" : ":" + channelData);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder(KEY).append(':');
            for (byte b : mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static PusherServer running() {
        return running;
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        if (running == this) running = null;
        try {
            super.stop(timeout);
        } catch (java.nio.channels.ClosedSelectorException e) {
            // The selector thread closed first: the server is already down.
        }
    }

    /** Sends an event to every socket subscribed to channel; data is JSON text. Returns the count. */
    public int trigger(String channel, String event, String data) {
        // The hosted Pusher service takes triggers through its signed HTTP REST API, which can
        // also leave out one socket_id; here the call is in-process, unsigned, and reaches every
        // subscriber.
        synchronized (channels) {
            Map<WebSocket, JsonObject> subscribers = channels.get(channel);
            if (subscribers == null) return 0;
            for (WebSocket socket : subscribers.keySet()) {
                send(socket, event, channel, data);
            }
            return subscribers.size();
        }
    }

    @Override
    public void onStart() {
        running = this;
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.equals("/app/" + KEY) && !path.startsWith("/app/" + KEY + "?")) {
            send(conn, "pusher:error", null, error(4001, "App key not known: " + path));
            conn.close(4001, "Unknown app key");
            return;
        }
        String socketId = (RANDOM.nextInt(Integer.MAX_VALUE) + 1) + "." + (RANDOM.nextInt(Integer.MAX_VALUE) + 1);
        conn.setAttachment(socketId);
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        send(conn, "pusher:connection_established", null, data.toString());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String event;
        JsonObject data;
        try {
            JsonObject msg = GSON.fromJson(message, JsonObject.class);
            event = text(msg, "event");
            JsonElement raw = msg.get("data");
            data = raw == null || raw.isJsonNull() ? new JsonObject()
                    : raw.isJsonObject() ? raw.getAsJsonObject() : GSON.fromJson(raw.getAsString(), JsonObject.class);
        } catch (RuntimeException e) {
            send(conn, "pusher:error", null, error(null, "Invalid JSON"));
            return;
        }
        if (data == null) data = new JsonObject();
        // Every event except ping, subscribe and unsubscribe is dropped, including client- events,
        // which the hosted Pusher service passes on to a private or presence channel's other
        // subscribers when the app has them enabled.
        if ("pusher:ping".equals(event)) {
            send(conn, "pusher:pong", null, "{}");
        } else if ("pusher:subscribe".equals(event) || "pusher:unsubscribe".equals(event)) {
            synchronized (channels) {
                if (event.equals("pusher:subscribe")) subscribe(conn, data);
                else unsubscribe(conn, text(data, "channel"));
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (channels) {
            for (String channel : new ArrayList<>(channels.keySet())) {
                unsubscribe(conn, channel);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    /** Callers of subscribe and unsubscribe hold the channels lock, not the server's monitor, which stop() holds while closing. */
    private void subscribe(WebSocket conn, JsonObject data) {
        String channel = text(data, "channel");
        if (channel == null) return;
        boolean presence = channel.startsWith("presence-");
        JsonObject member = new JsonObject();
        if (presence || channel.startsWith("private-")) {
            String channelData = presence ? text(data, "channel_data") : null;
            String expected = auth(conn.<String>getAttachment(), channel, channelData);
            if (presence && channelData != null) {
                member = GSON.fromJson(channelData, JsonObject.class);
            }
            if (!expected.equals(text(data, "auth")) || (presence && text(member, "user_id") == null)) {
                send(conn, "pusher:error", null, error(null, "Invalid signature for channel " + channel));
                return;
            }
            member.addProperty("user_id", text(member, "user_id"));
        }
        Map<WebSocket, JsonObject> subscribers = channels.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        boolean joined = presence && !present(subscribers, text(member, "user_id"));
        subscribers.put(conn, member);
        if (!presence) {
            send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
            return;
        }
        JsonArray ids = new JsonArray();
        JsonObject hash = new JsonObject();
        for (JsonObject m : subscribers.values()) {
            String id = text(m, "user_id");
            if (!hash.has(id)) ids.add(id);
            hash.add(id, m.has("user_info") ? m.get("user_info") : new JsonObject());
        }
        JsonObject presenceData = new JsonObject();
        presenceData.addProperty("count", ids.size());
        presenceData.add("ids", ids);
        presenceData.add("hash", hash);
        JsonObject succeeded = new JsonObject();
        succeeded.add("presence", presenceData);
        send(conn, "pusher_internal:subscription_succeeded", channel, succeeded.toString());
        if (joined) {
            for (WebSocket other : subscribers.keySet()) {
                if (other != conn) send(other, "pusher_internal:member_added", channel, member.toString());
            }
        }
    }

    private void unsubscribe(WebSocket conn, String channel) {
        Map<WebSocket, JsonObject> subscribers = channels.get(channel);
        if (subscribers == null) return;
        JsonObject member = subscribers.remove(conn);
        if (subscribers.isEmpty()) channels.remove(channel);
        String userId = member == null ? null : text(member, "user_id");
        if (userId != null && channel.startsWith("presence-") && !present(subscribers, userId)) {
            JsonObject removed = new JsonObject();
            removed.addProperty("user_id", userId);
            for (WebSocket other : subscribers.keySet()) {
                send(other, "pusher_internal:member_removed", channel, removed.toString());
            }
        }
    }

    private static boolean present(Map<WebSocket, JsonObject> subscribers, String userId) {
        for (JsonObject m : subscribers.values()) {
            if (userId.equals(text(m, "user_id"))) return true;
        }
        return false;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String error(Integer code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o.toString();
    }

    private static void send(WebSocket conn, String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        if (conn.isOpen()) conn.send(o.toString());
    }
}
