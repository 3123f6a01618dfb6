/*
 * Login account that Gson fills and that stores itself through the AccountDao of DbUtils's
 * session: saveOrUpdate inserts or replaces by id, and delete removes by id. Both rely on DbUtils
 * having been set up, as AppApplication.initDb does.
 */
package com.tortedex.jzdc.bean;

import com.tortedex.jzdc.dao.DbUtils;

/**
 * 登录用户（登录接口 data 由 Gson 解析），保存在本地数据库的 ACCOUNT 表
 */
public class Account {
    /**
     * Boxed so that null can mark an account never stored.
     */
    private Long id;
    private String token;
    private String username;
    private int roleId;
    private String group;
    private String email;
    private String path;
    private int unReadMsg;

    /**
     * 保存或更新到数据库（没有 id 时插入并取得 id）
     */
    public void saveOrUpdate() {
        DbUtils.getDaoSession().getAccountDao().insertOrReplace(this);
    }

    /**
     * 从数据库删除（未保存过的账号没有 id，无需删除）
     */
    public void delete() {
        if (id != null) {
            DbUtils.getDaoSession().getAccountDao().deleteByKey(id);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }
}
