package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortedex.jzdc.R;

/**
 * Prompt with one or two texts and one or two buttons, set up by chained calls before show().
 * Text model 0x1111 shows the first text alone; 0x2222 shows the first text as a title with the
 * second text under it. Button model 0x4444 shows both buttons (cancel, confirm); any other shows
 * the confirm button alone. The first setBtnListener call serves the cancel button, the second the
 * confirm button; a button without a listener just closes the dialog.
 */
public class EcarDialog extends Dialog {
    private String textFirst;
    private String textSecond;
    private int secondColor = R.color.text;
    private int textModel = 0x1111;
    private int btnModel = 0x4444;
    private final OnClickBtnListener[] listeners = new OnClickBtnListener[2];
    private int listenerCount;
    /**
     * Seconds the confirm button stays disabled after showing, 0 for none.
     */
    private int timeDown;

    public EcarDialog(Activity activity) {
        super(activity, R.style.UrgentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ecar);
        // 80% of the screen width, like the other prompts.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_first = findViewById(R.id.tv_first);
        TextView tv_second = findViewById(R.id.tv_second);
        tv_first.setText(textFirst);
        tv_second.setText(textSecond);
        tv_second.setTextColor(ContextCompat.getColor(getContext(), secondColor));
        tv_second.setVisibility(textModel == 0x2222 ? View.VISIBLE : View.GONE);
        View tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setVisibility(btnModel == 0x4444 ? View.VISIBLE : View.GONE);
        initButton(tv_cancel, 0);
        final TextView tv_confirm = findViewById(R.id.tv_confirm);
        initButton(tv_confirm, 1);
        if (timeDown > 0) {
            final CharSequence text = tv_confirm.getText();
            tv_confirm.setEnabled(false);
            new CountDownTimer(timeDown * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_confirm.setText(text + "(" + (millisUntilFinished + 999) / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    tv_confirm.setText(text);
                    tv_confirm.setEnabled(true);
                }
            }.start();
        }
    }

    private void initButton(View button, final int index) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listeners[index] != null) {
                    listeners[index].onClick(EcarDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public EcarDialog setTextFirst(String text) {
        this.textFirst = text;
        return this;
    }

    public EcarDialog setTextSecond(String text) {
        this.textSecond = text;
        return this;
    }

    public EcarDialog setTextSecond(String text, int colorRes) {
        this.secondColor = colorRes;
        return setTextSecond(text);
    }

    public EcarDialog setTextModel(int model) {
        this.textModel = model;
        return this;
    }

    public EcarDialog setBtnModel(int model) {
        this.btnModel = model;
        return this;
    }

    /**
     * Called once per button: cancel first, then confirm. Further calls replace the confirm one.
     */
    public EcarDialog setBtnListener(OnClickBtnListener listener) {
        listeners[Math.min(listenerCount++, 1)] = listener;
        return this;
    }

    public EcarDialog setTimeDown(int seconds) {
        this.timeDown = seconds;
        return this;
    }

    public interface OnClickBtnListener {
        void onClick(EcarDialog dialog, View v);
    }
}
