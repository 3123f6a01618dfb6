/*
 * Drives an add-or-edit delivery address screen. It fills the form from the ReceiveAddress passed
 * in the intent, loads a three-level province, city and district picker on demand, manages address
 * tags and submits the address through the model. Every model reply comes back through
 * onRequestCallBack, which dismisses the loading dialog and dispatches on the request code. Area
 * replies are routed by currentType, which provinceChange and cityChange set before their
 * requests. The area lists are created in onStart, and tagList is filled only by a tag reply, so
 * saving or deleting a tag relies on getAddressTag having answered first.
 */
package com.tortedex.jzdc.model.addaddress;

import android.content.Intent;

import com.tortedex.jzdc.bean.AddressTag;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;
import com.lanlato.common.widget.wheel.area.Area;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddAddressPresenter extends AddAddressContract.Presenter implements RequestListener {


    /**
     * Cached provinces: once filled, getArea shows them again without another request.
     */
    private List<Area> mProvinceList;
    /**
     * After handlerArea fills the city and district lists, each starts with a "未选择" placeholder
     * whose id is -1.
     */
    private List<Area> mCityList;
    private List<Area> mAreaList;
    /**
     * Tells handlerArea where the next area reply belongs: 0 for provinces (the initial value), 1
     * for cities and 2 for districts.
     */
    private int currentType;

    /**
     * Null until the first tag reply arrives; each reply replaces it with the new list.
     */
    private List<AddressTag> tagList;
    /**
     * The address from the intent, used to fill the form and preselect its tag, and for its id and
     * default flag when editing; null if the intent carries none.
     */
    private ReceiveAddress receiveAddress;
    /** The district last confirmed on the area wheels; an edited address starts with its own. */
    private int areaId = -1;

    /**
     * 是否是编辑
     */
    private boolean isModify;

    @Override
    protected void onStart() {
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mAreaList = new ArrayList<>();

    }

    /**
     * isModify is read from its own extra, separate from the address; with no address nothing is
     * filled in and areaId stays -1.
     */
    @Override
    public void handelerIntent(Intent intent) {
        receiveAddress = (ReceiveAddress) intent.getSerializableExtra("receiveAddress");
        isModify = intent.getBooleanExtra("isModify", false);

        if (receiveAddress == null)
            return;
        areaId = receiveAddress.getArea_id();

        mView.setReceiverName(receiveAddress.getName());
        mView.setAreaText(receiveAddress.getAreaName());
        mView.setPhone(receiveAddress.getPhone());
        mView.setDetailAddress(receiveAddress.getDetail());
    }


    /**
     * 取消标签
     *
     * @param selectTagIndex
     */
    @Override
    public void handlerTagDelete(int selectTagIndex) {
        // The tag is removed from tagList and the view redrawn only when the server reports
        // success, so a failed delete leaves both as they were.
        AddressTag addressTag = tagList.get(selectTagIndex);
        HttpManager.getApiService().removeAddressTag(addressTag.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        tagList.remove(addressTag);
                        mView.initTagFlow(tagList);
                        mView.setTagModifyText(tagList);
                    }
                });
    }

    /**
     * Validates the form, then sends either an edit or an add; the reply closes the screen in
     * onRequestCallBack.
     */
    @Override
    public void handlerSave() {
        String detailedAddress = mView.getDetailedAddress();
        String receiverName = mView.getReceiverName();
        String areaText = mView.getAreaText();
        String phone = mView.getPhone();
        int selectedTagIndex = mView.getSelectedTagIndex();


        // A selected tag index of -1 means no tag is chosen, which counts as incomplete.
        if (StringUtils.isBlank(receiverName)
                || StringUtils.isBlank(phone)
                || StringUtils.isBlank(areaText)
                || StringUtils.isBlank(detailedAddress)
                || (selectedTagIndex == -1)) {
            TToast.showLong(mView.getMyActivity(), "请填写完整信息");
            return;
        }

        // Runs only after a tag index has passed the check above, and rejects the save if the tag
        // list is empty.
        if (tagList.size() == 0) {
            TToast.showLong(mView.getMyActivity(), "请设置标签");
            return;
        }

        String tag = tagList.get(mView.getSelectedTagIndex()).getTag();

        // This dialog is dismissed in onRequestCallBack whether the request succeeds or fails.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        if (isModify) {
            // 点击编辑按钮
            // When editing, the saved area id is kept until another district is confirmed.
            mModel.editAddress(receiveAddress.getId(), areaId,
                    detailedAddress, receiverName, phone, tag, receiveAddress.isIs_default(), this);
        } else {
            // In this presenter, area text is set only by handelerIntent and cityDialogConfirm,
            // and cityDialogConfirm also sets areaId, so a new address that passes the checks
            // carries the confirmed district.
            mModel.addAddress(areaId, detailedAddress, receiverName, phone, tag, this);
        }

    }


    @Override
    public void getAddressTag() {
        mModel.getAddressTag(this);
    }

    @Override
    public void handlerAddTag() {
        String inputTabText = mView.getInputTabText();
        if (StringUtils.isBlank(inputTabText)) {
            TToast.showLong(mView.getMyActivity(), "请输入正确的标签");
            return;
        }

        mModel.addAddressTag(inputTabText, this);

    }

    /**
     * The first call requests the top level with ("0", "0"); currentType is still 0, so
     * handlerArea stores the provinces and shows the wheel.
     */
    @Override
    public void getArea() {
        if (mProvinceList.size() > 0) {
            mView.showWheelView(mProvinceList);
            return;
        }

        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.getArea("0", "0", this);
    }



    @Override
    public void provinceChange(int pickerIndex) {
        Area selectObj = mProvinceList.get(pickerIndex);
        currentType = 1;
        // The province id goes in the first argument and "0" in the second; the reply becomes the
        // city list in handlerArea.
        mModel.getArea(selectObj.getId() + "", "0", this);
    }

    @Override
    public void cityChange(int pickerIndex) {
        Area selectObj = mCityList.get(pickerIndex);
        currentType = 2;
        // Picking the placeholder city sends no request and leaves the district wheel with only
        // the placeholder.
        if (selectObj.getName().equals("未选择")) {
            mAreaList.clear();
            mAreaList.add(new Area("未选择", -1));
            mView.updateArea(mAreaList);
            return;
        }

        // The city id goes in the second argument, the reverse of provinceChange; the reply
        // becomes the district list.
        mModel.getArea("0", selectObj.getId() + "", this);
    }

    @Override
    public void cityDialogConfirm() {
        int areaCurrentIndex = mView.getAreaCurrentIndex();
        int provinceCurrentIndex = mView.getProvinceCurrentIndex();
        int cityCurrentIndex = mView.getCityCurrentIndex();

        // Empty lists mean no province or city has been picked yet, for example confirming right
        // after opening the wheel, so the confirm does nothing.
        if (mCityList.size() == 0 || mAreaList.size() == 0) {
            return;
        }

        String city = mCityList.get(cityCurrentIndex).getName();
        String area = mAreaList.get(areaCurrentIndex).getName();

        // A placeholder at either level is an incomplete choice, so areaId and the shown text stay
        // as they were.
        if (city.equals("未选择") || area.equals("未选择")) {
            return;
        }

        String province = mProvinceList.get(provinceCurrentIndex).getName();
        // Only a complete choice sets areaId, so a save uses the last district the user fully
        // confirmed.
        areaId = mAreaList.get(areaCurrentIndex).getId();
        // For example, the province "A", city "B" and district "C" are shown as "A - B - C".
        mView.setAreaText(province + " - " + city + " - " + area);
    }

    @Override
    public void onRequestCallBack(Integer code, boolean status, String msg, Object data) {
        // Also runs for tag and area-change replies that never showed the dialog; a reply whose
        // status is false does nothing beyond this.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (code) {
            case AddAddressModel.USER_GETADDRESSTAG:
                if (status) {
                    handlerTag(data);
                }
                break;
            case AddAddressModel.USER_ADDADDRESSTAG:
                if (status) {
                    handlerAddSuccess();
                }
                break;
            case AddAddressModel.INDEX_GETAREA:
                if (status) {
                    handlerArea(data);
                }
                break;

            case AddAddressModel.USER_ADDADDRESS:
            case AddAddressModel.USER_EDITADDRESS:
                if (status) {
                    // A successful add or edit closes the screen.
                    mView.getMyActivity().finish();
                }
                break;
        }
    }

    private void handlerArea(Object data) {
        List<Area> areas = (List<Area>) data;
        switch (currentType) {
            case 0://选择省
                mProvinceList.clear();
                mProvinceList.addAll(areas);
                mView.showWheelView(mProvinceList);
                break;
            // A new city list empties the districts, so cityDialogConfirm ignores a confirm until
            // a city is picked.
            case 1://选择市
                mCityList.clear();
                mCityList.add(new Area("未选择", -1));
                mCityList.addAll(areas);
                mView.updateCities(mCityList);
                mAreaList.clear();

                mView.updateArea(mAreaList);
                break;
            case 2://选择区
                mAreaList.clear();
                mAreaList.add(new Area("未选择", -1));
                mAreaList.addAll(areas);
                mView.updateArea(mAreaList);
                break;
        }
    }


    /**
     * 添加标签成功
     */
    private void handlerAddSuccess() {
        mModel.getAddressTag(this);
        mView.setAddTabVisiable(true);
    }

    /**
     * Tags are matched to the edited address by their text; if several tags share that text,
     * setSelectedTag is called for each in list order.
     */
    private void handlerTag(Object data) {
        tagList = (List<AddressTag>) data;
        mView.initTagFlow(tagList);
        //编辑地址，选中的时候设置初始的tag
        if (receiveAddress != null) {
            for (int i = 0; i < tagList.size(); i++) {
                AddressTag addressTag = tagList.get(i);
                if (addressTag.getTag().equals(receiveAddress.getTag())) {
                    mView.setSelectedTag(i, addressTag);
                }
            }
        }
    }
}
