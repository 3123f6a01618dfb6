/*
 * Fills the security screen's email from the application's account, using a placeholder label when
 * none is set.
 */
package com.tortedex.jzdc.model.safeapprove;

import com.tortedex.jzdc.application.AppApplication;
import com.lanlato.common.utils.StringUtils;

public class SafeApprovePresenter extends SafeApproveContract.Presenter{
    @Override
    protected void onStart() {
    }

    @Override
    public void initData() {
        String email= AppApplication.getInstance().getAccount().getEmail();
        // A blank email (null, empty or whitespace) shows "设置" instead.
        if(StringUtils.isBlank(email)){
            email="设置";
        }
        mView.setEmail(email);
    }
}
