/*
 * Changes how long ViewPager page changes take. It uses reflection to replace the pager's private
 * mScroller with a Scroller that uses ViewPager's own sInterpolator but a fixed duration. Any
 * reflection failure is printed and the pager keeps its original scroller.
 */
package com.tortedex.jzdc.utils;

import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 设置 ViewPager 翻页的滑动时长
 */
public class ViewPagerScrollerUtils {

    /**
     * @param noDuration true 时翻页不做动画，false 时按 duration 毫秒滑动
     */
    public static void setViewPagerScrollSpeed(ViewPager viewPager, final boolean noDuration, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, so it is read with a null instance.
            Scroller scroller = new Scroller(viewPager.getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    // The duration d that ViewPager computes is ignored. A duration of 0 makes the
                    // page jump with no animation.
                    super.startScroll(startX, startY, dx, dy, noDuration ? 0 : duration);
                }
            };
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
