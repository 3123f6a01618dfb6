/*
 * Binds each receiving address to a list row showing name, phone, tag, the area and detail text,
 * and a default checkbox. Taps on the checkbox, modify, delete and row root are registered by view
 * id, so the host tells them apart in its child-click callback.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.ReceiveAddress;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<ReceiveAddress, BaseViewHolder> {
    public AddressAdapter(@Nullable List<ReceiveAddress> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddress item) {
        // The area and the detail are joined by two spaces. The checkbox is set from the item's
        // default flag on every bind, so a recycled row never keeps the previous item's tick.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_tag, item.getTag())
                .setText(R.id.tv_address, item.getAreaName() + "  " + item.getDetail())
                .addOnClickListener(R.id.cb_default)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ly_root)
                .setChecked(R.id.cb_default, item.isIs_default());
    }
}
