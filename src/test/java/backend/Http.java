package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test client of the local backend: form-urlencoded calls to /api/v1/<path>. */
class Http {
    static class Reply {
        int code; String body;
        JsonObject json() { return new JsonParser().parse(body).getAsJsonObject(); }
    }

    /** Calls api/v1/path with the bearer token (null = none) and name/value pairs as the form. */
    static JsonObject call(String method, String path, String token, String... form) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            b.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        return raw(method, "/api/v1/" + path, token, b.toString()).json();
    }

    /**
     * Multipart call as Retrofit sends it: String values are text/plain parts, Integer values
     * JSON-encoded parts (the converter's), byte[] values image files.
     */
    static JsonObject multipart(String path, String token, Object... parts) throws IOException {
        okhttp3.MultipartBody.Builder b = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (int i = 0; i < parts.length; i += 2) {
            String name = (String) parts[i];
            Object v = parts[i + 1];
            if (v instanceof byte[]) b.addFormDataPart(name, "photo" + i + ".jpg", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), (byte[]) v));
            else b.addFormDataPart(name, null, okhttp3.RequestBody.create(okhttp3.MediaType.parse(v instanceof String ? "text/plain" : "application/json; charset=UTF-8"), String.valueOf(v)));
        }
        okhttp3.Request req = new okhttp3.Request.Builder().url(BackendServer.url() + "/api/v1/" + path)
                .header("Authorization", "Bearer " + token).post(b.build()).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return new JsonParser().parse(res.body().string()).getAsJsonObject();
        }
    }

    static Reply raw(String method, String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        Reply r = new Reply();
        r.code = c.getResponseCode();
        try (InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream()) {
            r.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return r;
    }
}
