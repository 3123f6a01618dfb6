/*
 * Validates the phone number from the view and asks the model to check it. On success it opens the
 * captcha screen with that number and closes the phone screen.
 */
package com.tortedex.jzdc.model.forgetpass;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.fgpasscode.ForgetpassCodeActivity;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

public class ForgetpassPresenter extends ForgetpassContract.Presenter implements RequestListener {
    /**
     * Kept so that the callback can pass the checked number on.
     */
    private String userPhone;

    @Override
    public void handlerNext() {
        userPhone = mView.getUserPhone();
        // Rejects blank input and anything shorter than 11 characters, so "1380013" fails. Longer
        // input is not rejected here.
        if (StringUtils.isBlank(userPhone) || userPhone.length() < 11) {
            TToast.showLong(mView.getMyActivity(), "请输入正确的手机号");
            return;
        }
        mModel.checkPhone(userPhone, this);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object obj) {
        switch (requestCode) {
            case ForgetpassModel.PASSWORD_CHECKPHONE:
                if (isSuccess) {
                    ForgetpassCodeActivity.goInto(mView.getMyActivity(), userPhone);
                    // Finishing removes the phone screen, so going back from the captcha screen
                    // does not return to it.
                    mView.getMyActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void onStart() {

    }
}
