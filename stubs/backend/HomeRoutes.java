package backend;

import com.google.gson.JsonPrimitive;

import static backend.BackendServer.ZERO;
import static backend.Store.i;

/**
 * Local backend stand-in (see BackendServer): the home page's count of unread conversations
 * (chat/count-unread-conversation): the caller's conversations, not hidden for the caller, that
 * hold a message from someone else after the caller's last read message.
 */
public class HomeRoutes {
    static void register(BackendServer.Api api) {
        api.get("chat/count-unread-conversation", ZERO, r -> new JsonPrimitive(r.db.where("participants", p -> i(p, "user_id") == r.userId()
                && i(p, "hidden") == 0 && !r.db.where("messages", m -> i(m, "conversation_id") == i(p, "conversation_id")
                && i(m, "user_id") != r.userId() && i(m, "id") > i(p, "last_read")).isEmpty()).size()));
    }
}
