package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.OBJ;
import static backend.Store.arr;
import static backend.Store.i;
import static backend.Store.ints;
import static backend.Store.s;

/**
 * Local backend stand-in (see BackendServer): templates (work types, checklists, answers),
 * inspections and their checklist states. Score of an inspection = sum of the scores of the
 * selected answers that count (is_count != 0); maximum = sum of max_score over the checklists with
 * no selected answer that has is_count 0 (as the checklist screen computes them).
 */
public class InspectionRoutes {
    static void register(BackendServer.Api api) {
        api.get("template/type", LIST, r -> Store.toArray(r.db.t("template_types")));
        api.get("template/list", LIST, r -> {
            int project = r.num("project_id", i(r.user, "project_id")), type = r.num("type", 0);
            return Store.toArray(r.db.where("templates", x -> i(x, "project_id") == project && (type == 0 || i(x, "type") == type)));
        });
        JsonObject emptyTemplate = new JsonObject();
        emptyTemplate.add("departments", new JsonArray());
        emptyTemplate.add("work_type", new JsonArray());
        api.get("template/item", emptyTemplate, r -> {
            JsonObject x = template(r, r.num("id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(x, "id"));
            o.addProperty("name", s(x, "name"));
            o.addProperty("type", i(x, "type"));
            JsonArray depts = new JsonArray();
            for (int d : ints(x, "department_ids")) depts.add(Views.ref(r.db, "departments", d));
            o.add("departments", depts);
            o.add("work_type", workTypes(r.db, i(x, "id"), 0));
            return o;
        });
        api.post("inspection/create", NONE, r -> {
            JsonObject tpl = template(r, r.num("template_id"));
            if (r.db.byId("regions", r.num("region_id", 0)) == null) throw new BackendServer.Fail("Choose a region");
            JsonObject x = new JsonObject();
            x.addProperty("project_id", i(tpl, "project_id"));
            x.addProperty("template_id", i(tpl, "id"));
            x.addProperty("name", r.str("name", s(tpl, "name")));
            x.addProperty("user_id", r.userId());
            x.addProperty("region_id", r.num("region_id"));
            x.addProperty("department_id", r.num("quarter_id", 0));
            x.addProperty("task_id", r.num("task_id", 0));
            x.addProperty("lat", Double.parseDouble(r.str("lat", "0")));
            x.addProperty("lng", Double.parseDouble(r.str("lng", "0")));
            x.addProperty("location", r.str("location", ""));
            x.addProperty("date_start", Store.now());
            x.addProperty("duration", 0);
            x.addProperty("review_status", 0);
            r.db.insert("inspections", x);
            log(r, x, "started the inspection");
            JsonObject out = new JsonObject();
            out.addProperty("id", i(x, "id"));
            return out;
        });
        api.get("inspection/item", NONE, r -> model(r, inspection(r, r.num("id"))));
        api.get("inspection/detail", NONE, r -> summary(r, inspection(r, r.num("id"))));
        api.get("inspection/task", LIST, r -> {
            int id = i(inspection(r, r.num("id")), "id");
            JsonArray out = new JsonArray();
            for (JsonObject t : r.db.where("tasks", t -> i(t, "inspection_id") == id)) out.add(TaskRoutes.view(r, t));
            return out;
        });
        api.post("inspection/update-checklist", OBJ, r -> {
            JsonObject x = editable(r, r.num("inspection_id"));
            JsonObject st = state(r.db, x, r.num("checklist_id"));
            st.add("answer_ids", Store.toArray(r.nums("checklist_choice_ids[]")));
            if (r.str("note") != null) st.addProperty("note", r.str("note"));
            if (r.str("checklist_value") != null) st.addProperty("answer_content", r.str("checklist_value"));
            deleteImages(r.db, x, r.nums("images_deleted[]"));
            addImages(r, st, r.files("images[]"));
            return stateView(r.db, st);
        });
        api.post("inspection/update-state-2", OBJ, r -> {
            JsonObject x = editable(r, r.num("id"));
            List<Integer> ids = r.nums("checklist_ids[]");
            List<String> states = r.all("checklist_status_ids[]");
            for (int n = 0; n < ids.size(); n++) {
                JsonObject st = state(r.db, x, ids.get(n));
                if (n < states.size()) {
                    JsonObject sent = new JsonParser().parse(states.get(n)).getAsJsonObject();
                    List<Integer> answers = new ArrayList<>();
                    for (String a : s(sent, "ids") == null ? new String[0] : s(sent, "ids").split(",")) if (!a.isBlank()) answers.add(Integer.parseInt(a.trim()));
                    st.add("answer_ids", Store.toArray(answers));
                    if (s(sent, "value") != null && !s(sent, "value").isEmpty()) st.addProperty("answer_content", s(sent, "value"));
                }
                if (r.str("notes[" + ids.get(n) + "]") != null) st.addProperty("answer_content", r.str("notes[" + ids.get(n) + "]"));
                addImages(r, st, r.files("images[" + ids.get(n) + "][]"));
            }
            deleteImages(r.db, x, r.nums("images_deleted[]"));
            LocalDateTime start = Store.parse(r.str("start_time")), end = Store.parse(r.str("end_time"));
            if (start != null && end != null && end.isAfter(start))
                x.addProperty("duration", duration(x) + Duration.between(start, end).toMillis());
            if (r.str("date_finish") != null) {
                for (Req.Upload f : r.files("signature")) x.addProperty("signature", r.db.save(f));
                x.addProperty("date_finish", Store.iso(Store.parse(r.str("date_finish")) != null ? Store.parse(r.str("date_finish")) : LocalDateTime.now()));
                log(r, x, "finished the inspection");
            } else log(r, x, "paused the inspection");
            return summary(r, x);
        });
        api.get("inspection/list", LIST, r -> {
            boolean done = r.num("type", 0) == 1;
            int project = r.num("project_id", i(r.user, "project_id")), dept = r.num("department_id", 0), user = r.num("user_id", 0);
            Set<Integer> regions = r.num("region_id", 0) == 0 ? null : RefRoutes.subtree(r.db, r.num("region_id", 0));
            Map<String, JsonArray> months = new LinkedHashMap<>();
            r.db.where("inspections", x -> i(x, "project_id") == project && (s(x, "date_finish") != null) == done
                            && (dept == 0 || i(x, "department_id") == dept) && (user == 0 || i(x, "user_id") == user)
                            && (regions == null || regions.contains(i(x, "region_id"))) && (i(r.user, "type") != 5 || i(x, "user_id") == r.userId()))
                    .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "date_start")).reversed())
                    .forEach(x -> months.computeIfAbsent(Store.fmt(s(x, "date_start"), "01/MM/yyyy"), k -> new JsonArray()).add(summary(r, x)));
            JsonArray out = new JsonArray();
            months.forEach((month, list) -> {
                JsonObject o = new JsonObject();
                o.addProperty("time", month);
                o.add("inspections", list);
                out.add(o);
            });
            return out;
        });
        api.post("inspection/review", BackendServer.ZERO, r -> {
            JsonObject x = inspection(r, r.num("id"));
            JsonObject inspector = r.db.byId("users", i(x, "user_id"));
            if (s(x, "date_finish") == null || i(x, "review_status") != 0) throw new BackendServer.Fail("This inspection cannot be reviewed");
            if (i(r.user, "priority") <= i(inspector, "priority")) throw new BackendServer.Fail("You may not review this inspection");
            JsonObject copy = x.deepCopy();
            for (String k : new String[]{"date_finish", "signature"}) copy.remove(k);
            copy.addProperty("name", s(x, "name") + " (review)");
            copy.addProperty("user_id", r.userId());
            copy.addProperty("date_start", Store.now());
            copy.addProperty("duration", 0);
            copy.addProperty("review_of", i(x, "id"));
            r.db.insert("inspections", copy);
            for (JsonObject st : r.db.where("checklist_states", st -> i(st, "inspection_id") == i(x, "id"))) {
                JsonObject c = st.deepCopy();
                c.addProperty("inspection_id", i(copy, "id"));
                c.add("images", new JsonArray());
                r.db.t("checklist_states").add(c);
            }
            x.addProperty("review_status", 1);
            log(r, x, "started a review");
            log(r, copy, "started the inspection");
            return new JsonPrimitive(i(copy, "id"));
        });
        api.post("inspection/delete", OBJ, r -> {
            JsonObject x = inspection(r, r.num("id"));
            if (i(r.user, "type") != 1 && i(x, "user_id") != r.userId()) throw new BackendServer.Fail("Only the inspector or an admin may delete it");
            r.db.t("inspections").remove(x);
            r.db.t("checklist_states").removeIf(st -> i(st, "inspection_id") == i(x, "id"));
            return new JsonObject();
        });
        api.get("inspection/export", NONE, r -> {
            JsonObject m = model(r, inspection(r, r.num("id")));
            StringBuilder html = new StringBuilder("<h2>" + s(m, "name") + "</h2><p>" + s(m, "user") + ", " + s(m, "date_start")
                    + ", score " + m.get("score") + "/" + m.get("max_score") + "</p><table>");
            for (JsonElement w : m.getAsJsonArray("work_type"))
                for (JsonElement c : w.getAsJsonObject().getAsJsonArray("checklists")) {
                    JsonObject cl = c.getAsJsonObject();
                    StringBuilder picked = new StringBuilder(s(cl, "answer_content") == null ? "" : s(cl, "answer_content"));
                    for (JsonElement a : cl.getAsJsonArray("answer")) if (a.getAsJsonObject().get("is_selected").getAsBoolean()) picked.append(s(a.getAsJsonObject(), "content")).append(' ');
                    html.append("<tr><td>").append(s(w.getAsJsonObject(), "name")).append("</td><td>").append(s(cl, "name")).append("</td><td>").append(picked.toString().trim()).append("</td></tr>");
                }
            html.append("</table>");
            int sent = 0;
            for (String field : r.all("emails[]"))
                for (String to : field.split("[,;\\s]+")) if (to.contains("@")) { r.db.mail(to, "Inspection report: " + s(m, "name"), html.toString()); sent++; }
            if (sent == 0) throw new BackendServer.Fail("Give at least one e-mail address");
            return new JsonPrimitive("Sent to " + sent + " address(es)");
        });
    }

    // ---- rows ----

    private static JsonObject template(Req r, int id) {
        JsonObject x = r.db.need("templates", id);
        if (i(x, "project_id") != i(r.user, "project_id")) throw new BackendServer.Fail("templates " + id + " not found");
        return x;
    }

    static JsonObject inspection(Req r, int id) {
        JsonObject x = r.db.need("inspections", id);
        if (i(x, "project_id") != i(r.user, "project_id")) throw new BackendServer.Fail("inspections " + id + " not found");
        return x;
    }

    /** An inspection the caller may still change: his own, not finished. */
    private static JsonObject editable(Req r, int id) {
        JsonObject x = inspection(r, id);
        if (i(x, "user_id") != r.userId()) throw new BackendServer.Fail("Only the inspector may change the inspection");
        if (s(x, "date_finish") != null) throw new BackendServer.Fail("The inspection is finished");
        return x;
    }

    private static long duration(JsonObject x) { return x.has("duration") ? x.get("duration").getAsLong() : 0; }

    private static JsonObject state(Store db, JsonObject x, int checklistId) {
        db.need("checklists", checklistId);
        for (JsonObject st : db.t("checklist_states")) if (i(st, "inspection_id") == i(x, "id") && i(st, "checklist_id") == checklistId) return st;
        JsonObject st = new JsonObject();
        st.addProperty("inspection_id", i(x, "id"));
        st.addProperty("checklist_id", checklistId);
        st.add("answer_ids", new JsonArray());
        st.add("images", new JsonArray());
        db.t("checklist_states").add(st);
        return st;
    }

    private static void addImages(Req r, JsonObject st, List<Req.Upload> files) throws java.io.IOException {
        for (Req.Upload f : files) {
            JsonObject img = new JsonObject();
            img.addProperty("id", r.db.nextId());
            img.addProperty("image", r.db.save(f));
            arr(st, "images").add(img);
        }
    }

    private static void deleteImages(Store db, JsonObject x, List<Integer> ids) {
        for (JsonObject st : db.where("checklist_states", st -> i(st, "inspection_id") == i(x, "id"))) {
            JsonArray kept = new JsonArray();
            for (JsonElement img : arr(st, "images")) if (!ids.contains(i(img.getAsJsonObject(), "id"))) kept.add(img);
            st.add("images", kept);
        }
    }

    private static void log(Req r, JsonObject x, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("inspection_id", i(x, "id"));
        l.addProperty("user_id", r.userId());
        l.addProperty("content", text);
        l.addProperty("created_at", Store.now());
        r.db.insert("inspection_logs", l);
    }

    // ---- shapes ----

    /** Work types of the template with their checklists, merged with the inspection's states (0 = none). */
    static JsonArray workTypes(Store db, int templateId, int inspectionId) {
        JsonArray out = new JsonArray();
        db.where("work_types", w -> i(w, "template_id") == templateId).stream().sorted(Comparator.comparing(w -> i(w, "order"))).forEach(w -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(w, "id"));
            o.addProperty("name", s(w, "name"));
            JsonArray cls = new JsonArray();
            for (JsonObject cl : db.where("checklists", c -> i(c, "work_type_id") == i(w, "id"))) {
                JsonObject st = db.t("checklist_states").stream().filter(x -> i(x, "inspection_id") == inspectionId && i(x, "checklist_id") == i(cl, "id"))
                        .findFirst().orElse(null);
                JsonObject c = stateView(db, st == null ? checklistOnly(cl) : st);
                cls.add(c);
            }
            o.add("checklists", cls);
            out.add(o);
        });
        return out;
    }

    private static JsonObject checklistOnly(JsonObject cl) {
        JsonObject st = new JsonObject();
        st.addProperty("checklist_id", i(cl, "id"));
        return st;
    }

    /** ChecklistModel of one checklist state. */
    private static JsonObject stateView(Store db, JsonObject st) {
        JsonObject cl = db.need("checklists", i(st, "checklist_id")), o = new JsonObject();
        for (String k : new String[]{"id", "name", "type", "max_score", "is_add_image"}) o.add(k, cl.get(k));
        o.addProperty("note", s(st, "note"));
        o.addProperty("answer_content", s(st, "answer_content"));
        List<Integer> picked = ints(st, "answer_ids");
        JsonArray answers = new JsonArray();
        for (JsonObject a : db.where("answers", a -> i(a, "checklist_id") == i(cl, "id"))) {
            JsonObject v = a.deepCopy();
            v.remove("checklist_id");
            v.addProperty("is_selected", picked.contains(i(a, "id")));
            answers.add(v);
        }
        o.add("answer", answers);
        o.add("checklist_images", st.has("images") ? st.get("images").deepCopy() : new JsonArray());
        JsonArray standard = new JsonArray();
        for (JsonElement img : arr(cl, "standard_images")) {
            JsonObject v = new JsonObject();
            v.add("image", img);
            standard.add(v);
        }
        o.add("standard_images", standard);
        return o;
    }

    /** {score, max_score, answered, count} over the checklists of the inspection. */
    private static double[] scores(JsonArray workTypes) {
        double score = 0, max = 0, answered = 0, count = 0;
        for (JsonElement w : workTypes)
            for (JsonElement c : w.getAsJsonObject().getAsJsonArray("checklists")) {
                JsonObject cl = c.getAsJsonObject();
                boolean counts = true, any = false;
                for (JsonElement e : cl.getAsJsonArray("answer")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.get("is_selected").getAsBoolean()) continue;
                    any = true;
                    if (i(a, "is_count") == 0) counts = false; else score += a.get("score").getAsDouble();
                }
                if (counts) max += cl.get("max_score").getAsDouble();
                if (any || i(cl, "type") == 2 && s(cl, "answer_content") != null && !s(cl, "answer_content").isEmpty()) answered++;
                count++;
            }
        return new double[]{score, max, answered, count};
    }

    /** Inspection: detail, list rows and TaskDetail.inspection. */
    static JsonObject summary(Req r, JsonObject x) {
        double[] sc = scores(workTypes(r.db, i(x, "template_id"), i(x, "id")));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "location", "date_start", "date_finish", "user_id", "review_status", "template_id", "task_id", "review_of"}) o.add(k, x.get(k));
        o.addProperty("duration", String.valueOf(duration(x)));
        o.addProperty("score_selected", sc[0]);
        o.addProperty("score", sc[1]);
        o.addProperty("checklist_count", (int) sc[3]);
        o.add("inspector", Views.user(r.db, i(x, "user_id")));
        o.add("region", Views.ref(r.db, "regions", i(x, "region_id")));
        o.add("department", Views.ref(r.db, "departments", i(x, "department_id")));
        return o;
    }

    /** InspectionModel: the template tree with this inspection's answers, scores and timeline. */
    static JsonObject model(Req r, JsonObject x) {
        JsonArray wt = workTypes(r.db, i(x, "template_id"), i(x, "id"));
        double[] sc = scores(wt);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "date_start", "date_finish", "signature", "location", "review_status", "task_id"}) o.add(k, x.get(k));
        o.addProperty("user", s(r.db.byId("users", i(x, "user_id")), "name"));
        o.addProperty("user_id", i(x, "user_id"));
        o.addProperty("duration", String.valueOf(duration(x)));
        o.addProperty("score", sc[0]);
        o.addProperty("max_score", sc[1]);
        o.addProperty("checklist_count", (int) sc[3]);
        o.add("region", Views.ref(r.db, "regions", i(x, "region_id")));
        o.add("department", Views.ref(r.db, "departments", i(x, "department_id")));
        o.addProperty("address", x.get("lat") + ", " + x.get("lng"));
        o.addProperty("number_task", r.db.where("tasks", t -> i(t, "inspection_id") == i(x, "id")).size());
        o.add("work_type", wt);
        JsonArray timeline = new JsonArray();
        for (JsonObject l : r.db.where("inspection_logs", l -> i(l, "inspection_id") == i(x, "id"))) {
            JsonObject v = l.deepCopy();
            v.add("user", Views.user(r.db, i(l, "user_id")));
            timeline.add(v);
        }
        o.add("timeline", timeline);
        return o;
    }
}
