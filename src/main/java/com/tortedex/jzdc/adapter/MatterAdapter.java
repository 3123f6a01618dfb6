/*
 * Binds MatterBean entries to item_matter rows: material code, supplier, spec, title, sold
 * quantity and a check box. Delete, minus, plus, check and modify controls are registered as child
 * clicks, so the owner handles quantity and selection changes through the adapter's child-click
 * listener.
 */
package com.tortedex.jzdc.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.MatterBean;

import java.util.List;

public class MatterAdapter extends BaseQuickAdapter<MatterBean, BaseViewHolder> {


    public MatterAdapter(@Nullable List<MatterBean> data) {
        super(R.layout.item_matter, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MatterBean item) {
        // The check box is set from item.isCheck() on every bind, so a toggle shows only after the
        // bean changes and the row is bound again.
        helper.setText(R.id.tv_name, "物料编号: " + item.getMaterialCode())
                .setText(R.id.tv_company, item.getSupplierName())
                .setText(R.id.tv_standar, item.getMaterialSpec())
                .setText(R.id.tv_shopname, item.getTitle())
                .setText(R.id.tv_count, item.getSoldQty())
                .setChecked(R.id.cb_goods,item.isCheck())
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_jian)
                .addOnClickListener(R.id.iv_jia)
                .addOnClickListener(R.id.cb_goods)
                .addOnClickListener(R.id.iv_modify);
    }
}
