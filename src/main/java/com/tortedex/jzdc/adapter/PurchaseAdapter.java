/*
 * Builds a sectioned purchase list. Header entities hold a PurchaseHead with a title and a
 * selector; other entities hold a NewPurchase.ListBean showing title, spec, quantity and price.
 * Check, delete, minus and plus report through the child-click listener. A goods selector shows
 * selected only when the item is buyable (getBuyAble() == 1) and checked.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.bean.PurchaseHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class PurchaseAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    public PurchaseAdapter(@Nullable List<RecyclerEntity> data) {
        super(R.layout.item_purchase, R.layout.item_purchase_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        PurchaseHead entity = (PurchaseHead) item.header;

        helper.setText(R.id.tv_head, entity.getHeadTitle())
                .addOnClickListener(R.id.cb_head);

        TextView ck = helper.getView(R.id.cb_head);

        //是否能下单
        if (entity.getBuyAble() == 1) {
            ck.setSelected(entity.isCheck());
        } else {
            ck.setSelected(false);
        }
        //是否标记为选中
        ck.setSelected(entity.isCheck());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        NewPurchase.ListBean entity = (NewPurchase.ListBean) item.t;

        // When getIsDiscussPrice() is 1, a fixed negotiable-price label replaces the number.
        // Otherwise the price is prefixed with ¥ and comes from judgePrice for the current
        // quantity.
        helper.setText(R.id.tv_name, entity.getTitle())
                .setText(R.id.tv_standar, entity.getSpecificationsInfo())
                .setText(R.id.tv_price, entity.getIsDiscussPrice() == 1 ? "议价" : "¥ " + judgePrice(entity, entity.getQuantity()))
                .setText(R.id.tv_count, entity.getQuantity() + "")
                .addOnClickListener(R.id.cb_goods)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_jian)
                .addOnClickListener(R.id.iv_jia)
        ;

        ImageView iv = helper.getView(R.id.iv_shop);
        GlideUtils.loadImg(mContext, entity.getIcon(), iv);

        TextView ck = helper.getView(R.id.cb_goods);

        if (entity.getBuyAble() == 1) {
            ck.setSelected(entity.isCheck());
        } else {
            ck.setSelected(false);
        }
    }

    /**
     * Walks the price tiers in order and returns the first tier price whose min and max
     * quantities, parsed as doubles, enclose goodsnum inclusively; if none match it returns
     * getPrice(). For example, tiers 1–9 and 10–99 give quantity 10 the second tier's price and
     * quantity 100 the base price. A non-numeric bound makes parseDouble throw
     * NumberFormatException.
     */
    private String judgePrice(NewPurchase.ListBean listBean, int goodsnum) {
        List<NewPurchase.ListBean.SpecPriceDetailsBean> list = listBean.getSpecPriceDetails();
        String sp = listBean.getPrice();
        for (int i = 0; i < list.size(); i++) {
            NewPurchase.ListBean.SpecPriceDetailsBean entity = list.get(i);
            double max = Double.parseDouble(entity.getMaxOrderQty());
            double min = Double.parseDouble(entity.getMinOrderQty());
            if (goodsnum <= max && min <= goodsnum) {
                sp = entity.getPrice();
                break;
            }
        }
        return sp;
    }
}
