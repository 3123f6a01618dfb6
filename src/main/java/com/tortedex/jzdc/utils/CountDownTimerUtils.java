/*
 * A countdown that drives a TextView. Each tick disables the view and shows the whole seconds
 * left, and the finish callback restores the text and clickability. Callers start it through the
 * inherited CountDownTimer.start().
 */
package com.tortedex.jzdc.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 获取验证码倒计时：计时中显示剩余秒数且不可点击，结束后恢复可点击
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final int mTextColor;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        // Passes 0 as the color, so ticks leave the text color unchanged.
        this(textView, millisInFuture, countDownInterval, 0);
    }

    /**
     * @param textColor 文字颜色资源，0 为不改变
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int textColor) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mTextColor = textColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        // Integer division rounds down, so 59,800 ms left shows as 59 seconds.
        mTextView.setText(millisUntilFinished / 1000 + "s后重新获取");
        // The color is applied on every tick. onFinish does not change it back.
        if (mTextColor != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), mTextColor));
        }
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
