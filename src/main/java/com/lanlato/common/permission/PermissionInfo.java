/*
 * Holder for a single permission name set once at construction.
 */
package com.lanlato.common.permission;

/**
 * 一项权限的信息
 */
public class PermissionInfo {
    private final String name;

    public PermissionInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
