/*
 * Carries one page of recommended goods: total is an int count, and list holds the goods of this
 * page, each with id, url, shown price and title, all read through getters only.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of recommended goods.
 */
public class HomeList {
    private int total;
    private List<HomeShop> list;

    public int getTotal() {
        return total;
    }

    public List<HomeShop> getList() {
        return list;
    }

    public static class HomeShop {
        private String id;
        private String url;
        private String showPrice;
        private String title;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getTitle() {
            return title;
        }
    }
}
