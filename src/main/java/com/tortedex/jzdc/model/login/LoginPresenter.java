/*
 * Runs the login flow: it reads and checks the view's inputs, shows a loading dialog, calls the
 * model, and handles the reply in onRequestCallBack. Failed logins are counted in failCount. From
 * the fifth one on, a captcha image is fetched, its id is kept in id, and every later attempt
 * needs a code of at least four characters. A successful login stores the Account for the whole
 * app and saves it, then opens the home screen only when canSkipHome is set.
 */
package com.tortedex.jzdc.model.login;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter implements RequestListener {
    private String id;//获取图片验证码id
    private String code;//获取输入的验证码
    private String userName;
    private int failCount;
    private boolean canSkipHome;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerLogin() {
        // userName is kept in a field because handlerData later sets it on the returned Account.
        userName = mView.getUserName();
        String password = mView.getPassword();
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(password)) {
            TToast.showLong(mView.getMyActivity(), "账号或密码有误，请重新输入");
            return;
        }
        // code is read only once failCount reaches 5. Until then the field keeps its previous
        // value, which starts as null, and the model sends captcha fields only when that value is
        // not blank.
        if (failCount >= 5) {//登录失败5次，需要去后台获取图片验证码进行校验
            code = mView.getCode();
            // Example: after five failures, "12" is rejected here while "12ab" goes on to the
            // request.
            if (StringUtils.isBlank(code) || code.length() < 4) {
                TToast.showLong(mView.getMyActivity(), "请输入正确的验证码");
                return;
            }
        }
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.login(userName, password, code, id, this);

    }

    @Override
    public void getImageCode() {
        mModel.getImageCode(this);
    }

    @Override
    public void handlerIntent(Intent intent) {
        // Defaults to true, so a launch without the extra, such as goInto(Activity), opens the
        // home screen after login.
        canSkipHome = intent.getBooleanExtra("canSkipHome", true);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data) {
        // Replies that arrive once the view is gone are ignored.
        if (mView == null) return;
        // The dialog is dismissed for every reply, including captcha replies that no dialog came
        // before.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case LoginModel.REGISTER_IMGCODE:
                if (isSuccess) handlerImgCode(data);
                break;
            case LoginModel.LOGIN_INDEX:
                if (isSuccess) {
                    handlerData(data);
                } else {
                    handlerFail(msg);
                }
                break;
        }
    }

    private void handlerFail(String msg) {
        // The count keeps growing: the fourth failure changes nothing on screen, while the fifth
        // and every later one fetch a new image and show the captcha row.
        failCount++;
        if (failCount >= 5) {
            mModel.getImageCode(this);
            mView.setImageCodeVisiable(true);
        }
    }

    private void handlerData(Object data) {
        Account account = (Account) data;
        account.setUsername(userName);
        AppApplication.getInstance().setAccount(account);
        account.saveOrUpdate();
        if (canSkipHome)
            HomeActivity.goInto(mView.getMyActivity());
        // The login screen closes whether or not the home screen was opened.
        mView.getMyActivity().finish();
    }

    private void handlerImgCode(Object data) {
        JSONObject jsonObject = null;
        try {
            // The reply is expected to be a JSON object with "id" and "src". If "id" parses but
            // "src" is missing, id is updated while the old image stays, and the exception is only
            // printed.
            jsonObject = new JSONObject(data.toString());
            id = jsonObject.getString("id");
            String url = jsonObject.getString("src");
            mView.setImageCode(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
