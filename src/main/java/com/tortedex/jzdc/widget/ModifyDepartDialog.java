/*
 * Shows a centred dialog that asks for a new department name and hands it to a caller's listener.
 * onCreate inflates the layout, binds the input and the two buttons through ButterKnife, and then
 * sizes the window. Confirm checks the trimmed text and passes it on as the tag of the clicked
 * view. setModifyInputListener returns the dialog so it can be chained before show().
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

/**
 * 修改部门名称dialog
 */
public class ModifyDepartDialog extends Dialog {

    /**
     * Must be an Activity, because initView casts it to read the screen width.
     */
    private Context context;
    @BindView(R.id.et_input)
    EditText et_input;
    private View.OnClickListener listener;

    public ModifyDepartDialog(Context context) {
        super(context, R.style.UrgentDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modifydepart);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView, because the views are looked up in the content
        // set just above.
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

        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        p.width = (int) (w * 0.8);//宽度设置为屏幕的0.8

        dialogWindow.setAttributes(p);
    }

    private void initData() {

    }
    private String getInput(){
        return et_input.getText().toString().trim();
    }
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Input made only of whitespace is blank after trim, so the dialog stays open and
                // shows a toast instead of calling the listener.
                if (StringUtils.isBlank(getInput())){
                    TToast.showLong(context,"请输入正确的部门名称");
                    return;
                }
                if (listener != null) {
                    // The listener reads the name back with v.getTag(); here v is the confirm
                    // view.
                    v.setTag(getInput());
                    listener.onClick(v);
                }
                // Closes after the listener has run; with no listener set, confirm just closes the
                // dialog.
                this.dismiss();
                break;
        }
    }

    public ModifyDepartDialog setModifyInputListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void initEvent() {

    }
}
