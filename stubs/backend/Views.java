package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static backend.Store.i;
import static backend.Store.s;

/** Local backend stand-in (see BackendServer): the JSON shapes the app reads (keys as in the app's models), built from stored rows. */
public class Views {
    /** Task times as the task screens parse them. */
    public static final String TASK_TIME = "HH:mm dd/MM/yyyy";

    /** {id, name} of a row of the table, or null. */
    public static JsonElement ref(Store db, String table, int id) {
        JsonObject o = db.byId(table, id);
        if (o == null) return JsonNull.INSTANCE;
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", s(o, "name"));
        return r;
    }

    /** Region with its parent's name (RegionDetail). */
    public static JsonObject regionDetail(Store db, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(r, "id"));
        o.addProperty("name", s(r, "name"));
        o.addProperty("parent_id", i(r, "parent_id"));
        o.addProperty("parent_name", s(db.byId("regions", i(r, "parent_id")), "name"));
        return o;
    }

    /** Short user (UserSimple, Staff, Contact): id, name, image, title, type, phone, priority, quarter_id, department. */
    public static JsonElement user(Store db, int id) {
        JsonObject u = db.byId("users", id);
        if (u == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "image", "title", "type", "phone", "priority"}) o.add(k, u.get(k));
        o.addProperty("quarter_id", i(u, "department_id"));
        o.add("department", ref(db, "departments", i(u, "department_id")));
        return o;
    }

    /** Full account (User): the short form plus email, birthday, username, project_id and locations. */
    public static JsonObject account(Store db, JsonObject u) {
        JsonObject o = user(db, i(u, "id")).getAsJsonObject();
        for (String k : new String[]{"email", "birthday", "username", "project_id"}) o.add(k, u.get(k));
        o.add("locations", locations(db, u));
        return o;
    }

    public static JsonArray locations(Store db, JsonObject u) {
        JsonArray a = new JsonArray();
        for (int id : Store.ints(u, "location_ids")) a.add(ref(db, "regions", id));
        return a;
    }

    public static JsonArray users(Store db, Iterable<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) a.add(user(db, id));
        return a;
    }
}
