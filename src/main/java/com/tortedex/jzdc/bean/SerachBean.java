package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * One page of goods found by a search, or of the favourites.
 */
public class SerachBean {
    private int total;
    private List<SerachData> list;

    public int getTotal() {
        return total;
    }

    public List<SerachData> getList() {
        return list;
    }

    public static class SerachData {
        private int id;
        private String title;
        private String url;
        private String icon;
        private String showPrice;
        private String min_price;
        private String max_price;
        /**
         * Set on this side: the search list's item layout, 0 a row, 1 a grid cell.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
