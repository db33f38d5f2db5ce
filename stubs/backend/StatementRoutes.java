/*
 * Registers two routes: the list keeps the project's statements (by default the caller's project),
 * sorts them by created_at then id, reversed, and pages them with offset and limit; create checks
 * that the department belongs to that project before inserting.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;

import static backend.BackendServer.LIST;
import static backend.BackendServer.OBJ;
import static backend.Store.i;
import static backend.Store.s;

/** Local backend stand-in (see BackendServer), statement/*: violation statements, newest first. */
public class StatementRoutes {
    static void register(BackendServer.Api api) {
        api.get("statement/list", LIST, r -> {
            int project = r.num("project_id", i(r.user, "project_id"));
            JsonArray out = new JsonArray();
            r.db.where("statements", x -> i(x, "project_id") == project)
                    .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "created_at")).thenComparing(x -> i(x, "id")).reversed())
                    .skip(r.num("offset", 0)).limit(r.num("limit", 10)).forEach(x -> out.add(view(r, x)));
            return out;
        });
        api.post("statement/create", OBJ, r -> {
            if (r.str("violation_content", "").isBlank()) throw new BackendServer.Fail("Describe the violation");
            JsonObject dept = r.db.need("departments", r.num("quarter_id"));
            JsonObject x = new JsonObject();
            x.addProperty("project_id", r.num("project_id", i(r.user, "project_id")));
            if (i(dept, "project_id") != i(x, "project_id")) throw new BackendServer.Fail("departments " + i(dept, "id") + " not found");
            x.addProperty("user_id", r.userId());
            x.addProperty("quarter_id", i(dept, "id"));
            for (String k : new String[]{"violation_staff_id", "violation_staff_name", "violation_content", "result"}) x.addProperty(k, r.str(k, ""));
            LocalDateTime when = Store.parse(r.str("violation_date"));
            x.addProperty("violation_date", when != null ? Store.iso(when) : r.str("violation_date", ""));
            x.addProperty("is_processed", 0);
            x.addProperty("statement_staff_name", s(r.user, "name"));
            x.addProperty("created_at", Store.now());
            x.addProperty("updated_at", Store.now());
            return view(r, r.db.insert("statements", x));
        });
    }

    static JsonObject view(Req r, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.add("quarter", Views.ref(r.db, "departments", i(x, "quarter_id")));
        return o;
    }
}
