// Part of the stand-in backend (see StandInServer): the users of the marketplace, seeded from
// accounts.json, and the tokens that sign them in (the app sends its token as cookie _token).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Accounts {
    /** A user as the server keeps it; the reply to a sign-in is {@link #account(User)}. */
    public static final class User {
        public int id;
        public String phone;
        public String username;
        public String password;
        public String email = "";
        /** 0 not certified, 1 the company's administrator, 2 a member of a company. */
        public int roleId;
        public String group = "";
        public String path = "";
        public int companyId;
    }

    final List<User> users;
    private final Map<String, User> tokens = new HashMap<>();

    Accounts(StandInServer server) {
        users = StandInServer.seed("accounts.json", new TypeToken<List<User>>() {
        });
    }

    public User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Signs the user in with a new token and gives the reply the app stores as its Account. */
    public Map<String, Object> signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, Object> account = account(u);
        account.put("token", token);
        return account;
    }

    static Map<String, Object> account(User u) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("username", u.username);
        a.put("roleId", u.roleId);
        a.put("group", u.group);
        a.put("email", u.email);
        a.put("path", u.path);
        a.put("unReadMsg", 0);
        return a;
    }
}
