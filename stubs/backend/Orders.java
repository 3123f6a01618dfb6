// Part of the stand-in backend (see StandInServer): the orders buyers make from their purchase
// lists (api/order/make), one per supplier, kept in a public store for the order screens.
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {
    /** An order as the buyer's and the seller's order screens read it. */
    public static final class Order {
        /** The order number (out_id in the lists, orderNo in the detail). */
        public String out_id;
        public int buyerUserId;
        public int buyerCompanyId;
        /** The buyer's company name (or user name without a company), the seller's lists show it. */
        public String buyerName;
        public int sellerCompanyId;
        /** The seller's company name (companyName in the buyer's list, supplierName in the detail). */
        public String supplierName;
        /** 2 待付款 when made. */
        public int state = 2;
        public String statusMsg = "待付款";
        /** What is to be paid and what the goods come to, e.g. "28.00" (negotiated lines count 0). */
        public String money;
        public String goods_money;
        /** The receiver. */
        public String name;
        public String phone;
        public String address;
        /** When it was made ("yyyy-MM-dd HH:mm:ss") and the delivery date the buyer asked for. */
        public String time;
        public String date;
        public String remark;
        public List<Line> goods = new ArrayList<>();
    }

    public static final class Line {
        /** The line's id (goodsId of an after-sale request). */
        public int id;
        public int goodsId;
        public int specId;
        /** Title, specification text and specification code. */
        public String s_info;
        public String specifications_name;
        public String specifications_no;
        public int quantity;
        /** The unit price for the quantity, "0" when negotiated. */
        public String price;
        public int isDiscussPrice;
        public String unit;
        public String icon;
        public String materialCode;
        public String materialSpec;
        /** 0 while no after-sale request was made. */
        public int service_type;
    }

    /** One supplier's lines of an order request (the app's OrderBean with its ListBeans). */
    static final class Group {
        List<Item> list;
        String date;
        String remark;
    }

    static final class Item {
        int cartId;
        String materialCode;
        String materialSpec;
    }

    public final List<Order> orders = new ArrayList<>();
    private int lastLine;

    Orders(StandInServer server) {
        server.route("api/order/make", call -> {
            Accounts.User u = call.user();
            Addresses.Address to = server.addresses.find(server.addresses.of(u.id), call.getInt("receiverId", 0));
            List<Group> groups = StandInServer.GSON.fromJson(call.get("detail"), new TypeToken<List<Group>>() {
            }.getType());
            Shop shop = server.shop;
            Map<Integer, Order> bySeller = new LinkedHashMap<>();
            List<Shop.CartLine> done = new ArrayList<>();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Group group : groups) {
                for (Item item : group.list) {
                    Shop.CartLine cl = shop.line(u.id, item.cartId);
                    Shop.Goods g = shop.goods(cl.goodsId);
                    Shop.Spec s = g.spec(cl.specId);
                    if (g.companyId == u.companyId) {
                        throw new StandInServer.Fail("您不能购买自己出售的商品");
                    }
                    Order o = bySeller.computeIfAbsent(g.companyId, id -> {
                        Order n = new Order();
                        n.out_id = "JZ" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", orders.size() + bySeller.size() + 1);
                        n.buyerUserId = u.id;
                        n.buyerCompanyId = u.companyId;
                        n.buyerName = u.username;
                        for (Shop.Company c : shop.companies) {
                            n.buyerName = c.id == u.companyId ? c.companyName : n.buyerName;
                        }
                        n.sellerCompanyId = id;
                        n.supplierName = shop.company(id).companyName;
                        n.name = to.name;
                        n.phone = to.phone;
                        n.address = to.areaName + " " + to.detail;
                        n.time = now;
                        n.date = group.date == null ? "" : group.date;
                        n.remark = group.remark == null ? "" : group.remark;
                        return n;
                    });
                    Line l = new Line();
                    l.id = ++lastLine;
                    l.goodsId = g.id;
                    l.specId = s.specId;
                    l.s_info = g.title;
                    l.specifications_name = g.specInfo(s);
                    l.specifications_no = s.skuCode;
                    l.quantity = cl.quantity;
                    l.isDiscussPrice = s.isDiscussPrice;
                    l.price = s.isDiscussPrice == 1 ? "0" : s.price(cl.quantity);
                    l.unit = s.specUnit;
                    l.icon = s.specImageUrl;
                    l.materialCode = item.materialCode;
                    l.materialSpec = item.materialSpec;
                    o.goods.add(l);
                    done.add(cl);
                }
            }
            if (bySeller.isEmpty()) {
                throw new StandInServer.Fail("请选择商品");
            }
            List<Object> reply = new ArrayList<>();
            for (Order o : bySeller.values()) {
                double sum = 0;
                List<Object> goods = new ArrayList<>();
                for (Line l : o.goods) {
                    sum += Double.parseDouble(l.price) * l.quantity;
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("title", l.s_info);
                    g.put("materialCode", l.materialCode);
                    g.put("materialSpec", l.materialSpec);
                    g.put("quantity", l.quantity);
                    g.put("specificationsInfo", l.specifications_name);
                    g.put("unit", l.unit);
                    g.put("price", l.price);
                    g.put("icon", l.icon);
                    goods.add(g);
                }
                o.money = o.goods_money = String.format("%.2f", sum);
                orders.add(o);
                reply.add(Map.of("orderNo", o.out_id, "date", o.date, "supplierName", o.supplierName, "remark", o.remark, "goods", goods));
            }
            shop.cart(u.id).removeAll(done);
            call.msg = "下单成功";
            return reply;
        });
    }
}
