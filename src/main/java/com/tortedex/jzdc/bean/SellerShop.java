/*
 * Holds one page of the seller's goods, the total and this page's list. Neither class has setters
 * or constructors, so values arrive only by reflection, such as JSON parsing. Counts and times
 * stay text as received.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of the seller's goods.
 */
public class SellerShop {
    private int total;
    private List<Shop> list;

    public int getTotal() {
        return total;
    }

    public List<Shop> getList() {
        return list;
    }

    public static class Shop {
        private String title;
        private String spuCode;
        private String salesNumber;
        private String releaseTime;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getSalesNumber() {
            return salesNumber;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
