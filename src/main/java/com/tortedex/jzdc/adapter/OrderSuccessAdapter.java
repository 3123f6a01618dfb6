/*
 * Lists returned-order goods in sections. Header entities carry an OrderSuccessHead and goods
 * entities a BackOrder.GoodsBean. A title head shows order number, date and supplier, while a
 * non-title head shows only the remark, so the isTitle flag on each head decides which block
 * appears.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.BackOrder;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class OrderSuccessAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    public OrderSuccessAdapter(@Nullable List<RecyclerEntity> data) {
        super(R.layout.item_order_success, R.layout.item_order_success_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        OrderSuccessHead head = (OrderSuccessHead) item.header;
        // The divider shows only on title heads that are not at layout position 0. The first order
        // therefore starts with no separator line, while later ones are set apart from the entries
        // above them.
        helper.setVisible(R.id.ly_orderno, head.isTitle())
                .setVisible(R.id.ly_date, head.isTitle())
                .setVisible(R.id.ly_remark, !head.isTitle())
                .setVisible(R.id.ly_shoptitle, head.isTitle())
                .setVisible(R.id.line_head, helper.getLayoutPosition() != 0 && head.isTitle())
                .setText(R.id.tv_orderno, head.getOrderNo())
                .setText(R.id.tv_date, head.getDate())
                .setText(R.id.tv_remark, head.getRemark())
                .setText(R.id.tv_head, head.getSupplierName());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        BackOrder.GoodsBean entity = (BackOrder.GoodsBean) item.t;

        // The quantity becomes text by appending an empty string. The unit label puts the fixed
        // currency prefix before the bean's unit, so unit 台 shows 元/台 beside the price.
        helper.setText(R.id.tv_name, entity.getTitle())
                .setText(R.id.tv_no, entity.getMaterialCode())
                .setText(R.id.tv_standar, entity.getMaterialSpec())
                .setText(R.id.tv_count, entity.getQuantity() + "")
                .setText(R.id.tv_specificationsInfo, entity.getSpecificationsInfo())
                .setText(R.id.tv_unit, "元/" + entity.getUnit())
                .setText(R.id.tv_price, entity.getPrice());

        ImageView iv = helper.getView(R.id.iv_shop);
        GlideUtils.loadImg(mContext, entity.getIcon(), iv);
    }
}
