package backend;

import com.google.gson.JsonObject;

import static backend.Store.i;
import static backend.Store.s;

/** Local backend stand-in (see BackendServer): templates, inspections and their checklists. */
public class InspectionRoutes {
    static void register(BackendServer.Api api) {
    }

    /** Inspection summary (detail, list rows, TaskDetail.inspection). */
    static JsonObject summary(Req r, JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(x, "id"));
        o.addProperty("name", s(x, "name"));
        o.addProperty("date_start", s(x, "date_start"));
        o.addProperty("date_finish", s(x, "date_finish"));
        return o;
    }
}
