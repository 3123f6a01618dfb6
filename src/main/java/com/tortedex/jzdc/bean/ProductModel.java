package com.tortedex.jzdc.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model of the specification picker, built from a SkuShopDetail: the attributes with their values,
 * and each specification's price and stock keyed by its value ids joined with ",".
 */
public class ProductModel {
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();
    private List<AttributesEntity> attributes = new ArrayList<>();

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * An attribute (e.g. colour) and the values that can be picked for it.
     */
    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of an attribute. attributeIndex is the attribute's position in getAttributes.
         * status 2 means no specification with this value is in stock.
         */
        public static class AttributeMembersEntity {
            private int attributeIndex;
            private int attributeMemberId;
            private String name;
            private int isCustom;
            private int status;

            public AttributeMembersEntity(int attributeIndex, int attributeMemberId, String name, int isCustom) {
                this.attributeIndex = attributeIndex;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
                this.isCustom = isCustom;
            }

            public int getAttributeIndex() {
                return attributeIndex;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getIsCustom() {
                return isCustom;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
