/*
 * Lists Memeber.StaffList entries in item_member rows with the staff name and phone. A tap on the
 * row root is reported as an item-child click for the owning screen to handle.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Memeber;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<Memeber.StaffList, BaseViewHolder> {

    public MemberAdapter(@Nullable List<Memeber.StaffList> data) {
        super(R.layout.item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Memeber.StaffList item) {

        helper.setText(R.id.tv_membername, item.getStaffName())
                .setText(R.id.tv_phone, item.getPhone())
                .addOnClickListener(R.id.lly_root);
    }
}
