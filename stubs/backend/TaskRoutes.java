/*
 * Registers the task routes. Handlers that act on one task load it through task or open, which
 * reject a task of another project, and open also rejects a finished one. The take, assign,
 * forward, finish and re-open actions change the stored row in place, add a task_logs row through
 * log and notify through Store.notify, then answer with view, which builds a new object. fill
 * serves create, create-2 and update, falling back to the row's current values for several absent
 * fields. An extension request is pending while its state is 0; a new request or finishing sets
 * older pending ones to 2, and mayApprove decides who may act on them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.OBJ;
import static backend.Store.arr;
import static backend.Store.i;
import static backend.Store.ints;
import static backend.Store.s;
import static backend.Views.TASK_TIME;

/**
 * Local backend stand-in (see BackendServer), task/*: lists per home tab, detail, the actions
 * (take, assign, forward, finish, extend, re-open, delete), comments, seen list, action log,
 * create and update. A task is finished when date_finish is set, processing when unfinished with a
 * taker, new when unfinished without one, overdue when unfinished past its deadline.
 */
public class TaskRoutes {
    static final int NOTIFY_TASK = 1;

    static void register(BackendServer.Api api) {
        api.get("task/list", LIST, TaskRoutes::list);
        api.get("task/detail", NONE, r -> {
            JsonObject t = task(r.db, r.num("id"), r.user);
            if (r.db.where("task_seen", x -> i(x, "task_id") == i(t, "id") && i(x, "user_id") == r.userId()).isEmpty()) {
                JsonObject seen = new JsonObject();
                seen.addProperty("task_id", i(t, "id"));
                seen.addProperty("user_id", r.userId());
                seen.addProperty("time", Store.now());
                r.db.t("task_seen").add(seen);
            }
            return view(r, t);
        });
        api.post("task/take-care", OBJ, r -> {
            JsonObject t = open(r);
            if (i(t, "user_take_care") != 0) throw new BackendServer.Fail("The task already has a taker");
            return hand(r, t, r.userId(), "took the task", "Task taken");
        });
        api.post("task/assign-task", OBJ, r -> {
            JsonObject t = open(r);
            if (i(r.user, "type") == 5) throw new BackendServer.Fail("Staff may not assign tasks");
            return hand(r, t, staff(r, t).get("id").getAsInt(), "assigned the task to " + s(staff(r, t), "name"), "New task");
        });
        api.post("task/forward-task", OBJ, r -> {
            JsonObject t = open(r);
            if (i(r.user, "type") == 5) throw new BackendServer.Fail("Staff may not forward tasks");
            if (i(t, "user_take_care") == r.num("user_id")) throw new BackendServer.Fail("The task is already with this person");
            return hand(r, t, staff(r, t).get("id").getAsInt(), "forwarded the task to " + s(staff(r, t), "name"), "Task forwarded to you");
        });
        api.post("task/finish", OBJ, r -> {
            JsonObject t = open(r);
            if (i(t, "user_take_care") != r.userId() && i(r.user, "type") != 7) throw new BackendServer.Fail("Only the taker may finish the task");
            t.addProperty("date_finish", Store.now());
            t.addProperty("result", r.str("result", ""));
            t.add("result_images", r.db.saveAll(r.files("result_images[]")));
            for (JsonObject x : pendingOf(r.db, i(t, "id"))) x.addProperty("state", 2);
            log(r, t, "finished the task");
            r.db.notify(i(t, "user_create"), r.userId(), NOTIFY_TASK, i(t, "id"), "Task finished", s(r.user, "name") + " finished: " + s(t, "name"));
            return view(r, t);
        });
        api.post("task/re-open", OBJ, r -> {
            JsonObject t = task(r.db, r.num("id"), r.user);
            if (s(t, "date_finish") == null) throw new BackendServer.Fail("The task is not finished");
            JsonObject taker = r.db.byId("users", i(t, "user_take_care"));
            if (taker != null && i(taker, "id") != r.userId() && i(r.user, "priority") < i(taker, "priority"))
                throw new BackendServer.Fail("You may not re-open this task");
            t.remove("date_finish");
            t.remove("result");
            t.add("result_images", new JsonArray());
            String d = r.str("deadline", "");
            LocalDateTime deadline = Store.parse(d);
            if (deadline != null) t.addProperty("deadline", Store.iso(Store.hasTime(d) ? deadline : deadline.plusDays(1).minusSeconds(1)));
            log(r, t, "re-opened the task");
            r.db.notify(i(t, "user_take_care"), r.userId(), NOTIFY_TASK, i(t, "id"), "Task re-opened", s(r.user, "name") + " re-opened: " + s(t, "name"));
            return view(r, t);
        });
        api.post("task/delete", OBJ, r -> {
            JsonObject t = task(r.db, r.num("id"), r.user);
            if (i(t, "user_create") != r.userId() && i(r.user, "type") != 1) throw new BackendServer.Fail("Only the creator may delete the task");
            r.db.t("tasks").remove(t);
            return new JsonObject();
        });
        api.post("task/create-request-extend", NONE, r -> {
            JsonObject t = open(r.db, r.num("task_id"), r.user);
            LocalDateTime until = Store.parse(r.str("extend_time"));
            if (i(t, "user_take_care") == 0 || s(t, "deadline") == null) throw new BackendServer.Fail("Only a taken task with a deadline can be extended");
            if (until == null) throw new BackendServer.Fail("Invalid extension time");
            for (JsonObject x : pendingOf(r.db, i(t, "id"))) x.addProperty("state", 2);
            JsonObject x = new JsonObject();
            x.addProperty("task_id", i(t, "id"));
            x.addProperty("user_id", r.userId());
            x.addProperty("extend_time", Store.iso(until));
            x.addProperty("reason_extend", r.str("reason_extend", ""));
            x.addProperty("state", 0);
            x.addProperty("created_at", Store.now());
            r.db.insert("extend_requests", x);
            log(r, t, "asked to extend the deadline");
            for (JsonObject u : r.db.where("users", u -> mayApprove(r.db, u, t)))
                r.db.notify(i(u, "id"), r.userId(), NOTIFY_TASK, i(t, "id"), "Extension request", s(r.user, "name") + " asks to extend: " + s(t, "name"));
            return new JsonPrimitive("");
        });
        api.post("task/accept-extend", NONE, r -> {
            JsonObject x = r.db.need("extend_requests", r.num("id"));
            JsonObject t = open(r.db, i(x, "task_id"), r.user);
            if (i(x, "state") != 0) throw new BackendServer.Fail("The request is already decided");
            if (!mayApprove(r.db, r.user, t)) throw new BackendServer.Fail("You may not decide this request");
            boolean accept = r.num("is_accept", 0) == 1;
            x.addProperty("state", accept ? 1 : 2);
            x.addProperty("reason_reject", r.str("reason_reject", ""));
            LocalDateTime director = Store.parse(r.str("director_deadline"));
            if (accept) t.addProperty("deadline", director != null ? Store.iso(director) : s(x, "extend_time"));
            log(r, t, accept ? "accepted the extension" : "rejected the extension");
            r.db.notify(i(x, "user_id"), r.userId(), NOTIFY_TASK, i(t, "id"), accept ? "Extension accepted" : "Extension rejected", s(t, "name"));
            return new JsonPrimitive("");
        });
        api.get("task/comment", LIST, r -> {
            int id = i(task(r.db, r.num("id"), r.user), "id"), offset = r.num("offset", 0), limit = r.num("limit", 10);
            JsonArray out = new JsonArray();
            r.db.where("comments", c -> i(c, "task_id") == id).stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "created_at")).thenComparing(c -> i(c, "id")))
                    .skip(offset).limit(limit).forEach(c -> out.add(comment(r, c)));
            return out;
        });
        api.post("task/create-comment", NONE, r -> {
            JsonObject t = task(r.db, r.num("task_id"), r.user);
            JsonObject c = new JsonObject();
            c.addProperty("task_id", i(t, "id"));
            c.addProperty("user_id", r.userId());
            c.addProperty("content", r.str("content", ""));
            JsonArray images = new JsonArray();
            for (Req.Upload f : r.files("images[]")) {
                JsonObject img = new JsonObject();
                img.addProperty("id", r.db.nextId());
                img.addProperty("image", r.db.save(f));
                images.add(img);
            }
            c.add("images", images);
            c.addProperty("created_at", Store.now());
            r.db.insert("comments", c);
            for (int to : new int[]{i(t, "user_create"), i(t, "user_take_care")})
                r.db.notify(to, r.userId(), NOTIFY_TASK, i(t, "id"), "New comment", s(r.user, "name") + " on " + s(t, "name") + ": " + s(c, "content"));
            return comment(r, c);
        });
        api.post("task/delete-comment", NONE, r -> {
            JsonObject c = r.db.need("comments", r.num("id"));
            if (i(c, "user_id") != r.userId()) throw new BackendServer.Fail("Only the author may delete the comment");
            r.db.t("comments").remove(c);
            return new JsonPrimitive("");
        });
        api.get("task/user-seen", LIST, r -> {
            int id = i(task(r.db, r.num("id"), r.user), "id");
            JsonArray out = new JsonArray();
            for (JsonObject x : r.db.where("task_seen", x -> i(x, "task_id") == id)) {
                JsonObject u = Views.user(r.db, i(x, "user_id")).getAsJsonObject();
                u.addProperty("seen_at", s(x, "time"));
                out.add(u);
            }
            return out;
        });
        api.get("task/action-log", LIST, r -> {
            int id = i(task(r.db, r.num("id"), r.user), "id");
            JsonArray out = new JsonArray();
            r.db.where("task_logs", x -> i(x, "task_id") == id).stream().sorted(Comparator.comparing(x -> s(x, "created_at"))).forEach(x -> {
                JsonObject o = x.deepCopy();
                o.add("user", Views.user(r.db, i(x, "user_id")));
                out.add(o);
            });
            return out;
        });
        api.post("task/create", OBJ, r -> {
            JsonObject t = new JsonObject();
            t.addProperty("project_id", r.num("project_id", i(r.user, "project_id")));
            t.addProperty("user_create", r.userId());
            t.addProperty("created_at", Store.now());
            fill(r, t, "", r.num("assign_to", 0), r.nums("supports[]"));
            t.add("images", r.db.saveAll(r.files("images[]")));
            return created(r, t);
        });
        api.post("task/create-2", OBJ, r -> {
            JsonArray images = r.db.saveAll(r.files("images[]")), ids = new JsonArray();
            for (int n = 0; r.str("quarter_take_care[" + n + "]") != null || r.str("assign_to[" + n + "]") != null; n++) {
                JsonObject t = new JsonObject();
                t.addProperty("project_id", i(r.user, "project_id"));
                t.addProperty("user_create", r.userId());
                t.addProperty("created_at", Store.now());
                fill(r, t, "[" + n + "]", r.num("assign_to[" + n + "]", 0), r.nums("supports[" + n + "]"));
                t.add("images", images.deepCopy());
                ids.add(i(created(r, t), "id"));
            }
            if (ids.size() == 0) throw new BackendServer.Fail("No worker given");
            JsonObject out = new JsonObject();
            out.add("ids", ids);
            return out;
        });
        api.post("task/update", OBJ, r -> {
            JsonObject t = task(r.db, r.num("id"), r.user);
            if (i(t, "user_create") != r.userId() && i(r.user, "type") != 1) throw new BackendServer.Fail("Only the creator may edit the task");
            int taker = r.num("assign_to", 0);
            fill(r, t, "", taker != 0 ? taker : i(t, "user_take_care"), r.nums("supports[]"));
            JsonArray images = arr(t, "images");
            for (String gone : r.all("images_deleted[]")) images.remove(new JsonPrimitive(gone.startsWith("/files/") ? gone : "/files/" + gone));
            images.addAll(r.db.saveAll(r.files("images[]")));
            log(r, t, "edited the task");
            return view(r, t);
        });
    }

    // ---- lists ----

    /** task/list: type 0 new, 1 processing, 2 assigning (made by the caller, taken by another), 3 finished, 4 extensions the caller may decide. */
    static JsonArray list(Req r) {
        int type = r.num("type", 0), limit = r.num("limit", 10), offset = r.num("offset", 0), project = r.num("project_id", i(r.user, "project_id"));
        int dept = r.num("quarter_id", 0), priority = r.num("priority", -1), taker = r.num("user_take_care", 0);
        Set<Integer> regions = r.num("region_id", 0) == 0 ? null : RefRoutes.subtree(r.db, r.num("region_id", 0));
        String typeDeadline = r.str("type_deadline", "all");
        LocalDateTime day = Store.parse(r.str("deadline"));
        String from = day == null ? null : Store.iso(day), to = day == null ? null : Store.iso(day.plusDays(1));
        JsonObject u = r.user;
        List<JsonObject> rows = r.db.where("tasks", t -> {
            if (i(t, "project_id") != project || !inScope(u, t)) return false;
            boolean finished = s(t, "date_finish") != null, taken = i(t, "user_take_care") != 0;
            boolean own = i(t, "user_take_care") == i(u, "id") || ints(t, "supports").contains(i(u, "id"));
            boolean tab = type == 0 ? !finished && !taken
                    : type == 1 ? !finished && taken && (i(u, "type") != 4 && i(u, "type") != 5 || own)
                    : type == 2 ? !finished && taken && i(t, "user_create") == i(u, "id") && i(t, "user_take_care") != i(u, "id")
                    : type == 3 ? finished
                    : type == 4 && !finished && mayApprove(r.db, u, t);
            if (!tab || dept != 0 && i(t, "department_id") != dept || regions != null && !regions.contains(i(t, "region_id"))) return false;
            if (priority != -1 && i(t, "priority") != priority || taker != 0 && i(t, "user_take_care") != taker) return false;
            String deadline = s(t, "deadline");
            if (from != null && typeDeadline.equals("before")) return deadline != null && deadline.compareTo(to) < 0;
            if (from != null && typeDeadline.equals("after")) return deadline != null && deadline.compareTo(from) >= 0;
            return true;
        });
        JsonArray out = new JsonArray();
        rows.stream().sorted(Comparator.comparing((JsonObject t) -> s(t, "created_at")).thenComparing(t -> i(t, "id")).reversed())
                .skip(offset).limit(limit).forEach(t -> out.add(view(r, t)));
        return out;
    }

    /** Project-wide for types 1, 2, 3, 6, 7; own department or own involvement for leaders (4) and staff (5). */
    static boolean inScope(JsonObject u, JsonObject t) {
        int type = i(u, "type"), id = i(u, "id");
        return type != 4 && type != 5 || i(t, "department_id") == i(u, "department_id")
                || i(t, "user_create") == id || i(t, "user_take_care") == id || ints(t, "supports").contains(id);
    }

    /** A pending extension the user may decide: priority above the taker's, and leader of the task's department, type 2/3/6, or the creator. */
    static boolean mayApprove(Store db, JsonObject u, JsonObject t) {
        JsonObject taker = db.byId("users", i(t, "user_take_care"));
        if (taker == null || pendingOf(db, i(t, "id")).isEmpty() || i(u, "project_id") != i(t, "project_id")) return false;
        int type = i(u, "type");
        return i(u, "priority") > i(taker, "priority") && (type == 4 && i(u, "department_id") == i(t, "department_id")
                || type == 2 || type == 3 || type == 6 || i(t, "user_create") == i(u, "id"));
    }

    static List<JsonObject> pendingOf(Store db, int taskId) {
        return db.where("extend_requests", x -> i(x, "task_id") == taskId && i(x, "state") == 0);
    }

    // ---- rows ----

    /** The task, if it exists in the caller's project. */
    static JsonObject task(Store db, int id, JsonObject caller) {
        JsonObject t = db.need("tasks", id);
        if (i(t, "project_id") != i(caller, "project_id")) throw new BackendServer.Fail("tasks " + id + " not found");
        return t;
    }

    private static JsonObject open(Req r) { return open(r.db, r.num("id"), r.user); }

    /** The task, if it is not finished. */
    static JsonObject open(Store db, int id, JsonObject caller) {
        JsonObject t = task(db, id, caller);
        if (s(t, "date_finish") != null) throw new BackendServer.Fail("The task is already finished");
        return t;
    }

    private static JsonObject staff(Req r, JsonObject t) {
        JsonObject u = r.db.need("users", r.num("user_id"));
        if (i(u, "project_id") != i(t, "project_id")) throw new BackendServer.Fail("users " + i(u, "id") + " not found");
        return u;
    }

    /** Gives the task to the user, logs and notifies. */
    private static JsonObject hand(Req r, JsonObject t, int to, String logText, String title) {
        t.addProperty("user_take_care", to);
        t.addProperty("date_action", Store.now());
        log(r, t, logText);
        r.db.notify(to, r.userId(), NOTIFY_TASK, i(t, "id"), title, s(t, "name"));
        if (to == r.userId()) r.db.notify(i(t, "user_create"), r.userId(), NOTIFY_TASK, i(t, "id"), title, s(r.user, "name") + " took: " + s(t, "name"));
        return view(r, t);
    }

    /** Fields of task/create, task/update and one worker row of task/create-2 (suffix "[i]"). */
    private static void fill(Req r, JsonObject t, String idx, int taker, List<Integer> supports) {
        String name = r.str("name", s(t, "name"));
        if (name == null || name.isBlank()) throw new BackendServer.Fail("The task needs a name");
        t.addProperty("name", name);
        if (r.str("deadline") != null) {
            LocalDateTime d = Store.parse(r.str("deadline"));
            if (d == null) t.remove("deadline"); else t.addProperty("deadline", Store.iso(d));
        }
        t.addProperty("priority", r.num("priority", i(t, "priority")));
        JsonObject type = r.db.byId("task_types", r.num("task_type_id" + idx, i(t, "task_type_id")));
        int dept = r.num("quarter_take_care" + idx, 0);
        if (dept == 0) dept = type != null ? i(type, "department_id") : i(t, "department_id") != 0 ? i(t, "department_id") : i(r.user, "department_id");
        JsonObject d = r.db.need("departments", dept);
        if (i(d, "project_id") != i(t, "project_id")) throw new BackendServer.Fail("departments " + dept + " not found");
        t.addProperty("department_id", dept);
        t.addProperty("region_id", r.num("region_id" + idx, i(t, "region_id")));
        t.addProperty("task_type_id", type == null ? 0 : i(type, "id"));
        if (type != null && i(type, "template_id") != 0) t.addProperty("template_id", i(type, "template_id"));
        for (String k : new String[]{"checklist_id", "inspection_id"}) if (r.str(k) != null) t.addProperty(k, r.num(k, 0));
        if (taker != i(t, "user_take_care")) {
            if (taker != 0 && r.db.byId("users", taker) == null) throw new BackendServer.Fail("users " + taker + " not found");
            t.addProperty("user_take_care", taker);
            if (taker != 0) t.addProperty("date_action", Store.now());
        }
        t.add("supports", Store.toArray(supports));
    }

    private static JsonObject created(Req r, JsonObject t) {
        r.db.insert("tasks", t);
        log(r, t, "created the task");
        int taker = i(t, "user_take_care");
        if (taker != 0) r.db.notify(taker, r.userId(), NOTIFY_TASK, i(t, "id"), "New task", s(t, "name"));
        else for (JsonObject u : r.db.where("users", u -> i(u, "department_id") == i(t, "department_id")))
            r.db.notify(i(u, "id"), r.userId(), NOTIFY_TASK, i(t, "id"), "New task", s(t, "name"));
        for (int s : ints(t, "supports")) r.db.notify(s, r.userId(), NOTIFY_TASK, i(t, "id"), "You support a task", s(t, "name"));
        return view(r, t);
    }

    static void log(Req r, JsonObject t, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("task_id", i(t, "id"));
        l.addProperty("user_id", r.userId());
        l.addProperty("content", text);
        l.addProperty("created_at", Store.now());
        r.db.insert("task_logs", l);
    }

    // ---- shapes ----

    /** Task / TaskDetail: one shape for list rows and the detail; times as TASK_TIME. */
    static JsonObject view(Req r, JsonObject t) {
        Store db = r.db;
        int id = i(t, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", s(t, "name"));
        o.addProperty("priority", i(t, "priority"));
        o.add("department", Views.ref(db, "departments", i(t, "department_id")));
        o.add("region", Views.ref(db, "regions", i(t, "region_id")));
        o.add("task_type", Views.ref(db, "task_types", i(t, "task_type_id")));
        o.add("customer", t.has("customer") ? t.get("customer") : JsonNull.INSTANCE);
        for (String k : new String[]{"created_at", "deadline", "date_action", "date_finish"}) o.addProperty(k, Store.fmt(s(t, k), TASK_TIME));
        o.addProperty("number_seen", db.where("task_seen", x -> i(x, "task_id") == id).size());
        o.add("user_create", Views.user(db, i(t, "user_create")));
        o.add("user_take_care", Views.user(db, i(t, "user_take_care")));
        o.addProperty("result", s(t, "result"));
        o.add("result_images", arr(t, "result_images").deepCopy());
        o.add("images", arr(t, "images").deepCopy());
        o.add("supports", Views.users(db, ints(t, "supports")));
        JsonObject cl = db.byId("checklists", i(t, "checklist_id"));
        if (cl != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i(cl, "id"));
            c.addProperty("desc", s(cl, "name"));
            c.addProperty("inspection_id", i(t, "inspection_id"));
            o.add("checklist", c);
        }
        List<JsonObject> pending = pendingOf(db, id);
        if (!pending.isEmpty()) {
            JsonObject x = pending.get(0), e = new JsonObject();
            e.addProperty("id", i(x, "id"));
            e.addProperty("task_id", id);
            e.addProperty("extend_time", Store.fmt(s(x, "extend_time"), TASK_TIME));
            e.addProperty("reason_extend", s(x, "reason_extend"));
            e.add("user", Views.user(db, i(x, "user_id")));
            e.addProperty("created_at", Store.fmt(s(x, "created_at"), TASK_TIME));
            o.add("request_extend", e);
        }
        o.add("template", Views.ref(db, "templates", i(t, "template_id")));
        db.where("inspections", x -> i(x, "task_id") == id).stream().findFirst().ifPresent(x -> o.add("inspection", InspectionRoutes.summary(r, x)));
        o.addProperty("cnt_comments", db.where("comments", c -> i(c, "task_id") == id).size());
        return o;
    }

    /** Comment: the author's avatar is an absolute URL (the comment list loads it as given). */
    static JsonObject comment(Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonElement u = Views.user(r.db, i(c, "user_id"));
        if (u.isJsonObject() && s(u.getAsJsonObject(), "image") != null)
            u.getAsJsonObject().addProperty("image", r.host + s(u.getAsJsonObject(), "image"));
        o.add("user", u);
        return o;
    }
}
