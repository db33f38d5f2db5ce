/*
 * Sends three requests through a client built on a local HTTP server that records each
 * Authorization header. The first goes before any login, the second after saving token t1, and the
 * third after replacing it with t2.
 */
package com.cydaro.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cydaro.model.Data;
import com.cydaro.model.Response;
import com.cydaro.util.PrefUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Every request carries the saved token, read afresh each time; none is sent before login.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    private HttpServer server;
    private final List<String> authorizations = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port on loopback, and the test reads it back to build
        // the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when the header is absent, which the first assertion relies on.
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // Every path gets the same reply, which the client parses as a Response whose data is
            // 3.
            byte[] body = "{\"status\":1,\"data\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void savedTokenIsSentAsBearer() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkService service = RetrofitClient.getClient("http://localhost:" + server.getAddress().getPort())
                .create(NetworkService.class);

        // blockingFirst waits for the reply on this thread, so each header is recorded before the
        // next step and before the assertions.
        Response<Integer> reply = service.getNotifyUnread().blockingFirst();
        assertEquals(Integer.valueOf(3), reply.getData());

        PrefUtil.saveDataUser(new Data(null, "t1"), context);
        service.getNotifyUnread().blockingFirst();
        // Saved after the service was created. If the token were read only once, when the client
        // was built, the third request would still carry t1.
        PrefUtil.saveDataUser(new Data(null, "t2"), context);
        service.getNotifyUnread().blockingFirst();

        assertNull(authorizations.get(0));
        assertEquals("Bearer t1", authorizations.get(1));
        assertEquals("Bearer t2", authorizations.get(2));
    }
}
