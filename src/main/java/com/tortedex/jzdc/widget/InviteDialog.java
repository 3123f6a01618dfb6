/*
 * Shows a centered dialog, 80% of screen width, that asks for an invite code and passes a
 * non-blank code to the caller's listener. onCreate sets the layout, binds the EditText and
 * confirm button through ButterKnife, then sizes the window. The caller registers its handler with
 * setConfirmListener, chained before show().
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

public class InviteDialog extends Dialog
{
    private Context context;
    private View.OnClickListener listener;
    @BindView(R.id.et_invite)
    EditText et_invite ;

    public InviteDialog(Context context)
    {
        super(context, R.style.UrgentDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up et_invite
        // and tv_confirm in the window's decor view.
        setContentView(R.layout.dialog_invite);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView()
    {
        // The dialog must be built with an Activity context; any other Context throws
        // ClassCastException here.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A 1080 px wide display gives an 864 px dialog.
        lp.width = (int) (width * 0.8); // 宽度
        window.setAttributes(lp);
    }

    private void initData()
    {

    }

    private void initEvent()
    {

    }

    @OnClick({R.id.tv_confirm})
    public void viewOnclick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_confirm:
                // Surrounding spaces are trimmed, so input of only spaces counts as blank and
                // shows the toast.
                String invite = et_invite.getText().toString().trim() ;
                if(StringUtils.isBlank(invite))
                {
                    TToast.showLong(context , "请填写正确的邀请码");
                }else
                {
                    if(listener != null){
                        // The code reaches the listener as the tag of the clicked confirm view.
                        // The dialog stays open, so closing it is up to the listener.
                        view.setTag(invite);
                        listener.onClick(view);
                    }
                }
                break;
        }
    }

    public InviteDialog setConfirmListener(View.OnClickListener listener)
    {
        this.listener = listener ;
        return this ;
    }
}
