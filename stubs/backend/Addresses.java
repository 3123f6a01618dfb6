// Part of the stand-in backend (see StandInServer): the buyers' delivery addresses and address
// tags, and the province/city/district areas they are picked from (seeded from addresses.json).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Addresses {
    public static final class Address {
        public int id;
        public String name;
        public String phone;
        public int area_id;
        /** "省 - 市 - 区", as the app writes a picked area. */
        public String areaName;
        public String detail;
        public String tag;
        public boolean is_default;
    }

    public static final class Area {
        public int id;
        public String name;
        public List<Area> children;
    }

    static final class Seed {
        List<String> tags;
        Map<Integer, List<Address>> addresses;
        List<Area> areas;
    }

    public final List<Area> areas;
    /** Addresses by user id, the default one first. */
    public final Map<Integer, List<Address>> addresses;
    /** Address tags ({id, tag}) by user id; a user starts with the seed's tags. */
    public final Map<Integer, List<Map<String, Object>>> tags = new HashMap<>();
    private final List<String> seedTags;
    private int lastId = 100;

    Addresses(StandInServer server) {
        Seed seed = StandInServer.seed("addresses.json", Seed.class);
        areas = seed.areas;
        addresses = seed.addresses;
        seedTags = seed.tags;
        server.route("api/index/getLevelArea", call -> {
            int province = call.getInt("provinceId", 0);
            int city = call.getInt("cityId", 0);
            List<Area> level = province == 0 && city == 0 ? areas : List.of();
            for (Area p : areas) {
                level = p.id == province ? p.children : level;
                for (Area c : p.children) {
                    level = c.id == city ? c.children : level;
                }
            }
            List<Object> list = new ArrayList<>();
            for (Area a : level) {
                list.add(Map.of("id", a.id, "name", a.name));
            }
            return Map.of("list", list);
        });
        server.route("api/user/getAddressList", call -> Map.of("list", of(call.user().id)));
        server.route("api/user/setDefaultAddress", call -> {
            List<Address> list = of(call.user().id);
            Address a = find(list, call.getInt("id", 0));
            for (Address other : list) {
                other.is_default = other == a;
            }
            list.remove(a);
            list.add(0, a);
            call.msg = "设置成功";
            return null;
        });
        server.route("api/user/removeAddress", call -> {
            List<Address> list = of(call.user().id);
            list.remove(find(list, call.getInt("id", 0)));
            call.msg = "删除成功";
            return null;
        });
        server.route("api/user/addAddress", call -> {
            List<Address> list = of(call.user().id);
            Address a = new Address();
            a.id = ++lastId;
            fill(a, call);
            a.is_default = list.isEmpty();
            list.add(a);
            call.msg = "添加成功";
            return null;
        });
        server.route("api/user/editAddress", call -> {
            Address a = find(of(call.user().id), call.getInt("id", 0));
            fill(a, call);
            call.msg = "修改成功";
            return null;
        });
        server.route("api/user/getAddressTag", call -> tags(call.user().id));
        server.route("api/user/addAddressTag", call -> {
            List<Map<String, Object>> list = tags(call.user().id);
            String tag = call.get("tag").trim();
            for (Map<String, Object> t : list) {
                if (t.get("tag").equals(tag)) {
                    throw new StandInServer.Fail("标签已存在");
                }
            }
            list.add(Map.of("id", ++lastId, "tag", tag));
            call.msg = "添加成功";
            return null;
        });
        server.route("api/user/removeAddressTag", call -> {
            int id = call.getInt("id", 0);
            if (!tags(call.user().id).removeIf(t -> t.get("id").equals(id))) {
                throw new StandInServer.Fail("标签不存在");
            }
            call.msg = "删除成功";
            return null;
        });
    }

    public List<Address> of(int userId) {
        return addresses.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    public Address find(List<Address> list, int id) {
        for (Address a : list) {
            if (a.id == id) {
                return a;
            }
        }
        throw new StandInServer.Fail("收货地址不存在");
    }

    private List<Map<String, Object>> tags(int userId) {
        return tags.computeIfAbsent(userId, k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String t : seedTags) {
                list.add(Map.of("id", ++lastId, "tag", t));
            }
            return list;
        });
    }

    /** Sets the form's fields on the address; the area must be a district. */
    private void fill(Address a, StandInServer.Call call) {
        int areaId = call.getInt("areaId", 0);
        String name = null;
        for (Area p : areas) {
            for (Area c : p.children) {
                for (Area d : c.children) {
                    if (d.id == areaId) {
                        name = p.name + " - " + c.name + " - " + d.name;
                    }
                }
            }
        }
        if (name == null) {
            throw new StandInServer.Fail("请选择所在地区");
        }
        if (!call.get("phone").matches("1\\d{10}")) {
            throw new StandInServer.Fail("手机号格式不正确");
        }
        a.area_id = areaId;
        a.areaName = name;
        a.name = call.get("name");
        a.phone = call.get("phone");
        a.detail = call.get("detail");
        a.tag = call.get("tag");
        if (call.form.containsKey("is_default")) {
            a.is_default = "1".equals(call.get("is_default"));
        }
    }
}
