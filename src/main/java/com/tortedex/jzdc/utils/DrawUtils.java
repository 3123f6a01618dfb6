/*
 * Places one drawable on a single side of a TextView and sets the gap between the drawable and the
 * text.
 */
package com.tortedex.jzdc.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanlato.common.utils.DensityUtils;

public class DrawUtils {

    /**
     * 给 TextView 设置图标
     *
     * @param side    0 左，1 上，2 右，3 下
     * @param padding 图标与文字的间距（dp）
     */
    public static void setTextViewDrawable(TextView textView, int drawableRes, int side, int padding) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        Drawable[] drawables = new Drawable[4];
        // A side outside 0–3 throws ArrayIndexOutOfBoundsException. The other three slots stay
        // null, so any drawables already on those sides are removed.
        drawables[side] = drawable;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        // The gap is given in dp and converted to pixels for the view's density.
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(textView.getContext(), padding));
    }
}
