/*
 * Holds one delivery address: id, name, phone, area id and name, detail, tag and a default flag,
 * all read through getters only.
 */
package com.tortedex.jzdc.bean;

import java.io.Serializable;

/**
 * A delivery address. Serializable: it travels as the "receiveAddress" extra.
 */
public class ReceiveAddress implements Serializable {
    private int id;
    private String name;
    private String phone;
    private int area_id;
    private String areaName;
    private String detail;
    private String tag;
    private boolean is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDetail() {
        return detail;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Reports is_default, which is false until a value is set; the getter keeps the field's full
     * name after the "is" prefix.
     */
    public boolean isIs_default() {
        return is_default;
    }
}
