// Part of the stand-in backend (see StandInServer): the catalogue seeded from goods.json
// (categories, suppliers, goods with their specifications and tier prices), search and its
// history, goods detail, the merchant page, favourites and the buyers' purchase lists.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        public String registerDate;
        public String regCapital;
        public String description;
        public String address;
        public String businessLicenceUri;
        /** Grade: 1 silver, 2 gold, 3 platinum; number is how many grade icons it shows. */
        public int category;
        public int number;
    }

    /** A specification of a goods item: its attribute value ids (in attribute order) and prices. */
    public static final class Spec {
        public int specId;
        public String skuCode;
        public List<String> specAttrs;
        public String specPrice;
        public String specUnit;
        public String specImageUrl;
        public String materialCode;
        public String materialSpec;
        /** The minimum order quantity. */
        public String moq;
        public int isDiscussPrice;
        public int stock;
        public List<Tier> specPriceDetails;

        /** The price for this count: the first tier that holds it, else the spec's own price. */
        public String price(int count) {
            for (Tier t : specPriceDetails) {
                if (Double.parseDouble(t.minOrderQty) <= count && count <= Double.parseDouble(t.maxOrderQty)) {
                    return t.price;
                }
            }
            return specPrice;
        }

        public int moq() {
            return (int) Double.parseDouble(moq);
        }
    }

    public static final class Tier {
        public String minOrderQty;
        public String maxOrderQty;
        public String price;
    }

    public static final class Attr {
        public String specAttrKey;
        public List<AttrVal> specAttrVals;
    }

    public static final class AttrVal {
        public int specAttrValId;
        public String specAttrVal;
        public int isCustom;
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
        public List<Attr> specAttrs;
        public List<Spec> specifications;

        Map<String, Object> brief() {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", String.valueOf(id));
            b.put("icon", icon);
            b.put("title", title);
            b.put("showPrice", showPrice);
            return b;
        }

        public Spec spec(int specId) {
            for (Spec s : specifications) {
                if (s.specId == specId) {
                    return s;
                }
            }
            throw new StandInServer.Fail("规格不存在");
        }

        /** The lowest price any count of any priced specification gets (0 when all are negotiated). */
        double minPrice() {
            double min = Double.MAX_VALUE;
            for (Spec s : specifications) {
                if (s.isDiscussPrice != 1) {
                    min = Math.min(min, Double.parseDouble(s.specPrice));
                    for (Tier t : s.specPriceDetails) {
                        min = Math.min(min, Double.parseDouble(t.price));
                    }
                }
            }
            return min == Double.MAX_VALUE ? 0 : min;
        }

        double maxPrice() {
            double max = 0;
            for (Spec s : specifications) {
                if (s.isDiscussPrice != 1) {
                    max = Math.max(max, Double.parseDouble(s.specPrice));
                }
            }
            return max;
        }

        /** The spec's attribute values named, e.g. "颜色:红色 长度:100米". */
        public String specInfo(Spec spec) {
            List<String> parts = new ArrayList<>();
            for (Attr a : specAttrs) {
                for (AttrVal v : a.specAttrVals) {
                    if (spec.specAttrs.contains(String.valueOf(v.specAttrValId))) {
                        parts.add(a.specAttrKey + ":" + v.specAttrVal);
                    }
                }
            }
            return String.join(" ", parts);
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
    /** Favourite goods ids by user id, newest first. */
    public final Map<Integer, List<Integer>> favorites = new HashMap<>();
    /** Search history ({keyword, type}) by user id, newest first. */
    public final Map<Integer, List<Map<String, Object>>> history = new HashMap<>();
    /** The signed-in users who opened a company's goods, by company id (its visitor count). */
    public final Map<Integer, Set<Integer>> visitors = new HashMap<>();
    private int lastCartId;
    private final StandInServer server;

    Shop(StandInServer server) {
        this.server = server;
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
        server.route("api/record/getSearch", call -> {
            Accounts.User u = call.userOrNull();
            return u == null ? List.of() : history.getOrDefault(u.id, List.of());
        });
        server.route("api/record/removeSearch", call -> {
            history.remove(call.user().id);
            call.msg = "清除成功";
            return null;
        });
        server.route("api/goods/search", call -> {
            String keywords = call.get("keywords", "").trim();
            int type = call.getInt("type", 0);
            int cateId = call.getInt("cateId", -1);
            int companyId = call.getInt("companyId", -1);
            Accounts.User u = call.userOrNull();
            if (u != null && !keywords.isEmpty() && companyId == -1) {
                List<Map<String, Object>> h = history.computeIfAbsent(u.id, k -> new ArrayList<>());
                h.removeIf(r -> r.get("keyword").equals(keywords) && r.get("type").equals(type));
                h.add(0, Map.of("keyword", keywords, "type", type));
            }
            List<Goods> found = new ArrayList<>();
            for (Goods g : goods) {
                String name = type == 1 ? company(g.companyId).companyName : g.title;
                if (name.contains(keywords) && (companyId == -1 || g.companyId == companyId)
                        && (cateId == -1 || g.categoryId == cateId || parent(g.categoryId) == cateId)) {
                    found.add(g);
                }
            }
            found.sort(Comparator.comparingDouble(Goods::minPrice));
            if ("desc".equals(call.get("sort", "asc"))) {
                Collections.reverse(found);
            }
            return page(rows(found), call);
        });
        server.route("api/goods/getRecommend", call -> page(rows(goods), call));
        server.route("api/goods/get", call -> {
            Goods g = goods(call.getInt("id", 0));
            Company c = company(g.companyId);
            Accounts.User u = call.userOrNull();
            if (u != null) {
                visitors.computeIfAbsent(c.id, k -> new HashSet<>()).add(u.id);
            }
            List<Object> imgs = new ArrayList<>();
            imgs.add(Map.of("img", g.icon));
            for (Spec s : g.specifications) {
                imgs.add(Map.of("img", s.specImageUrl));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", g.title);
            d.put("imgList", imgs);
            d.put("minPrice", String.format("%.2f", g.minPrice()));
            d.put("isDiscussPrice", g.isDiscussPrice);
            d.put("isFavorite", u != null && favorites(u.id).contains(g.id) ? 1 : 0);
            d.put("detailUrl", "http://api.example/page/goods-" + g.id + ".html");
            d.put("companyId", String.valueOf(c.id));
            d.put("companyName", c.companyName);
            d.put("companyLogo", c.companyLogo);
            d.put("specifications", g.specifications);
            d.put("specAttrs", g.specAttrs);
            return d;
        });
        server.route("api/goods/addFavorite", call -> {
            List<Integer> f = favorites(call.user().id);
            Goods g = goods(call.getInt("goodsId", 0));
            if (f.contains(g.id)) {
                throw new StandInServer.Fail("已收藏该商品");
            }
            f.add(0, g.id);
            call.msg = "收藏成功";
            return null;
        });
        server.route("api/goods/removeFavorite", call -> {
            if (!favorites(call.user().id).remove(Integer.valueOf(call.getInt("goodsId", 0)))) {
                throw new StandInServer.Fail("未收藏该商品");
            }
            call.msg = "已取消收藏";
            return null;
        });
        server.route("api/goods/getFavoriteList", call -> {
            List<Object> rows = new ArrayList<>();
            for (int id : favorites(call.user().id)) {
                Goods g = goods(id);
                rows.add(Map.of("id", g.id, "title", g.title, "icon", g.icon,
                        "min_price", String.format("%.2f", g.minPrice()), "max_price", String.format("%.2f", g.maxPrice())));
            }
            return page(rows, call);
        });
        server.route("api/user/getFavoriteNumber", call -> Map.of("number", favorites(call.user().id).size()));
        server.route("api/Company/getCompanyAll", call -> {
            Company c = company(call.getInt("companyId", 0));
            List<Object> products = new ArrayList<>();
            for (Goods g : goods) {
                if (g.companyId == c.id) {
                    products.add(g.brief());
                }
            }
            int sold = 0;
            for (Orders.Order o : server.orders.orders) {
                if (o.sellerCompanyId == c.id) {
                    for (Orders.Line l : o.goods) {
                        sold += l.quantity;
                    }
                }
            }
            JsonObject company = StandInServer.GSON.toJsonTree(c).getAsJsonObject();
            company.addProperty("sellCount", String.valueOf(sold));
            company.addProperty("productTotal", String.valueOf(products.size()));
            return Map.of("company", company, "product", products);
        });
        server.route("api/mall_cart/add", call -> {
            Accounts.User u = call.user();
            if (u.roleId == 0) {
                throw new StandInServer.Fail("请先进行企业认证");
            }
            Goods g = goods(call.getInt("id", 0));
            Spec s = g.spec(call.getInt("specId", 0));
            int number = call.getInt("number", 0);
            if (number < s.moq()) {
                throw new StandInServer.Fail("不能低于当前起售数量");
            }
            addToCart(u.id, g, s, number);
            call.msg = "已加入采购清单";
            return null;
        });
        server.route("api/mall_cart/index", call -> {
            Accounts.User u = call.user();
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            for (CartLine l : cart(u.id)) {
                Goods g = goods(l.goodsId);
                Spec s = g.spec(l.specId);
                Map<String, Object> group = groups.computeIfAbsent(g.companyId, id -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("supplierName", company(id).companyName);
                    m.put("buyAble", id == u.companyId ? 0 : 1);
                    m.put("list", new ArrayList<>());
                    return m;
                });
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("cartId", l.cartId);
                line.put("title", g.title);
                line.put("icon", s.specImageUrl);
                line.put("specificationsInfo", g.specInfo(s));
                line.put("materialCode", s.materialCode);
                line.put("materialSpec", s.materialSpec);
                line.put("unit", s.specUnit);
                line.put("price", s.specPrice);
                line.put("moq", s.moq);
                line.put("quantity", l.quantity);
                line.put("isDiscussPrice", s.isDiscussPrice);
                line.put("specPriceDetails", s.specPriceDetails);
                ((List<Object>) group.get("list")).add(line);
            }
            return new ArrayList<>(groups.values());
        });
        server.route("api/mall_cart/update", call -> {
            CartLine l = line(call.user().id, call.getInt("id", 0));
            int number = call.getInt("number", 0);
            if (number < goods(l.goodsId).spec(l.specId).moq()) {
                throw new StandInServer.Fail("不能低于当前起售数量");
            }
            l.quantity = number;
            return null;
        });
        server.route("api/mall_cart/delete", call -> {
            int user = call.user().id;
            List<CartLine> gone = new ArrayList<>();
            for (String id : call.get("ids").split(",")) {
                gone.add(line(user, Integer.parseInt(id.trim())));
            }
            cart(user).removeAll(gone);
            call.msg = "删除成功";
            return null;
        });
    }

    /** One page of rows, as {total, list}, by the form's pageSize and pageNumber (from 1). */
    static Map<String, Object> page(List<?> rows, StandInServer.Call call) {
        return Map.of("total", rows.size(), "list", call.page(rows));
    }

    /** Goods as the search and recommended lists show them. */
    private static List<Object> rows(List<Goods> list) {
        List<Object> rows = new ArrayList<>();
        for (Goods g : list) {
            Map<String, Object> row = g.brief();
            row.put("url", g.icon);
            rows.add(row);
        }
        return rows;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        throw new StandInServer.Fail("商品不存在");
    }

    public Company company(int id) {
        for (Company c : companies) {
            if (c.id == id) {
                return c;
            }
        }
        throw new StandInServer.Fail("企业不存在");
    }

    public List<Integer> favorites(int userId) {
        return favorites.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The user's purchase list line with this id. */
    CartLine line(int userId, int cartId) {
        for (CartLine l : cart(userId)) {
            if (l.cartId == cartId) {
                return l;
            }
        }
        throw new StandInServer.Fail("采购清单中没有该商品");
    }

    private int parent(int categoryId) {
        for (Category first : categories) {
            for (Category second : first.children) {
                if (second.id == categoryId) {
                    return first.id;
                }
            }
        }
        return -1;
    }

    /** Adds to the user's purchase list, onto the line of the same specification if any. */
    void addToCart(int userId, Goods g, Spec s, int number) {
        for (CartLine l : cart(userId)) {
            if (l.specId == s.specId) {
                l.quantity += number;
                return;
            }
        }
        CartLine l = new CartLine();
        l.cartId = ++lastCartId;
        l.goodsId = g.id;
        l.specId = s.specId;
        l.quantity = number;
        cart(userId).add(l);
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
