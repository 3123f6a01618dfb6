/*
 * Plain data holder for a material spec. It keeps numeric material and spec ids, plus code, spec,
 * title, minimum order quantity and spec info as strings, each with a getter and setter.
 */
package com.tortedex.jzdc.bean;

public class MaterBean {
       private int materialId;
    private int specId;
    private String materialCode;
    private String materialSpec;
    private String title;
    /**
     * The minimum order quantity is kept as text, so callers must parse it before any arithmetic.
     */
    private String minOrderQty;
    private String specInfo;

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

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }
}
