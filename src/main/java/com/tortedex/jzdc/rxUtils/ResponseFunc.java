/*
 * RxJava map step that unwraps a RetrofitEntity. Status 0 yields its data, optionally toasting msg
 * on the UI thread. Every other status ends the stream with a StatusException, after any toast
 * that status calls for.
 */
package com.tortedex.jzdc.rxUtils;

import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.functions.Function;

public class ResponseFunc<T> implements Function<RetrofitEntity<T>, T> {
    /**
     * Unlike NetCallBack, this defaults to false, so the success msg is toasted only when asked.
     */
    private boolean isShow = false;

    public ResponseFunc() {

    }

    public ResponseFunc(boolean isShowDialog) {
        isShow = isShowDialog;

    }

    @Override
    public T apply(final RetrofitEntity<T> retrofitEntity) throws Exception {
        try {
            // A null retrofitEntity throws NullPointerException here, which is rethrown as a
            // checked Exception with a fixed message.
            int status = retrofitEntity.getStatus();

            if (status == 0) {
                if(isShow){
                    // The toast is posted to the current activity's UI thread, and the posted
                    // runnable looks up the current activity again when it runs.
                    AppManager.currentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TToast.showLong(AppManager.currentActivity(), retrofitEntity.getMsg());
                        }
                    });
                }
                return retrofitEntity.getData();
            } else if (status == 1) {
                // Statuses 1 and -2 also dismiss the loading dialog. Any other nonzero status gets
                // no toast or dismissal before the exception.
                LoadDialogUtils.dismissDialog(AppManager.currentActivity());
                TToast.showLong(AppManager.currentActivity(), retrofitEntity.getMsg());
            } else if (status == -2) {
                LoadDialogUtils.dismissDialog(AppManager.currentActivity());
                TToast.showLong(AppManager.currentActivity(), retrofitEntity.getMsg());

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            TToast.showShort(AppManager.currentActivity(),"返回值为空，请重试!");
            throw new Exception("返回值为空，请重试!", e);
        }
        // RxJava takes no null value, so a refused reply ends the stream with its status and msg.
        throw new StatusException(retrofitEntity.getStatus(), retrofitEntity.getMsg());
    }

    /** A reply whose status is not 0, as onError receives it: its status, and its msg as the message. */
    public static class StatusException extends Exception {
        /**
         * Keeps the reply's status, such as 1 or -2, so onError handlers can branch on it.
         */
        public final int status;

        public StatusException(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
