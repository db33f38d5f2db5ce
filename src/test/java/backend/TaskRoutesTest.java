package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static backend.Http.call;
import static org.junit.Assert.assertEquals;

public class TaskRoutesTest {
    @Before public void start() throws Exception { BackendServer.start(0); }
    @After public void stop() { BackendServer.stop(); }

    private static String as(int userId) { return BackendServer.store().issueToken(userId); }

    private static List<Integer> ids(JsonObject reply) {
        List<Integer> ids = new ArrayList<>();
        for (var e : reply.getAsJsonArray("data")) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    private static List<Integer> tab(int userId, int type, String filters) throws Exception {
        return ids(call("GET", "task/list?project_id=1&limit=10&offset=0&type=" + type + filters, as(userId)));
    }

    @Test
    public void eachTabShowsTheTasksInTheCallersScope() throws Exception {
        assertEquals(List.of(10, 1, 2, 8), tab(1, 0, ""));          // admin: every new task of the project, newest first
        assertEquals(List.of(1, 8), tab(7, 0, ""));                 // staff: own department only
        assertEquals(List.of(2), tab(6, 0, ""));                    // leader of Engineering
        assertEquals(List.of(9, 3, 6), tab(7, 1, ""));              // staff: tasks taken by them
        assertEquals(List.of(7), tab(8, 1, ""));                    // ... or supported by them
        assertEquals(List.of(9, 3), tab(5, 2, ""));                 // made by the leader, taken by others
        assertEquals(List.of(6), tab(2, 4, ""));                    // director decides the pending extension
        assertEquals(List.of(6), tab(5, 4, ""));                    // so does the leader of its department
        assertEquals(List.of(), tab(8, 4, ""));
        assertEquals(List.of(5, 11), tab(1, 3, ""));
        assertEquals(List.of(5), tab(1, 3, "&region_id=1"));        // region filter takes sub-regions
        String tomorrow = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        List<Integer> late = tab(1, 0, "&type_deadline=after&deadline=" + tomorrow);
        assertEquals(true, late.containsAll(List.of(1, 8)) && !late.contains(2));
    }

    @Test
    public void pagingEndsWithAShortPage() throws Exception {
        String admin = as(1);
        assertEquals(List.of(10, 1, 2), ids(call("GET", "task/list?project_id=1&type=0&limit=3&offset=0", admin)));
        assertEquals(List.of(8), ids(call("GET", "task/list?project_id=1&type=0&limit=3&offset=3", admin)));
        String staff = as(7);
        JsonObject first = call("GET", "notification/list?limit=2&last_id=0", staff);
        assertEquals(List.of(3, 2), ids(first));
        assertEquals(List.of(1), ids(call("GET", "notification/list?limit=2&last_id=2", staff)));
    }

    @Test
    public void takingAndFinishingMoveTheTaskAndTellTheCreator() throws Exception {
        String staff2 = as(8), leader = as(5);
        int unread = call("GET", "notification/count-unread", leader).get("data").getAsInt();
        assertEquals(1, call("POST", "task/take-care", staff2, "id", "1").get("status").getAsInt());
        assertEquals(0, call("POST", "task/take-care", as(7), "id", "1").get("status").getAsInt());
        assertEquals(List.of(9, 3, 6), tab(7, 1, ""));
        assertEquals(1, tab(8, 1, "").get(0).intValue());
        assertEquals(1, call("POST", "task/finish", staff2, "id", "1", "result", "done").get("status").getAsInt());
        assertEquals(List.of(1, 5, 11), tab(1, 3, ""));
        assertEquals(unread + 2, call("GET", "notification/count-unread", leader).get("data").getAsInt());

        JsonObject detail = call("GET", "task/detail?id=1", leader).getAsJsonObject("data");
        assertEquals("done", detail.get("result").getAsString());
        assertEquals(8, detail.getAsJsonObject("user_take_care").get("id").getAsInt());
        assertEquals(1, call("POST", "task/re-open", leader, "id", "1", "deadline", "31/12/2030").get("status").getAsInt());
        assertEquals("23:59 31/12/2030", call("GET", "task/detail?id=1", leader).getAsJsonObject("data").get("deadline").getAsString());
    }

    @Test
    public void createTakesMultipartWithJsonPartsAndServesTheImages() throws Exception {
        JsonObject task = Http.multipart("task/create", as(4), "name", "Fix tap", "deadline", "2030-05-01 08:30:00", "quarter_take_care", "2",
                "region_id", "6", "project_id", "1", "user_create", "4", "priority", "2", "task_type_id", "3", "assign_to", "9",
                "images[]", new byte[]{1, 2, 3}, "supports[]", 6, "supports[]", 3).getAsJsonObject("data");
        assertEquals("08:30 01/05/2030", task.get("deadline").getAsString());
        assertEquals(9, task.getAsJsonObject("user_take_care").get("id").getAsInt());
        List<Integer> supports = ids(wrap(task.getAsJsonArray("supports")));
        supports.sort(null);
        assertEquals(List.of(3, 6), supports);
        String image = task.getAsJsonArray("images").get(0).getAsString();
        assertEquals(3, new java.net.URL(BackendServer.url() + image).openStream().readAllBytes().length);
        assertEquals(task.get("id").getAsInt(), tab(9, 1, "").get(0).intValue());
    }

    private static JsonObject wrap(JsonArray a) { JsonObject o = new JsonObject(); o.add("data", a); return o; }

    @Test
    public void acceptedExtensionMovesTheDeadline() throws Exception {
        JsonObject ask = call("POST", "task/create-request-extend", as(7), "task_id", "3", "extend_time", "25/12/2030 10:00", "reason_extend", "busy");
        assertEquals(1, ask.get("status").getAsInt());
        JsonObject detail = call("GET", "task/detail?id=3", as(5)).getAsJsonObject("data");
        int request = detail.getAsJsonObject("request_extend").get("id").getAsInt();
        assertEquals(0, call("POST", "task/accept-extend", as(8), "id", "" + request, "is_accept", "1", "reason_reject", "", "director_deadline", "").get("status").getAsInt());
        assertEquals(1, call("POST", "task/accept-extend", as(5), "id", "" + request, "is_accept", "1", "reason_reject", "", "director_deadline", "").get("status").getAsInt());
        detail = call("GET", "task/detail?id=3", as(5)).getAsJsonObject("data");
        assertEquals("10:00 25/12/2030", detail.get("deadline").getAsString());
        assertEquals(false, detail.has("request_extend"));
    }
}
