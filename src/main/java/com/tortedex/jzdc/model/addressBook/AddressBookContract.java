/*
 * Contract for the address-book screen, split three ways. The presenter drives role handling,
 * loading and item clicks. The view supplies the search text, shows or hides the add button and
 * displays the staff list. The model adds nothing beyond BaseModel.
 */
package com.tortedex.jzdc.model.addressBook;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Memeber;

import java.util.List;

public interface AddressBookContract {

    /*p与view/m 方法*/
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void handlerRole();  //处理角色

        public abstract void getData();  //获取数据

        public abstract void onItemClick(int position);  //处理列表点击事件
    }

    /*v与m 方法*/
    interface View extends BaseView {

        String getSerachText();   //获取输入框搜索文本

        void setAddMemberVisiable(boolean isVisiable);   // 设置添加人员按钮可见不可见

        void initAdapter(List<Memeber.StaffList> list);  //初始化适配器
    }

    /*m与p/v 方法*/
    interface Model extends BaseModel {
    }
}
