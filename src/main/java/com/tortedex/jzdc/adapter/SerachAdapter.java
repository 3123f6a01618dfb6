/*
 * Shows search results in one of two row layouts chosen per entry. The constructor maps each
 * entry's type value to a layout. Then convert binds title, price and image the same way for both
 * layouts and registers the root view for child clicks.
 */
package com.tortedex.jzdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class SerachAdapter extends BaseQuickAdapter<SerachBean.SerachData, BaseViewHolder> {

    public SerachAdapter(List<SerachBean.SerachData> data) {
        super(data);
        // 多类型布局
        setMultiTypeDelegate(new MultiTypeDelegate<SerachBean.SerachData>() {
            @Override
            protected int getItemType(SerachBean.SerachData entity) {
                //根据你的实体类来判断布局类型
                return entity.getType();
            }
        });
        // 添加布局类型
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_serach_linnar)
                .registerItemType(1, R.layout.item_serach_grid);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final SerachBean.SerachData item) {

        // Both branches bind the same view ids, so item_serach_linnar and item_serach_grid must
        // each contain shopname, price, img and root. A type other than 0 or 1 matches no case and
        // binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.shopname, item.getTitle())
                        .setText(R.id.price, item.getShowPrice()).addOnClickListener(R.id.root);
                GlideUtils.loadImg(mContext, item.getUrl(), helper.getView(R.id.img));
                break;
            case 1:
                helper.setText(R.id.shopname, item.getTitle())
                        .setText(R.id.price, item.getShowPrice()).addOnClickListener(R.id.root);
                GlideUtils.loadImg(mContext, item.getUrl(), helper.getView(R.id.img));
                break;
        }

    }

}
