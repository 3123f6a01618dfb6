/*
 * Binds each HomeMenu entry to one item_home_menu row. The name goes into the text view and the
 * image is loaded through GlideUtils. A tap on the row root is reported as an item-child click to
 * whatever child-click listener the owner registers on the adapter.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.HomeMenu;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<HomeMenu> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenu item) {

        helper.setText(R.id.menu_tv, item.getName())
                .addOnClickListener(R.id.ly_root);

        ImageView iv = helper.getView(R.id.menu_iv);

        GlideUtils.loadImg(mContext, item.getImg(), iv);
    }

}
