/*
 * Defines the contract between the department detail screen and its presenter. The View side lists
 * what the presenter calls to show the title, count, staff list and button visibility. The
 * Presenter side lists the operations the screen triggers, and the model interface adds nothing to
 * BaseModel.
 */
package com.tortedex.jzdc.model.departdetail;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Memeber;

import java.util.List;

public interface DepartDetailContract  {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void setDepartTitle(String title);
        void setDepartCount(String count);
        void initAdapter(List<Memeber.StaffList> list);
        void setAddBtnVisiable(boolean visiable);

        void setModifyDepartVisiable(boolean visiable);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
       public abstract void getList();
       /**
        * Inside this contract the simple name View means the nested interface, so the Android view
        * type is written out in full.
        */
       public abstract void onItemClick(android.view.View v, int position);
       public abstract void handlerIntent(Intent intent);
       public abstract void handlerAdd();
       public abstract void getOrganizationStaff();

        public abstract void modifyDepart(android.view.View view);
        public abstract void handlerModifyDepartVisiable();
    }

}
