/*
 * Builds a loading dialog through the nested Bulider. Its setters record the message, message
 * visibility and cancel behaviour, and create() inflates the layout, applies them and returns a
 * new LoadingDialog styled UrgentDialog. The dialog class adds nothing beyond the Dialog
 * constructors, so all setup happens in create() before the caller shows it.
 */
package com.tortedex.jzdc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortedex.jzdc.R;
import com.lanlato.common.utils.StringUtils;

/**
 * 自定义dialog
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Bulider {
        private Context context;
        private String message;
        /**
         * Defaults to false, and create() always applies it, so the back key does not cancel
         * unless this is set.
         */
        private boolean cancelable;
        private boolean cancelableOutside;
        /**
         * Defaults to false, so the tip text is hidden unless setMessageVisible(true) is called.
         */
        private boolean visible ;

        public Bulider(Context context) {
            this.context = context;
        }

        public Bulider setMessage(String message)
        {
            this.message = message ;
            return this ;
        }

        public Bulider setMessageVisible(boolean visible)
        {
            this.visible = visible ;
            return this ;
        }

        /**
         * 设置是否可以按返回键取消
         */
        public Bulider setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置点击屏幕是否可以取消
         */
        public Bulider setCancelableOutside(boolean cancelableOutside) {

            this.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_loadding, null, false);
            // 自定义Dialog
            final LoadingDialog dialog = new LoadingDialog(context, R.style.UrgentDialog);
            TextView tipTextView = view.findViewById(R.id.tipTextView);

            // 提示内容
            if(!StringUtils.isBlank(message))
            {
                // A null or blank message leaves the layout's own tip text in place.
                tipTextView.setText(message);
            }
            tipTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // 设置内容
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            return dialog;
        }
    }
}
