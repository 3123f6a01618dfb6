/*
 * RxJava observer for screens. On subscribe it checks connectivity and shows a loading dialog. It
 * passes each item to handlerNext while the activity is not finishing. On completion or error it
 * hides the dialog and disposes the subscription. Subclasses override handlerNext to use results.
 */
package com.tortedex.jzdc.rxUtils;

import android.app.Activity;
import android.widget.Toast;

import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class BaseSubscriber<T> implements Observer<T> {
    private Activity context;
    private Disposable d;
    /**
     * Defaults to true, so the one-argument constructor shows the dialog.
     */
    private boolean isShowDialog = true;

    public BaseSubscriber(Activity context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;

    }

    public BaseSubscriber(Activity context) {
        this.context = context;

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            // Any other error shows its own message, such as the status msg carried by a
            // ResponseFunc StatusException.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        LoadDialogUtils.dismissDialog(context);
        onCancelProgress();

    }

    @Override
    public void onComplete() {
        if (isShowDialog) {
            LoadDialogUtils.dismissDialog(context);
        }
        onCancelProgress();

    }

    /**
     * onSubscribe must have run first, since d is set only there.
     */
    public void onCancelProgress() {
        if (!d.isDisposed()) {
            d.dispose();
        }
    }

    public void handlerNext(T t) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        boolean flag = NetworkUtils.isNetworkConnected(context);
        if (!flag) {
            Toast.makeText(context, "当前网络不可用，请检查网络情况", Toast.LENGTH_LONG).show();
            // With no network, onComplete and then onError run here, so the dialog is never shown
            // and the user sees two toasts. The second dispose is skipped because d is already
            // disposed.
            onComplete();
            onError(new ConnectException());
            return;
        }
        if (isShowDialog) {
            if (context.isFinishing()) {
                return;
            }
            LoadDialogUtils.showDialog(context);
        }
    }

    @Override
    public void onNext(T t) {
        if (context.isFinishing()) {
            return;
        }
        handlerNext(t);
    }
}
