// Part of the stand-in backend (see StandInServer): the orders buyers make from their purchase
// lists (api/order/make), one per supplier, and seeded ones (orders.json); the buyer's and the
// seller's order lists, details and counts, cancel, receipt, after-sale and shipping. States:
// 2 待付款 (cancel) -> 7 已取消; paid 3 待发货 (the seller ships) -> 4 待收货 (receipt) -> 5 已完成;
// from 4, 5 or 6 an after-sale request on a line -> 6 售后处理.
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        public String remark = "";
        /** How it is paid, and the remittance once paid: serial number, date, voucher picture. */
        public String payMethod = "对公转账";
        public String payNumber = "";
        public String payDate = "";
        public String payImg = "";
        /** The date payment fell overdue, if it did. */
        public String overDate = "";
        /** Shipping, as the seller enters it. */
        public String express = "";
        public String expressCode = "";
        public String sendDate = "";
        public String estimatedDate = "";
        public List<Line> goods = new ArrayList<>();

        public void to(int state) {
            this.state = state;
            statusMsg = STATES.get(String.valueOf(state));
        }
    }

    /** The states by code as the status filter lists them, "-1" all. */
    static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        String[] names = {"-1", "全部", "2", "待付款", "3", "待发货", "4", "待收货", "5", "已完成", "6", "售后处理", "7", "已取消"};
        for (int i = 0; i < names.length; i += 2) {
            STATES.put(names[i], names[i + 1]);
        }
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
        /** The after-sale type requested (1 return, 2 exchange), 0 while none was. */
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

    public final List<Order> orders;
    private int lastLine;

    Orders(StandInServer server) {
        orders = StandInServer.seed("orders.json", new TypeToken<List<Order>>() {
        });
        for (Order o : orders) {
            o.to(o.state);
            Accounts.User buyer = server.accounts.users.stream().filter(u -> u.id == o.buyerUserId).findFirst().get();
            o.buyerCompanyId = buyer.companyId;
            o.buyerName = buyerName(server, buyer);
            o.supplierName = server.shop.company(o.sellerCompanyId).companyName;
            for (Line l : o.goods) {
                fill(server.shop, l);
            }
            total(o);
        }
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
                    if (g.companyId == u.companyId) {
                        throw new StandInServer.Fail("您不能购买自己出售的商品");
                    }
                    Order o = bySeller.computeIfAbsent(g.companyId, id -> {
                        Order n = new Order();
                        n.out_id = "JZ" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", orders.size() + bySeller.size() + 1);
                        n.buyerUserId = u.id;
                        n.buyerCompanyId = u.companyId;
                        n.buyerName = buyerName(server, u);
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
                    l.goodsId = g.id;
                    l.specId = cl.specId;
                    l.quantity = cl.quantity;
                    fill(shop, l);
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
                List<Object> goods = new ArrayList<>();
                for (Line l : o.goods) {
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
                total(o);
                orders.add(o);
                reply.add(Map.of("orderNo", o.out_id, "date", o.date, "supplierName", o.supplierName, "remark", o.remark, "goods", goods));
            }
            shop.cart(u.id).removeAll(done);
            call.msg = "下单成功";
            return reply;
        });
        server.route("api/order/showStatusList", call -> STATES);
        server.route("api/buyer/getList", call -> page(call, false));
        server.route("api/seller/getList", call -> page(call, true));
        server.route("api/buyer/detail", call -> detail(find(call, false), false));
        server.route("api/seller/detail", call -> detail(find(call, true), true));
        server.route("api/buyer/cancel", call -> move(call, 2, 7, "该订单不能取消", "订单已取消"));
        server.route("api/buyer/receipt", call -> move(call, 4, 5, "该订单不能确认收货", "已确认收货"));
        server.route("api/buyer/service", call -> {
            Order o = find(call, false);
            int type = call.getInt("type", 0);
            Line line = null;
            for (Line l : o.goods) {
                line = l.id == call.getInt("goodsId", 0) ? l : line;
            }
            if (line == null || line.service_type != 0 || !afterSale(o) || type < 1 || type > 2) {
                throw new StandInServer.Fail("该商品不能申请售后");
            }
            line.service_type = type;
            o.to(6);
            call.msg = "售后申请已提交";
            return null;
        });
        server.route("api/seller/delivery", call -> {
            Order o = find(call, true);
            if (o.state != 3) {
                throw new StandInServer.Fail("该订单不是待发货状态");
            }
            String[] fields = {call.get("express").trim(), call.get("expressCode").trim(), call.get("sendDate").trim(), call.get("estimatedDate").trim()};
            for (String f : fields) {
                if (f.isEmpty()) {
                    throw new StandInServer.Fail("请填写完整的物流信息");
                }
            }
            o.express = fields[0];
            o.expressCode = fields[1];
            o.sendDate = fields[2];
            o.estimatedDate = fields[3];
            o.to(4);
            call.msg = "发货成功";
            return null;
        });
        server.route("api/buyer/getOrderInfo", call -> {
            List<Order> mine = mine(call, false);
            return Map.of("pay", count(mine, 2), "deliver", count(mine, 3), "recieve", count(mine, 4), "service", count(mine, 6));
        });
        server.route("api/seller/getOrderInfo", call -> {
            List<Order> mine = mine(call, true);
            String yesterday = LocalDate.now().minusDays(1).toString();
            int deals = 0;
            int dealsYesterday = 0;
            for (Order o : mine) {
                boolean paid = o.state >= 3 && o.state <= 6;
                deals += paid ? 1 : 0;
                dealsYesterday += paid && o.time.startsWith(yesterday) ? 1 : 0;
            }
            Set<Integer> visitors = server.shop.visitors.getOrDefault(call.user().companyId, Set.of());
            return Map.of("yesterday", String.valueOf(dealsYesterday), "total", String.valueOf(deals), "pending", String.valueOf(count(mine, 3)),
                    "service", String.valueOf(count(mine, 6)), "visit", String.valueOf(visitors.size()));
        });
    }

    /** The buyer's company name, or the user name of a buyer without a company. */
    private static String buyerName(StandInServer server, Accounts.User u) {
        for (Shop.Company c : server.shop.companies) {
            if (c.id == u.companyId) {
                return c.companyName;
            }
        }
        return u.username;
    }

    /** Fills a line from the catalogue: id, texts, unit, picture and the price for its quantity. */
    private void fill(Shop shop, Line l) {
        Shop.Goods g = shop.goods(l.goodsId);
        Shop.Spec s = g.spec(l.specId);
        l.id = ++lastLine;
        l.s_info = g.title;
        l.specifications_name = g.specInfo(s);
        l.specifications_no = s.skuCode;
        l.isDiscussPrice = s.isDiscussPrice;
        l.price = s.isDiscussPrice == 1 ? "0" : s.price(l.quantity);
        l.unit = s.specUnit;
        l.icon = s.specImageUrl;
    }

    private static void total(Order o) {
        double sum = 0;
        for (Line l : o.goods) {
            sum += Double.parseDouble(l.price) * l.quantity;
        }
        o.money = o.goods_money = String.format("%.2f", sum);
    }

    /** The signed-in user's orders, newest first: those they bought, or those their company sells. */
    private List<Order> mine(StandInServer.Call call, boolean seller) {
        Accounts.User u = call.user();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (seller ? u.companyId != 0 && o.sellerCompanyId == u.companyId : o.buyerUserId == u.id) {
                mine.add(0, o);
            }
        }
        return mine;
    }

    private Order find(StandInServer.Call call, boolean seller) {
        String no = call.get("no");
        for (Order o : mine(call, seller)) {
            if (o.out_id.equals(no)) {
                return o;
            }
        }
        throw new StandInServer.Fail("订单不存在");
    }

    /** Moves the buyer's order named by "no" from one state to the next, or refuses. */
    private Object move(StandInServer.Call call, int from, int to, String refused, String done) {
        Order o = find(call, false);
        if (o.state != from) {
            throw new StandInServer.Fail(refused);
        }
        o.to(to);
        call.msg = done;
        return null;
    }

    private static int count(List<Order> list, int state) {
        int n = 0;
        for (Order o : list) {
            n += o.state == state ? 1 : 0;
        }
        return n;
    }

    /** Whether the buyer may ask for after-sale service on the order: once it is shipped. */
    private static boolean afterSale(Order o) {
        return o.state >= 4 && o.state <= 6;
    }

    /** One page of the user's orders in a state ("-1" all), as OrderListBean. */
    private Map<String, Object> page(StandInServer.Call call, boolean seller) {
        String status = call.get("status", "-1");
        List<Order> found = new ArrayList<>();
        for (Order o : mine(call, seller)) {
            if (status.equals("-1") || status.equals(String.valueOf(o.state))) {
                found.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Order o : call.page(found)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("out_id", o.out_id);
            m.put("companyName", seller ? o.buyerName : o.supplierName);
            m.put("state", o.state);
            m.put("statusMsg", o.statusMsg);
            m.put("money", o.money);
            m.put("goods_money", o.goods_money);
            m.put("cancelType", !seller && o.state == 2 ? 1 : 0);
            m.put("confirmType", !seller && o.state == 4 ? 1 : 0);
            m.put("goods", lines(o, null));
            list.add(m);
        }
        return Map.of("total", found.size(), "list", list);
    }

    /** The order as OrderDetail; only its buyer is offered after-sale service. */
    private static Map<String, Object> detail(Order o, boolean seller) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.out_id);
        String[] texts = {"date", o.date, "supplierName", o.supplierName, "money", o.money, "goods_money", o.goods_money,
                "statusMsg", o.statusMsg, "name", o.name, "phone", o.phone, "address", o.address, "time", o.time,
                "payMethod", o.payMethod, "remark", o.remark, "overDate", o.overDate, "payNumber", o.payNumber,
                "payDate", o.payDate, "payImg", o.payImg, "express", o.express, "expressCode", o.expressCode,
                "sendDate", o.sendDate, "estimatedDate", o.estimatedDate};
        for (int i = 0; i < texts.length; i += 2) {
            d.put(texts[i], texts[i + 1]);
        }
        d.put("state", o.state);
        boolean offered = !seller && afterSale(o);
        d.put("isService", offered ? 1 : 0);
        d.put("goods", lines(o, offered ? 0 : -1));
        return d;
    }

    /**
     * The goods lines as the screens read them. A detail's (offer 0 or -1) also say service_type:
     * the type asked for, else the offer: 0 where after-sale can be asked for, -1 where it can't.
     */
    private static List<Object> lines(Order o, Integer offer) {
        List<Object> goods = new ArrayList<>();
        for (Line l : o.goods) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", l.id);
            g.put("icon", l.icon);
            g.put("s_info", l.s_info);
            g.put("specifications_name", l.specifications_name);
            g.put("specifications_no", l.specifications_no);
            g.put("quantity", String.valueOf(l.quantity));
            g.put("price", l.price);
            if (offer != null) {
                g.put("service_type", l.service_type != 0 ? l.service_type : offer);
            }
            goods.add(g);
        }
        return goods;
    }
}
