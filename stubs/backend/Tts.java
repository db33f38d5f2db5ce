package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Local backend stand-in (see BackendServer): the text-to-speech service the task screens read a
 * task aloud with. POST {@link #PATH} with the JSON body {text, speed, ...} answers audio/wav
 * spoken by Debian's espeak-ng (Vietnamese voice), at the path of the real service, so the app's
 * cydaro.ttsurl setting is {@code BackendServer.url() + PATH}. No token is checked.
 */
public class Tts {
    public static final String PATH = "/voice/api/tts/v1/rest/syn";

    static void serve(HttpExchange ex) throws IOException, InterruptedException {
        JsonObject body = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String text = body.has("text") ? body.get("text").getAsString() : "";
        double speed = body.has("speed") ? body.get("speed").getAsDouble() : 1.0;
        Path wav = Files.createTempFile("tts", ".wav");
        try {
            Process p = new ProcessBuilder("espeak-ng", "-v", "vi", "-b", "1", "-s", String.valueOf((int) Math.round(175 * speed)), "-w", wav.toString())
                    .redirectErrorStream(true).start();
            try (OutputStream in = p.getOutputStream()) { in.write(text.getBytes(StandardCharsets.UTF_8)); }
            p.getInputStream().readAllBytes();
            boolean ok = p.waitFor() == 0 && Files.size(wav) > 0;
            byte[] out = ok ? Files.readAllBytes(wav) : "speech synthesis failed".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", ok ? "audio/wav" : "text/plain");
            ex.sendResponseHeaders(ok ? 200 : 500, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            Files.deleteIfExists(wav);
        }
    }
}
