/*
 * Ties the camera screen together: the view starts the pickers and permission requests and hands
 * the path back, while the presenter reads the intent, acts on the choice and handles each
 * returned image.
 */
package com.tortedex.jzdc.model.camera;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface CameraContract {

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void handlerIntent(Intent intent);

        public abstract void onOperItemClick(int position);

        public abstract void openCamera();

        public abstract void handlerTakePic(Intent data);

        public abstract void handlerChoosePic(Intent data);
    }

    interface Model extends BaseModel {

    }

    interface View extends BaseView{

        void openGallery();

        void checkCameraPermission();

        void setResultData(String path);
    }


}
