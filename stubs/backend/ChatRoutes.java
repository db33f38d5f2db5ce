package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import pusher.PusherServer;

import static backend.BackendServer.LIST;
import static backend.BackendServer.NONE;
import static backend.BackendServer.OBJ;
import static backend.BackendServer.ZERO;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Local backend stand-in (see BackendServer), chat/* and message/contacts: conversations (direct
 * and groups) with members, admins and settings, messages paged newest first by last_id, unread
 * counts per participant (participants.last_read), and chat/presence-auth for the Pusher
 * replacement. A sent message is pushed as service-new-message on service-chat-<id> of every other
 * participant through the running pusher.PusherServer.
 */
public class ChatRoutes {
    static void register(BackendServer.Api api) {
        api.get("chat/get-conversations", LIST, r -> {
            String name = r.str("name", "").trim().toLowerCase();
            List<JsonObject> rows = listed(r.db, r.userId()).stream()
                    .map(c -> conversation(r.db, c, r.userId()))
                    .filter(c -> name.isEmpty() || String.valueOf(s(c.getAsJsonObject("info"), "name")).toLowerCase().contains(name))
                    .collect(Collectors.toList());
            return page(rows, r.num("limit", 15), r.num("offset", 0));
        });
        api.get("chat/get-conversation", NONE, r -> conversation(r.db, member(r, r.num("conversation_id")), r.userId()));
        api.get("chat/count-unread-conversation", ZERO, r -> new JsonPrimitive(
                listed(r.db, r.userId()).stream().filter(c -> unread(r.db, c, r.userId()) > 0).count()));
        api.get("message/contacts", LIST, r -> {
            String name = r.str("name", "").trim().toLowerCase();
            List<JsonObject> rows = r.db.where("users", u -> i(u, "project_id") == i(r.user, "project_id") && i(u, "id") != r.userId()
                            && (name.isEmpty() || s(u, "name").toLowerCase().contains(name)))
                    .stream().sorted(Comparator.comparing(u -> s(u, "name")))
                    .map(u -> Views.user(r.db, i(u, "id")).getAsJsonObject()).collect(Collectors.toList());
            return page(rows, r.num("limit", 15), r.num("offset", 0));
        });
        api.post("chat/create", NONE, ChatRoutes::create);
        api.post("chat/update-conversation", OBJ, r -> {
            JsonObject c = member(r, r.num("conversation_id"));
            if (!r.str("name", "").isBlank()) c.addProperty("name", r.str("name").trim());
            for (Req.Upload f : r.files("image")) c.addProperty("image", r.db.save(f));
            return conversation(r.db, c, r.userId());
        });
        api.post("chat/add-user-conversation", OBJ, r -> {
            JsonObject c = admin(r, r.num("conversation_id"));
            for (int id : r.nums("user_ids[]")) {
                if (r.db.byId("users", id) == null) throw new BackendServer.Fail("users " + id + " not found");
                if (part(r.db, i(c, "id"), id) == null) join(r.db, i(c, "id"), id, false);
            }
            return conversation(r.db, c, r.userId());
        });
        api.post("chat/remove-user-conversation", OBJ, r -> {
            JsonObject c = admin(r, r.num("conversation_id"));
            List<Integer> ids = r.nums("user_ids[]");
            r.db.t("participants").removeIf(p -> i(p, "conversation_id") == i(c, "id") && ids.contains(i(p, "user_id")));
            keepAnAdmin(r.db, i(c, "id"));
            return conversation(r.db, c, r.userId());
        });
        api.post("chat/leave-conversation", OBJ, r -> {
            JsonObject c = member(r, r.num("conversation_id"));
            if (i(c, "is_group") != 1) throw new BackendServer.Fail("Only a group can be left");
            r.db.t("participants").remove(part(r.db, i(c, "id"), r.userId()));
            keepAnAdmin(r.db, i(c, "id"));
            return new JsonObject();
        });
        api.post("chat/delete-conversation", NONE, r -> {
            JsonObject c = member(r, r.num("id"));
            JsonObject p = part(r.db, i(c, "id"), r.userId());
            p.addProperty("hidden", 1);
            p.addProperty("last_read", lastId(r.db, i(c, "id")));
            return new JsonPrimitive("");
        });
        api.post("chat/set-admin", OBJ, r -> setAdmin(r, true));
        api.post("chat/remove-admin", OBJ, r -> setAdmin(r, false));
        api.raw("GET", "chat/update-conversation-setting", r -> {
            JsonObject c = admin(r, r.num("conversation_id"));
            c.addProperty("is_visible", r.num("is_visible", i(c, "is_visible")));
            c.addProperty("allow_chat", r.num("allow_chat", i(c, "allow_chat")));
            return AccountRoutes.status(1, "Settings saved");
        });
        api.get("chat/get-message", LIST, r -> {
            JsonObject c = member(r, r.num("conversation_id"));
            int lastId = r.num("last_id", 0), limit = r.num("limit", 20);
            List<JsonObject> rows = messages(r.db, i(c, "id")).stream()
                    .filter(m -> lastId <= 0 || i(m, "id") < lastId)
                    .sorted(Comparator.comparing((JsonObject m) -> i(m, "id")).reversed())
                    .map(m -> message(r.db, m)).collect(Collectors.toList());
            if (lastId <= 0) part(r.db, i(c, "id"), r.userId()).addProperty("last_read", lastId(r.db, i(c, "id")));
            return page(rows, limit, 0);
        });
        api.post("chat/send-message", NONE, ChatRoutes::send);
        api.post("chat/delete-message", NONE, r -> {
            JsonObject m = own(r);
            m.addProperty("deleted", 1);
            return new JsonPrimitive("");
        });
        api.post("chat/delete-message-image", NONE, r -> {
            // The app's Message carries image paths only, so the id sent is the message's.
            JsonObject m = own(r);
            m.add("images", new JsonArray());
            if (s(m, "content") == null || s(m, "content").isBlank()) m.addProperty("deleted", 1);
            return new JsonPrimitive("");
        });
        api.raw("POST", "chat/presence-auth", ChatRoutes::presenceAuth);
        api.open("POST", "chat/presence-auth");
    }

    /** Two members and no name: the existing direct conversation (shown again) or a new one; else a new group. */
    static JsonElement create(Req r) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (int id : r.nums("user_ids[]")) {
            if (r.db.byId("users", id) == null) throw new BackendServer.Fail("users " + id + " not found");
            if (!ids.contains(id)) ids.add(id);
        }
        if (!ids.contains(r.userId())) ids.add(r.userId());
        if (ids.size() < 2) throw new BackendServer.Fail("Choose at least one member");
        String name = r.str("name", "").trim();
        boolean group = ids.size() > 2 || !name.isEmpty();
        if (!group) {
            for (JsonObject c : r.db.where("conversations", c -> i(c, "is_group") != 1)) {
                List<Integer> members = r.db.where("participants", p -> i(p, "conversation_id") == i(c, "id"))
                        .stream().map(p -> i(p, "user_id")).collect(Collectors.toList());
                if (members.size() == 2 && members.containsAll(ids)) {
                    part(r.db, i(c, "id"), r.userId()).addProperty("hidden", 0);
                    return conversation(r.db, c, r.userId());
                }
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.add("image", NONE);
        c.addProperty("is_group", group ? 1 : 0);
        c.addProperty("is_visible", 1);
        c.addProperty("allow_chat", 1);
        c.addProperty("user_id", r.userId());
        c.addProperty("updated_at", Store.now());
        r.db.insert("conversations", c);
        for (Req.Upload f : r.files("image")) c.addProperty("image", r.db.save(f));
        for (int id : ids) join(r.db, i(c, "id"), id, !group || id == r.userId());
        return conversation(r.db, c, r.userId());
    }

    /** Stores the message, shows the conversation again to everyone, and pushes it to the others. */
    static JsonElement send(Req r) throws Exception {
        JsonObject c = member(r, r.num("conversation_id"));
        if (i(c, "allow_chat") == 2 && !part(r.db, i(c, "id"), r.userId()).get("admin").getAsBoolean())
            throw new BackendServer.Fail("Only admins can write in this conversation");
        JsonArray images = new JsonArray();
        for (Req.Upload f : r.files("image")) images.add(r.db.save(f));
        for (Req.Upload f : r.files("images[]")) images.add(r.db.save(f));
        String content = r.str("content", "");
        if (content.isBlank() && images.size() == 0) throw new BackendServer.Fail("The message is empty");
        JsonObject m = new JsonObject();
        m.addProperty("conversation_id", i(c, "id"));
        m.addProperty("user_id", r.userId());
        m.addProperty("content", content);
        m.add("images", images);
        m.addProperty("ui_id", r.str("ui_id", ""));
        m.addProperty("created_at", Store.now());
        r.db.insert("messages", m);
        c.addProperty("updated_at", s(m, "created_at"));
        JsonObject out = message(r.db, m);
        PusherServer pusher = PusherServer.running();
        for (JsonObject p : r.db.where("participants", p -> i(p, "conversation_id") == i(c, "id"))) {
            p.addProperty("hidden", 0);
            if (i(p, "user_id") == r.userId()) p.addProperty("last_read", i(m, "id"));
            else if (pusher != null) pusher.trigger("service-chat-" + i(p, "user_id"), "service-new-message", out.toString());
        }
        return out;
    }

    /** HttpAuthorizer's call: {auth, channel_data} signed for the bearer's user; HTTP 403 without one. */
    static JsonObject presenceAuth(Req r) {
        if (r.user == null) throw new BackendServer.Fail("token_invalid", 403);
        String channel = r.str("channel_name"), socket = r.str("socket_id");
        if (channel == null || socket == null) throw new BackendServer.Fail("channel_name and socket_id are required", 403);
        JsonObject out = new JsonObject();
        if (channel.startsWith("presence-")) {
            JsonObject info = new JsonObject();
            info.addProperty("name", s(r.user, "name"));
            info.addProperty("image", s(r.user, "image"));
            JsonObject data = new JsonObject();
            data.addProperty("user_id", String.valueOf(r.userId()));
            data.add("user_info", info);
            out.addProperty("auth", PusherServer.auth(socket, channel, data.toString()));
            out.addProperty("channel_data", data.toString());
        } else {
            out.addProperty("auth", PusherServer.auth(socket, channel, null));
        }
        return out;
    }

    // ---- rows ----

    static JsonObject part(Store db, int conversation, int user) {
        for (JsonObject p : db.t("participants"))
            if (i(p, "conversation_id") == conversation && i(p, "user_id") == user) return p;
        return null;
    }

    private static void join(Store db, int conversation, int user, boolean admin) {
        JsonObject p = new JsonObject();
        p.addProperty("conversation_id", conversation);
        p.addProperty("user_id", user);
        p.addProperty("admin", admin);
        p.addProperty("hidden", 0);
        p.addProperty("last_read", lastId(db, conversation));
        db.t("participants").add(p);
    }

    /** The conversation, when the caller takes part in it. */
    private static JsonObject member(Req r, int id) {
        JsonObject c = r.db.need("conversations", id);
        if (part(r.db, id, r.userId()) == null) throw new BackendServer.Fail("You are not in this conversation");
        return c;
    }

    /** The group, when the caller administers it. */
    private static JsonObject admin(Req r, int id) {
        JsonObject c = member(r, id);
        if (!part(r.db, id, r.userId()).get("admin").getAsBoolean()) throw new BackendServer.Fail("Only admins can do this");
        return c;
    }

    private static JsonElement setAdmin(Req r, boolean admin) {
        JsonObject c = admin(r, r.num("conversation_id"));
        JsonObject p = part(r.db, i(c, "id"), r.num("user_id"));
        if (p == null) throw new BackendServer.Fail("This user is not in the conversation");
        p.addProperty("admin", admin);
        keepAnAdmin(r.db, i(c, "id"));
        return conversation(r.db, c, r.userId());
    }

    /** A group left without admins gets its earliest remaining member as admin. */
    private static void keepAnAdmin(Store db, int conversation) {
        List<JsonObject> ps = db.where("participants", p -> i(p, "conversation_id") == conversation);
        if (!ps.isEmpty() && ps.stream().noneMatch(p -> p.get("admin").getAsBoolean())) ps.get(0).addProperty("admin", true);
    }

    /** A message of the caller's, by the form's id. */
    private static JsonObject own(Req r) {
        JsonObject m = r.db.need("messages", r.num("id"));
        if (i(m, "user_id") != r.userId() || i(m, "deleted") == 1) throw new BackendServer.Fail("You can only delete your own messages");
        return m;
    }

    private static List<JsonObject> messages(Store db, int conversation) {
        return db.where("messages", m -> i(m, "conversation_id") == conversation && i(m, "deleted") != 1);
    }

    private static int lastId(Store db, int conversation) {
        return messages(db, conversation).stream().mapToInt(m -> i(m, "id")).max().orElse(0);
    }

    /** The user's conversation list: not hidden by him, and shown to members unless an admin hid it; latest first. */
    private static List<JsonObject> listed(Store db, int user) {
        return db.where("conversations", c -> {
            JsonObject p = part(db, i(c, "id"), user);
            return p != null && i(p, "hidden") != 1 && (i(c, "is_visible") != 0 || p.get("admin").getAsBoolean());
        }).stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "updated_at")).reversed()).collect(Collectors.toList());
    }

    /** Messages of others after the user's last read one. */
    static int unread(Store db, JsonObject c, int user) {
        int lastRead = i(part(db, i(c, "id"), user), "last_read");
        return (int) messages(db, i(c, "id")).stream().filter(m -> i(m, "id") > lastRead && i(m, "user_id") != user).count();
    }

    private static JsonArray page(List<JsonObject> rows, int limit, int offset) {
        return Store.toArray(rows.subList(Math.min(Math.max(offset, 0), rows.size()), Math.min(Math.max(offset, 0) + Math.max(limit, 0), rows.size())));
    }

    // ---- JSON shapes (model/Conversation, Info, Participant, Message) ----

    static JsonObject conversation(Store db, JsonObject c, int user) {
        int id = i(c, "id");
        boolean group = i(c, "is_group") == 1, admin = part(db, id, user).get("admin").getAsBoolean();
        JsonArray participants = new JsonArray();
        JsonObject other = null;
        for (JsonObject p : db.where("participants", p -> i(p, "conversation_id") == id)) {
            JsonObject u = db.byId("users", i(p, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(p, "user_id"));
            o.addProperty("name", s(u, "name"));
            o.addProperty("image", s(u, "image"));
            o.add("admin", p.get("admin"));
            participants.add(o);
            if (i(p, "user_id") != user) other = o;
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", group || other == null ? s(c, "name") : s(other, "name"));
        info.addProperty("image", group || other == null ? s(c, "image") : s(other, "image"));
        info.addProperty("is_group", group);
        info.addProperty("can_reply", i(c, "allow_chat") != 2 || admin);
        info.addProperty("can_delete", admin);
        info.addProperty("is_visible", i(c, "is_visible"));
        info.addProperty("allow_chat", i(c, "allow_chat"));
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("participants", participants);
        List<JsonObject> ms = messages(db, id);
        o.add("last_message", ms.isEmpty() ? NONE : message(db, ms.get(ms.size() - 1)));
        o.addProperty("unread", unread(db, c, user));
        o.addProperty("updated_at", s(c, "updated_at"));
        return o;
    }

    static JsonObject message(Store db, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "conversation_id", "content", "created_at", "ui_id"}) o.add(k, m.get(k));
        JsonArray images = m.has("images") ? m.getAsJsonArray("images") : new JsonArray();
        o.addProperty("type", images.size() > 0 ? 2 : 1);
        o.addProperty("user_from", i(m, "user_id"));
        o.add("user", Views.user(db, i(m, "user_id")));
        o.add("images", images.deepCopy());
        return o;
    }
}
