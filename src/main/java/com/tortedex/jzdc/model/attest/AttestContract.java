/*
 * Defines the MVP contract for the certification screen. The presenter receives user and lifecycle
 * events from the activity. The View interface lists the calls the presenter uses to read form
 * fields and update the screen. The model adds nothing to BaseModel.
 */
package com.tortedex.jzdc.model.attest;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.AttestDetail;
import com.tortedex.jzdc.bean.RecyclerEntity;

import java.util.List;

public interface AttestContract {

    interface Model extends BaseModel {}

    abstract class Presenter extends BasePresenter<View,Model> {
        /**
         * Uses the fully qualified android.view.View, because inside this contract the nested View
         * interface shadows the plain name.
         */
        public abstract void onItemClick(android.view.View v,int position);
        public abstract void handlerCommit();
        public abstract void handlerIntent(Intent intent);
        public abstract void handlerListDialogClick(android.view.View v);
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
        public abstract void cancelApprove();
    }

    interface View extends BaseView {
        void initAdapter(List<RecyclerEntity> data);
        String getCompangName();
        String getRepresentative();
        String getProperty();
        String getCapital();
        String getAddress();
        void setProperty(String property);
        void notifyItem(int position);
        void handlerSuccess(String data);
        void handlerComplete();
        void loadDetailData(AttestDetail data);
        void handlerRefuse(AttestDetail data);
        void scollerToTop();
        void setCancelBtnVisiable(boolean b);
        String getRegisterDate();
    }
}
