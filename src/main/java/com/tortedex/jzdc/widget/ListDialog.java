/*
 * Shows a centered dialog, 80% of screen width, holding a RecyclerView list. Tapping an item child
 * reports its position to the caller's listener and closes the dialog. The constructor's index
 * picks the list content and is read in initData after ButterKnife has bound rly_list. The
 * listener comes from setOnItemClick and can be set any time before a tap.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.ListDialogAdapter;
import com.tortedex.jzdc.application.Constant;

public class ListDialog extends Dialog
{
    private Context context ;
    /**
     * Selects which list to show; only 0 is handled.
     */
    private int index ;
    @BindView(R.id.rly_list)
    RecyclerView rly_list ;
    private View.OnClickListener listener ;

    public ListDialog(Context context , int index) {
        super(context, R.style.UrgentDialog);
        this.context = context;
        this.index = index ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView()
    {
        // Requires an Activity context, otherwise this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (width * 0.8); // 宽度
        window.setAttributes(lp);
    }

    private void initData()
    {
        // For any index other than 0 the RecyclerView gets no layout manager or adapter, so
        // nothing is listed.
        if(index == 0)
        {
            rly_list.setLayoutManager(new LinearLayoutManager(context));
            ListDialogAdapter adapter = new ListDialogAdapter(Constant.getProperty());
            rly_list.setAdapter(adapter);
        }
    }

    private void initEvent()
    {
        rly_list.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is boxed into an Integer tag, which the listener reads from the
                // view it receives.
                view.setTag(position);
                if(listener != null)
                {
                    listener.onClick(view);
                }
                // Dismisses after every child click, even when no listener is set.
                ListDialog.this.dismiss();
            }
        });
    }

    public ListDialog setOnItemClick(View.OnClickListener listener)
    {
        this.listener = listener ;
        return this ;
    }
}
