package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.OBJ;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Local backend stand-in (see BackendServer), lost-found/*. Type 1 = lost report, 2 = found
 * item; status 0 received, 1 in storage, 2 returned to the loser, 3 returned to the finder.
 */
public class LostFoundRoutes {
    static final String[] PERSON = {"name", "room", "arrival", "departure", "address", "mail", "phone"};

    static void register(BackendServer.Api api) {
        api.get("lost-found/item-type", LIST, r -> Store.toArray(r.db.t("lost_found_types")));
        api.post("lost-found/create", OBJ, r -> {
            int type = r.num("type");
            if (type != 1 && type != 2) throw new BackendServer.Fail("Unknown type");
            if (r.str("item_name", "").isBlank()) throw new BackendServer.Fail("The item needs a name");
            JsonObject x = new JsonObject();
            x.addProperty("project_id", i(r.user, "project_id"));
            x.addProperty("user_id", r.userId());
            x.addProperty("type", type);
            for (String k : new String[]{"item_name", "item_type", "date_action", "location", "desc", "location_storage"}) x.addProperty(k, r.str(k, ""));
            for (String who : new String[]{"user_lost_", "user_pick_"}) for (String k : PERSON) if (r.str(who + k) != null) x.addProperty(who + k, r.str(who + k));
            x.addProperty("status", type == 1 ? 0 : 1);
            x.add("images", r.db.saveAll(r.files("images[]")));
            x.addProperty("created_at", Store.now());
            r.db.insert("lost_founds", x);
            x.addProperty("code", String.format("LF%04d", i(x, "id")));
            log(r, x, "created the record");
            return view(r, x);
        });
        api.get("lost-found/list", LIST, r -> {
            int type = r.num("type", 0);
            List<Integer> statuses = r.nums("status[]");
            String term = r.str("term", "").trim().toLowerCase();
            JsonArray out = new JsonArray();
            r.db.where("lost_founds", x -> i(x, "project_id") == i(r.user, "project_id") && (type == 0 || i(x, "type") == type)
                            && (statuses.isEmpty() || statuses.contains(i(x, "status")))
                            && (term.isEmpty() || (s(x, "item_name") + " " + s(x, "code") + " " + s(x, "user_lost_name") + " " + s(x, "user_pick_name")).toLowerCase().contains(term)))
                    .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "created_at")).thenComparing(x -> i(x, "id")).reversed())
                    .skip(r.num("offset", 0)).limit(r.num("limit", 20)).forEach(x -> out.add(view(r, x)));
            return out;
        });
        api.get("lost-found/detail", NONE, r -> view(r, item(r)));
        api.post("lost-found/update-user-pick", NONE, r -> {
            JsonObject x = item(r);
            if (i(x, "status") != 0) throw new BackendServer.Fail("The finder can only be set on a received item");
            for (String k : PERSON) if (r.str("user_pick_" + k) != null) x.addProperty("user_pick_" + k, r.str("user_pick_" + k));
            return change(r, x, 1, "updated the finder and stored the item");
        });
        api.post("lost-found/update-user-lost", NONE, r -> {
            JsonObject x = item(r);
            if (i(x, "status") >= 2) throw new BackendServer.Fail("The item was already returned");
            for (String k : PERSON) if (r.str("user_lost_" + k) != null) x.addProperty("user_lost_" + k, r.str("user_lost_" + k));
            return change(r, x, 2, "returned the item to its owner");
        });
        api.post("lost-found/update-return-user-lost", NONE, r -> {
            JsonObject x = item(r);
            if (i(x, "status") >= 2) throw new BackendServer.Fail("The item was already returned");
            return change(r, x, 2, "returned the item to its owner");
        });
        api.post("lost-found/update-return-user-pick", NONE, r -> {
            JsonObject x = item(r);
            if (i(x, "status") >= 2) throw new BackendServer.Fail("The item was already returned");
            return change(r, x, 3, "returned the item to the finder");
        });
    }

    private static JsonObject item(Req r) {
        JsonObject x = r.db.need("lost_founds", r.num("id"));
        if (i(x, "project_id") != i(r.user, "project_id")) throw new BackendServer.Fail("lost_founds " + i(x, "id") + " not found");
        return x;
    }

    private static JsonPrimitive change(Req r, JsonObject x, int status, String text) {
        x.addProperty("status", status);
        log(r, x, text);
        return new JsonPrimitive("");
    }

    private static void log(Req r, JsonObject x, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("lost_found_id", i(x, "id"));
        l.addProperty("user_id", r.userId());
        l.addProperty("content", text);
        l.addProperty("created_at", Store.now());
        r.db.insert("lost_found_logs", l);
    }

    /** LostFound / LostFounDetail: the stored fields plus the timeline. */
    static JsonObject view(Req r, JsonObject x) {
        JsonObject o = x.deepCopy();
        Store.arr(o, "images");
        JsonArray timeline = new JsonArray();
        for (JsonObject l : r.db.where("lost_found_logs", l -> i(l, "lost_found_id") == i(x, "id"))) {
            JsonObject v = l.deepCopy();
            v.add("user", Views.user(r.db, i(l, "user_id")));
            timeline.add(v);
        }
        o.add("timeline", timeline);
        return o;
    }
}
