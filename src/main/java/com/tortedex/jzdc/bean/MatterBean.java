/*
 * Material listing record with the same fields as MaterBean, plus sold quantity, supplier name,
 * image address and a selection flag. It is Serializable, so it can travel in an Intent extra such
 * as the "object" extra of goInto.
 */
package com.tortedex.jzdc.bean;

import java.io.Serializable;

public class MatterBean implements Serializable {
    /**
     * Selection state for the UI. It is not transient, so it is serialized along with the data.
     */
    private boolean  isCheck;
    private int materialId;
    private int specId;
    private String materialCode;
    private String materialSpec;
    private String title;
    /**
     * Both quantities are strings and must be parsed before any numeric use.
     */
    private String minOrderQty;
    private String soldQty;
    private String specInfo;
    private String supplierName;
    private String imgUrl;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(String minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public String getSoldQty() {
        return soldQty;
    }

    public void setSoldQty(String soldQty) {
        this.soldQty = soldQty;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
