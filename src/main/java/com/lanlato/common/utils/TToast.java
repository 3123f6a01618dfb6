/*
 * Shows Android toast messages from static methods. Plain text and string-resource messages reuse
 * one shared Toast, so a new message replaces the current text instead of stacking another toast.
 * The public show methods route through the private showToast overloads. These create the shared
 * toast on the first call and afterwards only update its text and duration, applying the public
 * gravity field whenever it is not -1. showShortImg instead builds a separate centered toast on
 * each call, with white text, a gray background and an image above the message. cancelToast hides
 * the shared toast if one exists.
 */
package com.lanlato.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlato.common.R;

/**
 * Toast helper that reuses a single Toast instance for plain messages.
 */
public class TToast {

    /**
     * Created lazily on the first showToast call with that caller's context; later calls reuse it,
     * so it keeps the first caller's context.
     */
    private static Toast mToast;

    private static Toast mDiyToast;


    /**
     * Place for toast, if -1, then use the default position
     */
    public static int gravity = -1;

    /**
     * Throwing blocks instantiation even through reflection, leaving only the static methods.
     */
    private TToast() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(Context context, CharSequence sequence) {
        showToast(context, Toast.LENGTH_SHORT, sequence);
    }

    public static void showShort(Context context, int resId) {
        showToast(context, Toast.LENGTH_SHORT, resId);
    }

    public static void showShortImg(Context context, int resId, CharSequence sequence) {
        Toast result = Toast.makeText(context, sequence, Toast.LENGTH_SHORT);
        result.setGravity(Gravity.CENTER, 0, 0);
        // Reaches the standard message TextView inside the toast's default view to recolor its
        // text.
        TextView tv = result.getView().findViewById(android.R.id.message);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        // The cast assumes the default toast view's root is a LinearLayout, which the image is
        // then added into.
        LinearLayout linearLayout = (LinearLayout) result.getView();

        // 0. 背景颜色
        linearLayout.setBackgroundResource(R.drawable.shape_toast_bg_gray);
        // 1. 大小
        linearLayout.setPadding(DensityUtils.dp2px(context, 13), DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 13), DensityUtils.dp2px(context, 4));

        // 2. 添加图片
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        // The bottom padding of 10 is in raw pixels, unlike the dp-converted padding above.
        imageView.setPadding(0, 0, 0, 10);
        // Index 0 places the image before the message text, so it shows above it.
        linearLayout.addView(imageView, 0);
        result.show();
    }

    public static void showLong(Context context, CharSequence sequence) {
        // The showLong and show variants catch and print any exception, so a failing toast never
        // reaches the caller; showShort does not do this.
        try {
            showToast(context, Toast.LENGTH_LONG, sequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLong(Context context, int resId) {
        try {
            showToast(context, Toast.LENGTH_LONG, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context context, CharSequence sequence, int duration) {
        try {
            showToast(context, duration, sequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context context, int resId, int duration) {
        try {
            showToast(context, duration, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通用
    private static void showToast(Context context, int duration, CharSequence sequence) {
        // After the first call only the text and duration change, so a quick second message
        // replaces the first rather than queuing.
        if (mToast == null) {
            mToast = Toast.makeText(context, sequence, duration);
        } else {
            mToast.setText(sequence);
            mToast.setDuration(duration);
        }

        // -1 keeps the default position; any other value is used as a Gravity constant such as
        // Gravity.TOP, with zero offsets. Nothing restores the position afterwards, so once
        // applied it stays on the shared toast even after the field returns to -1.
        if (gravity != -1) {
            mToast.setGravity(gravity, 0, 0);
        }
        mToast.show();
    }


    private static void showDiyToast(Context context, int duration, CharSequence sequence) {
        if (mDiyToast == null) {
            mDiyToast = Toast.makeText(context, sequence, duration);
        } else {
            mDiyToast.setText(sequence);
            mDiyToast.setDuration(duration);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout linearLayout = (LinearLayout) mToast.getView();

        // 0. 背景颜色
        linearLayout.setBackgroundResource(R.drawable.shape_toast_bg_gray);
        // 1. 大小
        linearLayout.setPadding(DensityUtils.dp2px(context, 13), DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 13), DensityUtils.dp2px(context, 4));

        mToast.show();
    }

    /**
     * Mirrors the text overload but takes a string resource id, which Toast resolves.
     */
    private static void showToast(Context context, int duration, int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context, resId, duration);
        } else {
            mToast.setText(resId);
            mToast.setDuration(duration);
        }

        if (gravity != -1) {
            mToast.setGravity(gravity, 0, 0);
        }
        mToast.show();
    }

    /**
     * Only the shared toast is cancelled; toasts from showShortImg are separate instances.
     */
    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
