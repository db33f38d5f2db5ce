package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.OBJ;
import static backend.Store.arr;
import static backend.Store.i;
import static backend.Store.s;

/** Local backend stand-in (see BackendServer), account/*: login, logout, password, profile, staff lists; and the token refresh. */
public class AccountRoutes {
    static void register(BackendServer.Api api) {
        api.post("account/login", NONE, AccountRoutes::login);
        api.open("POST", "account/login");
        api.raw("POST", "account/logout", r -> {
            r.db.tokens.remove(r.token);
            if (r.str("token") != null) arr(r.user, "device_tokens").remove(new com.google.gson.JsonPrimitive(r.str("token")));
            return status(1, "");
        });
        api.raw("POST", "account/change-password", r -> {
            if (!r.str("current_password", "").equals(s(r.user, "password"))) throw new BackendServer.Fail("Current password is wrong");
            if (r.str("new_password", "").isEmpty()) throw new BackendServer.Fail("New password is empty");
            r.user.addProperty("password", r.str("new_password"));
            return status(1, "Password changed");
        });
        api.post("account/send-email-reset", OBJ, r -> {
            String email = r.str("email", "").trim();
            JsonObject u = r.db.t("users").stream().filter(x -> email.equalsIgnoreCase(s(x, "email"))).findFirst()
                    .orElseThrow(() -> new BackendServer.Fail("No account has this e-mail"));
            String pass = UUID.randomUUID().toString().substring(0, 8);
            u.addProperty("password", pass);
            r.db.mail(email, "Password reset", "<p>Hello " + s(u, "name") + ",</p><p>your new password is <b>" + pass + "</b></p>");
            return new JsonObject();
        });
        api.open("POST", "account/send-email-reset");
        api.raw("POST", "account/refresh-token", AccountRoutes::refreshBody);
        api.get("account/detail", NONE, r -> Views.account(r.db, r.db.need("users", r.num("id"))));
        api.get("account/regions", LIST, r -> Views.locations(r.db, r.user));
        api.get("account/list", LIST, r -> {
            int project = r.num("project_id", i(r.user, "project_id")), dept = r.num("quarter_id", 0);
            List<Integer> types = r.nums("types[]");
            JsonArray out = new JsonArray();
            r.db.where("users", u -> i(u, "project_id") == project && (dept == 0 || i(u, "department_id") == dept)
                            && (types.isEmpty() || types.contains(i(u, "type"))))
                    .stream().sorted(Comparator.comparing(u -> s(u, "name"))).forEach(u -> out.add(Views.user(r.db, i(u, "id"))));
            return out;
        });
        api.post("account/edit", OBJ, r -> {
            JsonObject u = r.db.need("users", r.num("id"));
            if (i(u, "id") != r.userId() && i(r.user, "type") != 1) throw new BackendServer.Fail("You may edit only your own profile");
            for (String k : new String[]{"name", "phone", "birthday", "email"}) if (r.str(k) != null) u.addProperty(k, r.str(k));
            for (Req.Upload f : r.files("image")) u.addProperty("image", r.db.save(f));
            return Views.account(r.db, u);
        });
    }

    /** Finds the user by the identifier sent (username, email or phone) and checks the password. */
    static JsonObject login(Req r) {
        String key = r.str("username") != null ? "username" : r.str("email") != null ? "email" : "phone";
        String id = r.str(key, "").trim();
        JsonObject u = r.db.t("users").stream().filter(x -> same(key, id, s(x, key))).findFirst().orElse(null);
        if (id.isEmpty() || u == null || !r.str("password", "").equals(s(u, "password")))
            throw new BackendServer.Fail("Wrong account or password");
        String device = r.str("token");
        if (device != null && !arr(u, "device_tokens").contains(new com.google.gson.JsonPrimitive(device))) arr(u, "device_tokens").add(device);
        JsonObject data = new JsonObject();
        data.addProperty("token", r.db.issueToken(i(u, "id")));
        data.add("user", Views.account(r.db, u));
        return data;
    }

    private static boolean same(String key, String sent, String stored) {
        if (stored == null) return false;
        if (key.equals("phone")) return !sent.isEmpty() && sent.replaceAll("\\D", "").replaceFirst("^84", "0").equals(stored.replaceAll("\\D", ""));
        return sent.equalsIgnoreCase(stored);
    }

    /**
     * {status, message, token:{token}} with a new token for the bearer's user, an expired bearer too; status 0 for
     * an unknown bearer. The expired one stays refreshable, for the other calls that were refused with it meanwhile.
     */
    static JsonObject refreshBody(Req r) {
        Integer id = r.db.tokens.get(r.token);
        if (id == null) return status(0, "token_invalid");
        JsonObject body = status(1, "");
        JsonObject token = new JsonObject();
        token.addProperty("token", r.db.issueToken(id));
        body.add("token", token);
        return body;
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
