// Part of the stand-in backend (see StandInServer): the catalogue seeded from goods.json
// (categories, suppliers, goods with their specifications and tier prices) and the buyers'
// purchase lists.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Shop {
    public static final class Category {
        public int id;
        public String name;
        public String path;
        public List<Category> children = new ArrayList<>();
    }

    public static final class Company {
        public int id;
        public String companyName;
        public String companyLogo;
    }

    /** A goods item; its detail fields are those the app's goods detail reads. */
    public static final class Goods {
        public int id;
        public String title;
        public int categoryId;
        public int companyId;
        /** The home page's push type it is listed under, if any. */
        public String push;
        public String icon;
        public String showPrice;
        public int isDiscussPrice;
        public List<Map<String, Object>> specAttrs;
        public List<Map<String, Object>> specifications;

        Map<String, Object> brief() {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", String.valueOf(id));
            b.put("icon", icon);
            b.put("title", title);
            b.put("showPrice", showPrice);
            return b;
        }
    }

    /** A line of a buyer's purchase list. */
    public static final class CartLine {
        public int cartId;
        public int goodsId;
        public int specId;
        public int quantity;
    }

    static final class Seed {
        List<Category> categories;
        List<Company> companies;
        List<Goods> goods;
    }

    public final List<Category> categories;
    public final List<Company> companies;
    public final List<Goods> goods;
    /** Purchase lists by user id. */
    public final Map<Integer, List<CartLine>> carts = new HashMap<>();

    Shop(StandInServer server) {
        Seed seed = StandInServer.seed("goods.json", Seed.class);
        categories = seed.categories;
        companies = seed.companies;
        goods = seed.goods;
        server.route("api/goods/getCategory", call -> {
            List<Object> out = new ArrayList<>();
            for (Category c : categories) {
                out.add(Map.of("id", c.id, "name", c.name));
            }
            return out;
        });
        server.route("api/goods/getCategoryList", call -> {
            int id = call.getInt("id", 0);
            for (Category c : categories) {
                if (c.id == id) {
                    List<Object> sellers = new ArrayList<>();
                    for (Company company : companies) {
                        if (sellsIn(company.id, c)) {
                            sellers.add(Map.of("companyLogoUrl", company.companyLogo));
                        }
                    }
                    return Map.of("children", c.children, "recommendation", sellers);
                }
            }
            throw new StandInServer.Fail("分类不存在");
        });
        server.route("api/mall_cart/getNumber", call -> Map.of("total", cart(call.user().id).size()));
    }

    public List<CartLine> cart(int userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private boolean sellsIn(int companyId, Category first) {
        for (Goods g : goods) {
            for (Category second : first.children) {
                if (g.companyId == companyId && g.categoryId == second.id) {
                    return true;
                }
            }
        }
        return false;
    }
}
