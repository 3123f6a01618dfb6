/*
 * Shows a centred dialog with the company and department of an Invite and a single confirm button.
 * onCreate inflates the layout, binds the two text views and the confirm view, sizes the window to
 * 80% of the screen width, and fills the texts from the invite. Confirm closes the dialog and then
 * calls the listener set through setConfirmListener, which returns the dialog for chaining.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Invite;

/**
 * 显示邀请的公司和部门的dialog
 */
public class NextInviteDialog extends Dialog {

    /**
     * Must be an Activity, because initView casts it to read the screen width.
     */
    private Context context;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    private View.OnClickListener listener;
    /**
     * Read by initData during onCreate, so it must be non-null by the time the dialog is first
     * shown.
     */
    private Invite invite;

    public NextInviteDialog(Context context, Invite invite) {
        super(context, R.style.UrgentDialog);
        this.context = context;
        this.invite = invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nextinvite);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int w = d.getWidth();


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        p.width = (int) (w * 0.8);//宽度设置为屏幕的0.8

        dialogWindow.setAttributes(p);
    }

    private void initData() {
        tv_company.setText(invite.getCompanyName());
        tv_depart.setText(invite.getOrganizationName());
    }

    @OnClick({R.id.tv_confirm})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Dismisses first, so this dialog has already been told to close when the listener
                // runs.
                this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
        }
    }

    public NextInviteDialog setConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void initEvent() {

    }
}
