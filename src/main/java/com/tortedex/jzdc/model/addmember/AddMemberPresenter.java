/*
 * Validates the add-member form and submits it to the server. handlerIntent stores the
 * organization id and phone from the launch Intent. handlerNext then reads the four fields from
 * the view and stops with a toast if the name, password or confirmation is blank or the two
 * passwords differ. Otherwise it posts a map of the fields through the API service. The request
 * runs on the IO scheduler, the result comes back on the main thread, and a successful response
 * closes the screen.
 */
package com.tortedex.jzdc.model.addmember;

import android.content.Intent;

import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddMemberPresenter extends AddMemberContract.Presenter{

    private int type;
    private String id;// 组织id
    private String phone;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        // Both extras come from the activity's goInto. A missing extra leaves the field null, and
        // that null is put into the request map as is.
        id = intent.getStringExtra("id");
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void handlerNext() {

        String name = mView.getMemberName();
        String pass = mView.getMemberPass();
        String confirm = mView.getConfirmPass();
        String remark = mView.getRemark();

        if (StringUtils.isBlank(name) || StringUtils.isBlank(pass) || StringUtils.isBlank(confirm)){
            TToast.showLong(mView.getMyActivity(),"请把信息填写完整");
            return;
        }
        // This runs only after the blank test, so both values are non-empty here. The comparison
        // is exact and case-sensitive, so "Abc" and "abc" are rejected as a mismatch.
        if (!pass.equals(confirm)){
            TToast.showLong(mView.getMyActivity(),"两次密码输入不一致");
            return;
        }
        //添加成员
        Map<String ,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("userName",name);
        map.put("password",pass);
        map.put("passwordConfirm",confirm);
        map.put("organizationId",id);
        // The remark is optional, and the remarks key is left out entirely when it is blank rather
        // than sent as empty.
        if (!StringUtils.isBlank(remark)){
            map.put("remarks",remark);
        }
        HttpManager.getApiService().userAdd(map)
                .subscribeOn(Schedulers.io())//在IO线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中显示结果
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object value) {
                        // Finishing the screen is the only success action, and nothing is passed
                        // back to the caller.
                        mView.getMyActivity().finish();
                    }
                });
    }
}
