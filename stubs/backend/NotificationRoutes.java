package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.ZERO;
import static backend.Store.i;

/**
 * Local backend stand-in (see BackendServer), notification/*: the caller's notifications, newest
 * first, paged by the last_id cursor. Rows are made by the task (and other) routes through
 * Store.notify; type 5 = chat, 6 = reminder, others = task (object_id names the target).
 */
public class NotificationRoutes {
    static void register(BackendServer.Api api) {
        api.get("notification/list", LIST, r -> {
            int last = r.num("last_id", 0);
            JsonArray out = new JsonArray();
            r.db.where("notifications", n -> i(n, "user_id") == r.userId() && (last <= 0 || i(n, "id") < last)).stream()
                    .sorted(Comparator.comparing((JsonObject n) -> i(n, "id")).reversed()).limit(r.num("limit", 10)).forEach(out::add);
            return out;
        });
        api.get("notification/count-unread", ZERO, r ->
                new JsonPrimitive(r.db.where("notifications", n -> i(n, "user_id") == r.userId() && i(n, "is_read") == 0).size()));
        api.post("notification/read", NONE, r -> {
            JsonObject n = r.db.need("notifications", r.num("id"));
            if (i(n, "user_id") != r.userId()) throw new BackendServer.Fail("notifications " + i(n, "id") + " not found");
            n.addProperty("is_read", 1);
            return new JsonPrimitive("");
        });
        api.post("notification/read-all", NONE, r -> {
            for (JsonObject n : r.db.where("notifications", n -> i(n, "user_id") == r.userId())) n.addProperty("is_read", 1);
            return new JsonPrimitive("");
        });
    }
}
