// Part of the stand-in backend (see StandInServer): the users of the marketplace, seeded from
// accounts.json, the tokens that sign them in (the app sends its token as cookie _token), and the
// account paths: sign-in by password or SMS code, the image captcha, register, passwords, email
// and phone, each checked against the codes it "sent" (random, logged, kept in inbox).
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
    /** Captcha texts by captcha id. */
    private final Map<String, String> captchas = new HashMap<>();
    /** Codes sent, by purpose and phone or email ("register:13800000001"). */
    private final Map<String, String> codes = new HashMap<>();
    /** Failed password sign-ins by the name typed; from the fifth on a captcha is asked for. */
    private final Map<String, Integer> failures = new HashMap<>();
    /** The last code each phone or email received, as its owner would read it. */
    public final Map<String, String> inbox = new HashMap<>();
    /** The text of the captcha shown last. */
    public String lastCaptcha;

    Accounts(StandInServer server) {
        users = StandInServer.seed("accounts.json", new TypeToken<List<User>>() {
        });
        server.route("api/captcha/img", call -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            lastCaptcha = StandInServer.code(4);
            captchas.put(id, lastCaptcha);
            StandInServer.log("captcha " + id + ": " + lastCaptcha);
            return Map.of("id", id, "src", "http://api.example/img/captcha/" + id + ".png");
        });
        server.route("api/login/index", call -> {
            String name = call.get("userName");
            int failed = failures.getOrDefault(name, 0);
            if (failed >= 5 || call.form.containsKey("code")) {
                checkCaptcha(call);
            }
            User u = byPhone(name);
            u = u != null ? u : byName(name);
            if (u == null || !u.password.equals(call.get("password"))) {
                failures.put(name, failed + 1);
                throw new StandInServer.Fail("账号或密码错误");
            }
            failures.remove(name);
            return signIn(u);
        });
        server.route("api/code/loginSend", call -> send(call, "login", null));
        server.route("api/code/registerSend", call -> send(call, "register", false));
        server.route("api/code/passwordSend", call -> send(call, "password", true));
        server.route("api/login/phone", call -> {
            String phone = call.get("phone");
            check("login", phone, call.get("code"));
            User u = byPhone(phone);
            if (u == null) {
                throw new StandInServer.Fail(-3, "该手机号尚未注册", new LinkedHashMap<>());
            }
            codes.remove("login:" + phone);
            return signIn(u);
        });
        server.route("api/code/registerValid", call -> check("register", call.get("phone"), call.get("code")));
        server.route("api/register/phone", call -> {
            String phone = call.get("phone");
            String purpose = "1".equals(call.get("channel")) ? "register" : "login";
            check(purpose, phone, call.get("code"));
            User u = create(phone, call.get("userName"), call.get("password"), "6");
            codes.remove(purpose + ":" + phone);
            return signIn(u);
        });
        server.route("api/password/checkPhone", call -> {
            registered(call.get("phone"));
            return null;
        });
        server.route("api/password/checkCode", call -> check("password", call.get("phone"), call.get("code")));
        server.route("api/password/update", call -> {
            String phone = call.get("phone");
            check("password", phone, call.get("code"));
            User u = registered(phone);
            u.password = newPassword(call.get("password"), call.get("confirmPassword"));
            codes.remove("password:" + phone);
            return Map.of("token", signIn(u).get("token"));
        });
        server.route("api/user/getRole", call -> Map.of("roleId", call.user().roleId));
        server.route("api/user/getPasswordStatus", call -> Map.of("password", call.user().password.isEmpty() ? 0 : 1));
        server.route("api/user/initPassword", call -> {
            User u = call.user();
            u.password = newPassword(call.get("password"), call.get("confirmPassword"));
            call.msg = "密码设置成功";
            return null;
        });
        server.route("api/user/getEmailStatus", call -> Map.of("email", call.user().email.isEmpty() ? 0 : 1));
        server.route("api/email/sendNew", call -> {
            call.user();
            String email = call.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StandInServer.Fail("邮箱格式有误");
            }
            for (User other : users) {
                if (email.equalsIgnoreCase(other.email)) {
                    throw new StandInServer.Fail("该邮箱已被绑定");
                }
            }
            return sendCode("email", email, call);
        });
        server.route("api/user/initEmail", call -> {
            User u = call.user();
            String email = call.get("email");
            check("email", email, call.get("code"));
            codes.remove("email:" + email);
            u.email = email;
            call.msg = "邮箱绑定成功";
            return null;
        });
        server.route("api/email/send", call -> {
            User u = call.user();
            if (u.email.isEmpty()) {
                throw new StandInServer.Fail("尚未绑定邮箱");
            }
            return sendCode("email", u.email, call);
        });
        server.route("api/email/valid", call -> check("email", call.user().email, call.get("code")));
        server.route("api/user/updateEmail", call -> {
            User u = call.user();
            String email = call.get("email");
            check("email", u.email, call.get("code"));
            check("email", email, call.get("newCode"));
            codes.remove("email:" + u.email);
            codes.remove("email:" + email);
            u.email = email;
            call.msg = "邮箱修改成功";
            return null;
        });
        server.route("api/code/oldPhoneSend", call -> sendCode("oldPhone", call.user().phone, call));
        server.route("api/code/oldPhoneValid", call -> check("oldPhone", call.user().phone, call.get("code")));
        server.route("api/code/newPhoneSend", call -> {
            call.user();
            String phone = call.get("phone");
            if (byPhone(phone) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            return sendCode("newPhone", phone, call);
        });
        server.route("api/user/bind", call -> {
            User u = call.user();
            String phone = call.get("phone");
            checkCaptcha(call);
            check("oldPhone", u.phone, call.get("oldCode"));
            check("newPhone", phone, call.get("newCode"));
            if (byPhone(phone) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            codes.remove("oldPhone:" + u.phone);
            codes.remove("newPhone:" + phone);
            u.phone = phone;
            call.msg = "手机绑定成功";
            return null;
        });
    }

    public User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A new user; refused when the phone or the name is taken already. */
    public User create(String phone, String name, String password, String group) {
        if (byPhone(phone) != null) {
            throw new StandInServer.Fail("该手机号已注册");
        }
        if (byName(name) != null) {
            throw new StandInServer.Fail("用户名已存在");
        }
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.phone = phone;
        u.username = name;
        u.password = password;
        u.group = group;
        users.add(u);
        return u;
    }

    public User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User byName(String name) {
        for (User u : users) {
            if (u.username.equals(name)) {
                return u;
            }
        }
        return null;
    }

    private User registered(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            throw new StandInServer.Fail("该手机号尚未注册");
        }
        return u;
    }

    private static String newPassword(String password, String confirm) {
        if (password.length() < 6) {
            throw new StandInServer.Fail("密码至少6位");
        }
        if (!password.equals(confirm)) {
            throw new StandInServer.Fail("两次密码输入不一致");
        }
        return password;
    }

    private void checkCaptcha(StandInServer.Call call) {
        String text = captchas.get(call.get("id", ""));
        if (text == null || !text.equalsIgnoreCase(call.get("code", ""))) {
            throw new StandInServer.Fail("图片验证码错误");
        }
    }

    /** An SMS code after the captcha; registered: whether the phone must be (null: either). */
    private Object send(StandInServer.Call call, String purpose, Boolean registered) {
        checkCaptcha(call);
        String phone = call.get("phone");
        if (registered != null && registered != (byPhone(phone) != null)) {
            throw new StandInServer.Fail(registered ? "该手机号尚未注册" : "该手机号已注册");
        }
        return sendCode(purpose, phone, call);
    }

    private Object sendCode(String purpose, String to, StandInServer.Call call) {
        String code = StandInServer.code(6);
        codes.put(purpose + ":" + to, code);
        inbox.put(to, code);
        StandInServer.log(purpose + " code to " + to + ": " + code);
        call.msg = "验证码已发送";
        return null;
    }

    private Object check(String purpose, String to, String code) {
        if (!code.equals(codes.get(purpose + ":" + to))) {
            throw new StandInServer.Fail("验证码错误");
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
