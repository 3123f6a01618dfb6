package com.tortedex.jzdc.listener;

import com.tortedex.jzdc.adapter.SkuAdapter;
import com.tortedex.jzdc.bean.BaseSkuModel;
import com.tortedex.jzdc.bean.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.tortedex.jzdc.bean.UiData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Taps on the values of one attribute. At most one value per attribute is chosen: a tap chooses a
 * value, a tap on the chosen one clears it, unavailable values (status 2) ignore taps. After each
 * tap every other value is open (0) if the stock table (UiData.getResult, see Sku.skuCollection)
 * holds stock for it together with the choices of the other attributes, else unavailable (2).
 * The handler gets the key of the chosen specification once every attribute has a choice, null
 * otherwise.
 */
public class SkuItemClickListener {
    private UiData uiData;
    private SkuAdapter adapter;
    private SkuHandleListener skuHandleListener;

    public SkuItemClickListener(UiData uiData, SkuAdapter adapter) {
        this.uiData = uiData;
        this.adapter = adapter;
    }

    public void setSkuHandleListener(SkuHandleListener listener) {
        this.skuHandleListener = listener;
    }

    public void onItemClick(AttributeMembersEntity entity) {
        if (entity.getStatus() == 2) return;
        List<AttributeMembersEntity> selected = uiData.getSelectedEntities();
        boolean chosen = entity.getStatus() == 1;
        for (AttributeMembersEntity member : adapter.getAttributeMembersEntities()) {
            if (member.getStatus() == 1) {
                member.setStatus(0);
                selected.remove(member);
            }
        }
        if (!chosen) {
            entity.setStatus(1);
            selected.add(entity);
        }
        for (SkuAdapter skuAdapter : uiData.getAdapters()) {
            for (AttributeMembersEntity member : skuAdapter.getAttributeMembersEntities()) {
                if (member.getStatus() == 1) continue;
                List<AttributeMembersEntity> with = new ArrayList<>();
                for (AttributeMembersEntity other : selected) {
                    if (other.getAttributeIndex() != member.getAttributeIndex()) with.add(other);
                }
                with.add(member);
                BaseSkuModel sku = uiData.getResult().get(key(with));
                member.setStatus(sku == null || sku.getStock() <= 0 ? 2 : 0);
            }
            skuAdapter.notifyDataSetChanged();
        }
        if (skuHandleListener != null) {
            skuHandleListener.onChoose(selected.size() == uiData.getAdapters().size() ? key(selected) : null);
        }
    }

    /**
     * Value ids in attribute order joined with ",", as the stock table is keyed.
     */
    private static String key(List<AttributeMembersEntity> members) {
        return members.stream().sorted(Comparator.comparingInt(AttributeMembersEntity::getAttributeIndex))
                .map(member -> member.getAttributeMemberId() + "").collect(Collectors.joining(","));
    }

    public interface SkuHandleListener {
        /**
         * key is null when the choice is incomplete (e.g. cleared).
         */
        void onChoose(String key);
    }
}
