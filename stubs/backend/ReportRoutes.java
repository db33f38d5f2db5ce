package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.Store.i;
import static backend.Store.ints;
import static backend.Store.s;

/**
 * Local backend stand-in (see BackendServer): the dashboards (dashboard/stat-2 … stat-6 and the
 * stat-N-task drill-downs) and the inspection synthesis reports (report/*).
 *
 * Dashboards count the stored tasks in the caller's scope (as task/list), filtered by department
 * (quarter_id / department_id, 0 = all), region (with its sub-regions, 0 = all), creation day
 * within start_date … end_date (dd/MM/yyyy, blank = no bound), is_inspection (1 = tasks raised from
 * an inspection, 0 = the others) and status. States are exclusive: 0 new, 1 processing, 2 done,
 * 3 overdue (unfinished past the deadline).
 *
 * Reports count the answered checklist items (a selected answer that counts) of the finished
 * inspections started in the period, and the errors among them (a selected answer that raises a
 * task); score = 100 · achieved / maximum. Rows are departments or the child regions of region_id;
 * the HTML table is built from the same rows, and each address in emails[] gets it in the outbox.
 */
public class ReportRoutes {
    static final String[] STATES = {"New", "Processing", "Done", "Overdue"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(BackendServer.Api api) {
        api.get("dashboard/stat-5", LIST, r -> {
            int[] n = new int[4];
            for (JsonObject t : tasks(r, "quarter_id")) n[state(t)]++;
            JsonArray out = new JsonArray();
            for (int k = 0; k < 4; k++) out.add(row(k, STATES[k], n[k], "status"));
            return out;
        });
        api.get("dashboard/stat-5-task", LIST, r -> views(r, tasks(r, "quarter_id")));
        api.get("dashboard/stat-2", LIST, r -> {
            Map<Integer, Integer> n = count(tasks(r, "quarter_id"), t -> i(t, "task_type_id"));
            List<Map.Entry<Integer, Integer>> rows = new ArrayList<>(n.entrySet());
            rows.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
            int total = rows.stream().mapToInt(Map.Entry::getValue).sum(), sum = 0;
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Integer> e : rows) {
                JsonObject o = row(e.getKey(), e.getKey() == 0 ? "Other" : s(r.db.byId("task_types", e.getKey()), "name"), e.getValue(), "id");
                sum += e.getValue();
                o.addProperty("luy_ke", Math.round(10000.0 * sum / total) / 100.0);
                out.add(o);
            }
            return out;
        });
        api.get("dashboard/stat-2-task", LIST, r -> views(r, tasks(r, "quarter_id")));
        api.get("dashboard/stat-3", LIST, r -> {
            LocalDateTime from = Store.parse(r.str("start_date")), to = Store.parse(r.str("end_date"));
            LocalDate last = to != null ? to.toLocalDate() : LocalDate.now(), day = from != null ? from.toLocalDate() : last.minusDays(29);
            Map<Integer, Integer> n = count(tasks(r, "quarter_id"), ReportRoutes::day);
            JsonArray out = new JsonArray();
            for (; !day.isAfter(last) && out.size() < 366; day = day.plusDays(1))
                out.add(row(-1, day.format(DASHED), n.getOrDefault((int) day.toEpochDay(), 0), null));
            return out;
        });
        api.get("dashboard/stat-3-task", LIST, r -> views(r, tasks(r, "quarter_id")));
        api.get("dashboard/stat-4", LIST, r -> {
            Map<Integer, Integer> n = count(tasks(r, "department_id"), t -> i(t, "department_id"));
            JsonArray out = new JsonArray();
            for (JsonObject d : departments(r)) out.add(row(i(d, "id"), s(d, "name"), n.getOrDefault(i(d, "id"), 0), "id"));
            return out;
        });
        api.get("dashboard/stat-4-task", LIST, r -> views(r, tasks(r, "department_id")));
        api.raw("GET", "dashboard/stat-6", r -> {
            List<JsonObject> tasks = tasks(r, "quarter_id"), taken = new ArrayList<>(tasks);
            taken.removeIf(t -> i(t, "user_take_care") == 0);
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.addProperty("message", "");
            int[] n = new int[4];
            for (JsonObject t : tasks) n[state(t)]++;
            String[] keys = {"number_new_tasks", "number_processing_tasks", "number_done_tasks", "number_overdue_tasks"};
            for (int k = 0; k < 4; k++) out.addProperty(keys[k], n[k]);
            out.add("task_type", groups(tasks, t -> i(t, "task_type_id"), (id, o) -> o.addProperty("name", id == 0 ? "Other" : s(r.db.byId("task_types", id), "name"))));
            out.add("task_user", groups(taken, t -> i(t, "user_take_care"), (id, o) -> { o.addProperty("id", id); o.addProperty("name", s(r.db.byId("users", id), "name")); }));
            out.add("task_date", groups(tasks, ReportRoutes::day, (id, o) -> {
                o.addProperty("date", LocalDate.ofEpochDay(id).format(DAY));
                double minutes = tasks.stream().filter(t -> day(t) == id && s(t, "date_finish") != null)
                        .mapToLong(t -> java.time.Duration.between(Store.parse(s(t, "created_at")), Store.parse(s(t, "date_finish"))).toMinutes()).average().orElse(0);
                o.addProperty("avg", Math.round(minutes / 0.6) / 100.0);
            }));
            return out;
        });

        api.get("report/department-week", NONE, r -> {
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            LocalDateTime from = or(Store.parse(r.str("start_date")), first), to = or(Store.parse(r.str("end_date")), first.plusMonths(1));
            return departmentReport(r, "Departments " + from.format(DAY) + " - " + to.format(DAY), from, to.plusDays(1));
        });
        api.get("report/department-month", NONE, r -> {
            LocalDateTime from = month(r);
            return departmentReport(r, "Departments " + from.format(DateTimeFormatter.ofPattern("MM/yyyy")), from, from.plusMonths(1));
        });
        api.get("report/department-year", NONE, r -> {
            LocalDateTime from = LocalDate.now().withDayOfYear(1).atStartOfDay();
            StringBuilder html = head("Departments " + from.getYear(), "Department", months("T"), "Year");
            for (JsonObject d : departments(r)) {
                List<String> cells = new ArrayList<>(List.of(s(d, "name")));
                for (int m = 0; m < 12; m++) cells.add(rate(figures(r.db, inspections(r, of(r, d), from.plusMonths(m), from.plusMonths(m + 1)))));
                cells.add(rate(figures(r.db, inspections(r, of(r, d), from, from.plusYears(1)))));
                line(html, cells);
            }
            return html(r, "Departments " + from.getYear(), html);
        });
        api.get("report/region", NONE, r -> {
            LocalDateTime from = range(r)[0], to = range(r)[1];
            String title = regionName(r) + " " + from.format(DAY) + " - " + to.minusDays(1).format(DAY);
            StringBuilder html = head(title, "Region", "Inspections", "Items checked", "Errors", "Error rate", "Score");
            for (JsonObject g : regionRows(r, r.num("region_id", 0))) {
                List<JsonObject> found = inspections(r, in(r, g), from, to);
                int[] f = figures(r.db, found);
                line(html, List.of(s(g, "name"), "" + found.size(), "" + f[0], "" + f[1], rate(f), score(f) + "%"));
            }
            JsonObject out = html(r, title, html);
            out.addProperty("name", regionName(r));
            return out;
        });
        api.get("report/week", NONE, r -> {
            LocalDateTime from = range(r)[0], to = range(r)[1];
            return synthesis(r, regionName(r) + " " + from.format(DAY) + " - " + to.minusDays(1).format(DAY), from, to, from.minusDays(java.time.Duration.between(from, to).toDays()));
        });
        api.get("report/month", NONE, r -> {
            LocalDateTime from = month(r);
            return synthesis(r, regionName(r) + " " + from.format(DateTimeFormatter.ofPattern("MM/yyyy")), from, from.plusMonths(1), from.minusMonths(1));
        });
        api.get("report/year", NONE, r -> {
            LocalDateTime from = LocalDate.now().withDayOfYear(1).atStartOfDay();
            String title = regionName(r) + " " + from.getYear();
            StringBuilder html = head(title, "No.", "Region", months("T"));
            JsonArray list = new JsonArray();
            int no = 0;
            for (JsonObject g : regionRows(r, r.num("region_id", 0))) {
                JsonObject row = yearRow(r, g, from, html, "" + ++no);
                row.addProperty("id", i(g, "id"));
                JsonArray subs = new JsonArray();
                int sub = 0;
                for (JsonObject c : children(r, i(g, "id"))) subs.add(yearRow(r, c, from, html, no + "." + ++sub));
                row.add("subs", subs);
                list.add(row);
            }
            JsonObject out = html(r, title, html);
            out.add("list", list);
            out.add("min_month", new JsonObject());
            return out;
        });
    }

    // ---- tasks ----

    /** State code of a task: 0 new, 1 processing, 2 done, 3 overdue. */
    static int state(JsonObject t) {
        if (s(t, "date_finish") != null) return 2;
        if (s(t, "deadline") != null && s(t, "deadline").compareTo(Store.now()) < 0) return 3;
        return i(t, "user_take_care") != 0 ? 1 : 0;
    }

    /** Tasks in the caller's scope that pass every filter the request gives (department under deptKey). */
    static List<JsonObject> tasks(Req r, String deptKey) {
        int dept = r.num(deptKey, 0), type = r.num("task_type_id", -1), status = r.num("status", -1), inspection = r.num("is_inspection", -1);
        Set<Integer> regions = r.num("region_id", 0) == 0 ? null : RefRoutes.subtree(r.db, r.num("region_id", 0));
        LocalDateTime day = Store.parse(r.str("date"));
        LocalDateTime from = day != null ? day : Store.parse(r.str("start_date")), to = day != null ? day : Store.parse(r.str("end_date"));
        String lo = Store.iso(from), hi = to == null ? null : Store.iso(to.toLocalDate().plusDays(1).atStartOfDay());
        return r.db.where("tasks", t -> i(t, "project_id") == i(r.user, "project_id") && TaskRoutes.inScope(r.user, t)
                && (dept == 0 || i(t, "department_id") == dept) && (type == -1 || i(t, "task_type_id") == type)
                && (status == -1 || state(t) == status) && (inspection == -1 || (i(t, "inspection_id") != 0) == (inspection == 1))
                && (regions == null || regions.contains(i(t, "region_id")))
                && (lo == null || s(t, "created_at").compareTo(lo) >= 0) && (hi == null || s(t, "created_at").compareTo(hi) < 0));
    }

    /** Creation day of a task, as an epoch day. */
    private static int day(JsonObject t) { return (int) LocalDateTime.parse(s(t, "created_at"), Store.ISO).toLocalDate().toEpochDay(); }

    private static JsonArray views(Req r, List<JsonObject> tasks) {
        JsonArray out = new JsonArray();
        tasks.stream().sorted(Comparator.comparing((JsonObject t) -> s(t, "created_at")).reversed()).forEach(t -> out.add(TaskRoutes.view(r, t)));
        return out;
    }

    private static Map<Integer, Integer> count(List<JsonObject> tasks, Function<JsonObject, Integer> key) {
        Map<Integer, Integer> n = new LinkedHashMap<>();
        for (JsonObject t : tasks) n.merge(key.apply(t), 1, Integer::sum);
        return n;
    }

    /** Chart row {idKey: id, name, value}; no id when idKey is null. */
    private static JsonObject row(int id, String name, int value, String idKey) {
        JsonObject o = new JsonObject();
        if (idKey != null) o.addProperty(idKey, id);
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /** stat-6 groups: {processing_task, done_task, overdue_task, cnt} per key, in key order, plus what fill adds. */
    private static JsonArray groups(List<JsonObject> tasks, Function<JsonObject, Integer> key, java.util.function.BiConsumer<Integer, JsonObject> fill) {
        Map<Integer, int[]> n = new java.util.TreeMap<>();
        for (JsonObject t : tasks) {
            int[] c = n.computeIfAbsent(key.apply(t), k -> new int[4]);
            c[state(t)]++;
        }
        JsonArray out = new JsonArray();
        n.forEach((id, c) -> {
            JsonObject o = new JsonObject();
            fill.accept(id, o);
            o.addProperty("processing_task", c[1]);
            o.addProperty("done_task", c[2]);
            o.addProperty("overdue_task", c[3]);
            o.addProperty("cnt", c[0] + c[1] + c[2] + c[3]);
            out.add(o);
        });
        return out;
    }

    private static List<JsonObject> departments(Req r) {
        return r.db.where("departments", d -> i(d, "project_id") == i(r.user, "project_id"));
    }

    // ---- inspections ----

    /** Finished inspections of the caller's project started in [from, to) that pass the test. */
    static List<JsonObject> inspections(Req r, Predicate<JsonObject> p, LocalDateTime from, LocalDateTime to) {
        String lo = Store.iso(from), hi = Store.iso(to);
        return r.db.where("inspections", x -> i(x, "project_id") == i(r.user, "project_id") && s(x, "date_finish") != null
                && s(x, "date_start").compareTo(lo) >= 0 && s(x, "date_start").compareTo(hi) < 0 && p.test(x));
    }

    /** {answered items that count, errors among them, achieved score, maximum score}. */
    static int[] figures(Store db, List<JsonObject> inspections) {
        int[] f = new int[4];
        for (JsonObject x : inspections)
            for (JsonObject st : db.where("checklist_states", st -> i(st, "inspection_id") == i(x, "id"))) {
                boolean counts = false, error = false;
                int score = 0;
                for (int id : ints(st, "answer_ids")) {
                    JsonObject a = db.byId("answers", id);
                    if (a == null || i(a, "is_count") == 0) continue;
                    counts = true;
                    error |= i(a, "create_task") == 1;
                    score += i(a, "score");
                }
                if (!counts) continue;
                f[0]++;
                if (error) f[1]++;
                f[2] += score;
                f[3] += i(db.byId("checklists", i(st, "checklist_id")), "max_score");
            }
        return f;
    }

    static String rate(int[] f) { return f[0] == 0 ? "0.00%" : String.format(Locale.ROOT, "%.2f%%", 100.0 * f[1] / f[0]); }

    static int score(int[] f) { return f[3] == 0 ? 0 : Math.round(100f * Math.min(f[2], f[3]) / f[3]); }

    /** The child regions of the region (top-level regions for 0), or the region itself when it has none. */
    static List<JsonObject> regionRows(Req r, int region) {
        List<JsonObject> rows = children(r, region);
        if (rows.isEmpty() && region != 0) rows.add(r.db.need("regions", region));
        return rows;
    }

    private static List<JsonObject> children(Req r, int region) {
        return r.db.where("regions", g -> i(g, "project_id") == i(r.user, "project_id") && i(g, "parent_id") == region);
    }

    private static Predicate<JsonObject> in(Req r, JsonObject region) {
        Set<Integer> ids = RefRoutes.subtree(r.db, i(region, "id"));
        return x -> ids.contains(i(x, "region_id"));
    }

    /** Inspections of the department, within region_id when given. */
    private static Predicate<JsonObject> of(Req r, JsonObject department) {
        Set<Integer> regions = r.num("region_id", 0) == 0 ? null : RefRoutes.subtree(r.db, r.num("region_id", 0));
        return x -> i(x, "department_id") == i(department, "id") && (regions == null || regions.contains(i(x, "region_id")));
    }

    private static String regionName(Req r) {
        int region = r.num("region_id", 0);
        return region == 0 ? s(r.db.byId("projects", i(r.user, "project_id")), "name") : s(r.db.need("regions", region), "name");
    }

    /** report/week and report/month: rows per child region with subs per grandchild, against the previous period. */
    private static JsonObject synthesis(Req r, String title, LocalDateTime from, LocalDateTime to, LocalDateTime previous) {
        StringBuilder html = head(title, "No.", "Region", "Items checked", "Errors", "Error rate", "Previous", "Change", "Score");
        JsonArray list = new JsonArray();
        int no = 0;
        for (JsonObject g : regionRows(r, r.num("region_id", 0))) {
            JsonObject row = synthesisRow(r, g, from, to, previous, html, "" + ++no);
            JsonArray subs = new JsonArray();
            int sub = 0;
            for (JsonObject c : children(r, i(g, "id"))) subs.add(synthesisRow(r, c, from, to, previous, html, no + "." + ++sub));
            row.add("subs", subs);
            list.add(row);
        }
        JsonObject out = html(r, title, html);
        out.add("list", list);
        return out;
    }

    private static JsonObject synthesisRow(Req r, JsonObject g, LocalDateTime from, LocalDateTime to, LocalDateTime previous, StringBuilder html, String no) {
        int[] f = figures(r.db, inspections(r, in(r, g), from, to)), p = figures(r.db, inspections(r, in(r, g), previous, from));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(g, "id"));
        o.addProperty("name", s(g, "name"));
        o.addProperty("cnt", f[0]);
        o.addProperty("cnt_error", f[1]);
        o.addProperty("previous_cnt", p[0]);
        o.addProperty("previous_cnt_error", p[1]);
        o.addProperty("w_score", score(f));
        double change = (f[0] == 0 ? 0 : 100.0 * f[1] / f[0]) - (p[0] == 0 ? 0 : 100.0 * p[1] / p[0]);
        line(html, List.of(no, s(g, "name"), "" + f[0], "" + f[1], rate(f), rate(p), String.format(Locale.ROOT, "%.2f%%", change), score(f) + "%"));
        return o;
    }

    private static JsonObject yearRow(Req r, JsonObject g, LocalDateTime from, StringBuilder html, String no) {
        JsonObject o = new JsonObject();
        o.addProperty("name", s(g, "name"));
        JsonArray items = new JsonArray();
        List<String> cells = new ArrayList<>(List.of(no, s(g, "name")));
        for (int m = 0; m < 12; m++) {
            int[] f = figures(r.db, inspections(r, in(r, g), from.plusMonths(m), from.plusMonths(m + 1)));
            JsonObject item = new JsonObject();
            item.addProperty("month", m + 1);
            item.addProperty("cnt", f[0]);
            item.addProperty("cnt_error", f[1]);
            item.addProperty("w_score", score(f));
            items.add(item);
            cells.add(rate(f));
        }
        o.add("items", items);
        line(html, cells);
        return o;
    }

    /** report/department-week and -month: one row per department. */
    private static JsonObject departmentReport(Req r, String title, LocalDateTime from, LocalDateTime to) {
        StringBuilder html = head(title, "Department", "Inspections", "Items checked", "Errors", "Error rate", "Score");
        for (JsonObject d : departments(r)) {
            List<JsonObject> found = inspections(r, of(r, d), from, to);
            int[] f = figures(r.db, found);
            line(html, List.of(s(d, "name"), "" + found.size(), "" + f[0], "" + f[1], rate(f), score(f) + "%"));
        }
        return html(r, title, html);
    }

    // ---- dates, HTML and mail ----

    private static LocalDateTime or(LocalDateTime t, LocalDate def) { return t != null ? t : def.atStartOfDay(); }

    /** [start_date, day after end_date); default: this week from Monday. */
    private static LocalDateTime[] range(Req r) {
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        return new LocalDateTime[]{or(Store.parse(r.str("start_date")), monday), or(Store.parse(r.str("end_date")), monday.plusDays(6)).plusDays(1)};
    }

    private static LocalDateTime month(Req r) {
        LocalDateTime m = Store.parse(r.str("month"));
        return (m != null ? YearMonth.from(m) : YearMonth.now()).atDay(1).atStartOfDay();
    }

    private static String[] months(String prefix) {
        String[] m = new String[12];
        for (int k = 0; k < 12; k++) m[k] = prefix + (k + 1);
        return m;
    }

    private static StringBuilder head(String title, Object... columns) {
        StringBuilder html = new StringBuilder("<h3>").append(esc(title)).append("</h3><table border=\"1\"><tr>");
        for (Object c : columns)
            for (Object x : c instanceof String[] ? (String[]) c : new Object[]{c}) html.append("<th>").append(esc(String.valueOf(x))).append("</th>");
        return html.append("</tr>");
    }

    private static void line(StringBuilder html, List<String> cells) {
        html.append("<tr>");
        for (String c : cells) html.append("<td>").append(esc(c)).append("</td>");
        html.append("</tr>");
    }

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** {name, html}; mails the HTML to every address of emails[]. */
    private static JsonObject html(Req r, String title, StringBuilder table) {
        String html = table.append("</table>").toString();
        for (String field : r.all("emails[]"))
            for (String to : field.split("[,;\\s]+")) if (to.contains("@")) r.db.mail(to, "Report: " + title, html);
        JsonObject out = new JsonObject();
        out.addProperty("name", title);
        out.addProperty("html", html);
        return out;
    }
}
