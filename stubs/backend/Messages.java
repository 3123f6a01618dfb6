// Part of the stand-in backend (see StandInServer): the messages sent to users (messages.json),
// read or not.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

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

    Messages(StandInServer server) {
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
