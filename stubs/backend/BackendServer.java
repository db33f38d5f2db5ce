package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (the real one cannot be had here): a small HTTP server on
 * the JDK's HttpServer with its state in memory, seeded from seed.json beside this class. It
 * serves every route at the host root (/api/v1/...) with the envelope {status, message, data},
 * bearer-token auth, the uploaded and seeded files under /files/, and text-to-speech at
 * {@link Tts#PATH} (the app's cydaro.ttsurl setting).
 *
 * Run alone: see README.md ("Local backend"); in tests: {@code int port = BackendServer.start(0)},
 * point the app at it with the system property cydaro.baseurl = {@link #url()}, and stop().
 *
 * Areas register their routes in {@link #AREAS}; each is a class with a static register(Api).
 */
public class BackendServer {
    /** One handler: returns the envelope's data, or throws {@link Fail} for status 0. */
    public interface Handler { JsonElement handle(Req r) throws Exception; }

    /** Route areas, registered in this order. Add new areas here. */
    static final List<java.util.function.Consumer<Api>> AREAS = List.of(
            AccountRoutes::register, TaskRoutes::register, RefRoutes::register,
            NotificationRoutes::register, InspectionRoutes::register, LostFoundRoutes::register,
            StatementRoutes::register, ChatRoutes::register, ReportRoutes::register);

    /** status 0 with this message; data is the route's empty value. http: the reply's HTTP code (200 unless given). */
    public static class Fail extends RuntimeException {
        final int http;
        public Fail(String message) { this(message, 200); }
        public Fail(String message, int http) { super(message); this.http = http; }
    }

    /** Route table handed to each area. */
    public static class Api {
        final Map<String, Object[]> routes = new HashMap<>();
        /** A route with the envelope; {@code empty} is the data sent with status 0 ([] for lists, 0, null, {}). */
        public void get(String path, JsonElement empty, Handler h) { routes.put("GET api/v1/" + path, new Object[]{empty, h, true}); }
        public void post(String path, JsonElement empty, Handler h) { routes.put("POST api/v1/" + path, new Object[]{empty, h, true}); }
        /** A route whose body is the handler's object itself, without the envelope. */
        public void raw(String method, String path, Handler h) { routes.put(method + " api/v1/" + path, new Object[]{null, h, true}); }
        /** Routes reached without a bearer token. */
        public void open(String method, String path) { routes.get(method + " api/v1/" + path)[2] = false; }
    }

    public static final JsonElement LIST = new JsonArray(), NONE = JsonNull.INSTANCE, OBJ = new JsonObject(), ZERO = new JsonPrimitive(0);
    static final Gson GSON = new Gson();

    private static BackendServer current;
    final Store db;
    final Api api = new Api();
    private final HttpServer http;

    BackendServer(int port) throws IOException {
        db = new Store(Files.createTempDirectory("backend-files"));
        AREAS.forEach(a -> a.accept(api));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a fresh server (state reseeded) on the port, 0 = a free one; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        current = new BackendServer(port);
        return current.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (current != null) current.http.stop(0);
        current = null;
    }

    /** Base URL of the running server, the value for the app's cydaro.baseurl setting. */
    public static String url() { return "http://127.0.0.1:" + current.http.getAddress().getPort(); }

    /** State of the running server (outbox, tokens, tables) for tests. */
    public static Store store() { return current.db; }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + url() + " (password of every seed user: " + store().password + ")");
        pusher.PusherServer.main(new String[0]);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            // The notification logo (the app's cydaro.logourl setting) is served at its path as written.
            if (path.equals("/frontend3/assets/img/logo.png")) path = "/files/logo.png";
            if (path.startsWith("/files/") && !path.contains("..")) {
                Path f = db.files.resolve(path.substring(7));
                if (Files.isRegularFile(f)) send(ex, 200, Files.probeContentType(f), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
            if (path.equals(Tts.PATH)) { Tts.serve(ex); return; }
            String key = ex.getRequestMethod() + " " + path.substring(1);
            if (key.equals("POST api/v1/refresh-token")) { refresh(ex); return; }
            Object[] route = api.routes.get(key);
            if (route == null) { send(ex, 404, "text/plain", ("no route " + key).getBytes()); return; }
            JsonElement empty = (JsonElement) route[0];
            JsonObject out = new JsonObject();
            int code = 200;
            synchronized (db) {
                Req r = new Req(ex, db);
                try {
                    if (db.expired(r.token)) throw new Fail("token_expired", 401);
                    if ((Boolean) route[2] && r.user == null) throw new Fail("token_invalid");
                    JsonElement data = ((Handler) route[1]).handle(r);
                    if (empty == null) out = data.getAsJsonObject();
                    else { out.addProperty("status", 1); out.addProperty("message", ""); out.add("data", data == null ? NONE : data); }
                } catch (Fail f) {
                    code = f.http;
                    out = new JsonObject();
                    out.addProperty("status", 0);
                    out.addProperty("message", f.getMessage());
                    if (empty != null) out.add("data", empty.deepCopy());
                }
            }
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** TokenAuthenticator's raw refresh: HTTP 200 with a new token (an expired bearer too), 401 for an unknown one. */
    private void refresh(HttpExchange ex) throws IOException {
        JsonObject body;
        synchronized (db) { body = AccountRoutes.refreshBody(new Req(ex, db)); }
        send(ex, body.get("status").getAsInt() == 1 ? 200 : 401, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
