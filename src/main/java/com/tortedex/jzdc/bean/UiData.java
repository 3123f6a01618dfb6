package com.tortedex.jzdc.bean;

import com.tortedex.jzdc.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State of the specification picker shared by its click listeners: one adapter per attribute,
 * the values picked so far, and the stock of every value and combination of values (see
 * Sku.skuCollection).
 */
public class UiData {
    private List<SkuAdapter> adapters = new ArrayList<>();
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();
    private Map<String, BaseSkuModel> result;
    private ProductModel productModel;

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }
}
