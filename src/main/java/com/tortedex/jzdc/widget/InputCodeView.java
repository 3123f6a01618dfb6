/*
 * Builds a row of six equal-width boxes, then lays a full-size EditText over it. A FrameLayout
 * draws later children above earlier ones, so taps and the keyboard reach the field. Each text
 * change copies the field's characters into the boxes one by one and then notifies the listener,
 * and getEditContent reads the field itself.
 */
package com.tortedex.jzdc.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.jzdc.R;

/**
 * Six boxes for an SMS code. The digits go into one invisible EditText laid over the boxes, and
 * each box shows one of them. The listener hears inputComplete once all six are in and
 * invalidContent whenever the code is incomplete again.
 */
public class InputCodeView extends FrameLayout {
    private static final int COUNT = 6;
    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // Eight dp in pixels, used as the left and right margin of every box; at density 2 that is
        // 16 px on each side, so neighbouring boxes sit 32 px apart.
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(getResources().getColor(R.color.text));
            boxes[i].setBackgroundResource(R.color.bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(boxes[i], lp);
        }
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops input at six characters, so there is never more text than boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        // Transparent text, no cursor and no background hide the field while it still takes focus
        // and input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deleting a digit also blanks the box
                // it leaves.
                for (int i = 0; i < COUNT; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) return;
                // Any length below six, including the first digit typed or an emptied field, calls
                // invalidContent; reaching six calls inputComplete.
                if (s.length() == COUNT) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /**
     * The raw field text, which may hold fewer than six digits.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
