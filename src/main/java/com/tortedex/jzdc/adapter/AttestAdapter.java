/*
 * Lists the document slots of an attestation form in sections. Header rows carry a section title.
 * Item rows carry a PicFile whose URL stays blank until a picture is attached. Taps on the icon
 * and on the clear button reach the host by view id.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.PicFile;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.lanlato.common.utils.StringUtils;

import java.util.List;

public class AttestAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    public AttestAdapter(@Nullable List<RecyclerEntity> data) {

        super(R.layout.item_attest, R.layout.item_attest_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        // The required marker shows only on the header at layout position 1, and every other
        // header hides it.
        helper.setText(R.id.tv_head, (String) item.header)
                .setVisible(R.id.tv_isneed, helper.getLayoutPosition() == 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        PicFile t = (PicFile) item.t;
        // The entry with the template file name is treated as a fixed template. It always shows
        // the template picture and the view prompt, and no URL is loaded into it.
        boolean isModeFile = t.getFileName().equals("委托书模板");

        helper.setText(R.id.tv_attest_title, t.getFileName())
                .addOnClickListener(R.id.iv_icon)
                .setText(R.id.tv_clicktext, (isModeFile || !StringUtils.isBlank(t.getUrl())) ? "点击查看" : "点击添加")
                .setVisible(R.id.iv_clear, !StringUtils.isBlank(t.getUrl()))
                .addOnClickListener(R.id.iv_clear)
        ;

        ImageView iv = helper.getView(R.id.iv_icon);
        iv.setImageResource(isModeFile ? R.mipmap.wtmuban : R.mipmap.addpic_icon);

        // The placeholder resource is set first, so a recycled icon resets before Glide replaces
        // it with the attached image.
        if (!StringUtils.isBlank(t.getUrl()) && !t.getFileName().equals("委托书模板")) {
            GlideUtils.loadImg(mContext, t.getUrl(), helper.getView(R.id.iv_icon), false);
        }
    }

}
