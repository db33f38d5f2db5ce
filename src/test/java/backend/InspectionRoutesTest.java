package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static backend.Http.call;
import static org.junit.Assert.assertEquals;

public class InspectionRoutesTest {
    @Before public void start() throws Exception { BackendServer.start(0); }
    @After public void stop() { BackendServer.stop(); }

    private static String as(int userId) { return BackendServer.store().issueToken(userId); }

    private static List<Integer> listed(String token, int type) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement day : call("GET", "inspection/list?type=" + type + "&project_id=1&region_id=0&department_id=0&user_id=0", token).getAsJsonArray("data"))
            for (JsonElement x : day.getAsJsonObject().getAsJsonArray("inspections")) ids.add(x.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    @Test
    public void inspectionIsScoredFinishedAndReviewedOnce() throws Exception {
        String staff = as(7);
        JsonObject created = call("POST", "inspection/create", staff, "template_id", "1", "project_id", "1", "lat", "10.5", "lng", "106.25",
                "location", "River Road", "name", "Evening check", "region_id", "5", "quarter_id", "1", "task_id", "9");
        int id = created.getAsJsonObject("data").get("id").getAsInt();
        // sink: "Not applicable" (is_count 0) takes the checklist out of the maximum; towels: both (5 + 5)
        assertEquals(1, Http.multipart("inspection/update-checklist", staff, "inspection_id", "" + id, "work_type_id", "1", "checklist_id", "1",
                "checklist_choice_ids[]", 3, "checklist_value", "").get("status").getAsInt());
        assertEquals(1, Http.multipart("inspection/update-checklist", staff, "inspection_id", "" + id, "work_type_id", "1", "checklist_id", "2",
                "checklist_choice_ids[]", 4, "checklist_choice_ids[]", 5, "images[]", new byte[]{9}, "checklist_value", "").get("status").getAsInt());
        JsonObject model = call("GET", "inspection/item?id=" + id, staff).getAsJsonObject("data");
        assertEquals(10.0, model.get("score").getAsDouble(), 0);
        assertEquals(20.0, model.get("max_score").getAsDouble(), 0);   // checklists 2 and 3 (10 each); 4 has max 0
        assertEquals("10.5, 106.25", model.get("address").getAsString());
        assertEquals(1, model.getAsJsonArray("work_type").get(0).getAsJsonObject().getAsJsonArray("checklists").get(1).getAsJsonObject()
                .getAsJsonArray("checklist_images").size());

        assertEquals(1, Http.multipart("inspection/update-state-2", staff, "id", "" + id, "checklist_ids[]", 3,
                "checklist_status_ids[]", "{\"ids\":\"7\",\"value\":\"\"}", "notes[4]", "All fine", "date_finish", "2030-01-01 10:00:00",
                "start_time", "2030-01-01 09:00:00", "end_time", "2030-01-01 09:30:00", "signature", new byte[]{7}).get("status").getAsInt());
        JsonObject detail = call("GET", "inspection/detail?id=" + id, staff).getAsJsonObject("data");
        assertEquals("1800000", detail.get("duration").getAsString());
        assertEquals(20.0, detail.get("score_selected").getAsDouble(), 0);
        assertEquals(id, call("GET", "task/detail?id=9", staff).getAsJsonObject("data").getAsJsonObject("inspection").get("id").getAsInt());
        assertEquals(List.of(id), listed(staff, 1));                          // staff see their own inspections only
        assertEquals(List.of(id, 2, 4, 3), listed(as(1), 1));                  // newest first
        assertEquals(0, Http.multipart("inspection/update-checklist", staff, "inspection_id", "" + id, "work_type_id", "1", "checklist_id", "1",
                "checklist_value", "").get("status").getAsInt());             // finished: no more changes

        assertEquals(0, call("POST", "inspection/review", as(8), "id", "" + id).get("status").getAsInt());   // same priority
        int review = call("POST", "inspection/review", as(5), "id", "" + id).get("data").getAsInt();
        assertEquals(5, call("GET", "inspection/detail?id=" + review, staff).getAsJsonObject("data").get("user_id").getAsInt());
        assertEquals(1, call("GET", "inspection/detail?id=" + id, staff).getAsJsonObject("data").get("review_status").getAsInt());
        assertEquals(0, call("POST", "inspection/review", as(1), "id", "" + id).get("status").getAsInt());
    }

    @Test
    public void lostItemMovesThroughItsStatuses() throws Exception {
        String hotline = as(10);
        JsonObject found = Http.multipart("lost-found/create", hotline, "type", "2", "item_name", "Blue cap", "item_type", "3", "date_action", "today",
                "location", "Pool", "desc", "", "location_storage", "Cabinet C", "user_pick_name", "Hoa Staff", "images[]", new byte[]{5}).getAsJsonObject("data");
        int id = found.get("id").getAsInt();
        assertEquals(1, found.get("status").getAsInt());
        String list = "lost-found/list?type=2&limit=20&offset=0&status[]=0&status[]=1";
        assertEquals(id, call("GET", list + "&term=CAP", hotline).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, call("POST", "lost-found/update-user-lost", hotline, "id", "" + id, "user_lost_name", "Anna", "user_lost_room", "305").get("status").getAsInt());
        JsonObject detail = call("GET", "lost-found/detail?id=" + id, hotline).getAsJsonObject("data");
        assertEquals(2, detail.get("status").getAsInt());
        assertEquals("Anna", detail.get("user_lost_name").getAsString());
        assertEquals(2, detail.getAsJsonArray("timeline").size());
        assertEquals(0, call("GET", list + "&term=CAP", hotline).getAsJsonArray("data").size());
        assertEquals(0, call("POST", "lost-found/update-return-user-pick", hotline, "id", "" + id).get("status").getAsInt());
    }
}
