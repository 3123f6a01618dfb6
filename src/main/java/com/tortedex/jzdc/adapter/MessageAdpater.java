/*
 * Binds MessageBean entries to item_message rows showing release time, title, goods name, content
 * and an icon. Both a click and a long click are registered on the row layout, so the owner gets
 * tap and long-press events for a row through the adapter's item-child click and long-click
 * listeners.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.MessageBean;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class MessageAdpater extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdpater(@Nullable List<MessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        helper.setText(R.id.tv_date, item.getRelease_time())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_goodsname, item.getGoodsName())
                .setText(R.id.tv_content, item.getContent())
                .addOnLongClickListener(R.id.ly_message)
                .addOnClickListener(R.id.ly_message);

        ImageView imgae = helper.getView(R.id.iv_message);

        GlideUtils.loadImg(mContext, item.getIcon(), imgae);

    }
}
