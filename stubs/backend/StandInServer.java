// Stand-in for the marketplace's backend at http://api.example/ (the real server can't be had):
// an in-memory server on the JDK's com.sun.net.httpserver. The app reaches it through the JVM
// proxy setting (http.proxyHost/http.proxyPort), so its URLs stay as written; it answers by path
// whatever host a request names, in the envelope {"status":int,"msg":String,"data":...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Starts one in-memory HTTP server per JVM on a loopback port the system picks, points the JVM's
 * HTTP proxy at it, and answers each request by its path with leading slashes removed: a
 * registered Route gets the parsed Call, a path with no route goes to StaticFiles, and a 404
 * follows when that has nothing. Routes run under the server's lock, so one request at a time
 * touches the shared account, shop, order and other objects that reset rebuilds after clearing
 * every route. A Fail from a route sets the envelope's status, msg and data, while any other
 * RuntimeException gives a plain-text 500. Each Call reads the query string, then a form, JSON or
 * multipart body, putting multipart parts that carry a filename into files. It also takes the
 * _token cookie, which user() and userOrNull() look up through accounts.
 */
public final class StandInServer {
    /** Answers one path; what it returns is the reply's {@code data} ({} when null). */
    public interface Route {
        Object handle(Call call);
    }

    /** Ends a call with another status: 1 refused (the app shows msg), -3 not registered... */
    public static final class Fail extends RuntimeException {
        final int status;
        final Object data;

        public Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }

        public Fail(String msg) {
            this(1, msg, new LinkedHashMap<>());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger served = new AtomicInteger();
    public Accounts accounts;
    public Home home;
    public Shop shop;
    public Messages messages;
    public Company company;
    public Addresses addresses;
    public Orders orders;
    public Personal personal;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        reset();
    }

    /** Starts the server once per JVM and points the JVM's HTTP proxy at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.port()));
            log("listening on 127.0.0.1:" + running.port());
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Requests being answered now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Requests answered so far. */
    public int served() {
        return served.get();
    }

    /** Forgets all state and loads the seed data again. */
    public synchronized void reset() {
        routes.clear();
        accounts = new Accounts(this);
        shop = new Shop(this);
        messages = new Messages(this);
        addresses = new Addresses(this);
        orders = new Orders(this);
        home = new Home(this);
        company = new Company(this);
        personal = new Personal(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    /** A random code of the given number of digits, as SMS, mail and captcha codes are. */
    static String code(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    /** Reads a seed file that lies beside this class. */
    static <T> T seed(String name, Type type) {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("seed file missing: " + name);
        }
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
    }

    static <T> T seed(String name, TypeToken<T> type) {
        return seed(name, type.getType());
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Call call = new Call(ex);
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                byte[] file = StaticFiles.serve(path);
                if (file == null) {
                    log("404 " + path);
                    send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, StaticFiles.type(path), file);
                }
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) {
                    data = route.handle(call);
                }
                reply.put("status", 0);
                reply.put("msg", call.msg);
                reply.put("data", data == null ? new LinkedHashMap<>() : data);
            } catch (Fail f) {
                reply.put("status", f.status);
                reply.put("msg", f.getMessage());
                reply.put("data", f.data);
            }
            log(ex.getRequestMethod() + " " + path + " " + call.form + " -> " + reply.get("status") + " " + reply.get("msg"));
            // a path ending in .json is a plain file: its data alone, without the envelope
            Object body = path.endsWith(".json") ? reply.get("data") : reply;
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its form (query and body), its uploaded files and the user its token names. */
    public final class Call {
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;
        /** The body as text (a JSON body is read from here). */
        public final String body;
        /** The reply's msg; routes may change it. */
        public String msg = "操作成功";

        Call(HttpExchange ex) throws IOException {
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query);
            }
            byte[] body = readAll(ex.getRequestBody());
            // the app sends two Content-Type headers on uploads: the first one is right
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0 && !String.valueOf(type).startsWith("application/json")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            this.body = new String(body, StandardCharsets.UTF_8);
            String found = "";
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv[0].equals("_token") && kv.length == 2) {
                        found = kv[1];
                    }
                }
            }
            token = found;
        }

        /** A form value; refused when missing. */
        public String get(String name) {
            String v = form.get(name);
            if (v == null) {
                throw new Fail("缺少参数 " + name);
            }
            return v;
        }

        public String get(String name, String orElse) {
            return form.getOrDefault(name, orElse);
        }

        public int getInt(String name, int orElse) {
            String v = form.get(name);
            try {
                return v == null || v.isEmpty() ? orElse : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数有误 " + name);
            }
        }

        /** The part of the list that pageNumber (from 1) and pageSize (10) name. */
        public <T> List<T> page(List<T> all) {
            int size = getInt("pageSize", 10);
            int from = Math.min(all.size(), Math.max(0, (getInt("pageNumber", 1) - 1) * size));
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        /** The signed-in user; status -2 when the token names none. */
        public Accounts.User user() {
            Accounts.User u = accounts.byToken(token);
            if (u == null) {
                throw new Fail(-2, "请先登录", new LinkedHashMap<>());
            }
            return u;
        }

        /** The signed-in user or null. */
        public Accounts.User userOrNull() {
            return accounts.byToken(token);
        }

        private void parseForm(String raw) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                form.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** Form values arrive unescaped but for what OkHttp escapes itself: a '+' stays a '+'. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A plain PNG of one colour (what the stand-in serves for pictures and captchas). */
    static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }
}
