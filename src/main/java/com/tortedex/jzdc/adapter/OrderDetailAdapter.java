/*
 * Shows one order's goods as a sectioned list. Entities flagged as headers go to convertHead and
 * must hold an OrderSuccessHead; all others go to convert and must hold an OrderDetail.GoodsBean,
 * or the casts fail. isTitle picks whether a header shows the title block (supplier, order number,
 * status) or the bottom totals block. Goods rows report their after-sales button through the
 * child-click listener. The account is read once, in the constructor.
 */
package com.tortedex.jzdc.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    private final Account account;

    public OrderDetailAdapter(@Nullable List<RecyclerEntity> data) {
        super(R.layout.item_order_detail, R.layout.item_order_list_head, data);

        account = AppApplication.getInstance().getAccount();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        OrderSuccessHead head = (OrderSuccessHead) item.header;
        // Bottom buttons, the bottom line and confirm are always hidden in this view. The original
        // price and its label appear only when equals finds the total and original prices
        // different; for example, total 90 with original 100 shows both.
        helper.setVisible(R.id.ly_bottom, !head.isTitle())
                .setVisible(R.id.ly_head, head.isTitle())
                .setText(R.id.tv_head, head.getSupplierName())
                .setText(R.id.tv_orderno, head.getOrderNo())
                .setText(R.id.tv_state, head.getStatusMsg())
                .setVisible(R.id.ly_bottom_btn, false)
                .setVisible(R.id.line_bottom, false)
                .setVisible(R.id.tv_confirm, false)
                .setVisible(R.id.tv_rawprice, !head.getTotalPrice().equals(head.getOriginalPrice()))
                .setVisible(R.id.tv_rawprice_title, !head.getTotalPrice().equals(head.getOriginalPrice()))
                .setText(R.id.tv_totalprice, head.getTotalPrice() + "元")
                .setText(R.id.tv_rawprice, head.getOriginalPrice() + " 元)");
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        OrderDetail.GoodsBean entity = (OrderDetail.GoodsBean) item.t;

        helper.setText(R.id.tv_standar, entity.getS_info())
                .setText(R.id.specifications_name,entity.getSpecifications_name())
                .setText(R.id.specifications_no,entity.getSpecifications_no())
                .setText(R.id.tv_count, entity.getQuantity() + " 台")
                .setText(R.id.tv_price, entity.getPrice() + "元")
                .setVisible(R.id.tv_aftersele, entity.getService_type() == 0)
                .addOnClickListener(R.id.tv_aftersele);


        View lyitem = helper.getView(R.id.ly_item);
        // Top padding is 0 directly under a header and 2 otherwise, decided by the previous entry.
        // This needs every goods row to have an entry before it, which holds when a header comes
        // first.
        lyitem.setPadding(2, mData.get(helper.getLayoutPosition() - 1).isHeader ? 0 : 2, 2, 0);

        ImageView iv = helper.getView(R.id.iv_shop);
        GlideUtils.loadImg(mContext, entity.getIcon(), iv);
    }
}
