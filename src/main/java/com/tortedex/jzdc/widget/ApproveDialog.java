package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Asks a company that is not yet certified to certify first. The context must be an Activity.
 */
public class ApproveDialog extends EcarDialog {

    public ApproveDialog(Context context) {
        super((Activity) context);
        setTextFirst("请先进行企业验证?").setTextModel(0x1111).setBtnModel(0x4444);
    }

    /**
     * The confirm button passes its view to the listener and closes the dialog; cancel only
     * closes it.
     */
    public ApproveDialog setConfirmListener(final View.OnClickListener listener) {
        setBtnListener(null);
        setBtnListener(new OnClickBtnListener() {
            @Override
            public void onClick(EcarDialog dialog, View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
