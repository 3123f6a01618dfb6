/*
 * Groups the three roles of the add-address screen. The Model makes the network requests and
 * reports each result through a RequestListener. The View exposes the form's inputs and display
 * setters. The Presenter, bound to both through BasePresenter, receives the screen's events and
 * moves data between them. AddAddressActivity implements View and calls the Presenter, and
 * AddAddressModel implements Model.
 */
package com.tortedex.jzdc.model.addaddress;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.AddressTag;
import com.tortedex.jzdc.listener.RequestListener;
import com.lanlato.common.widget.wheel.area.Area;

import java.util.List;

public interface AddAddressContract {

    interface Model extends BaseModel {
        void getAddressTag(RequestListener listener) ;
        void addAddressTag(String tag , RequestListener listener) ;
        /**
         * AddAddressModel sends both ids as form fields of the area request.
         */
        void getArea(String pid,String cityId, RequestListener listener);
        void addAddress(int areaId,String detail,String name,String phone,String tag, RequestListener listener);
        /**
         * Takes the same fields as addAddress, plus the address id and the default flag.
         */
        void editAddress(int id, int areaId, String detail, String name, String phone, String tag , boolean isdefaut, RequestListener listener);
    }

    interface View extends BaseView {

        void setTagModifyText(List tags);
        void setAddTabVisiable(boolean isvisiable);
        String getInputTabText();
        void setSelectedTag(int index,AddressTag tag);
        void initTagFlow(List<AddressTag> datas);
        void showWheelView(List<Area> provinceAreas);
        void updateArea(List<Area> areaList);
        int getProvinceCurrentIndex();
        int getCityCurrentIndex();
        /**
         * The activity's version returns -1 while no area wheel exists.
         */
        int getAreaCurrentIndex();
        void setAreaText(String s);
        String getAreaText();
        String getReceiverName();
        String getDetailedAddress();
        /**
         * -1 means no tag is selected.
         */
        int getSelectedTagIndex();
        String getPhone();

        void setReceiverName(String name);

        void setPhone(String phone);

        void setDetailAddress(String detailAddress);

        void updateCities(List<Area> cities);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getArea();

        public abstract void provinceChange(int currentItem);

        public abstract void cityChange(int currentItem);

        public abstract void cityDialogConfirm();

        public abstract void handlerSave();

        public abstract void handlerAddTag();

        public abstract void handlerTagDelete(int position);

        public abstract void getAddressTag();

        /**
         * The activity calls this with its launching intent, just before it asks for the tag list.
         */
        public abstract void handelerIntent(Intent intent);
    }
}
