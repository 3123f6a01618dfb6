// Part of the stand-in backend (see StandInServer): start-up and home page: the version check,
// the start-up advert, banners and menus (app.json), the catalogue's categories and pushed goods
// (goods.json), and the unread message count.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Home {
    /** What app.json holds; tests may change it. */
    public static final class App {
        /** The newest version; an app that sends another one is told to update. */
        public String version;
        /** 1 forced, 2 optional, for an app that is not on {@link #version}. */
        public int forced;
        public String url;
        public String tips;
        /** The start-up advert, or null for none. */
        public Map<String, String> advert;
        public List<Map<String, String>> banners;
        public List<Map<String, Object>> menus;
    }

    public final App app = StandInServer.seed("app.json", App.class);

    Home(StandInServer server) {
        server.route("api/index/versionUpdate", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            boolean current = app.version.equals(call.get("version"));
            data.put("forced", current ? 0 : app.forced);
            data.put("url", current ? "" : app.url);
            data.put("tips", current ? "" : app.tips);
            return data;
        });
        server.route("api/Index/loadingAdvertising", call -> {
            call.get("type");
            return app.advert == null ? Map.of("imgUrl", "") : app.advert;
        });
        server.route("api/img/banner", call -> app.banners);
        server.route("api/img/menu", call -> app.menus);
        server.route("api/user/messageNumber", call -> Map.of("number", server.messages.unread(call.user())));
        server.route("api/index/getPushTypeAndGoods", call -> {
            Map<String, List<Object>> byType = new LinkedHashMap<>();
            for (Shop.Goods g : server.shop.goods) {
                if (g.push != null) {
                    byType.computeIfAbsent(g.push, k -> new ArrayList<>()).add(g.brief());
                }
            }
            List<Object> types = new ArrayList<>();
            byType.forEach((name, goods) -> types.add(Map.of("name", name, "pushGoodsList", goods)));
            return Map.of("dataType", types);
        });
    }
}
