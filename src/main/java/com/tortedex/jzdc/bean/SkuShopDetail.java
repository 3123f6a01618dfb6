/*
 * Holds the goods detail with no setters, so values arrive only by reflection such as JSON
 * parsing. The top level carries title, pictures, price, flags and seller. specifications lists
 * each sellable SKU, and specAttrs lists each attribute with its values. The two lists join by id:
 * a SKU whose specAttrs is ["12","30"] is the one combining the values whose specAttrValId is 12
 * and 30, one from each of two attributes.
 */
package com.tortedex.jzdc.bean;

import java.util.List;

/**
 * The goods detail: pictures, seller, and the specifications (SKUs) with the attributes they
 * are made of.
 */
public class SkuShopDetail {
    private String title;
    private List<ImgListBean> imgList;
    /**
     * Prices stay text as received, so parse them before comparing or adding.
     */
    private String minPrice;
    /**
     * This is the goods-level flag; each specification has its own isDiscussPrice, so the two can
     * differ.
     */
    private int isDiscussPrice;
    private int isFavorite;
    private String detailUrl;
    private String companyId;
    private String companyName;
    private String companyLogo;
    private List<SpecificationsBean> specifications;
    private List<SpecAttrsBean> specAttrs;

    public String getTitle() {
        return title;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public int getIsDiscussPrice() {
        return isDiscussPrice;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public List<SpecAttrsBean> getSpecAttrs() {
        return specAttrs;
    }

    public static class ImgListBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * One specification. specAttrs holds the specAttrValId of each of its attribute values.
     */
    public static class SpecificationsBean {
        private int specId;
        private String skuCode;
        /**
         * The ids are text here but int in SpecAttrValsBean, so matching needs a conversion: "12"
         * equals the id 12 only after Integer.parseInt or String.valueOf.
         */
        private List<String> specAttrs;
        private String specPrice;
        private String specUnit;
        private String specImageUrl;
        private String materialCode;
        private String materialSpec;
        /**
         * Minimum order quantity, e.g. "10.00".
         */
        private String moq;
        private int isDiscussPrice;
        /**
         * Tier prices for this SKU. The element type adds nothing to the purchase list's class, so
         * it has exactly the same fields.
         */
        private List<SpecPriceDetailsBean> specPriceDetails;

        public int getSpecId() {
            return specId;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public List<String> getSpecAttrs() {
            return specAttrs;
        }

        public String getSpecPrice() {
            return specPrice;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public String getSpecImageUrl() {
            return specImageUrl;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public String getMaterialSpec() {
            return materialSpec;
        }

        public String getMoq() {
            return moq;
        }

        public int getIsDiscussPrice() {
            return isDiscussPrice;
        }

        public List<SpecPriceDetailsBean> getSpecPriceDetails() {
            return specPriceDetails;
        }

        /**
         * A tier price, the same as the purchase list's.
         */
        public static class SpecPriceDetailsBean extends NewPurchase.ListBean.SpecPriceDetailsBean {
        }
    }

    /**
     * An attribute (e.g. colour) with its values.
     */
    public static class SpecAttrsBean {
        private String specAttrKey;
        /**
         * Values of this one attribute. Picking one value from each attribute names a combination
         * that a specification's specAttrs may list.
         */
        private List<SpecAttrValsBean> specAttrVals;

        public String getSpecAttrKey() {
            return specAttrKey;
        }

        public List<SpecAttrValsBean> getSpecAttrVals() {
            return specAttrVals;
        }

        public static class SpecAttrValsBean {
            private int specAttrValId;
            private String specAttrVal;
            private int isCustom;

            public int getSpecAttrValId() {
                return specAttrValId;
            }

            public String getSpecAttrVal() {
                return specAttrVal;
            }

            public int getIsCustom() {
                return isCustom;
            }
        }
    }
}
