package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static backend.BackendServer.LIST;
import static backend.BackendServer.OBJ;
import static backend.Store.i;

/** Local backend stand-in (see BackendServer): departments ("quarter"), the region tree and task types. */
public class RefRoutes {
    static void register(BackendServer.Api api) {
        api.get("quarter/list", LIST, r -> {
            int project = r.num("project_id", i(r.user, "project_id"));
            JsonArray out = new JsonArray();
            for (JsonObject d : r.db.where("departments", d -> i(d, "project_id") == project)) out.add(Views.ref(r.db, "departments", i(d, "id")));
            return out;
        });
        api.get("region/list", OBJ, r -> {
            int project = r.num("project_id", i(r.user, "project_id")), item = r.num("item_id", 0);
            JsonArray sub = new JsonArray(), crumbs = new JsonArray();
            for (JsonObject x : r.db.where("regions", x -> i(x, "project_id") == project && i(x, "parent_id") == item)) sub.add(Views.regionDetail(r.db, x));
            for (JsonObject x = r.db.byId("regions", item); x != null; x = r.db.byId("regions", i(x, "parent_id"))) crumbs.add(Views.regionDetail(r.db, x));
            JsonArray breadcrumb = new JsonArray();
            for (int n = crumbs.size() - 1; n >= 0; n--) breadcrumb.add(crumbs.get(n));
            JsonObject out = new JsonObject();
            out.add("sub", sub);
            out.add("breadcrumb", breadcrumb);
            return out;
        });
        api.get("region/list-flat", LIST, r -> {
            int project = r.num("project_id", i(r.user, "project_id"));
            JsonArray out = new JsonArray();
            for (JsonObject x : r.db.where("regions", x -> i(x, "project_id") == project)) out.add(Views.regionDetail(r.db, x));
            return out;
        });
        api.get("task/task-type", LIST, r -> {
            int dept = r.num("quarter_id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject x : r.db.where("task_types", x -> dept == 0 ? i(r.db.byId("departments", i(x, "department_id")), "project_id") == i(r.user, "project_id")
                    : i(x, "department_id") == dept)) {
                JsonObject o = x.deepCopy();
                o.add("department", Views.ref(r.db, "departments", i(x, "department_id")));
                out.add(o);
            }
            return out;
        });
    }

    /** The region and all regions below it. */
    static Set<Integer> subtree(Store db, int region) {
        Set<Integer> ids = new HashSet<>(Set.of(region));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject x : db.t("regions")) if (ids.contains(i(x, "parent_id")) && ids.add(i(x, "id"))) grew = true;
        }
        return ids;
    }
}
