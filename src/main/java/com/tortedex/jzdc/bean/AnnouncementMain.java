/*
 * One page from the notice list: the notices on it plus the total count across pages.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of system notices.
 */
public class AnnouncementMain {
    private List<Announcement> list;
    private int total;

    public List<Announcement> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
