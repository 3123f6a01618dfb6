// Part of the stand-in backend (see StandInServer): the messages sent to users (messages.json),
// read or not, and the platform's notices (notices.json): paged lists, deleting a message.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Messages {
    public static final class Message {
        public int id;
        public int userId;
        public String orderNo;
        public String title;
        public String goodsName;
        public String content;
        public String icon;
        public String release_time;
        public boolean read;
    }

    public final List<Message> messages = StandInServer.seed("messages.json", new TypeToken<List<Message>>() {
    });

    public final List<Map<String, String>> notices = StandInServer.seed("notices.json", new TypeToken<List<Map<String, String>>>() {
    });

    Messages(StandInServer server) {
        // a listed message has been seen: it no longer counts as unread
        server.route("api/user/getMessageList", call -> {
            List<Message> mine = of(call.user());
            List<Object> page = new ArrayList<>();
            for (Message m : call.page(mine)) {
                m.read = true;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", m.id);
                row.put("orderNo", m.orderNo);
                row.put("title", m.title);
                row.put("goodsName", m.goodsName);
                row.put("content", m.content);
                row.put("icon", m.icon);
                row.put("release_time", m.release_time);
                page.add(row);
            }
            return Map.of("total", mine.size(), "list", page);
        });
        server.route("api/user/getNoticeList", call -> Map.of("total", notices.size(), "list", call.page(notices)));
        server.route("api/user/removeMessage", call -> {
            Accounts.User u = call.user();
            if (!messages.removeIf(m -> m.userId == u.id && String.valueOf(m.id).equals(call.get("id")))) {
                throw new StandInServer.Fail("消息不存在");
            }
            call.msg = "删除成功";
            return null;
        });
    }

    public List<Message> of(Accounts.User user) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId == user.id) {
                out.add(m);
            }
        }
        return out;
    }

    int unread(Accounts.User user) {
        int n = 0;
        for (Message m : of(user)) {
            n += m.read ? 0 : 1;
        }
        return n;
    }
}
