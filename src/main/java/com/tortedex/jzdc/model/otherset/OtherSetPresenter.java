/*
 * Loads the company profile and applies edits to it. getProfile fetches the profile on an IO
 * thread and passes the contact, phone and logo path to the view on the main thread. Changing the
 * logo is a chain of steps. changeLogo opens the camera, the camera result in onActivityResult
 * uploads the file, and the server file name returned by the upload is written to the profile.
 * getProfile then reloads the screen. Name and phone edits only change the displayed text; nothing
 * in this class sends them to the server.
 */
package com.tortedex.jzdc.model.otherset;

import android.content.Intent;

import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.OtherSet;
import com.tortedex.jzdc.bean.UploadBean;
import com.tortedex.jzdc.model.camera.CameraActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OtherSetPresenter extends OtherSetContract.Presenter {


    @Override
    protected void onStart() {

    }

    @Override
    public void getProfile() {
        // ResponseFunc unwraps the response into an OtherSet. Only handlerNext is overridden, so
        // failures are handled by BaseSubscriber, which is given the activity.
        HttpManager.getApiService().getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<OtherSet>())
                .subscribe(new BaseSubscriber<OtherSet>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(OtherSet bean) {
                        mView.setContactName(bean.getContact());
                        mView.setContactPhone(bean.getTel());
                        mView.loadCompanyLogo(bean.getPath());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // camera result carrying the picked logo file
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            // The camera screen returns the chosen file's path under the extra key filepath.
            filepath = data.getStringExtra("filepath");
            uploadHeadIcon(filepath);
        }
        // Only successful returns go on; if text input is cancelled, the displayed value stays
        // unchanged.
        if (resultCode != mView.getMyActivity().RESULT_OK)
            return;
        // The input screen returns the entered text under the key input, and the request code says
        // which field it belongs to.
        String input = data.getStringExtra("input");
        switch (requestCode) {
            case Constant.InputTextRequestCode.request_username:
                mView.setContactName(input);
                break;
            case Constant.InputTextRequestCode.request_tel:
                mView.setContactPhone(input);
                break;

        }
    }

    /**
     * Server-side file name from the last upload, which profileToService reads; the upload
     * callback sets it just before calling that method.
     */
    private String serviceFileName;
    private String filepath;

    private void uploadHeadIcon(String path) {
        File compressedImageFile = new File(path);
        // Sends the file as the form part image under its own file name, together with a text part
        // whose value is company_logo.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestFile);
        RequestBody cat = RequestBody.create(MediaType.parse("text/plain"), "company_logo");
        HttpManager.getApiService().uploadFile(cat, imgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<UploadBean>())
                .subscribe(new BaseSubscriber<UploadBean>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(UploadBean bean) {
                        // The profile update is chained inside this callback, so it runs only
                        // after a successful upload and always with the new file name.
                        serviceFileName = bean.getFilename();
                        profileToService();
                    }
                });
    }

    private void profileToService() {
        // Stores the uploaded file name in the profile field icon. The untyped subscriber ignores
        // the returned object and only reloads the profile, so the new logo path reaches the view.
        HttpManager.getApiService().profile("icon", serviceFileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object bean) {
                        getProfile();
                    }
                });
    }

    @Override
    public void changeLogo() {
        // Only an account with role id 1 may change the logo. The camera is opened with the file
        // name logo.png.
        if (AppApplication.getInstance().getAccount().getRoleId() == 1)
            CameraActivity.goInto(mView.getMyActivity(), "logo.png", true);
    }
}
