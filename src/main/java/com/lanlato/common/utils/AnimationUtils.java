package com.lanlato.common.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Every factory here applies a linear interpolator and sets fill-after, so the view stays in its
 * end state once the animation finishes.
 */
public class AnimationUtils {

    /**
     * 平移动画
     * @param fromXType         0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param fromXValue        起点在X轴的值
     * @param toXType           0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param toXValue          终点在X轴的值
     * @param fromYType         0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param fromYValue        起点在Y轴的值
     * @param toYType           0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param toYValue          终点在Y轴的值
     * @param duration          动画持续时长
     * @param listener          动画监听
     * @return                  动画
     */
    public static Animation translate(int fromXType, float fromXValue,
                                       int toXType, float toXValue,
                                       int fromYType, float fromYValue,
                                       int toYType, float toYValue,
                                       long duration, Animation.AnimationListener listener) {
        // Type arguments are Animation.ABSOLUTE (0), RELATIVE_TO_SELF (1) or RELATIVE_TO_PARENT
        // (2); e.g. RELATIVE_TO_SELF from 0 to 1 moves the view by one full width of itself.
        TranslateAnimation animation = new TranslateAnimation(fromXType, fromXValue, toXType, toXValue,
                fromYType, fromYValue, toYType, toYValue);
        animation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);//不回到起始位置
        animation.setDuration(duration);//设置动画持续时间
        animation.setAnimationListener(listener);
        return animation;
    }

    /**
     * 缩放动画
     * @param fromX             起始的X方向上相对自身的缩放比例
     * @param toX               结尾的X方向上相对自身的缩放比例
     * @param fromY             起始的Y方向上相对自身的缩放比例
     * @param toY               结尾的Y方向上相对自身的缩放比例
     * @param pivotXType        0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param pivotXValue       缩放轴点相对于自身的x轴的坐标
     * @param pivotYType        0 绝对值；1 基于自身百分比；2 基于父布局百分比
     * @param pivotYValue       缩放轴点相对于自身的y轴的坐标
     * @param duration          动画持续时长
     * @param listener          动画监听
     * @return                  动画
     */
    public static Animation scale(float fromX, float toX,
                                   float fromY, float toY,
                                   int pivotXType, float pivotXValue,
                                   int pivotYType, float pivotYValue,
                                   long duration, Animation.AnimationListener listener) {
        // Scale 1.0 is the original size; a pivot of RELATIVE_TO_SELF 0.5, 0.5 scales about the
        // view's centre.
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);//不回到起始位置
        animation.setDuration(duration);//设置动画持续时间
        animation.setAnimationListener(listener);
        return animation;
    }

    /**
     * 透明度动画
     * @param fromAlpha         起始透明度
     * @param toAlpha           结束透明度
     * @param duration          动画持续时长
     * @param listener          动画监听
     * @return                  动画
     */
    public static Animation alpha(float fromAlpha, float toAlpha,
                                  long duration, Animation.AnimationListener listener) {
        // Alpha 0 is fully transparent and 1 is fully opaque.
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setFillEnabled(true);//使其可以填充效果从而不回到原地
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);//不回到起始位置
        animation.setDuration(duration);//设置动画持续时间
        animation.setAnimationListener(listener);
        return animation;
    }

    /**
     * 动画集合
     * @param duration          动画持续时长
     * @param listener          动画监听
     * @param animations        动画
     * @return                  动画
     */
    public static Animation animationSet(long duration, Animation.AnimationListener listener,Animation... animations) {

        // true makes the children share this set's interpolator, so the linear interpolator set
        // below applies to all of them.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setFillEnabled(true); //使其可以填充效果从而不回到原地
        animationSet.setFillAfter(true); //不回到起始位置
        // The set's duration is pushed down to its children, so durations given to the individual
        // animations are replaced.
        animationSet.setDuration(duration);
        animationSet.setAnimationListener(listener);

        // Children are added in argument order; no arguments yields a set with no children.
        for (Animation animation : animations) {
            animationSet.addAnimation(animation);
        }

        return animationSet;
    }
}
