/*
 * Renders an order list in sections. Each header entity carries an OrderSuccessHead and shows
 * either the title block or the bottom block with totals and actions. Each other entity carries an
 * OrderListBean.ListBean.GoodsBean and is shown as a goods row. Cancel, detail and confirm report
 * through the adapter's child-click listener. getStateTitle maps an order status code to its
 * display title.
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
import com.tortedex.jzdc.bean.OrderListBean;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class OrderListAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    private final Account account;

    public OrderListAdapter(@Nullable List<RecyclerEntity> data) {
        super(R.layout.item_order_list, R.layout.item_order_list_head, data);

        account = AppApplication.getInstance().getAccount();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        OrderSuccessHead head = (OrderSuccessHead) item.header;
        // Cancel and confirm show only when the head's cancel and confirm types are exactly 1. The
        // original price and its label appear only when equals finds the total and original prices
        // different; for example, total 90 with original 100 shows both.
        helper.setVisible(R.id.ly_bottom, !head.isTitle())
                .setVisible(R.id.ly_head, head.isTitle())
                .setText(R.id.tv_head, head.getSupplierName())
                .setText(R.id.tv_orderno, head.getOrderNo())
                .setText(R.id.tv_state, head.getStatusMsg())
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_confirm)
                .setVisible(R.id.tv_cancel, head.getCancelType() == 1)
                .setVisible(R.id.tv_confirm, head.getConfirmType() == 1)
                .setText(R.id.tv_totalprice, head.getTotalPrice() + " 元")
                .setVisible(R.id.tv_rawprice, !head.getTotalPrice().equals(head.getOriginalPrice()))
                .setVisible(R.id.tv_rawprice_title, !head.getTotalPrice().equals(head.getOriginalPrice()))
                .setText(R.id.tv_rawprice, head.getOriginalPrice() + " 元)");
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        OrderListBean.ListBean.GoodsBean entity = (OrderListBean.ListBean.GoodsBean) item.t;

        helper.setText(R.id.tv_standar, entity.getS_info())
                .setText(R.id.specifications_name,entity.getSpecifications_name())
                .setText(R.id.specifications_no,entity.getSpecifications_no())
                .setText(R.id.tv_count, entity.getQuantity() + " 台")
                .setText(R.id.tv_price, entity.getPrice() + "元")
        ;

        View lyitem = helper.getView(R.id.ly_item);
        // The first goods row under a header gets top padding 0, and later rows get 2. Reading
        // position minus one requires an entry, normally the header, before every goods row.
        lyitem.setPadding(2, mData.get(helper.getLayoutPosition() - 1).isHeader ? 0 : 2, 2, 0);

        ImageView iv = helper.getView(R.id.iv_shop);
        GlideUtils.loadImg(mContext, entity.getIcon(), iv);
    }

    /**
     * Codes with no case, such as 5 or 12, return the empty string. Code 11 depends on the second
     * argument: 4 gives the completed title, the same as code 13, and any other value gives
     * awaiting settlement. Code -1 gives the all-orders title.
     */
    String getStateTitle(int statuCode, int isDashu) {
        String stateTitle = "";
        switch (statuCode) {
            case -1:
                stateTitle = "全部";
                break;
            case 0:
                stateTitle = "待核价";
                break;
            case 1:
                stateTitle = "待签约";
                break;
            case 2:
                stateTitle = "待采购商打款";
                break;
            case 3:
                stateTitle = "待发货";
                break;
            case 4:
                stateTitle = "订单关闭";
                break;
            case 6:
                stateTitle = "待收货";
                break;
            case 7:
                stateTitle = "待质检";
                break;
            case 8:
                stateTitle = "售后处理";
                break;
            case 9:
                stateTitle = "账期中";
                break;
            case 10:
                stateTitle = "逾期中";
                break;
            case 11:
                if (isDashu == 4)
                    stateTitle = "交易完成";
                else
                    stateTitle = "待结算";
                break;
            case 13:
                stateTitle = "交易完成";
                break;
        }
        return stateTitle;
    }
}
