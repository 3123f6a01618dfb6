// Part of the stand-in backend (see StandInServer): companies' departments and staff (the staff are
// users of Accounts), contacts, invitation codes, certification audits, picture uploads and the
// sellers' goods list, seeded from company.json.
package backend;

import backend.Accounts.User;
import backend.StandInServer.Call;
import backend.StandInServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Company {
    public static final class Department {
        public String organizationId;
        public int companyId;
        public String organizationName;
    }

    public static final class Staff {
        public String staffId;
        public int userId;
        public String organizationId;
        public String remarks;
    }

    public static final class Invitation {
        public String code;
        public String organizationId;
    }

    /** A certification audit as the app reads it back; status 1 waiting, 2 passed, 3 refused. */
    public static final class Audit {
        public String auditId;
        public int userId;
        public int status;
        public int type;
        public String companyName, representative, property, capital, address, registerDate, refuseReason;
        public String businessLicence, idCardFront, idCardBack, authorization;
    }

    /** A seller's listing of a catalogue goods item. */
    public static final class Product {
        public int companyId;
        public int goodsId;
        public String spuCode;
        public String salesNumber;
        public String releaseTime;
    }

    static final class Seed {
        List<Department> departments;
        List<Staff> staff;
        List<Invitation> invitations;
        List<Audit> audits;
        List<Product> products;
    }

    public final List<Department> departments;
    public final List<Staff> staff;
    public final List<Invitation> invitations;
    public final List<Audit> audits;
    public final List<Product> products;
    /** Uploaded pictures by the name the upload gave them. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final StandInServer server;
    private int nextId = 100;

    Company(StandInServer server) {
        this.server = server;
        Seed seed = StandInServer.seed("company.json", Seed.class);
        departments = seed.departments;
        staff = seed.staff;
        invitations = seed.invitations;
        audits = seed.audits;
        products = seed.products;

        server.route("api/Company/getOrganization", call -> {
            User u = member(call);
            List<Object> out = new ArrayList<>();
            for (Department d : departments) {
                if (d.companyId == u.companyId) {
                    out.add(department(d));
                }
            }
            return out;
        });
        server.route("api/Company/organizationAdd", call -> {
            User u = admin(call);
            Department d = new Department();
            d.organizationId = id();
            d.companyId = u.companyId;
            d.organizationName = departmentName(u, call.get("organizationName"));
            departments.add(d);
            call.msg = "添加成功";
            return department(d);
        });
        server.route("api/Company/organizationEdit", call -> {
            User u = admin(call);
            Department d = department(u, call.get("organizationId"));
            d.organizationName = departmentName(u, call.get("organizationName"));
            call.msg = "修改成功";
            return department(d);
        });
        server.route("api/Company/getOrganizationStaff", call -> {
            Department d = department(member(call), call.get("organizationId"));
            List<Object> out = new ArrayList<>();
            for (Staff s : staff) {
                if (s.organizationId.equals(d.organizationId)) {
                    out.add(staffList(s));
                }
            }
            return Map.of("staffList", out);
        });
        server.route("api/Company/getStaffDetail", call -> staffList(staff(member(call), call.get("staffId"))));
        server.route("api/Company/getContactList", call -> {
            User u = member(call);
            String like = call.get("likeParam", "").trim();
            List<Object> out = new ArrayList<>();
            for (Department d : departments) {
                for (Staff s : staff) {
                    User su = user(s);
                    if (d.companyId == u.companyId && s.organizationId.equals(d.organizationId)
                            && (su.username.contains(like) || su.phone.contains(like))) {
                        out.add(staffList(s));
                    }
                }
            }
            return out;
        });
        server.route("api/Company/staffAdd", call -> {
            User u = admin(call);
            Department d = department(u, call.get("organizationId"));
            String phone = phone(call);
            User found = server.accounts.byPhone(phone);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("organizationId", d.organizationId);
            if (found == null) {
                data.put("redirect", "register");
                data.put("redirectionInfo", "该手机号未注册，请为其设置账号");
                return data;
            }
            join(found, d, "");
            data.put("redirect", "registered");
            data.put("redirectionInfo", found.username + "（" + phone + "）已加入" + d.organizationName);
            return data;
        });
        server.route("api/Company/userAdd", call -> {
            User u = admin(call);
            Department d = department(u, call.get("organizationId"));
            String phone = phone(call);
            String name = call.get("userName").trim();
            String password = call.get("password");
            if (name.isEmpty() || password.isEmpty()) {
                throw new Fail("请把信息填写完整");
            }
            if (!password.equals(call.get("passwordConfirm"))) {
                throw new Fail("两次密码输入不一致");
            }
            User added = server.accounts.create(phone, name, password, u.group);
            join(added, d, call.get("remarks", ""));
            call.msg = "添加成功";
            return null;
        });
        server.route("api/Company/staffEdit", call -> {
            User u = admin(call);
            Staff s = staff(u, call.get("staffId"));
            s.organizationId = department(u, call.get("organizationId")).organizationId;
            s.remarks = call.get("remarks", "");
            call.msg = "保存成功";
            return null;
        });
        server.route("api/Company/staffDelete", call -> {
            User u = admin(call);
            Staff s = staff(u, call.get("staffId"));
            if (s.userId == u.id) {
                throw new Fail("不能移除自己");
            }
            staff.remove(s);
            User removed = user(s);
            removed.companyId = 0;
            removed.roleId = 0;
            call.msg = "移除成功";
            return null;
        });

        server.route("api/company_audit/invitationVerify", call -> {
            Department d = invited(call);
            return Map.of("companyName", companyName(d.companyId), "organizationName", d.organizationName);
        });
        server.route("api/company_audit/invitationConfirm", call -> {
            join(call.user(), invited(call), "");
            call.msg = "您已加入企业";
            return null;
        });

        server.route("api/company/getState", call -> {
            Audit a = audit(call.user());
            return Map.of("state", a != null && a.status == 2 ? 1 : 0);
        });
        server.route("api/company_audit/get", call -> {
            Audit a = audit(call.user());
            if (a == null) {
                return Map.of("status", 0, "type", 0);
            }
            com.google.gson.JsonObject reply = StandInServer.tree(a).getAsJsonObject();
            reply.remove("userId");
            return reply;
        });
        server.route("api/company_audit/submit", call -> {
            User u = call.user();
            Audit last = audit(u);
            if (last != null && last.status == 1) {
                throw new Fail("认证信息正在审核中");
            }
            Audit a = StandInServer.GSON.fromJson(call.body, Audit.class);
            String[] required = {a.companyName, a.representative, a.property, a.capital, a.address, a.registerDate};
            for (String r : required) {
                if (r == null || r.trim().isEmpty()) {
                    throw new Fail("请把信息填写完整");
                }
            }
            picture(a.businessLicence, "营业执照");
            picture(a.idCardFront, "身份证正面");
            picture(a.idCardBack, "身份证反面");
            if (a.type == 1) {
                picture(a.authorization, "授权委托书");
            }
            a.auditId = id();
            a.userId = u.id;
            a.status = 1;
            a.refuseReason = null;
            audits.add(a);
            call.msg = "提交成功，请等待审核";
            return null;
        });
        server.route("api/company_audit/cancel", call -> {
            Audit a = audit(call.user());
            if (a == null || !a.auditId.equals(call.get("auditId")) || a.status != 1) {
                throw new Fail("没有审核中的认证");
            }
            audits.remove(a);
            call.msg = "已取消认证";
            return null;
        });
        server.route("api/image_upload/index", call -> {
            call.user();
            String type = call.get("type");
            byte[] image = call.files.get("image");
            if (image == null || image.length == 0) {
                throw new Fail("请选择图片");
            }
            String name = "http://api.example/img/upload/" + type + "-" + id() + ".png";
            uploads.put(name, image);
            return Map.of("filename", name);
        });

        server.route("api/seller/getProductList", call -> {
            User u = member(call);
            String keyword = call.get("keyword", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Product p : products) {
                for (Shop.Goods g : server.shop.goods) {
                    if (p.companyId == u.companyId && g.id == p.goodsId
                            && (g.title.contains(keyword) || p.spuCode.contains(keyword))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("title", g.title);
                        row.put("spuCode", p.spuCode);
                        row.put("salesNumber", p.salesNumber);
                        row.put("releaseTime", p.releaseTime);
                        row.put("imgUrl", g.icon);
                        found.add(row);
                    }
                }
            }
            return Map.of("list", call.page(found), "total", found.size());
        });
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    /** The signed-in user, who must belong to a company. */
    private User member(Call call) {
        User u = call.user();
        if (u.companyId == 0) {
            throw new Fail("您还未加入企业");
        }
        return u;
    }

    /** The signed-in user, who must be the company's administrator. */
    private User admin(Call call) {
        User u = member(call);
        if (u.roleId != 1) {
            throw new Fail("仅企业管理员可以操作");
        }
        return u;
    }

    private Department department(User u, String id) {
        for (Department d : departments) {
            if (d.companyId == u.companyId && d.organizationId.equals(id)) {
                return d;
            }
        }
        throw new Fail("部门不存在");
    }

    private String departmentName(User u, String name) {
        name = name.trim();
        if (name.isEmpty()) {
            throw new Fail("部门名称不能为空");
        }
        for (Department d : departments) {
            if (d.companyId == u.companyId && d.organizationName.equals(name)) {
                throw new Fail("部门名称已存在");
            }
        }
        return name;
    }

    private Staff staff(User u, String id) {
        for (Staff s : staff) {
            if (s.staffId.equals(id) && user(s).companyId == u.companyId) {
                return s;
            }
        }
        throw new Fail("成员不存在");
    }

    private User user(Staff s) {
        for (User u : server.accounts.users) {
            if (u.id == s.userId) {
                return u;
            }
        }
        throw new IllegalStateException("no user " + s.userId);
    }

    private static String phone(Call call) {
        String phone = call.get("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    /** Makes the user a member (role 2) of the department's company. */
    private void join(User u, Department d, String remarks) {
        if (u.companyId != 0) {
            throw new Fail(u.companyId == d.companyId ? "该用户已是企业成员" : "该用户已加入其他企业");
        }
        u.companyId = d.companyId;
        u.roleId = 2;
        Staff s = new Staff();
        s.staffId = id();
        s.userId = u.id;
        s.organizationId = d.organizationId;
        s.remarks = remarks;
        staff.add(s);
    }

    private Department invited(Call call) {
        String code = call.get("code").trim();
        for (Invitation i : invitations) {
            if (i.code.equalsIgnoreCase(code)) {
                for (Department d : departments) {
                    if (d.organizationId.equals(i.organizationId)) {
                        return d;
                    }
                }
            }
        }
        throw new Fail("邀请码无效");
    }

    private String companyName(int companyId) {
        for (Shop.Company c : server.shop.companies) {
            if (c.id == companyId) {
                return c.companyName;
            }
        }
        return "";
    }

    /** The user's last audit, or null. */
    private Audit audit(User u) {
        Audit last = null;
        for (Audit a : audits) {
            if (a.userId == u.id) {
                last = a;
            }
        }
        return last;
    }

    private void picture(String name, String what) {
        if (name == null || !name.startsWith("http://api.example/img/")) {
            throw new Fail("请上传" + what);
        }
    }

    private Map<String, Object> department(Department d) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("organizationId", d.organizationId);
        out.put("organizationName", d.organizationName);
        out.put("total", String.valueOf(staff.stream().filter(s -> s.organizationId.equals(d.organizationId)).count()));
        return out;
    }

    private Map<String, Object> staffList(Staff s) {
        User u = user(s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("staffId", s.staffId);
        out.put("staffName", u.username);
        out.put("phone", u.phone);
        out.put("remarks", s.remarks);
        out.put("organizationId", s.organizationId);
        for (Department d : departments) {
            if (d.organizationId.equals(s.organizationId)) {
                out.put("organizationName", d.organizationName);
            }
        }
        return out;
    }
}
