package backend;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static backend.Http.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountRoutesTest {
    @Before public void start() throws Exception { BackendServer.start(0); }
    @After public void stop() { BackendServer.stop(); }

    @Test
    public void logsInByEmailOrPhoneAndLogoutEndsTheSession() throws Exception {
        JsonObject byMail = call("POST", "account/login", null, "email", "LEADER1@cydaro.test", "password", "secret123", "token", "fcm", "app_type", "ANDROID");
        assertEquals(1, byMail.get("status").getAsInt());
        assertEquals(5, byMail.getAsJsonObject("data").getAsJsonObject("user").get("id").getAsInt());
        JsonObject byPhone = call("POST", "account/login", null, "phone", "0900000007", "password", "secret123", "token", "fcm", "app_type", "ANDROID");
        String token = byPhone.getAsJsonObject("data").get("token").getAsString();
        assertEquals(7, byPhone.getAsJsonObject("data").getAsJsonObject("user").get("id").getAsInt());
        assertEquals(0, call("POST", "account/login", null, "phone", "0900000007", "password", "wrong").get("status").getAsInt());

        assertEquals("Hoa Staff", call("GET", "account/detail?id=7", token).getAsJsonObject("data").get("name").getAsString());
        assertEquals(1, call("POST", "account/logout", token, "type", "android", "token", "fcm").get("status").getAsInt());
        JsonObject after = call("GET", "account/list?project_id=1", token);
        assertEquals("token_invalid", after.get("message").getAsString());
        assertTrue(after.get("data").isJsonArray());
    }

    @Test
    public void resetMailCarriesAPasswordThatLogsIn() throws Exception {
        assertEquals(0, call("POST", "account/send-email-reset", null, "email", "nobody@x.test").get("status").getAsInt());
        assertEquals(1, call("POST", "account/send-email-reset", null, "email", "staff2@cydaro.test").get("status").getAsInt());
        JsonObject mail = BackendServer.store().outbox.get(0);
        assertEquals("staff2@cydaro.test", mail.get("to").getAsString());
        String pass = mail.get("html").getAsString().replaceAll(".*<b>(.*)</b>.*", "$1");
        assertEquals(1, call("POST", "account/login", null, "username", "staff2", "password", pass).get("status").getAsInt());
    }

    @Test
    public void refreshGivesANewTokenOnlyForAKnownBearer() throws Exception {
        String token = BackendServer.store().issueToken(3);
        Http.Reply ok = Http.raw("POST", "/api/v1/refresh-token", token, "");
        assertEquals(200, ok.code);
        String fresh = ok.json().getAsJsonObject("token").get("token").getAsString();
        assertEquals(3, call("GET", "account/detail?id=3", fresh).getAsJsonObject("data").get("id").getAsInt());
        assertEquals(401, Http.raw("POST", "/api/v1/refresh-token", "unknown", "").code);
    }
}
