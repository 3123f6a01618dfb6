/*
 * Holds a price and a stock count as doubles, optionally with the specification entry they belong
 * to.
 */
package com.tortedex.jzdc.bean;

public class BaseSkuModel {
    private double price;
    private double stock;
    private SkuShopDetail.SpecificationsBean skuBean;

    /**
     * Leaves skuBean null, so callers of getSkuBean must handle null.
     */
    public BaseSkuModel(double price, double stock) {
        this.price = price;
        this.stock = stock;
    }

    public BaseSkuModel(double price, double stock, SkuShopDetail.SpecificationsBean skuBean) {
        this.price = price;
        this.stock = stock;
        this.skuBean = skuBean;
    }

    public SkuShopDetail.SpecificationsBean getSkuBean() {
        return skuBean;
    }

    public void setSkuBean(SkuShopDetail.SpecificationsBean skuBean) {
        this.skuBean = skuBean;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Takes a boxed Double, so passing null throws NullPointerException on unboxing.
     */
    public void setStock(Double stock) {
        this.stock = stock;
    }
}
