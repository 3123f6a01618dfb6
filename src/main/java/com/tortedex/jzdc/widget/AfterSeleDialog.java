package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tortedex.jzdc.R;

/**
 * Lets the buyer pick an after-sale type for one item. The picked button carries the type as an
 * Integer tag (1 return, 2 exchange) for the confirm listener to read; the dialog then closes.
 */
public class AfterSeleDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener listener;

    public AfterSeleDialog(Activity activity) {
        super(activity, R.style.UrgentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_aftersele);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_return).setTag(1);
        findViewById(R.id.tv_exchange).setTag(2);
        findViewById(R.id.tv_return).setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_cancel && listener != null) {
            listener.onClick(view);
        }
        dismiss();
    }

    public AfterSeleDialog setConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
