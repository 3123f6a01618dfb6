/*
 * Binds the lines of an order being confirmed, grouped by supplier. The supplier title appears
 * only where a new group starts, and the confirm section appears only on the item marked last.
 * Each row's remark box writes its text back into the bound item as the user types. The row's
 * watcher is kept in the view's tag and swapped on every bind, so edits always land on the item
 * shown.
 */
package com.tortedex.jzdc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<NewPurchase.ListBean, BaseViewHolder> {

    public ConfirmOrderAdapter(@Nullable List<NewPurchase.ListBean> data) {
        super(R.layout.item_confirmorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPurchase.ListBean item) {

        // A recycled row still carries the watcher of the item it showed before; it is removed
        // before this item's remark is set, so that item keeps its own remark.
        EditText editText = helper.getView(R.id.et_remark);
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_remark));

        boolean isVisible;
        int position = helper.getLayoutPosition();
        if (position == 0) {
            isVisible = true;
        } else {
            // Groups are detected by head position rather than by supplier name. Lines with head
            // positions 0, 0, 3 show the title at positions 0 and 2.
            if (mData.get(position - 1).getHeadPosition() == mData.get(position).getHeadPosition()) {
                isVisible = false;
            } else {
                isVisible = true;
            }
        }

        helper.setText(R.id.tv_head, item.getSupplierName())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_specificationsInfo, item.getSpecificationsInfo())
                .setText(R.id.tv_no, item.getMaterialCode())
                .setText(R.id.tv_standar, item.getMaterialSpec())
                .setText(R.id.tv_count, item.getQuantity() + "")
                .setText(R.id.tv_price, item.getIsDiscussPrice() == 1 ? "议价" : item.getPrice())
                .setVisible(R.id.tv_unit, item.getIsDiscussPrice() != 1)
                .setText(R.id.tv_unit, "元/" + item.getUnit())
                .setVisible(R.id.ly_title, isVisible)
                .addOnClickListener(R.id.iv_modify)
                .setVisible(R.id.ly_order_confirm, item.isLast())
                .addOnClickListener(R.id.tv_time)
                .setText(R.id.et_remark, item.getRemark())
                .setText(R.id.tv_time, item.getTimeOfReceipt())
        ;


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole box is read rather than only the changed slice, so the item always
                // holds the full remark.
                String str = editText.getText().toString();
                item.setRemark(str);
                // The counter shows the length against 200. For example, "abc" displays 3/200.
                helper.setText(R.id.tv_mark_count, str == null ? "0/200" : str.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored under the remark view's id, so the next bind of this row can find
        // it and remove it.
        editText.setTag(R.id.et_remark, watcher);

        GlideUtils.loadImg(mContext, item.getIcon(), helper.getView(R.id.iv_shop));
    }

}
