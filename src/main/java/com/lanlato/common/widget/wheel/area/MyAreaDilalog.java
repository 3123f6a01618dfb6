/*
 * Builds a dialog pinned to the bottom of the screen that holds a wheel view supplied by the
 * caller, with cancel and confirm buttons, and is used as a fluent chain. The constructor only
 * stores the context. bulider inflates the layout, sets the default cancel action and creates the
 * Dialog, so it must run before setWheelView, setLeftButton, setRightButton or show, which all use
 * the views and dialog it assigns. Each button wrapper runs the caller's listener and then
 * dismisses the dialog.
 */
package com.lanlato.common.widget.wheel.area;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanlato.common.R;

public class MyAreaDilalog {
    private Dialog dialog;
    private LinearLayout dialog_group;
    private View ly_root;
    private View tv_cancel;
    private View tv_confirm;
    private Context context;

    private final Display display;


    public MyAreaDilalog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public MyAreaDilalog bulider() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_wheel_area, null, false);


        dialog_group = view.findViewById(R.id.dialog_Group);

        ly_root = view.findViewById(R.id.ly_root);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);


        // Default cancel action. A later setLeftButton call replaces it, because a view keeps only
        // one click listener; the confirm view gets no listener here.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AreaDialog);
        dialog.setContentView(view);
        // 调整dialog背景大小
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // The root spans the full width and takes only the height its content needs.
        ly_root.setLayoutParams(params);
        return this;
    }

    public MyAreaDilalog setWheelView(View view) {
        // Each call adds another child, so calling this twice leaves both views in the group.
        dialog_group.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return this;
    }


    public MyAreaDilalog setLeftButton(final View.OnClickListener listener) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the dialog is dismissed afterwards; if the
                // listener throws, the dismiss call is not reached.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public MyAreaDilalog setRightButton(final View.OnClickListener listener) {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public boolean isShowing() {
        // Returns false instead of reading a null dialog when bulider has not run yet.
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    public MyAreaDilalog show() {
        dialog.show();
        return this;
    }

}
