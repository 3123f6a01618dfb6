/*
 * Builds filled GradientDrawable backgrounds with one uniform radius or with per-corner radii, and
 * a pressed/normal StateListDrawable for list rows whose rounded corners depend on the row's
 * position.
 */
package com.lanlato.common.widget.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 圆角背景
 */
public class CornerUtils {

    public static Drawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(bgColor);
        return bg;
    }

    /**
     * @param cornerRadii 左上、右上、右下、左下 各两个值
     */
    public static Drawable cornerDrawable(int bgColor, float[] cornerRadii) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(cornerRadii);
        bg.setColor(bgColor);
        return bg;
    }

    /**
     * 列表项背景（按下时 pressColor），第一项带上圆角，最后一项带下圆角
     */
    public static Drawable listItemSelector(float radius, int normalColor, int pressColor, int itemTotalSize, int itemPosition) {
        // Position 0 rounds the top pair of corners and the last position rounds the bottom pair;
        // a single-item list (total 1, position 0) gets both.
        float top = itemPosition == 0 ? radius : 0;
        float bottom = itemPosition == itemTotalSize - 1 ? radius : 0;
        float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressColor, radii));
        // The empty state set matches every state, so it has to be added after the pressed entry
        // or it would be chosen even while pressed.
        bg.addState(new int[]{}, cornerDrawable(normalColor, radii));
        return bg;
    }
}
