package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Local backend stand-in (see BackendServer): in-memory state: tables of JSON rows loaded from seed.json (its keys are
 * the table names; "now-2d+3h" style strings become times relative to the start), sessions, the
 * outbox of mails the server would send, and the stored files. Times are kept as
 * "yyyy-MM-dd HH:mm:ss" text in the JVM's default zone, which sorts in time order.
 */
public class Store {
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] DATE_TIMES = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss",
            "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "HH:mm dd/MM/yyyy", "HH:mm:ss dd/MM/yyyy", "dd-MM-yyyy HH:mm"};
    private static final String[] DATES = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"};

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** When each token's lifetime ends (epoch ms). */
    final Map<String, Long> expires = new HashMap<>();
    /** Mails the server would send: {to, subject, html, time}. */
    public final List<JsonObject> outbox = new ArrayList<>();
    final Path files;
    /** The password every seed user has. */
    public final String password;
    private int fileCounter, seq = 1000;

    Store(Path files) throws IOException {
        this.files = files;
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        password = seed.remove("password").getAsString();
        String now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(resolve(row, now).getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        for (JsonObject u : t("users")) if (!u.has("password")) u.addProperty("password", password);
        placeholder("logo.png");
    }

    /** Turns "now", "now-2d", "now+1d-3h30m" into times and makes a placeholder image for each /files/ path. */
    private JsonElement resolve(JsonElement e, String now) throws IOException {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(resolve(f.getValue(), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("now([+-]\\d+[dhm])*")) {
                LocalDateTime t = LocalDateTime.parse(now, ISO);
                Matcher m = Pattern.compile("([+-]\\d+)([dhm])").matcher(s);
                while (m.find()) {
                    long n = Long.parseLong(m.group(1));
                    t = m.group(2).equals("d") ? t.plusDays(n) : m.group(2).equals("h") ? t.plusHours(n) : t.plusMinutes(n);
                }
                return new JsonPrimitive(t.format(ISO));
            }
            if (s.startsWith("/files/") && !Files.exists(files.resolve(s.substring(7)))) placeholder(s.substring(7));
        }
        return e;
    }

    /** A solid 64x64 image whose colour follows the name, so images tell apart. */
    private void placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        javax.imageio.ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", files.resolve(name).toFile());
    }

    // ---- tables ----

    /** Rows of a table (created empty on first use). */
    public List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public JsonObject byId(String table, int id) {
        for (JsonObject o : t(table)) if (i(o, "id") == id) return o;
        return null;
    }

    /** The row, or status 0 "not found". */
    public JsonObject need(String table, int id) {
        JsonObject o = byId(table, id);
        if (o == null) throw new BackendServer.Fail(table + " " + id + " not found");
        return o;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject o : t(table)) id = Math.max(id, i(o, "id"));
        row.addProperty("id", id + 1);
        t(table).add(row);
        return row;
    }

    /** A fresh id for rows kept inside other rows (images of comments, checklists, messages). */
    public int nextId() { return ++seq; }

    // ---- sessions, mail, files ----

    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        // The lifetime is the system property backend.tokenttl (seconds), read at each issue; default a year.
        expires.put(token, System.currentTimeMillis() + 1000 * Long.getLong("backend.tokenttl", 365L * 24 * 3600));
        return token;
    }

    /** A token issued here past its lifetime: every api/v1 route answers it with HTTP 401; refresh-token swaps it unless removed. */
    boolean expired(String token) {
        Long end = expires.get(token);
        return end != null && end < System.currentTimeMillis();
    }

    JsonObject userOfToken(String token) {
        Integer id = token == null || expired(token) ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    public void mail(String to, String subject, String html) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("html", html);
        m.addProperty("time", now());
        outbox.add(m);
    }

    /** Stores an upload and returns its served path /files/<name>. */
    public String save(Req.Upload u) throws IOException {
        String name = (++fileCounter) + "_" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(files.resolve(name), u.bytes);
        return "/files/" + name;
    }

    public JsonArray saveAll(List<Req.Upload> uploads) throws IOException {
        JsonArray a = new JsonArray();
        for (Req.Upload u : uploads) a.add(save(u));
        return a;
    }

    /** Adds a notification row for the user (not for the caller himself). */
    public void notify(int userId, int callerId, int type, int objectId, String title, String content) {
        if (userId == 0 || userId == callerId || byId("users", userId) == null) return;
        JsonObject n = new JsonObject();
        n.addProperty("user_id", userId);
        n.addProperty("type", type);
        n.addProperty("object_id", objectId);
        n.addProperty("project_id", i(byId("users", userId), "project_id"));
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("is_read", 0);
        n.addProperty("created_at", now());
        insert("notifications", n);
    }

    // ---- values ----

    public static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    public static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    public static JsonArray toArray(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : BackendServer.GSON.toJsonTree(x));
        return a;
    }

    // ---- times ----

    public static String now() { return LocalDateTime.now().format(ISO); }

    /** Reads any of the app's date patterns; a day alone gives its start; blank or unknown gives null. */
    public static LocalDateTime parse(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        for (String p : DATE_TIMES) {
            try { return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(p)); } catch (DateTimeParseException ignored) { }
        }
        for (String p : DATES) {
            try { return LocalDate.parse(s, DateTimeFormatter.ofPattern(p)).atStartOfDay(); } catch (DateTimeParseException ignored) { }
        }
        try { return YearMonth.parse(s, DateTimeFormatter.ofPattern("MM/yyyy")).atDay(1).atStartOfDay(); } catch (DateTimeParseException ignored) { }
        return null;
    }

    /** True when the text holds a time of day, not just a day. */
    public static boolean hasTime(String s) { return s != null && s.contains(":"); }

    /** Stored time text in another pattern (null stays null). */
    public static String fmt(String stored, String pattern) {
        return stored == null ? null : LocalDateTime.parse(stored, ISO).format(DateTimeFormatter.ofPattern(pattern));
    }

    public static String iso(LocalDateTime t) { return t == null ? null : t.format(ISO); }
}
