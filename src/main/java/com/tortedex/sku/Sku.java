package com.tortedex.sku;

import com.tortedex.jzdc.bean.BaseSkuModel;

import java.util.HashMap;
import java.util.Map;

public class Sku {

    /**
     * From the specifications keyed by their value ids joined with "," (e.g. "3,7"), the stock of
     * every part of such a key: each value alone and each combination of values, in the key's
     * order ("3", "7", "3,7"), summed over the specifications that hold it.
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : initData.entrySet()) {
            String[] ids = entry.getKey().split(",");
            BaseSkuModel sku = entry.getValue();
            // Bit i of mask takes ids[i], so the masks run through every non-empty combination.
            for (int mask = 1; mask < 1 << ids.length; mask++) {
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    if ((mask & 1 << i) != 0) key.append(key.length() == 0 ? "" : ",").append(ids[i]);
                }
                BaseSkuModel sum = result.get(key.toString());
                if (sum == null) {
                    result.put(key.toString(), new BaseSkuModel(sku.getPrice(), sku.getStock()));
                } else {
                    sum.setStock(sum.getStock() + sku.getStock());
                }
            }
        }
        return result;
    }
}
