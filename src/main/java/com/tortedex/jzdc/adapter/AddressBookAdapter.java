/*
 * Shows staff members grouped by organization, printing the organization title only above the
 * first member of each run. Members of one organization must sit next to each other in the data,
 * or the title appears again for each separate run.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Memeber;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<Memeber.StaffList, BaseViewHolder> {

    public AddressBookAdapter(@Nullable List<Memeber.StaffList> data) {
        super(R.layout.item_addressbook, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Memeber.StaffList item) {
        int position = helper.getLayoutPosition();
        boolean isVisiable;
        if (position == 0) {
            isVisiable = true;
        } else {
            // This compares the row with the entry just before it. For organizations A, A, B, the
            // title shows at positions 0 and 2 only.
            if (mData.get(position - 1).getOrganizationName().equals(item.getOrganizationName())) {
                isVisiable = false;
            } else {
                isVisiable = true;
            }
        }

        helper.setVisible(R.id.tv_title_address, isVisiable)
                .setText(R.id.tv_userName, item.getStaffName())
                .setText(R.id.tv_title_address, item.getOrganizationName())
                .setText(R.id.tv_phone, item.getPhone())
                .addOnClickListener(R.id.lly_root)
        ;
    }
}
