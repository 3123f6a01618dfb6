/*
 * Defines the contract for the department list screen. The view shows the list and toggles the add
 * button, while the presenter loads the list, handles row clicks and applies the role check.
 * initAdapter takes a raw List.
 */
package com.tortedex.jzdc.model.department;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

import java.util.List;

public interface DepartmentContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void initAdapter(List departments);
        void setAddBtnVisiable(boolean visiable);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
       public abstract void getList();
       public abstract void onItemClick(int position, android.view.View v);
       public abstract void handlerRole();
    }

}
