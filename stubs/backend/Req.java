/*
 * Builds one request's view: the token after "Bearer " picks the caller through Store.userOfToken,
 * then query values and afterwards body values are appended under their names, so for a repeated
 * name the query values come first. Multipart bodies are cut by a byte search for "--" plus the
 * boundary; each part's head ends at the first blank line and its content ends two bytes before
 * the next separator, and a part with a filename becomes an Upload. str takes a name's first
 * value, and num parses through Double and truncates, so "2.9" gives 2.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local backend stand-in (see BackendServer): one request: query, form-urlencoded and multipart values under their wire
 * names (repeated names such as types[] keep every value; JSON-encoded parts are decoded, a JSON
 * array giving one value per element), uploaded files, and the caller named by the bearer token.
 */
public class Req {
    /** An uploaded file part. */
    public static class Upload {
        public final String name, fileName; public final byte[] bytes;
        Upload(String name, String fileName, byte[] bytes) { this.name = name; this.fileName = fileName; this.bytes = bytes; }
    }

    public final Store db;
    public final JsonObject user;
    public final String token, host;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();

    Req(HttpExchange ex, Store db) throws IOException {
        this.db = db;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        user = db.userOfToken(token);
        host = "http://" + ex.getRequestHeaders().getFirst("Host");
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (type.startsWith("application/x-www-form-urlencoded")) parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
    }

    private void add(String name, String value) { params.computeIfAbsent(name, k -> new ArrayList<>()).add(value); }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (attr(head, "filename") != null) {
                files.add(new Upload(name, attr(head, "filename"), content));
            } else {
                String text = new String(content, StandardCharsets.UTF_8);
                if (head.toLowerCase().contains("application/json")) {
                    JsonElement e = new JsonParser().parse(text);
                    if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> add(name, x.getAsString()));
                    else add(name, e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString());
                } else add(name, text);
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** First value of the name, or null. */
    public String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String str(String name, String def) { String v = str(name); return v == null ? def : v; }

    /** All values of the name (empty when absent). */
    public List<String> all(String name) { return params.getOrDefault(name, List.of()); }

    /** The value as an int; def when absent or blank. */
    public int num(String name, int def) {
        String v = str(name);
        if (v == null || v.isBlank()) return def;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new BackendServer.Fail("invalid " + name); }
    }

    /** A required int. */
    public int num(String name) {
        if (str(name) == null) throw new BackendServer.Fail("missing " + name);
        return num(name, 0);
    }

    /** All values of the name as ints. */
    public List<Integer> nums(String name) {
        List<Integer> out = new ArrayList<>();
        for (String v : all(name)) if (!v.isBlank()) out.add((int) Double.parseDouble(v.trim()));
        return out;
    }

    /** Uploaded files of that part name. */
    public List<Upload> files(String name) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files) if (u.name.equals(name)) out.add(u);
        return out;
    }

    public int userId() { return user.get("id").getAsInt(); }
}
