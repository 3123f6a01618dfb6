/*
 * Lists departments by organization name with a member count, such as 成员  (12) for a total of 12.
 * Taps on the row root reach the host by view id.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Department;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<Department,BaseViewHolder> {

    public DepartmentAdapter(@Nullable List<Department> data) {
        super(R.layout.item_department_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Department item) {
        helper.setText(R.id.tv_organizationName, item.getOrganizationName())
                .setText(R.id.tv_total, "成员  (" + item.getTotal() + ")")
                .addOnClickListener(R.id.lly_root)
        ;
    }


}
