/*
 * Defines the detail screen's three parts: the View receives a title and member data, and the
 * Presenter reads the intent, loads the member, opens editing and deletes the member.
 */
package com.tortedex.jzdc.model.memberdetail;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Memeber;

public interface MemberDetailContract {

    interface View extends BaseView {

        void setTitle(String memberName);

        void setMemberData(Memeber.StaffList staffList);
    }
    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerModify();

        public abstract void getMemberData();

        public abstract void deleteMember();
    }
}
