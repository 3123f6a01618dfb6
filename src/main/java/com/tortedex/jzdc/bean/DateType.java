/*
 * Nests the home-page push goods in two levels: a DateType holds named type groups, and each group
 * holds its goods with id, picture, shown price and title. Fields are read through getters only,
 * and getDataType and getPushGoodsList return null until their lists are filled.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * The pushed goods of the home page, grouped by type.
 */
public class DateType {
    private List<DataTypeBean> dataType;

    public List<DataTypeBean> getDataType() {
        return dataType;
    }

    public static class DataTypeBean {
        private String name;
        private List<PushGoodsListBean> pushGoodsList;

        public String getName() {
            return name;
        }

        public List<PushGoodsListBean> getPushGoodsList() {
            return pushGoodsList;
        }

        public static class PushGoodsListBean {
            /**
             * The id is text here, while Merchant's products use an int id.
             */
            private String id;
            private String icon;
            private String showPrice;
            private String title;

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
