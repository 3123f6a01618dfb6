/*
 * Shows a centered update prompt that cannot be closed by the back key or an outside touch, with a
 * version description and, depending on the forced flag, either the lly_bottom bar or the single
 * tv_mustupdate button. A caller builds it, registers listeners through the chaining setters,
 * shows it, then pushes download progress through setProgress. Pressing tv_update or tv_mustupdate
 * runs the confirm listener and replaces the buttons with a progress bar. View fields are filled
 * only when onCreate runs ButterKnife.bind.
 */
package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortedex.jzdc.R;

public class UpdateDialog extends Dialog {
    private Context context;
    private String versionDesc;
    private boolean forced;//是否强制更新
    @BindView(R.id.progressbar)
    DiyProgressBar progressbar;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_versiondesc)
    TextView tv_versiondesc;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.lly_bottom)
    LinearLayout lly_bottom;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_mustupdate)
    TextView tv_mustupdate;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public UpdateDialog(Context context, String versionDesc, boolean forced) {
        super(context, R.style.UrgentDialog);
        this.context = context;
        this.versionDesc = versionDesc;
        this.forced = forced;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // With both of these off, only the tv_cancel button can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come after setContentView, so the views exist, and before initData, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {

    }

    private void initView() {
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // For example, a display 1080 px wide gives a dialog 756 px wide.
        lp.width = (int) (width * 0.7);
        window.setAttributes(lp);
    }

    private void initData() {
        tv_versiondesc.setText(versionDesc);
        // Exactly one of tv_mustupdate and lly_bottom is visible: forced shows the former,
        // otherwise the latter.
        tv_mustupdate.setVisibility(forced ? View.VISIBLE : View.GONE);
        lly_bottom.setVisibility(forced ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_update, R.id.tv_cancel, R.id.tv_mustupdate})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // With no confirm listener set, the click does nothing and the dialog keeps its
                // buttons.
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                    progressbar.setVisibility(View.VISIBLE);
                    lly_bottom.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    // A max of 100 makes setProgress values percentages, so 45 fills 45 percent of
                    // the bar.
                    progressbar.setMax(100);
                }
                break;
            case R.id.tv_mustupdate:
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                    progressbar.setVisibility(View.VISIBLE);
                    tv_mustupdate.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    progressbar.setMax(100);
                }
                break;
            case R.id.tv_cancel:
                // The dialog is dismissed before the cancel listener runs.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Returns the dialog so that setCancelListener and show can be chained.
     */
    public UpdateDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public UpdateDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * progressbar stays null until onCreate binds it, so calling this before the dialog is shown
     * throws NullPointerException.
     */
    public void setProgress(int progress) {
        progressbar.setProgress(progress);
    }
}
