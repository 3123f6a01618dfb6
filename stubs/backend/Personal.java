// Part of the stand-in backend (see StandInServer): the personal tabs and settings: profiles
// (contact, phone, company logo), sellers' grades, recommended goods, feedback, the companies'
// materials and adding them to the purchase list (personal.json); also the plain version file of
// the common library's update check and the health path the test screen calls.
package backend;

import backend.Accounts.User;
import backend.StandInServer.Call;
import backend.StandInServer.Fail;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Personal {
    /** A seller's grade: category 3, 2, 1 for the grade icon, number of icons, its description. */
    public static final class Grade {
        public int companyId;
        public int category;
        public int number;
        public String levelText;
    }

    /** A material a company keeps for a catalogue specification, with its own code and quantity. */
    public static final class Material {
        public int materialId;
        public int companyId;
        public int specId;
        public String materialCode;
        public String materialSpec;
        public String soldQty;
    }

    public static final class Profile {
        public String contact;
        public String tel;
    }

    static final class Seed {
        List<Grade> grades;
        List<Material> materials;
        Map<String, Object> appVersion;
    }

    public final List<Grade> grades;
    public final List<Material> materials;
    /** The plain JSON the update check reads from app/version.json. */
    public final Map<String, Object> appVersion;
    public final Map<Integer, Profile> profiles = new HashMap<>();
    public final List<Map<String, String>> suggestions = new ArrayList<>();
    private final StandInServer server;

    Personal(StandInServer server) {
        this.server = server;
        Seed seed = StandInServer.seed("personal.json", Seed.class);
        grades = seed.grades;
        materials = seed.materials;
        appVersion = seed.appVersion;

        server.route("api/user/getProfile", call -> {
            User u = call.user();
            Shop.Company c = company(u);
            return Map.of("contact", profile(u).contact, "tel", profile(u).tel, "path", c == null ? "" : c.companyLogo);
        });
        server.route("api/user/profile", call -> {
            User u = call.user();
            String value = call.get("value").trim();
            if (value.isEmpty()) {
                throw new Fail("请把信息填写完整");
            }
            switch (call.get("field")) {
                case "contact":
                    profile(u).contact = value;
                    break;
                case "tel":
                    profile(u).tel = value;
                    break;
                case "icon":
                    if (u.roleId != 1 || company(u) == null) {
                        throw new Fail("仅企业管理员可以操作");
                    }
                    if (!server.company.uploads.containsKey(value)) {
                        throw new Fail("请先上传图片");
                    }
                    company(u).companyLogo = value;
                    break;
                default:
                    throw new Fail("参数有误 field");
            }
            call.msg = "保存成功";
            return null;
        });
        server.route("api/seller/getCompanyInfo", call -> {
            Shop.Company c = company(member(call));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("companyName", c.companyName);
            info.put("companyLogo", c.companyLogo);
            for (Grade g : grades) {
                if (g.companyId == c.id) {
                    info.put("category", g.category);
                    info.put("number", g.number);
                    info.put("levelText", g.levelText);
                }
            }
            return info;
        });
        server.route("api/suggestion/add", call -> {
            Map<String, String> s = new LinkedHashMap<>();
            for (String field : new String[]{"contact", "contactNum", "content"}) {
                s.put(field, call.get(field).trim());
                if (s.get(field).isEmpty()) {
                    throw new Fail("请把信息填写完整");
                }
            }
            if (s.get("content").length() > 500) {
                throw new Fail("反馈内容不能超过500字");
            }
            suggestions.add(s);
            call.msg = "提交成功，感谢您的反馈";
            return null;
        });

        server.route("api/material/getList", call -> {
            User u = member(call);
            String keyword = call.get("keyword", "").trim();
            List<Object> found = new ArrayList<>();
            for (Material m : materials) {
                Map<String, Object> row = m.companyId == u.companyId ? row(m) : null;
                if (row != null && (m.materialCode.contains(keyword) || m.materialSpec.contains(keyword)
                        || row.get("title").toString().contains(keyword))) {
                    found.add(row);
                }
            }
            return Map.of("total", found.size(), "list", call.page(found));
        });
        server.route("api/Material/getNumber", call -> {
            User u = member(call);
            return Map.of("total", materials.stream().filter(m -> m.companyId == u.companyId).count());
        });
        server.route("api/material/edit", call -> {
            Material m = material(call);
            String code = call.get("materialCode").trim();
            String spec = call.get("materialSpec").trim();
            if (code.isEmpty() || spec.isEmpty()) {
                throw new Fail("请把信息填写完整");
            }
            m.materialCode = code;
            m.materialSpec = spec;
            call.msg = "修改成功";
            return null;
        });
        server.route("api/material/delete", call -> {
            materials.remove(material(call));
            call.msg = "删除成功";
            return null;
        });
        server.route("api/mall_cart/addMore", call -> {
            User u = member(call);
            List<Map<String, Object>> picked = StandInServer.GSON.fromJson(call.get("content"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (picked == null || picked.isEmpty()) {
                throw new Fail("您还没有选择商品");
            }
            for (Map<String, Object> p : picked) {
                int specId = ((Number) p.get("specId")).intValue();
                int quantity = (int) Double.parseDouble(p.get("soldQty").toString());
                Object[] found = spec(specId);
                if (found == null) {
                    throw new Fail("商品已下架");
                }
                Shop.Spec spec = (Shop.Spec) found[1];
                if (quantity < spec.moq()) {
                    throw new Fail("数量不能低于起售数量");
                }
                server.shop.addToCart(u.id, (Shop.Goods) found[0], spec, quantity);
            }
            call.msg = "已加入采购清单";
            return null;
        });

        server.route("app/version.json", call -> appVersion);
        server.route("plugins/interfaces/v1/health/healthCache8", call -> Map.of("cache", "up"));
    }

    /** The catalogue's goods item and its specification with this id, or null. */
    private Object[] spec(int specId) {
        for (Shop.Goods g : server.shop.goods) {
            for (Shop.Spec s : g.specifications) {
                if (s.specId == specId) {
                    return new Object[]{g, s};
                }
            }
        }
        return null;
    }

    /** A material as the list shows it; null when its specification left the catalogue. */
    private Map<String, Object> row(Material m) {
        Object[] found = spec(m.specId);
        if (found == null) {
            return null;
        }
        Shop.Goods g = (Shop.Goods) found[0];
        Shop.Spec s = (Shop.Spec) found[1];
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("materialId", m.materialId);
        row.put("specId", m.specId);
        row.put("materialCode", m.materialCode);
        row.put("materialSpec", m.materialSpec);
        row.put("title", g.title);
        row.put("minOrderQty", s.moq);
        row.put("soldQty", m.soldQty);
        row.put("supplierName", server.shop.company(g.companyId).companyName);
        row.put("imgUrl", s.specImageUrl);
        return row;
    }

    private Material material(Call call) {
        User u = member(call);
        for (Material m : materials) {
            if (m.companyId == u.companyId && String.valueOf(m.materialId).equals(call.get("materialId"))) {
                return m;
            }
        }
        throw new Fail("物料不存在");
    }

    private Profile profile(User u) {
        return profiles.computeIfAbsent(u.id, id -> {
            Profile p = new Profile();
            p.contact = u.username;
            p.tel = u.phone;
            return p;
        });
    }

    /** The signed-in user, who must belong to a company. */
    private static User member(Call call) {
        User u = call.user();
        if (u.companyId == 0) {
            throw new Fail("您还未加入企业");
        }
        return u;
    }

    private Shop.Company company(User u) {
        return u.companyId == 0 ? null : server.shop.company(u.companyId);
    }
}
