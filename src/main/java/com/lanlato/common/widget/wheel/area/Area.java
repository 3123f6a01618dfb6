/*
 * Name and numeric id of one area; toString returns the name so wheel adapters display it.
 */
package com.lanlato.common.widget.wheel.area;

/**
 * 省、市、区（接口 api/index/getLevelArea 的 list 项）
 */
public class Area {
    private int id;
    private String name;

    public Area(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 滚轮上显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
